/*
 * Handler bound to whatever Looper is passed in. Messages sent to it reach the native
 * handleMessage on that looper's thread, with the PayManager available.
 */
package ad.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gu.pt.NativeUtil;

final class PayHandler extends Handler {
    final PayManager manager;

    static {
        NativeUtil.classesInit0(62);
    }

    PayHandler(PayManager payManager, Looper looper) { super(looper); manager = payManager; }
    @Override public final native void handleMessage(Message msg);
}
