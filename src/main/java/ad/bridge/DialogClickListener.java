/*
 * View click listener that holds the DialogShowListener it was built with, so its native onClick
 * can reach that listener's ShowRunnable.
 */
package ad.bridge;

import android.view.View;

import com.gu.pt.NativeUtil;

final class DialogClickListener implements View.OnClickListener {
    final DialogShowListener showListener;

    static {
        NativeUtil.classesInit0(28);
    }

    DialogClickListener(DialogShowListener listener) { showListener = listener; }
    @Override public final native void onClick(View v);
}
