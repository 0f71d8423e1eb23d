/*
 * Splash slot whose code id comes from StringDecoder.decode. It keeps a package-private
 * FrameLayout container next to a private UnifiedVivoSplashAd, both null until set. Static get and
 * set accessors expose the container, and both slot methods are overridden with native bodies.
 */
package ad.bridge;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.bridge.AdManagerBase.AdConfig;

import com.gu.mobilead.GudaAdCallback;
import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

public final class SplashSlot extends AdSlot {
    FrameLayout splashContainer;
    private UnifiedVivoSplashAd splashAd;

    static {
        NativeUtil.classesInit0(26);
    }

    public SplashSlot(final AdManager adManager) {
        super(StringDecoder.decode("c588dd27f3e54ee33a4181d93a"), adManager);
    }

    /**
     * Returns whatever container is stored at the moment, possibly null.
     */
    private static FrameLayout getSplashContainer(final SplashSlot splashAd) {
        return splashAd.splashContainer;
    }

    private static FrameLayout setSplashContainer(final SplashSlot splashSlot, final FrameLayout splashContainer) {
        // Returns the value of the assignment, the container just stored, so a caller can set it
        // and use it in one expression; passing null clears it.
        return splashSlot.splashContainer = splashContainer;
    }

    @Override
    public final native void O000000o(final Activity activity, final ViewGroup container, final GudaAdCallback callback, final AdConfig config);

    @Override
    protected final native void O00000o();
}
