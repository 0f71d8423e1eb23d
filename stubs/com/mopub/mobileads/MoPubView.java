// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here): a plain ad network that fills
// every request, with only the members the project calls or overrides.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mopub.network.ImpressionsEmitter;

import java.util.Map;

public class MoPubView extends FrameLayout {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    public enum MoPubAdSize {
        HEIGHT_50(50),
        HEIGHT_90(90),
        HEIGHT_250(250);

        private final int heightInDp;

        MoPubAdSize(int heightInDp) {
            this.heightInDp = heightInDp;
        }

        /**
         * The tallest size that fits in the given height, or the smallest one when none fits.
         */
        public static MoPubAdSize valueOf(int heightInDp) {
            MoPubAdSize result = HEIGHT_50;
            for (MoPubAdSize size : values()) {
                if (size.heightInDp <= heightInDp) {
                    result = size;
                }
            }
            return result;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private BannerAdListener listener;
    private MoPubAdSize adSize = MoPubAdSize.HEIGHT_50;

    public MoPubView(Context context) {
        super(context);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * The stand-in's ads take no extras.
     */
    public void setLocalExtras(Map<String, Object> localExtras) {
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The stand-in loads only when asked, so there is nothing to refresh.
     */
    public void setAutorefreshEnabled(boolean enabled) {
    }

    /**
     * Each loaded banner sends one impression.
     */
    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerLoaded(MoPubView.this);
                    ImpressionsEmitter.send(adUnitId);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
