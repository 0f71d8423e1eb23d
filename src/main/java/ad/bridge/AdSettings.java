/*
 * A singleton, created when the class loads, that carries path, name and value strings; its
 * accessor and helpers are all native.
 */
package ad.bridge;

import android.app.Activity;

import com.gu.pt.NativeUtil;

final public class AdSettings {
    static {
        NativeUtil.classesInit0(85);
    }

    /**
     * Static initializers run in textual order, so this instance is built after the native class
     * setup call above.
     */
    private static final AdSettings INSTANCE = new AdSettings();
    public static final String DEFAULT_TAG = StringCrypto.decode("90");
    public String path;
    public String name;
    public String value;

    private AdSettings() {
    }

    public static native AdSettings O000000o();

    public static native String O000000o(String value, String param);

    private native void O000000o(Activity activity, AdListener adListener, AdRequest adRequest);
}
