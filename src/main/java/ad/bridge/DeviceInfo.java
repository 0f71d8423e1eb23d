/*
 * Three private static native helpers that compute a boolean, an int array and a string from a
 * Context; none is callable from outside the class.
 */
package ad.bridge;

import android.content.Context;

import com.gu.pt.NativeUtil;

final public class DeviceInfo {

    static {
        NativeUtil.classesInit0(163);
    }

    private static native boolean O000000o(Context context);

    private static native int[] O00000o0(Context context);

    private static native String O00000Oo(Context context);
}
