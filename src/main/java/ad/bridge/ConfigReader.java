/*
 * Static reader whose only public entry is readConfig(Context, key). The private helpers turn an
 * InputStream into a String and read a context-based value, and cachedValue is a single static
 * field shared by every caller.
 */
package ad.bridge;

import android.content.Context;

import com.gu.pt.NativeUtil;

import java.io.InputStream;

public final class ConfigReader {
    private static String cachedValue;

    static {
        NativeUtil.classesInit0(40);
    }

    private static native String readCachedValue(Context context);

    public static native String readConfig(Context context, String key);
    private static native String readStream(InputStream input);
}
