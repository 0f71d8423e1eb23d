package com.beldavel.LLActivity.util;

import android.util.Log;

/**
 * logDebug writes to android.util.Log under TAG_PREFIX + tag while enabled, and nothing otherwise.
 */
public class LLCustomDebug {
	private static final String TAG_PREFIX = "beldavel.";

	private static boolean isEnable;

	public static void setEnable(boolean value) {
		isEnable = value;
	}

	public static void logDebug(String tag, String message) {
		if (isEnable) {
			Log.d(TAG_PREFIX + tag, message);
		}
	}
}
