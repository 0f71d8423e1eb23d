/*
 * Holds the state shared by every ad load: the request listener, status callback, activity and
 * position id given at construction, plus flags for closed, clicked, showing, rendered, loaded,
 * failed and timed out. Constructing any subclass posts a timeout task to a main-looper handler
 * with a 7000 ms delay. Most behaviour is native, including the handler's message handling and the
 * timeout body. Subclasses must implement O000000o and O00000Oo.
 */
package ad.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gu.pt.NativeUtil;
import com.kwad.sdk.core.response.model.AdTemplate;

public abstract class AdLoaderBase {
    public boolean closed;
    AdResult adResult;
    AdInitializer.AdRequestListener callback;
    public StatusCallback config;
    public Activity activity;
    public boolean clicked;
    public boolean showing;
    public boolean rendered;
    public boolean loaded;
    public boolean failed;
    public boolean timedOut;
    long elapsed;
    String posId;
    public long loadStartTime;

    static {
        NativeUtil.classesInit0(154);
    }

    /**
     * Field initializers, including handler and timeoutTask, run before this body even though they
     * appear below it, so both are non-null when the timeout is posted.
     */
    public AdLoaderBase(AdInitializer.AdRequestListener callback, StatusCallback config, Activity activity, String posId) {
        this.callback = callback;
        this.config = config;
        this.activity = activity;
        this.posId = posId;
        // Schedule the timeout check for this load.
        handler.postDelayed(timeoutTask, 7000L);
    }

    protected static native AdResult O000000o(AdTemplate adTemplate);

    private native void O0000Oo();

    private static native void O000000o(Context context, String appKey);

    public final native void O00000oO();

    private native void O0000Oo0();

    public abstract void O000000o();

    private native void O00000Oo(int code, String message);

    public native void onError(int code, String message);

    public final native void O0000O0o();

    protected abstract void O00000Oo();

    public native void O00000o();

    protected final native void O00000o0();

    public final native void O0000OOo();

    protected final native void O00000oo();

    protected final native void O000000o(AdResult adResult);

    public final native void O000000o(String event);

    protected final native void O000000o(int code, String message);

    /**
     * Bound to the main looper, so the delayed timeout and any messages run on the UI thread,
     * whichever thread builds the loader.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        static {
            NativeUtil.classesInit0(6);
        }

        @Override
        public final native void handleMessage(Message msg);
    };
    private final Runnable timeoutTask =new Runnable() {
        static {
            NativeUtil.classesInit0(8);
        }

        @Override
        public final native void run();
    };
}
