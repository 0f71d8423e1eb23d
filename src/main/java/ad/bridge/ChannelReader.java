/*
 * Static native helpers that derive a string from an application Context or from an InputStream;
 * only the Context overload is package-visible.
 */
package ad.bridge;

import android.content.Context;

import com.gu.pt.NativeUtil;

import java.io.InputStream;

final public class ChannelReader {
    static {
        NativeUtil.classesInit0(114);
    }

    static native String O000000o(Context context);

    private static native String O000000o(InputStream stream);

    private static native String O00000Oo(Context context);
}
