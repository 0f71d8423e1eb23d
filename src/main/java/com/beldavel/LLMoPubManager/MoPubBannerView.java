/*
 * A MoPubView that carries a pixel Width and Height, set by the banner provider when it sizes the
 * container, and returns them from resolveAdSize as a Point.
 */
package com.beldavel.LLMoPubManager;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import com.mopub.mobileads.MoPubView;

public class MoPubBannerView extends MoPubView {

    public int Width;
    public int Height;

    public MoPubBannerView(Context context)
    {
        super(context);
    }

    public MoPubBannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public Point resolveAdSize() {
        return new Point(Width, Height);
    }
}
