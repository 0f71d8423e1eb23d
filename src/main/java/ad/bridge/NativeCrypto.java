/*
 * Byte and string conversions with no Java bodies. One public method turns a String into bytes,
 * one package-private method takes data and a key, and the other five are private.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

public final class NativeCrypto {
    static {
        NativeUtil.classesInit0(135);
    }

    private static native String O000000o(byte[] result);

    static native byte[] O000000o(byte[] data, String key);

    private static native byte[] O00000Oo(String seed, String tag, String context);

    private static native String O00000o0(String seed, String tag, String context);

    private static native byte[] O00000Oo(String hex);

    private static native String O000000o(String first, String second, String third);

    public static native byte[] O000000o(String s);
}
