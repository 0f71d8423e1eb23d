/*
 * Base class of AdManager that draws two port numbers when the class loads, and declares two
 * static native int methods and the AdConfig value holder. The ports are public static fields,
 * fixed once per process when the class initializes.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

public abstract class AdManagerBase {
    public static int portOne;
    public static int portTwo;

    static {
        NativeUtil.classesInit0(119);
        // Math.random() is in [0, 1), so the product is below 2000 and the cast truncates it. For
        // example 0.5 gives 1000 and port 6000, and the full range is 5000 to 6999. The two draws
        // are independent, so portOne and portTwo can be equal.
        AdManagerBase.portOne = (int) (Math.random() * 2000.0) + 5000;
        AdManagerBase.portTwo = (int) (Math.random() * 2000.0) + 5000;
    }

    public static native int O000000o();

    public static native int O00000Oo();

    /**
     * Mutable settings holder. Every field is public and keeps its Java default (false, 0, 0L or
     * null) until assigned. The static native O000000o builds an AdConfig from two strings.
     */
    public static final class AdConfig {
        public boolean autoPlay;
        public int height;
        public boolean muted;
        public int timeout;
        public String url;
        public boolean visible;
        public boolean clickable;
        public boolean enabled;
        public boolean skippable;
        public boolean closable;
        public String label;
        public boolean loaded;
        public int retryCount;
        public long timestamp;
        public String token;
        public String title;
        public int width;
        public String adId;

        static {
            NativeUtil.classesInit0(43);
        }

        public static native AdConfig O000000o(final String first, final String second);
    }
}
