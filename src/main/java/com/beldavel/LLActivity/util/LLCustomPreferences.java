/*
 * Static wrapper over SharedPreferences that uses a file named after the passed activity's runtime
 * class. getSharedPreferences caches one instance and reopens it whenever an activity of another
 * class is passed, so different activity classes read and write separate files. Each write uses a
 * fresh editor and apply().
 */
package com.beldavel.LLActivity.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class LLCustomPreferences {
    private static String activityClassName = "";
    /**
     * Shared by all methods, with no synchronization.
     */
    private static SharedPreferences sharedPreferences;

    public static void clear(Activity activity) {
        // apply changes the in-memory values at once and writes them to disk in the background.
        getEditorSharedPreferences(activity).clear().apply();
    }

    public static boolean getBoolean(Activity activity, String key, boolean defValue) {
        return getSharedPreferences(activity).getBoolean(key, defValue);
    }

    private static SharedPreferences.Editor getEditorSharedPreferences(Activity activity) {
        return getSharedPreferences(activity).edit();
    }

    public static int getInt(Activity activity, String key, int defValue) {
        return getSharedPreferences(activity).getInt(key, defValue);
    }

    private static SharedPreferences getSharedPreferences(Activity activity) {
        // The initial "" name and null instance force the first call to open the file. A null
        // activity throws NullPointerException here.
        if (sharedPreferences == null || !activityClassName.equals(activity.getClass().getName())) {
            activityClassName = activity.getClass().getName();
            sharedPreferences = activity.getSharedPreferences(activityClassName, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static String getString(Activity activity, String key, String defValue) {
        return getSharedPreferences(activity).getString(key, defValue);
    }

    /**
     * Under the SharedPreferences contract, callers must not modify the returned set.
     */
    public static Set<String> getStringSet(Activity activity, String key, Set<String> defValue) {
        return getSharedPreferences(activity).getStringSet(key, defValue);
    }

    public static void putBoolean(Activity activity, String key, boolean value) {
        getEditorSharedPreferences(activity).putBoolean(key, value).apply();
    }

    public static void putInt(Activity activity, String key, int value) {
        getEditorSharedPreferences(activity).putInt(key, value).apply();
    }

    public static void putString(Activity activity, String key, String value) {
        getEditorSharedPreferences(activity).putString(key, value).apply();
    }

    public static void putStringSet(Activity activity, String key, Set<String> value) {
        getEditorSharedPreferences(activity).putStringSet(key, value).apply();
    }

    public static void remove(Activity activity, String key) {
        getEditorSharedPreferences(activity).remove(key).apply();
    }
}
