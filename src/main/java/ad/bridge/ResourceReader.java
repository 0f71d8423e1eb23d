/*
 * Returns strings built from a Context, from an InputStream, or from a Context and a name; only
 * the last of the three is public.
 */
package ad.bridge;

import android.content.Context;

import com.gu.pt.NativeUtil;

import java.io.InputStream;

public final class ResourceReader {
    static {
        NativeUtil.classesInit0(139);
    }

    private static native String O000000o(final Context context);

    private static native String O000000o(final InputStream inputStream);

    public static native String O000000o(final Context context, final String name);
}
