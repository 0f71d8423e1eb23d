/*
 * Manages vivo payments behind a singleton. Static fields hold the order details, the account data
 * and the Activity, and native methods handle login, starting a payment and processing
 * OrderResultInfo results. The Java helpers build a two-button confirm dialog and a non-cancelable
 * waiting dialog on that Activity. The main-looper handler and dismissRunnable let native code
 * schedule work on the UI thread. The static activity must be set before either dialog helper
 * runs, because both builders use it as their context.
 */
package ad.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.List;

import org.json.JSONObject;

public class PayManager {
    protected static PayManager instance;
    protected static Activity activity;
    public static boolean paying;

    static {
        NativeUtil.classesInit0(36);
    }

    /**
     * Computed once during class initialization, after the classesInit0 block above, because
     * static initializers run in textual order.
     */
    public static final String decodedText = StringCrypto.decode("d18cda");

    /**
     * The order and account fields start as empty strings rather than null, so String methods can
     * be called on them before a payment has filled them in.
     */
    protected static String orderNo = "";
    protected static String productId = "";
    protected static String productName = "";
    protected static String price = "";
    protected static String cpOrderId = "";
    protected static String notifyUrl = "";
    protected static String signature = "";
    protected static String accountId = "";
    protected static String token = "";
    protected static String packageName = "";
    protected static String roleId = "";
    protected static String serverId = "";
    protected static String extraInfo = "";
    protected static String channelId = "";
    protected static VivoPayCallback payCallback;
    private VivoPayInfo payInfo;
    private ProgressDialog progressDialog;
    private boolean resultReceived;
    private String extraText = "";
    private Runnable dismissRunnable = new Runnable() {
        static {
            NativeUtil.classesInit0(64);
        }

        @Override public final native void run();
    };
    /**
     * Anonymous handler on the main looper, so its native handleMessage runs on the UI thread and
     * can safely touch the dialogs.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        static {
            NativeUtil.classesInit0(58);
        }

        @Override public final native void handleMessage(Message msg);
    };
    private boolean destroyed;
    /**
     * Holds -2 until a result code has been recorded. It is static, so it is shared across
     * instances.
     */
    public static int lastResultCode = -2;
    int requestCode;
    int attemptCount;
    public boolean autoClose;
    public UnifiedVivoFloatIconAd floatIconAd;
    boolean initDone = false;
    /**
     * Static, so one switch covers every PayManager instance. It starts false.
     */
    public static boolean payEnabled = false;
    AlertDialog alertDialog;
    private JSONObject extraJson = new JSONObject();

    public native static PayManager getInstance();

    private native void init(Application application);

    private static native void handleOrderResult(OrderResultInfo result);

    private static native void handleOrderResults(List<OrderResultInfo> results);

    private native void setPaying(boolean value);

    public static native void login();

    public static native void logout();

    private static native void setupSdk();

    private native void showLoginDialog();

    private native void showProgressDialog();

    private native void dismissPayDialog();

    private native void handlePayResult();

    private native void startPay();

    private native void refreshState();

    private static native void initAccount();

    private static native void releaseResources();

    public final native void attach(Activity activity);

    protected final native void pay(String productId, String price, VivoPayCallback callback);

    final native void clearState();

    public final native void onPause();

    /**
     * Dismisses the payment dialog first, then shows the confirm dialog. The dialog is built only
     * on the first call and reused after that, with the same title, message and button listeners.
     */
    static void showConfirmDialog(PayManager manager) {
        manager.dismissPayDialog();
        StringCrypto.decode("ce94ca");
        StringCrypto.decode("c18cc51dbae044c40e4481c63d616ae8");
        if (manager.alertDialog == null) {
            // Because the dialog is not cancelable, the back key cannot close it. The user has to
            // press a button, which hands control to NegativeClickListener or
            // PositiveClickListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(StringCrypto.decode("457412942706c73fdaca4410")).setCancelable(false)
                    .setNegativeButton(StringCrypto.decode("4b6d29941d29c708f2cb6825"), new NegativeClickListener(manager));
            builder.setPositiveButton(StringCrypto.decode("457412942706"), new PositiveClickListener(manager));
            builder.setMessage(StringCrypto.decode("4a5232993b1fc708f2cb6825bb9ac229341a5567522e8a500c5dce4e1764ead65c9322ea35928ded73b2692d8b957bd81bef5a9b5dcc4742488ce490956b1ebe0fc10ab8aad59d174f7e6bf441800c0d24346d"));
            manager.alertDialog = builder.create();
        }
        AlertDialog dialog = manager.alertDialog;
        // Showing only when the dialog is not already visible keeps repeated calls from stacking
        // show requests on the same dialog.
        if (dialog != null && !dialog.isShowing()) {
            manager.alertDialog.show();
        }
    }

    static Runnable getDismissRunnable(PayManager manager) {
        return manager.dismissRunnable;
    }

    static void runDismissPayDialog(PayManager manager) {
        manager.dismissPayDialog();
    }

    /**
     * Counterpart to showConfirmDialog. It dismisses only when the cached dialog exists and is
     * visible, so it does nothing before the first show or after a button has closed the dialog.
     */
    static void dismissConfirmDialog(PayManager manager) {
        AlertDialog dialog = manager.alertDialog;
        if (dialog != null && dialog.isShowing()) {
            manager.alertDialog.dismiss();
        }
    }

    /**
     * Lazily builds one non-cancelable ProgressDialog on the static activity and shows it on every
     * call. It is not rebuilt if activity later points to a different Activity.
     */
    static void showWaitingDialog(PayManager manager) {
        if (manager.progressDialog == null) {
            manager.progressDialog = new ProgressDialog(activity);
            manager.progressDialog.setMessage(StringCrypto.decode("44400a94063bc629f1c4792cb6beefed7a3405194146d2457dc74685"));
            manager.progressDialog.setCancelable(false);
        }
        manager.progressDialog.show();
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    static void emptyHook() {}
}
