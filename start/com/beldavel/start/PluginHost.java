/*
 * Runs the plug-in end to end as a single Robolectric test and prints what each callback receives.
 * It starts the manifest's launcher activity, then walks the referrer, toast, popup, network,
 * AppsFlyer, MoPub and EEA entry points in turn. After calls that post work it runs the main
 * looper, so each callback fires before the next step. main lets the same test run outside a test
 * runner.
 */
package com.beldavel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.beldavel.LLActivity.LLActivity;
import com.beldavel.LLAppsFlyerManager.LLAppsFlyerManager;
import com.beldavel.LLEeaLocationManager.LLEeaLocationManager;
import com.beldavel.LLMoPubManager.LLMoPubManager;
import com.beldavel.LLNetworkReachability.LLNetworkReachability;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Does the host's part, as Unity would, under Robolectric: launches the launcher activity that the
 * manifest declares (create, start, resume), then calls the plug-in's static entry points as the
 * game's C# does, with callbacks that print what they receive.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHost {

    /**
     * Runs this class under JUnit, prints the stack trace of each failure and exits with 0 on
     * success or 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(PluginHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Moves the paused main looper forward by whole seconds and runs every task due by then.
     */
    private static void runPendingWork(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to standard output so the plug-in's logging shows up with
        // the printed callbacks.
        ShadowLog.stream = System.out;

        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from this package's manifest; get(0) throws if none is
        // declared.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(launch, 0);
        String activityName = launchers.get(0).activityInfo.name;
        System.out.println("Launching " + activityName);
        launch.setClassName(context, activityName);
        // Built with the launch intent so the activity sees the intent a real launch would carry;
        // asSubclass fails unless the declared launcher extends LLActivity.
        Robolectric.buildActivity(Class.forName(activityName).asSubclass(LLActivity.class), launch).create().start().resume();

        LLActivity.LLActivitySetDebugEnable(true);
        LLActivity.LLActivityProcessReferrer();
        System.out.println("Referrer valid: " + LLActivity.LLActivityGetIsReferrerInfoValid()
                + ", info: " + LLActivity.LLActivityGetReferrerInfo()
                + ", scheme: " + LLActivity.LLActivityGetReferrerScheme()
                + ", string: " + LLActivity.LLActivityGetReferrerString());

        LLActivity.LLActivityShowToast("Welcome back!");
        System.out.println("Toast shown: " + ShadowToast.getTextOfLatestToast());

        LLActivity.LLActivityShowPopup("Rate us", "Do you like the game?", true, new String[]{"Yes", "No", "Later"},
                new CallbackLog("popup yes"), new CallbackLog("popup no"), new CallbackLog("popup later"), false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runPendingWork(0);

        LLNetworkReachability.LLNetworkReachabilityInit(new CallbackLog("network change"));
        System.out.println("Network status: " + LLNetworkReachability.LLNetworkReachabilityNetworkStatus());

        LLAppsFlyerManager.LLAppsFlyerInit("app-key", "dev-key", true, new CallbackLog("AppsFlyer init"), new CallbackLog("AppsFlyer debug file"));
        runPendingWork(0);

        LLMoPubManager.LLMoPubSetCoreCallbacks(new CallbackLog("ad impression"), new CallbackLog("ad requested"), new CallbackLog("ad load"));
        LLMoPubManager.LLMoPubSetAdCallbacks(new CallbackLog("ad show"), new CallbackLog("ad hide"), new CallbackLog("ad clicked"), new CallbackLog("ad expire"));
        // Consent is given before init, so the consent flow has its answer when it starts.
        LLMoPubManager.LLMoPubSetUserConsent(true);
        // The fourth argument is a JSON object with one entry, keyed by an adapter name and
        // holding a key-value map.
        LLMoPubManager.LLMoPubManagerInit(new int[]{1, 2, 4}, new String[]{"video-unit", "interstitial-unit", "banner-unit"}, null,
                "{\"SomeAdapter\": {\"key\": \"value\"}}", 0, 1, 0, 0, 0, 0, 0,
                new CallbackLog("consent alert"), new CallbackLog("consent flow status"));
        // One second of looper time lets the SDK's start and the first ad loads finish before
        // availability is printed.
        runPendingWork(1);
        System.out.println("Interstitial available: " + LLMoPubManager.LLMoPubManagerIsInterstitialAvailable()
                + ", video available: " + LLMoPubManager.LLMoPubManagerIsVideoAvailable()
                + ", banner available: " + LLMoPubManager.LLMoPubBannerAvailable());
        LLMoPubManager.LLMoPubManagerShowInterstitial();
        LLMoPubManager.LLMoPubManagerShowVideo();
        LLMoPubManager.LLMoPubShowBanner();
        // Two seconds covers the reloads that follow the shown ads.
        runPendingWork(2);
        LLMoPubManager.LLMoPubHideBanner();
        runPendingWork(0);

        // Uses one publisher id; with a non-empty id the check can answer from the device's
        // country.
        LLEeaLocationManager.LLEeaLocationManagerCheckLocation(new String[]{"pub-0000000000000000"}, new CallbackLog("EEA or unknown"));
        runPendingWork(0);
    }
}
