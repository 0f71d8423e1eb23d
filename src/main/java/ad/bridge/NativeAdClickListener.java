/*
 * A click listener bound to one NativeAdLoader, which is passed at construction and held final;
 * the click handling itself is native.
 */
package ad.bridge;

import android.view.View;

import com.gu.pt.NativeUtil;

final class NativeAdClickListener implements View.OnClickListener {
    final NativeAdLoader loader;

    static {
        NativeUtil.classesInit0(15);
    }

    NativeAdClickListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final native void onClick(View v);
}
