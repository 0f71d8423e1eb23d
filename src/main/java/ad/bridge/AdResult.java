/*
 * A value holder for one ad's id, title, style, url, source and validity flag. It is filled by one
 * of three constructors or by private native setters, and read through private native getters.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

final public class AdResult {
    public String url;
    public String title;
    public int style;
    public String adId;
    public String source;
    public boolean valid;

    static {
        NativeUtil.classesInit0(185);
    }

    /**
     * Leaves every field at its Java default: null strings, zero style and valid false.
     */
    public AdResult() {
    }

    /**
     * Sets only id, title and style; url and source stay null and valid stays false.
     */
    public AdResult(String adId, String title, int style) {
        super();
        this.adId = adId;
        this.title = title;
        this.style = style;
    }

    private AdResult(String adId, String title, int style, boolean valid, String url, String source) {
        super();
        this.adId = adId;
        this.title = title;
        this.style = style;
        this.valid = valid;
        this.url = url;
        this.source = source;
    }

    @Override
    public final native String toString();

    private native void O000000o(String adId);

    private native void O000000o(int style);

    private native void O00000Oo(String title);

    private native void O00000o(String url);

    private native void O00000o0(String source);

    private native int O00000oO();

    private native String O00000Oo();

    private native String O00000o();

    private native String O00000o0();

    private native boolean O00000oo();

    private native String O000000o();

    private native void O0000O0o();
}
