/*
 * One more click listener owning a final NativeAdLoader reference from construction; its click
 * behaviour lives entirely in native code.
 */
package ad.bridge;

import android.view.View;

import com.gu.pt.NativeUtil;

final class NativeAdClickListener5 implements View.OnClickListener {
    final NativeAdLoader loader;

    static {
        NativeUtil.classesInit0(27);
    }

    NativeAdClickListener5(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final native void onClick(View v);
}
