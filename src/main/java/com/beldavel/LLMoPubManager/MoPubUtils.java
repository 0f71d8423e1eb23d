package com.beldavel.LLMoPubManager;

import android.app.Activity;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.beldavel.LLActivity.LLActivity;
import com.mopub.common.privacy.ConsentStatus;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MoPubUtils {

    private static WeakReference<Activity> _mainActivity;

    /**
     * Sets the main activity instance used by this library.
     * @param mainActivity The main activity instance, or null to clear it.
     */
    public static void setMainActivity(Activity mainActivity) {
        if (mainActivity == null) _mainActivity = null;
        else _mainActivity = new WeakReference<>(mainActivity);
    }

    /**
     * Returns an instance to the main activity. Returns the activity set with
     * {@link #setMainActivity(Activity)} or, if none, {@link LLActivity#selfInstance}.
     * @return An instance to the main activity.
     */
    public static Activity getMainActivity() {
        // A cleared weak reference falls back to LLActivity.selfInstance. The result is null when
        // neither is set, and callers here then dereference it.
        return _mainActivity != null && _mainActivity.get() != null ?
                _mainActivity.get() : LLActivity.selfInstance;
    }

    /**
     * Use this inspector to determine whether the JAR is run in Unity or not.
     * @return Whether {@link LLActivity#selfInstance} from LLActivity project
     * is null or not.
     */
    static boolean isUnityPlayer() { return LLActivity.selfInstance != null; }

    /**
     * Run the given Runnable on getMainActivity().runOnUiThread() method.
     * @param runnable The Runnable object.
     */
    public static void runOnUiThread(Runnable runnable) { getMainActivity().runOnUiThread(runnable); }

    /**
     *  Run the given Runnable with Handler postDelayed.
     *  @param runnable The Runnable object.
     *  @param delayMillis The delay (in milliseconds) until the Runnable will be executed.
     */
    public static void runWithDelay(Runnable runnable, long delayMillis) {
        // The Handler posts to the calling thread's Looper, not necessarily the UI thread.
        new Handler().postDelayed(runnable, delayMillis);
    }

    /**
     * Use this method to get the density of the screen.
     * @return The logical density of the display.
     */
    public static float getScreenDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        getMainActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    /**
     * Use this method to convert dp unit to equivalent pixels according to the screen density.
     * @param dp A number of dp.
     * @return A number of pixels.
     */
    public static int convertDpToPx(float dp) {
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.625 gives 26.25, so 26.
        return Math.round(dp * getScreenDensity());
    }

    /**
     * Use this method to generate a MD5 hash string from the given string param.
     * @param str The given string.
     * @return The MD5 hash string of the given string.
     */
    public static String md5(String str) {
        // Null or empty input returns null rather than a hash.
        if (str == null || str.isEmpty()) return null;
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // OR with 0x100 forces three hex digits, and the first is dropped to keep a
                // zero-padded pair. For example, 0x0A gives "10a", so "0a", and 0xFF gives "1ff",
                // so "ff".
                builder.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Use this method to get the device ID used by AdMob.
     * @return The device ID.
     */
    public static String getAdMobDeviceId() {
        String android_id = md5(Settings.Secure.getString(
                getMainActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        // Yields 32 uppercase hex characters, or null when ANDROID_ID is unavailable.
        return android_id == null ? null : android_id.toUpperCase();
    }

    public static int ConvertConsentStatusToInt(ConsentStatus status) {
        // 'unknown' - User consent has not yet been explicitly requested.
        // 'potential_whitelist' - User consent has not yet been requested but is likely to be
        //                         granted, based on behavioral factors.
        // 'dnt' - User has enabled the `Do Not Track` flag.
        // 'explicit_no' - User has denied consent for ad networks to collect and use personally
        //                 identifiable information for personalized ads and opted out of the IAB
        //                 framework.
        // 'explicit_yes' - User has granted consent for ad networks to collect and use personally
        //                  identifiable information for personalized ads via the IAB framework.
        switch (status.getValue()) {
            case "explicit_yes":
                return 4;
            case "explicit_no":
                return 1;
            case "unknown":
                return 0;
            case "potential_whitelist":
                return 3;
            case "dnt":
                return 2;
            default:
                // Unrecognized values map to 0, the same as "unknown".
                return 0;
        }
    }
}
