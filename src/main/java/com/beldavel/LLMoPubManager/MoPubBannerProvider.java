/*
 * Drives one MoPub banner through request, load, show and hide, and turns SDK banner events into
 * the base provider's callbacks. initialize only stores settings. The first load or show calls
 * createBanner, which sizes the view, builds the positioned container and attaches it to the
 * activity content. show and hide record the wanted visibility, toggle the container and
 * auto-refresh, and report through invokeVisibilityCallback, which fires only on a real state
 * change. A failed load marks the ad unavailable and schedules a retry after 5000 ms through
 * load(int).
 */
package com.beldavel.LLMoPubManager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beldavel.LLActivity.LLActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.Map;

/**
 * Banner provider: one MoPubBannerView inside a FrameLayout container that is attached over the
 * activity content view. It is built lazily on the first load or show and then reused.
 */
class MoPubBannerProvider
        extends MoPubAdsProvider
        implements MoPubView.BannerAdListener
{
    private static final String TAG = "MoPubBannerProvider";

    private static final int DEFAULT_DELAY_AFTER_LOADING_FAILED = 5000;
    private static final int DEFAULT_DELAY_AFTER_SHOW_COMPLETE = 1000;

    /**
     * Size ids as passed to initialize. BANNER_SIZE_CUSTOM uses the custom width and height
     * instead; an id outside 0..5 logs a warning and is treated as 320x50.
     */
    private static final int BANNER_SIZE_320x50 = 0;
    private static final int BANNER_SIZE_300x250 = 1;
    private static final int BANNER_SIZE_728x90 = 2;
    private static final int BANNER_SIZE_160x600 = 3;
    private static final int BANNER_SIZE_CUSTOM = 4;
    private static final int BANNER_SIZE_SMARTBANNER = 5;
    private static final int BANNER_SIZE_DEFAULT = BANNER_SIZE_320x50;

    /**
     * Position ids as passed to initialize; an id outside 0..5 logs a warning and falls through to
     * bottom center.
     */
    private static final int BANNER_POSITION_TOP_CENTER = 0;
    private static final int BANNER_POSITION_BOTTOM_CENTER = 1;
    private static final int BANNER_POSITION_TOP_LEFT = 2;
    private static final int BANNER_POSITION_TOP_RIGHT = 3;
    private static final int BANNER_POSITION_BOTTOM_LEFT = 4;
    private static final int BANNER_POSITION_BOTTOM_RIGHT = 5;
    private static final int BANNER_POSITION_DEFAULT = BANNER_POSITION_BOTTOM_CENTER;

    /**
     * Values of _visibilityCallbackState; show or hide callbacks fire only when the state changes
     * to the other value.
     */
    private static final int SHOWN_CALLBACK_STATE = 1;
    private static final int HIDDEN_CALLBACK_STATE = 0;

    /**
     * Set only by a successful initialize; while false, load, show and hide log and return.
     */
    private boolean _isProviderAvailable = false;
    /**
     * True while a delayed load is posted, so repeated load(int) calls schedule at most one.
     */
    private boolean _isLoadingDelayed = false;

    private String _adUnitId;
    private MoPubBannerView _bannerView;
    private FrameLayout _bannerContainer = null;
    private int _bannerSize;
    private int _bannerPosition;
    /**
     * Custom size in dp, used only with BANNER_SIZE_CUSTOM; zero or below, such as the default -1,
     * becomes WRAP_CONTENT.
     */
    private float _customBannerWidth = -1;
    private float _customBannerHeight = -1;
    private Map<String, Object> _localExtras;

    /**
     * Set true by onBannerLoaded and false by onBannerFailed; while true, load requests are
     * skipped.
     */
    private boolean _isAvailable = false;
    /**
     * Last visibility reported to the base callbacks; it starts hidden, so no hide is reported
     * before a shown report.
     */
    private int _visibilityCallbackState = HIDDEN_CALLBACK_STATE;
    /**
     * Visibility the caller asked for, whether or not an ad has loaded; onBannerLoaded uses it to
     * report a deferred show.
     */
    private boolean _isShouldBeVisible = false;

    public MoPubBannerProvider()
    {
        super(4);
    }

    @Override
    public boolean isAvailable()
    {
        return _isAvailable;
    }

    @Override
    public void load(int delayInMs)
    {
        if (!assertProviderAvailable())
        {
            return;
        }

        if (isAvailable())
        {
            return;
        }

        if (delayInMs <= 0)
        {
            load();
            return;
        }

        // A delayed load is already pending, so this call is dropped instead of adding a second
        // timer; a second load(5000) while the first waits does nothing.
        if (_isLoadingDelayed)
        {
            return;
        }

        _isLoadingDelayed = true;

        // A Handler built with no arguments posts to the calling thread's looper; the delayed
        // load() then moves to the UI thread itself.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run()
            {
                _isLoadingDelayed = false;
                load();
            }
        }, delayInMs);
    }

    @Override
    public void show()
    {
        MoPubUtils.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (!assertProviderAvailable())
                {
                    return;
                }

                // Already asked to be visible; returning keeps repeated show calls from
                // re-enabling auto-refresh or reloading.
                if (_isShouldBeVisible)
                {
                    return;
                }

                _isShouldBeVisible = true;

                // createBanner must run first, because it builds _bannerView and _bannerContainer
                // on the first call and does nothing afterwards.
                createBanner();
                _bannerContainer.setVisibility(View.VISIBLE);
                _bannerView.setAutorefreshEnabled(true);

                // With an ad already loaded the shown callback fires now; otherwise load()
                // requests one and onBannerLoaded reports shown, since _isShouldBeVisible is
                // already true.
                if (_isAvailable)
                {
                    invokeVisibilityCallback(SHOWN_CALLBACK_STATE, 1);
                }
                else
                {
                    load();
                }
            }
        });
    }

    @Override
    public void hide()
    {
        MoPubUtils.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (!assertProviderAvailable())
                {
                    return;
                }

                if (!_isShouldBeVisible)
                {
                    return;
                }

                _isShouldBeVisible = false;

                _bannerContainer.setVisibility(View.GONE);
                _bannerView.setAutorefreshEnabled(false);

                // Reports hidden only if shown was reported before; a hide between show and the
                // first successful load gives no callback, because the state is still hidden.
                invokeVisibilityCallback(HIDDEN_CALLBACK_STATE, 1);
            }
        });
    }

    /**
     * A null or empty unit id leaves the provider unavailable, so every later call only logs and
     * returns. The values are only stored here; views are built on the first load or show.
     */
    void initialize(String unitId, Map<String, Object> localExtras, int bannerSize, int bannerPosition, float customBannerWidth, float customBannerHeight)
    {
        if (unitId == null || unitId.isEmpty())
        {
            Log.e(TAG, "adUnitId is null or empty.");
            return;
        }

        _isProviderAvailable = true;
        _adUnitId = unitId;
        _bannerSize = bannerSize;
        _bannerPosition = bannerPosition;
        _customBannerWidth = customBannerWidth;
        _customBannerHeight = customBannerHeight;
        _localExtras = localExtras;
    }

    @Override
    public void onBannerLoaded(MoPubView moPubView)
    {
        Log.d(TAG, "onBannerLoaded: ");

        _isAvailable = true;

        invokeAdLoadCallback(1);
        // A show that arrived before the ad loaded is reported here.
        if (_isShouldBeVisible)
        {
            invokeVisibilityCallback(SHOWN_CALLBACK_STATE, 1);
        }
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode)
    {
        Log.e(TAG, "onBannerFailed: Failed to load banner. Error code = " + moPubErrorCode.toString());

        // Clearing availability lets the retry below, and any later load, send a new request.
        _isAvailable = false;

        invokeAdLoadCallback(0, moPubErrorCode.toString());
        // Retries after 5000 ms; load(int) drops this if a delayed load is already pending.
        load(DEFAULT_DELAY_AFTER_LOADING_FAILED);
    }

    @Override
    public void onBannerClicked(MoPubView moPubView)
    {
        Log.d(TAG, "onBannerClicked: ");

        invokeAdClickedCallback();
    }

    @Override
    public void onBannerExpanded(MoPubView moPubView)
    {
        Log.d(TAG, "onBannerExpanded: ");
    }

    @Override
    public void onBannerCollapsed(MoPubView moPubView)
    {
        Log.d(TAG, "onBannerCollapsed: ");
    }

    private boolean assertProviderAvailable()
    {
        if (!_isProviderAvailable)
        {
            Log.d(TAG, "ads provider is not available for use.");
            return false;
        }
        return true;
    }

    /**
     * Runs on the UI thread and requests an ad unless one is loaded; show and delayed loads also
     * call it.
     */
    public void load()
    {
        MoPubUtils.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {

                if (!assertProviderAvailable())
                {
                    return;
                }

                if (_isAvailable)
                {
                    return;
                }

                // A banner created here only for loading keeps auto-refresh off until show turns
                // it on.
                if (_bannerView == null)
                {
                    createBanner();
                    _bannerView.setAutorefreshEnabled(false);
                }

                invokeAdRequestedCallback();

                _bannerView.loadAd();
            }
        });
    }

    private void createBanner()
    {
        // Built once; later calls keep the existing view, container, size and position.
        if (_bannerView != null)
        {
            return;
        }

        _bannerView = new MoPubBannerView(MoPubUtils.getMainActivity());
        _bannerView.setAdUnitId(_adUnitId);
        _bannerView.setBannerAdListener(this);
        _bannerView.setLocalExtras(_localExtras);

        // The size calls also create _bannerContainer through setBannerPositionAndLayoutSize, so
        // they must come before the container is used below.
        if (_bannerSize == BANNER_SIZE_CUSTOM)
        {
            setBannerSize(_customBannerWidth, _customBannerHeight);
        }
        else
        {
            setBannerSize(_bannerSize);
        }

        FrameLayout contentView = getCurrentActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        _bannerContainer.addView(_bannerView, 0, adParams);

        _bannerContainer.setVisibility(View.GONE);
        contentView.addView(_bannerContainer);
    }

    private void destroyBanner()
    {
        if (_bannerView == null)
        {
            return;
        }

        // Detaching the view and hiding the container come before destroy; clearing _bannerView
        // lets a later createBanner build a new view.
        _bannerContainer.removeAllViews();
        _bannerContainer.setVisibility(View.GONE);

        _bannerView.destroy();
        _bannerView = null;
    }

    private void setBannerSize(float width, float height)
    {
        // Values above zero are dp passed through convertDpToPx; anything else becomes
        // WRAP_CONTENT, so width 0 and height 50 gives a wrap-width container whose height is 50
        // dp in pixels.
        int actualWidth = (width > 0) ? MoPubUtils.convertDpToPx(width) : ViewGroup.LayoutParams.WRAP_CONTENT;
        int actualHeight = (height > 0) ? MoPubUtils.convertDpToPx(height) : ViewGroup.LayoutParams.WRAP_CONTENT;

        setBannerPositionAndLayoutSize(actualWidth, actualHeight);
    }

    private void setBannerSize(int size)
    {
        int actualHeightInDp;
        MoPubView.MoPubAdSize moPubAdBannerSize;
        // Maps the size id to an SDK height; 160x600 and the smart banner have no constant here
        // and use MoPubAdSize.valueOf with the height in dp.
        switch (size)
        {
            case BANNER_SIZE_320x50:
                moPubAdBannerSize = MoPubView.MoPubAdSize.HEIGHT_50;
                break;
            case BANNER_SIZE_300x250:
                moPubAdBannerSize = MoPubView.MoPubAdSize.HEIGHT_250;
                break;
            case BANNER_SIZE_728x90:
                moPubAdBannerSize = MoPubView.MoPubAdSize.HEIGHT_90;
                break;
            case BANNER_SIZE_160x600:
                actualHeightInDp = 600;
                moPubAdBannerSize = MoPubView.MoPubAdSize.valueOf(actualHeightInDp);
                break;
            case BANNER_SIZE_SMARTBANNER:
                actualHeightInDp = getSmartBannerHeight();
                moPubAdBannerSize = MoPubView.MoPubAdSize.valueOf(actualHeightInDp);
                break;
            default:
                Log.w(TAG, "getBannerSize: Unsupported banner size specified. Use default size instead");
                moPubAdBannerSize = MoPubView.MoPubAdSize.HEIGHT_50;
                break;
        }

        // android.util.Size exists only from API 21, so older devices get a WRAP_CONTENT container
        // instead of exact pixel dimensions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Size actualBannerSize = getBannerSizeInPixels(_bannerSize);
            setBannerPositionAndLayoutSize(actualBannerSize.getWidth(), actualBannerSize.getHeight());
        }
        else
        {
            setBannerPositionAndLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        _bannerView.setAdSize(moPubAdBannerSize);
    }

    /**
     * Stores the pixel size on the view, which resolveAdSize returns, and builds a container
     * FrameLayout of that size anchored by _bannerPosition.
     */
    private void setBannerPositionAndLayoutSize(int width, int height) {

        _bannerView.Width = width;
        _bannerView.Height = height;
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(width, height);

        switch (_bannerPosition)
        {
            case BANNER_POSITION_TOP_CENTER:
                containerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            // An unknown position logs and, having no break, falls into the bottom-center case
            // below.
            default:
                Log.w(TAG, "getLayout: Unsupported position specified. Use default instead.");
            case BANNER_POSITION_BOTTOM_CENTER:
                containerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case BANNER_POSITION_TOP_LEFT:
                containerParams.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case BANNER_POSITION_TOP_RIGHT:
                containerParams.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case BANNER_POSITION_BOTTOM_LEFT:
                containerParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case BANNER_POSITION_BOTTOM_RIGHT:
                containerParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
        }

        // Each call replaces the container field with a new FrameLayout; createBanner calls this
        // once, before attaching the container.
        _bannerContainer = new FrameLayout(getCurrentActivity());
        _bannerContainer.setLayoutParams(containerParams);
    }

    /**
     * Smart banner height is 32 dp; it goes unconverted into MoPubAdSize.valueOf and converted
     * into the container height.
     */
    private int getSmartBannerHeight()
    {
        return 32;
    }

    /**
     * Full display width, already in pixels, so unlike the other widths it is not converted.
     */
    private int getSmartBannerWidth()
    {
        return getMetrics().widthPixels;
    }

    private DisplayMetrics getMetrics()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        MoPubUtils.getMainActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    @TargetApi(21)
    private Size getBannerSizeInPixels(int bannerSizeId)
    {
        Size size = new Size(0,0);
        switch (bannerSizeId)
        {
            case BANNER_SIZE_320x50:
                size = new Size(MoPubUtils.convertDpToPx(320), MoPubUtils.convertDpToPx(50));
                break;
            case BANNER_SIZE_300x250:
                size = new Size(MoPubUtils.convertDpToPx(300), MoPubUtils.convertDpToPx(250));
                break;
            case BANNER_SIZE_728x90:
                size = new Size(MoPubUtils.convertDpToPx(728), MoPubUtils.convertDpToPx(90));
                break;
            case BANNER_SIZE_160x600:
                size = new Size(MoPubUtils.convertDpToPx(160), MoPubUtils.convertDpToPx(600));
                break;
            case BANNER_SIZE_SMARTBANNER:
                size = new Size(getSmartBannerWidth(), MoPubUtils.convertDpToPx(getSmartBannerHeight()));
                break;
            default:
                Log.w(TAG, "getBannerSize: Unsupported banner size specified. Use default size instead");
                size = new Size(MoPubUtils.convertDpToPx(320), MoPubUtils.convertDpToPx(50));
                break;
        }

        return size;
    }

    private void invokeVisibilityCallback(int newState, int result)
    {
        // Drops repeated reports of the same state, so show and hide callbacks fire only on
        // transitions, each carrying the given result.
        if (_visibilityCallbackState == newState)
        {
            return;
        }
        _visibilityCallbackState = newState;

        switch (newState)
        {
            case HIDDEN_CALLBACK_STATE:
                invokeAdHideCallback(result);
                break;
            case SHOWN_CALLBACK_STATE:
                invokeAdShowCallback(result);
                break;
        }
    }

    private Activity getCurrentActivity()
    {
        return LLActivity.getSelfInstance();
    }

}
