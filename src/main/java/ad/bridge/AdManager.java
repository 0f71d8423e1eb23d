/*
 * Holds one ad manager that owns a main-thread Handler and one slot for each of five ad kinds:
 * interstitial, banner, reward video, native express and splash. Each slot is given this manager
 * when it is built, so the slots and the manager refer to each other. The constructor is private,
 * so only this class's own code creates the object, and the static O00000o0 returns an AdManager.
 * The rest of its behaviour is in native methods with no Java body.
 */
package ad.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gu.mobilead.GudaAdCallback;
import com.gu.pt.NativeUtil;

import org.json.JSONObject;

public class AdManager extends AdManagerBase {
    private static AdManager instance;
    private JSONObject jsonData;
    public Activity activity;
    public boolean adLoaded;
    public BannerSlot bannerAd;
    public FrameLayout bannerContainer;
    public FrameLayout container;
    public Handler handler;
    public InterstitialSlot interstitialAd;
    private NativeExpressSlot nativeExpressAd;
    public RewardVideoSlot rewardVideoAd;
    public SplashSlot splashAd;

    static {
        // Runs during class initialization, before the constructor or any method of the class can
        // be used.
        NativeUtil.classesInit0(31);
    }

    private AdManager() {
        // Bound to the main looper, so anything posted through it runs on the UI thread, whichever
        // thread posts it.
        this.handler = new Handler(Looper.getMainLooper());
        // AdSlot's constructor only stores this reference, so the slots do not read adLoaded or
        // jsonData, which are assigned further down, while they are being built.
        this.interstitialAd = new InterstitialSlot(this);
        this.bannerAd = new BannerSlot(this);
        this.rewardVideoAd = new RewardVideoSlot(this);
        this.nativeExpressAd = new NativeExpressSlot(this);
        this.splashAd = new SplashSlot(this);
        this.adLoaded = false;
        this.jsonData = new JSONObject();
    }

    private static native void O00000oo();

    public static native AdManager O00000o0();

    private native void O000000o(final Activity activity, final String adCodeId, final ViewGroup viewGroup, final GudaAdCallback gudaAdCallback);

    public static native void O00000oO();

    public final native void O00000o();
}
