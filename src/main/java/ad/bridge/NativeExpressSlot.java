/*
 * Native express slot whose code id comes from StringDecoder.decode. It has a public
 * VivoNativeExpressView field and a private UnifiedVivoNativeExpressAd field, both null until set,
 * and native overrides of both slot methods.
 */
package ad.bridge;

import android.app.Activity;
import android.view.ViewGroup;

import ad.bridge.AdManagerBase.AdConfig;

import com.gu.mobilead.GudaAdCallback;
import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public final class NativeExpressSlot extends AdSlot {
    /**
     * Public, so other classes in the program can read or replace the view directly.
     */
    public VivoNativeExpressView expressView;
    private UnifiedVivoNativeExpressAd nativeExpressAd;

    static {
        NativeUtil.classesInit0(98);
    }

    public NativeExpressSlot(final AdManager adManager) {
        super(StringDecoder.decode("cc88de07f3e54efe2b5989dc374423affcfec0"), adManager);
    }

    @Override
    public final native void O000000o(final Activity activity, final ViewGroup container, final GudaAdCallback callback, final AdConfig config);

    @Override
    protected final native void O00000o();
}
