/*
 * Returns an int array computed from a Context, through a single method with no Java body.
 */
package ad.bridge;

import android.content.Context;

import com.gu.pt.NativeUtil;

public final class ScreenInfo {
    static {
        NativeUtil.classesInit0(136);
    }

    public static native int[] O000000o(final Context context);
}
