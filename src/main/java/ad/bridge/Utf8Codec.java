/*
 * Codec implementation whose three methods have no Java body, plus a public CHARSET constant.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

public final class Utf8Codec implements Codec {
    public static final String CHARSET;

    static {
        NativeUtil.classesInit0(147);
        // Built from a char array during class initialization, after classesInit0. The result
        // equals "utf-8", a charset every Java platform must support.
        CHARSET = new String(new char[]{'u', 't', 'f', '-', '8'});
    }

    @Override
    public final native String O000000o(String input, String key);

    @Override
    public final native String O00000Oo(String input, String key);

    @Override
    public final native boolean O00000o0(String input, String key);
}
