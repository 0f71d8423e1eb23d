/*
 * Central singleton that holds the current Activity and the application Context, and declares
 * native methods for setup, lifecycle registration, login, payment, exit and back-press handling.
 * The pay callback and the exit callback are created once in the static initializer and shared by
 * every instance, and getPayCallback hands the pay callback to other classes in the package. The
 * only back-press logic written in Java is exitOnDoublePress, which compares against
 * lastBackPressTime to choose between ending the process and showing a toast.
 */
package ad.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.gu.pt.NativeUtil;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;

public class SdkMain {
    private static SdkMain instance;
    protected static AdRenderCallback renderCallback;
    protected static SdkCallback sdkCallback;
    private static SdkHelper helper;
    public static Activity currentActivity;
    public static Context appContext;
    private int pressCount = 0;
    public int pendingCount = 0;
    /**
     * Time in milliseconds of the last back press that did not exit. It starts at 0, so the first
     * press always shows the toast, because the current time is vastly more than 2000 ms past
     * zero.
     */
    private long lastBackPressTime = 0L;
    private static VivoPayCallback payCallback;
    public static VivoExitCallback exitCallback;
    /**
     * Main-looper handler, so runnables posted through it run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    static {
        // Runs before the two callbacks below are created, because static initializers execute in
        // textual order.
        NativeUtil.classesInit0(153);
        // Created once when the class initializes and shared by every SdkMain. getPayCallback
        // returns this same object.
        payCallback = new VivoPayCallback() {
            static {
                NativeUtil.classesInit0(86);
            }

            @Override
            public final native void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
        };
        // Public and static, so any class can hand this single exit callback to the vivo exit
        // flow.
        exitCallback = new VivoExitCallback() {
            static {
                NativeUtil.classesInit0(84);
            }

            @Override
            public final native void onExitCancel();

            @Override
            public final native void onExitConfirm();
        };
    }

    public native static SdkMain getInstance();

    public native static void attach(Activity activity);

    private native void registerLifecycle(Application application);

    private native void initSdk(Context context, Activity activity, boolean isDebug);

    public native static void setAppId(String appId);

    public native static void onBackPressed();

    public native static void exit();

    private native void setupExit();

    private native void initLifecycle();

    private native static void initPayCallback();

    private native static void backPressCount();

    private native void checkLogin();

    private native static void initExit();

    private native void resetState();

    public final native void onResult(int requestCode, int resultCode);

    public final native void pay(String productName, String price, AdRenderCallback callback);

    /**
     * Per-instance lifecycle listener. It only receives events after it has been passed to
     * Application.registerActivityLifecycleCallbacks.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        static {
            NativeUtil.classesInit0(20);
        }

        @Override
        public final native void onActivityCreated(Activity activity, Bundle savedInstanceState);

        @Override
        public final native void onActivityDestroyed(Activity activity);

        @Override
        public final native void onActivityPaused(Activity activity);

        @Override
        public final native void onActivityResumed(Activity activity);

        @Override
        public final native void onActivitySaveInstanceState(Activity activity, Bundle outState);

        @Override
        public final native void onActivityStarted(Activity activity);

        @Override
        public final native void onActivityStopped(Activity activity);
    };

    // Exits when called twice within two seconds, otherwise shows a toast.
    static void exitOnDoublePress(SdkMain sdk) {
        // Example: a press at 10,000 ms after one at 8,500 ms gives a gap of 1,500, which is below
        // 2,000, so the process exits with status 0. A press at 10,500 ms gives a gap of 2,000,
        // which is not less than 2,000, so it falls through to the toast.
        if (System.currentTimeMillis() - sdk.lastBackPressTime < 2000L) {
            // Ends the whole process, not just the current activity.
            System.exit(0);
            return;
        }
        // The time is recorded only on presses that do not exit, so each toast opens a fresh
        // two-second window.
        sdk.lastBackPressTime = System.currentTimeMillis();
        // Uses currentActivity as the toast context, so currentActivity must be set before a back
        // press reaches this point.
        Toast.makeText(currentActivity,
                StringCrypto.decode("476b2497161ac508cacb4c0bb796cc28121b5b6a47248b490164db4e177ce2d1439336f83ba988ec409a6d16a4"),
                Toast.LENGTH_SHORT).show();
    }

    static Activity getCurrentActivity() {
        return currentActivity;
    }

    static VivoPayCallback getPayCallback() {
        return payCallback;
    }
}
