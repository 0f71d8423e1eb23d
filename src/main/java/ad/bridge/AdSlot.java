/*
 * Base for each ad slot. It stores the code id and owning AdManager passed to its constructor, and
 * has fields matching the activity, container, callback and config parameters of the public
 * four-argument O000000o. Subclasses override that method and the abstract O00000o. Each slot gets
 * its own main-looper Handler and timeout Runnable, both with native bodies. On a timeout,
 * notifyTimeout first records it through the static five-argument O000000o and then hands
 * TIMEOUTAD to the callback.
 */
package ad.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.bridge.AdManagerBase.AdConfig;

import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.pt.NativeUtil;

public abstract class AdSlot {
    public String adCodeId;
    public Activity activity;
    /**
     * Read by notifyTimeout. If the activity or config is still null there, null is passed into
     * the report.
     */
    public AdConfig config;
    public ViewGroup container;
    /**
     * notifyTimeout dereferences this, so a null callback throws NullPointerException after the
     * report has already been made.
     */
    public GudaAdCallback callback;
    public AdManager manager;
    private Handler handler;
    /**
     * Package-private, with no initializer, so it is null until assigned.
     */
    FrameLayout.LayoutParams layoutParams;
    private final Runnable timeoutTask;

    static {
        NativeUtil.classesInit0(88);
    }

    public AdSlot(final String adCodeId, final AdManager manager) {
        // The anonymous Handler uses the main looper, so its native handleMessage runs on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            static {
                NativeUtil.classesInit0(63);
            }

            @Override
            public final native void handleMessage(final Message message);
        };
        // Final and created once per slot, so the same Runnable instance can be posted and later
        // removed; Handler.removeCallbacks matches by identity.
        this.timeoutTask = new Runnable() {
            static {
                NativeUtil.classesInit0(61);
            }

            @Override
            public final native void run();
        };
        this.manager = manager;
        this.adCodeId = adCodeId;
    }

    private static native void O000000o(final Context context, final String adCodeId);

    public static native void O000000o(final Context context, final String adCodeId, final AdConfig config, final GudaAdResult result, final String message);

    // Reports the timeout and passes it on to the caller's callback.
    private static void notifyTimeout(final AdSlot adSlot) {
        // The report comes first, so it has already happened if the callback then throws. Both
        // calls pass an empty string as the message.
        O000000o(adSlot.activity, adSlot.adCodeId, adSlot.config, GudaAdResult.TIMEOUTAD, "");
        adSlot.callback.result(GudaAdResult.TIMEOUTAD, "");
    }

    private native void O000000o(final String adCodeId, final AdManager manager);

    private native FrameLayout.LayoutParams O0000OOo();

    protected final native void O000000o(final String message);

    protected final native void O000000o();

    protected abstract void O00000o();

    public native void O000000o(final Activity activity, final ViewGroup container, final GudaAdCallback callback, final AdConfig config);

    protected final native void O00000Oo();

    private native void O00000oO();

    private native void O00000oo();

    final native void O00000o0();

    private native void O0000O0o();

    private native void O0000Oo0();
}
