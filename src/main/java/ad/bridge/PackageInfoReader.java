/*
 * Private static native helpers that derive strings from a Context, from a Context plus a key, or
 * from an InputStream; none can be called from outside.
 */
package ad.bridge;

import android.content.Context;

import com.gu.pt.NativeUtil;

import java.io.InputStream;

public final class PackageInfoReader {

    static {
        NativeUtil.classesInit0(175);
    }

    private static native String O000000o(Context context, String key);

    private static native String O000000o(Context context);

    private static native String O000000o(InputStream stream);
}
