/*
 * Application-wide activity lifecycle listener in which every callback is a native method. Once it
 * is passed to Application.registerActivityLifecycleCallbacks, Android invokes it for each
 * activity's create, start, resume, pause, stop, save-state and destroy events.
 */
package ad.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.gu.pt.NativeUtil;

public final class BridgeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    static {
        // Class initialization runs this call before any instance exists, so it completes before
        // any lifecycle event can be dispatched.
        NativeUtil.classesInit0(180);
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
}
