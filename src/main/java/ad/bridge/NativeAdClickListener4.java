/*
 * A click listener tied to one NativeAdLoader, stored final from its constructor; the response to
 * a click is implemented natively.
 */
package ad.bridge;

import android.view.View;

import com.gu.pt.NativeUtil;

final class NativeAdClickListener4 implements View.OnClickListener {
    final NativeAdLoader loader;

    static {
        NativeUtil.classesInit0(25);
    }

    NativeAdClickListener4(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final native void onClick(View v);
}
