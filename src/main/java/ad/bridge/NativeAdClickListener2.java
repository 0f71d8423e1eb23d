/*
 * Another click listener holding a final reference to one NativeAdLoader set at construction; what
 * a click does is decided natively.
 */
package ad.bridge;

import android.view.View;

import com.gu.pt.NativeUtil;

final class NativeAdClickListener2 implements View.OnClickListener {
    final NativeAdLoader loader;

    static {
        NativeUtil.classesInit0(12);
    }

    NativeAdClickListener2(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final native void onClick(View v);
}
