package com.beldavel.LLActivity.util;

/**
 * logDebug discards its arguments, whatever the enable flag holds.
 */
public class LLCustomDebug {
	private static final String TAG_PREFIX = "beldavel.";

	private static boolean isEnable;

	public static void setEnable(boolean value) {
		isEnable = value;
	}

	public static void logDebug(String tag, String message) {
	}
}
