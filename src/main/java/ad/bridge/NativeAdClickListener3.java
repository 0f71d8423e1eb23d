/*
 * A further click listener that keeps one NativeAdLoader given at construction in a final field;
 * its onClick body runs natively.
 */
package ad.bridge;

import android.view.View;

import com.gu.pt.NativeUtil;

final class NativeAdClickListener3 implements View.OnClickListener {
    final NativeAdLoader loader;

    static {
        NativeUtil.classesInit0(30);
    }

    NativeAdClickListener3(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final native void onClick(View v);
}
