/*
 * Static helper made of seven private native methods. Each takes a Context and a name and returns
 * an int, and one overload also takes a value. Because they are private, no other Java class can
 * call them directly.
 */
package ad.bridge;

import android.content.Context;

import com.gu.pt.NativeUtil;

public final class ContextProbe {
    static {
        NativeUtil.classesInit0(77);
    }

    private static native int O000000o(final Context context, final String name);

    private static native int O00000Oo(final Context context, final String name);

    private static native int O000000o(final Context context, final String name, final String value);

    private static native int O00000o0(final Context context, final String name);

    private static native int O00000o(final Context context, final String name);

    private static native int O00000oO(final Context context, final String name);

    private static native int O00000oo(final Context context, final String name);
}
