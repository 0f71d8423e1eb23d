/*
 * BroadcastReceiver tied to one DialogHelper. After it is registered, Android calls its native
 * onReceive for each matching broadcast, and that method can use the helper's dialog and activity.
 */
package ad.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gu.pt.NativeUtil;

final class DialogReceiver extends BroadcastReceiver {
    final DialogHelper helper;

    static {
        NativeUtil.classesInit0(52);
    }

    DialogReceiver(DialogHelper dialogHelper) { helper = dialogHelper; }
    @Override public final native void onReceive(Context context, Intent intent);
}
