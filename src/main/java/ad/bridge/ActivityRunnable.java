/*
 * Runnable that pairs an ActivityHost with one Activity, so that its native run method can act on
 * both whenever it is executed.
 */
package ad.bridge;

import android.app.Activity;

import com.gu.pt.NativeUtil;

final class ActivityRunnable implements Runnable {
    final ActivityHost host;
    final Activity activity;

    static {
        NativeUtil.classesInit0(195);
    }

    ActivityRunnable(ActivityHost activityHost, Activity activity) {
        this.host = activityHost;
        this.activity = activity;
    }
    @Override public final native void run();
}
