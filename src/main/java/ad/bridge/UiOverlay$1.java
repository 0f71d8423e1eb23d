/*
 * Visibility listener that keeps the UiOverlay it belongs to and receives the system UI visibility
 * flags as an int in its native callback.
 */
package ad.bridge;

import android.view.View;

import com.gu.pt.NativeUtil;

final class UiOverlay$1 implements View.OnSystemUiVisibilityChangeListener {
    final UiOverlay val$overlay;

    static {
        NativeUtil.classesInit0(171);
    }

    UiOverlay$1(final UiOverlay val$overlay) {
        this.val$overlay = val$overlay;
    }

    @Override
    public final native void onSystemUiVisibilityChange(final int visibility);
}
