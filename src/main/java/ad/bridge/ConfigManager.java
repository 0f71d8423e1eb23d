/*
 * An eagerly created singleton holding a parsed JSONObject config and its name. A static native
 * method sets up configuration from a Context, a ConfigType and a path. The instance method
 * returns a string for a Context and ConfigType.
 */
package ad.bridge;

import android.content.Context;

import com.gu.pt.NativeUtil;

import org.json.JSONObject;

final public class ConfigManager {

    static {
        NativeUtil.classesInit0(113);
    }

    private static final ConfigManager INSTANCE = new ConfigManager();

    private JSONObject config;

    private String configName;

    /**
     * Decoded once at class initialization, after the singleton above has been created.
     */
    private static final String configKey = StringCrypto.decode("c598f61df5f040dc155e88cb20630ca0fffe");

    private ConfigManager() {
    }

    public static native ConfigManager O000000o();

    public static native void O000000o(Context context, ConfigType configType, String path);

    public final native String O000000o(Context context, ConfigType configType);
}
