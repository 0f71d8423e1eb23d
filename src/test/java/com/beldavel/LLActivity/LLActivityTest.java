/*
 * Drives LLActivity under Robolectric to check its static bridge methods and its lifecycle: a
 * full-screen launch from the manifest, referrer parsing, popups and toasts, the visibility
 * callback, debug logging and listener dispatch. Most tests launch the activity first; the first
 * test shows that launching makes it LLActivity.selfInstance. CallbackLog records each call's
 * arguments as one list. The idle helper runs work posted to the main looper, so callbacks
 * delivered that way can be asserted afterwards.
 */
package com.beldavel.LLActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.beldavel.LLActivity.util.ActivityListenerImpl;
import com.beldavel.LLActivity.util.LLCustomDebug;
import com.beldavel.start.CallbackLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LLActivityTest {

    private static ActivityController<LLActivity> launch(Intent intent) {
        // setup runs create, start and resume, so the activity is resumed and visible when
        // returned.
        return Robolectric.buildActivity(LLActivity.class, intent).setup();
    }

    private static void idle() {
        // Runs everything queued on the main looper, including work the code hands to the UI
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherActivityFromManifestStartsFullScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolves the launcher activity through the package manager, so the test also proves that
        // the manifest declares LLActivity as the launcher.
        String name = context.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(LLActivity.class.getName(), name);

        LLActivity activity = launch(launcher.setClassName(context, name)).get();

        assertSame(activity, LLActivity.selfInstance);
        // Compared through this mask, so other UI flags the activity may set do not affect the
        // result.
        int expectedUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertEquals(expectedUiFlags, activity.getWindow().getDecorView().getSystemUiVisibility() & expectedUiFlags);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    /**
     * Launches with the given Uri as EXTRA_REFERRER, processes the referrer and returns validity,
     * info and scheme, in that order.
     */
    private static List<Object> referrerAfterLaunchWith(Uri referrer) {
        Intent intent = new Intent();
        if (referrer != null) {
            intent.putExtra(Intent.EXTRA_REFERRER, referrer);
        }
        LLActivity activity = Robolectric.buildActivity(LLActivity.class, intent).create().get();
        if (referrer == null) {
            // Clearing the stored referrer as well makes the null case have neither an extra nor a
            // referrer kept by the framework.
            ReflectionHelpers.setField(activity, "mReferrer", null);
        }
        LLActivity.LLActivityProcessReferrer();
        return Arrays.asList(LLActivity.LLActivityGetIsReferrerInfoValid(), LLActivity.LLActivityGetReferrerInfo(),
                LLActivity.LLActivityGetReferrerScheme());
    }

    @Test
    public void referrerIsClassifiedByScheme() {
        assertEquals(Arrays.asList(true, "www.example.com", "https"), referrerAfterLaunchWith(Uri.parse("https://www.example.com/page")));
        // An android-app referrer gives the package name as info and android-app as the scheme.
        assertEquals(Arrays.asList(true, "com.example.app", "android-app"), referrerAfterLaunchWith(Uri.parse("android-app://com.example.app")));
        // The app-crawler package is rejected as a referrer.
        assertFalse((Boolean) referrerAfterLaunchWith(Uri.parse("android-app://com.google.appcrawler")).get(0));
        // With no referrer at all, the result is not valid.
        assertFalse((Boolean) referrerAfterLaunchWith(null).get(0));

        // A plain string in EXTRA_REFERRER_NAME, not a Uri, is valid; it is read back through
        // LLActivityGetReferrerString, and the scheme is empty.
        Robolectric.buildActivity(LLActivity.class, new Intent().putExtra(Intent.EXTRA_REFERRER_NAME, "com.example.app")).create();
        LLActivity.LLActivityProcessReferrer();
        assertEquals(Arrays.asList(true, "com.example.app", ""), Arrays.asList(LLActivity.LLActivityGetIsReferrerInfoValid(),
                LLActivity.LLActivityGetReferrerString(), LLActivity.LLActivityGetReferrerScheme()));
    }

    @Test
    public void popupButtonsReachTheirOwnCallbacks() {
        launch(new Intent());
        CallbackLog positive = new CallbackLog("positive");
        CallbackLog negative = new CallbackLog("negative");
        CallbackLog neutral = new CallbackLog("neutral");
        // Each pass shows a new popup with the same three logs and clicks one button. Since the
        // logs accumulate across passes, after pass i the first i+1 logs hold one call each and
        // the rest hold none; for example, after i=1 positive and negative have one call and
        // neutral has none.
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
        CallbackLog[] logs = {positive, negative, neutral};

        for (int i = 0; i < buttons.length; ++i) {
            LLActivity.LLActivityShowPopup("Title", "Message", false, new String[]{"Yes", "No", "Later"}, positive, negative, neutral, true);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Title", shadowOf(dialog).getTitle().toString());
            assertEquals("Message", shadowOf(dialog).getMessage().toString());
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(Arrays.asList("Yes", "No", "Later"), Arrays.asList(dialog.getButton(buttons[0]).getText().toString(),
                    dialog.getButton(buttons[1]).getText().toString(), dialog.getButton(buttons[2]).getText().toString()));

            dialog.getButton(buttons[i]).performClick();
            // Runs any callback the click posted before the logs are counted.
            idle();
            for (int j = 0; j < logs.length; ++j) {
                assertEquals(j <= i ? 1 : 0, logs[j].calls.size());
            }
        }
    }

    @Test
    public void popupLeavesOffButtonsWithoutTitle() {
        launch(new Intent());
        // A null or empty button title leaves that button hidden, so only the Yes button is
        // visible.
        LLActivity.LLActivityShowPopup("Title", "Message", true, new String[]{"Yes", null, ""}, null, null, null, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
    }

    @Test
    public void toastShowsTheGivenText() {
        launch(new Intent());
        LLActivity.LLActivityShowToast("Saved!");
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toastAndPopupFromTheGameThreadShowOnTheUiThread() throws Exception {
        launch(new Intent());
        // Catches a throwable from the game thread, because a failure on another thread would not
        // fail the test by itself.
        final Throwable[] failure = new Throwable[1];
        Thread game = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A thread with no Looper cannot create a Toast or a dialog itself, so getting
                    // no failure, and seeing both only after idle, shows the calls were handed to
                    // the main thread.
                    LLActivity.LLActivityShowToast("From game");
                    LLActivity.LLActivityShowPopup("Title", "Message", true, new String[]{"Yes"}, null, null, null, false);
                } catch (Throwable throwable) {
                    failure[0] = throwable;
                }
            }
        });
        game.start();
        game.join();
        idle();

        assertEquals(null, failure[0]);
        assertEquals("From game", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Fakes the process list, so any check of this package's importance through ActivityManager
     * sees the given value.
     */
    private static void setAppImportance(int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.importance = importance;
        info.pkgList = new String[]{RuntimeEnvironment.getApplication().getPackageName()};
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(Collections.singletonList(info));
    }

    @Test
    public void visibleStateReportsBackgroundAndReturn() {
        ActivityController<LLActivity> controller = launch(new Intent());
        CallbackLog visible = new CallbackLog("visible");
        LLActivity.LLActivitySetCallbackChangeVisibleState(visible);

        // While the app is still foreground, a stop sends nothing.
        setAppImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        controller.pause().stop();
        idle();
        assertTrue(visible.calls.isEmpty());

        controller.restart().resume();
        // With the app cached, the next stop reports false once.
        setAppImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        controller.pause().stop();
        idle();
        assertEquals(Collections.singletonList(Collections.singletonList((Object) false)), visible.calls);

        // Restart alone, before any resume, is enough to report true, so the log reads false then
        // true.
        controller.restart();
        idle();
        assertEquals(Arrays.asList(Collections.singletonList((Object) false), Collections.singletonList((Object) true)), visible.calls);
    }

    @Test
    public void debugLogWritesOnlyWhileEnabled() {
        LLActivity.LLActivitySetDebugEnable(true);
        LLCustomDebug.logDebug("Probe", "enabled line");
        LLActivity.LLActivitySetDebugEnable(false);
        LLCustomDebug.logDebug("Probe", "disabled line");

        // Only the line written while debugging was enabled appears, under the tag prefixed with
        // beldavel.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("beldavel.Probe");
        assertEquals(1, logs.size());
        assertEquals("enabled line", logs.get(0).msg);
    }

    /**
     * Records each lifecycle event by name, and each result as "result " plus the request code, in
     * arrival order.
     */
    private static class RecordingListener extends ActivityListenerImpl {
        final List<String> events = new ArrayList<>();

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            events.add("result " + requestCode);
            return false;
        }

        @Override
        public void onResume() {
            events.add("resume");
        }

        @Override
        public void onPause() {
            events.add("pause");
        }

        @Override
        public void onStop() {
            events.add("stop");
        }

        @Override
        public void onDestroy() {
            events.add("destroy");
        }
    }

    @Test
    public void listenersHearLifecycleAndMayRemoveThemselves() {
        ActivityController<LLActivity> controller = launch(new Intent());
        final LLActivity activity = controller.get();
        // Removes itself during onResume, so dispatch must survive a change to the listener list
        // made by a listener.
        RecordingListener selfRemoving = new RecordingListener() {
            @Override
            public void onResume() {
                super.onResume();
                activity.RemoveHandler(this);
            }
        };
        RecordingListener listener = new RecordingListener();
        // Added after launch, so the resume from setup is not recorded.
        activity.AddHandler(selfRemoving);
        activity.AddHandler(listener);

        controller.pause().resume();
        // Called directly, because no real result arrives in the test; only the listener still
        // registered records result 7.
        activity.onActivityResult(7, 0, null);
        controller.pause().stop().destroy();

        // The self-removing listener hears only the pause and the resume in which it removed
        // itself, while the other hears every later event.
        assertEquals(Arrays.asList("pause", "resume"), selfRemoving.events);
        assertEquals(Arrays.asList("pause", "resume", "result 7", "pause", "stop", "destroy"), listener.events);
    }
}
