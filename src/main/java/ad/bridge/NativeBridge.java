/*
 * Static entry points, all declared native, for loading, for initializing with an Application and
 * a ClassLoader (optionally with a flags string), for showing content in a ViewGroup with a
 * StatusCallback, for releasing, and for reporting an elapsed time. The public static fields hold
 * the top activity, a loaded flag and a class loader, and any class can read or change them.
 */
package ad.bridge;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.gu.pt.NativeUtil;

public final class NativeBridge {
    public static Activity topActivity;
    public static boolean loaded;
    public static ClassLoader classLoader;

    static {
        NativeUtil.classesInit0(181);
    }

    private native static void load();

    private native static void show(Activity activity, ViewGroup container, String source, StatusCallback callback);

    private native static void init(Application application, ClassLoader classLoader);

    private native static void init(Application application, ClassLoader classLoader, String flags);

    private native static void release();

    private native static long elapsedTime();
}
