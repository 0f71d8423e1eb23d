/*
 * Connects callers of static functions to the MoPub ads SDK. LLMoPubManagerInit parses mediated
 * network settings from JSON and wraps the two consent callbacks in proxies. It passes everything
 * to initialize, which picks an ad unit id for the SDK, registers a lifecycle handler and posts an
 * InitializationTask to the UI thread. That task attaches the impression listener and starts the
 * SDK. GdprInitializationListener then runs the consent flow and calls initializeModules, which
 * sets up and loads a provider for each listed ad type. The singleton owns one interstitial, one
 * rewarded video and one banner provider, and the static wrappers act on those.
 */
package com.beldavel.LLMoPubManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.beldavel.LLActivity.ILLLibSetCallback;
import com.beldavel.LLActivity.LLActivity;
import com.beldavel.LLActivity.util.BeldaVelCallbackProxy;
import com.mili.sdk.AppUtils;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.network.ImpressionsEmitter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LLMoPubManager {
    public static final String TAG = "LLMoPubManager";

    /**
     * Starts false and is read when SDK initialization finishes, so it must be set before that
     * point to affect the consent flow.
     */
    private boolean _gdprConsent = false;
    /**
     * The same map instance is given to every provider's initialize; this class never adds entries
     * to it.
     */
    private Map<String, Object> _localExtras = new HashMap<String, Object>();
    /**
     * Keyed by ad unit id and filled only by initializeModules. A lookup before modules are set up
     * returns null, and a repeated id keeps the last provider stored.
     */
    private Map<String, MoPubAdsProvider> _activeProviders = new HashMap<String, MoPubAdsProvider>();

    /**
     * The providers are created once in the constructor and reused, so callbacks set on them
     * before or after initialization both take effect.
     */
    private MoPubInterstitialProvider _interstitialProvider = null;
    private MoPubRewardedVideoProvider _rewardedVideoProvider = null;
    private MoPubBannerProvider _bannerProvider = null;

    private MoPubImpressionListener _impressionListener = null;

    private LLMoPubManager() {
        _interstitialProvider = new MoPubInterstitialProvider();
        _rewardedVideoProvider = new MoPubRewardedVideoProvider();
        _bannerProvider = new MoPubBannerProvider();
        _impressionListener = new MoPubImpressionListener();
    }

    /**
     * Created on the first getInstance call.
     */
    private static LLMoPubManager _instance;

    /**
     * Each int flag counts as true when nonzero, so 1 and -1 both enable a feature and only 0
     * disables it.
     */
    public static void LLMoPubManagerInit(int[] adTypes,
                                          String[] adUnitIds,
                                          String[] bannerAdUnitIds,
                                          String mediatedNetworkConfigurations,
                                          int bannerSize,
                                          int bannerPosition,
                                          int bannerCustomWidth,
                                          int bannerCustomHeight,
                                          int enableAdmobInitialization,
                                          int enableChartboostInitialization,
                                          int showConsentFormIfRequired,
                                          ILLLibSetCallback consentAlert,
                                          ILLLibSetCallback consentFlowStatus
    ) {

        Gson gson = new GsonBuilder().create();

        Map<String, Map<String, String>> configurations = null;

        // A null or empty string leaves configurations null, which the later helpers treat as
        // having no mediated networks. For example, {"A":{"k":"v"}} yields one entry, with adapter
        // name A mapped to a map holding k=v.
        if (mediatedNetworkConfigurations != null && !mediatedNetworkConfigurations.isEmpty()) {
            configurations = gson.fromJson(mediatedNetworkConfigurations, new MediatedNetworkConfigTypeToken().getType());
        }

        BeldaVelCallbackProxy consentAlertProxy = new BeldaVelCallbackProxy();
        // HandlerMode.SaveThread is the same mode the other managers use for their callbacks.
        consentAlertProxy.setCallback(consentAlert, BeldaVelCallbackProxy.HandlerMode.SaveThread);

        BeldaVelCallbackProxy consentFlowStatusProxy = new BeldaVelCallbackProxy();
        consentFlowStatusProxy.setCallback(consentFlowStatus, BeldaVelCallbackProxy.HandlerMode.SaveThread);

        LLMoPubManager.getInstance().initialize(adTypes,
                adUnitIds,
                configurations,
                bannerAdUnitIds,
                bannerSize,
                bannerPosition,
                bannerCustomWidth,
                bannerCustomHeight,
                enableAdmobInitialization != 0,
                enableChartboostInitialization != 0,
                showConsentFormIfRequired != 0,
                consentAlertProxy,
                consentFlowStatusProxy
        );
    }

    public static String LLMoPubManagerVersion() {
        // A fixed string; it is not read from the SDK.
        return "5.18.0";
    }

    public static LLMoPubManager getInstance() {
        if (_instance == null) {
            _instance = new LLMoPubManager();
        }
        return _instance;
    }

    public static boolean LLMoPubManagerIsInterstitialAvailable() {
        return getInstance().isInterstitialAvailable();
    }

    public static void LLMoPubManagerShowInterstitial() {
        getInstance().showInterstitial();
    }

    public static boolean LLMoPubManagerIsVideoAvailable() {
        return getInstance().isRewardedVideoAvailable();
    }

    public static void LLMoPubManagerShowVideo() {
        getInstance().showRewardedVideo();
    }

    /**
     * The same request and load callbacks go to all three providers, so one receiver handles every
     * ad type. The providers exist from construction, so this can be called before initialization.
     */
    public static void LLMoPubSetCoreCallbacks(ILLLibSetCallback impressionDataReceivedCallback,
                                               ILLLibSetCallback adRequestedCallback,
                                               ILLLibSetCallback adLoadCallback
    ) {

        MoPubInterstitialProvider ip = LLMoPubManager.getInstance().getInterstitialProvider();
        ip.setAdRequestedCallback(adRequestedCallback);
        ip.setAdLoadCallback(adLoadCallback);

        MoPubRewardedVideoProvider vp = LLMoPubManager.getInstance().getRewardedVideoProvider();
        vp.setAdRequestedCallback(adRequestedCallback);
        vp.setAdLoadCallback(adLoadCallback);

        MoPubBannerProvider bp = LLMoPubManager.getInstance().getBannerProvider();
        bp.setAdRequestedCallback(adRequestedCallback);
        bp.setAdLoadCallback(adLoadCallback);

        LLMoPubManager.getInstance().getImpressionListener().setImpressionDataReceivedCallback(impressionDataReceivedCallback);
    }

    /**
     * The same four callbacks go to every provider; passing null replaces whatever was set before.
     */
    public static void LLMoPubSetAdCallbacks(ILLLibSetCallback adShowCallback,
                                             ILLLibSetCallback adHideCallback,
                                             ILLLibSetCallback adClickedCallback,
                                             ILLLibSetCallback adExpireCallback
    ) {
        MoPubInterstitialProvider ip = LLMoPubManager.getInstance().getInterstitialProvider();
        ip.setAdShowCallback(adShowCallback);
        ip.setAdHideCallback(adHideCallback);
        ip.setAdClickedCallback(adClickedCallback);
        ip.setAdExpireCallback(adExpireCallback);

        MoPubRewardedVideoProvider vp = LLMoPubManager.getInstance().getRewardedVideoProvider();
        vp.setAdShowCallback(adShowCallback);
        vp.setAdHideCallback(adHideCallback);
        vp.setAdClickedCallback(adClickedCallback);
        vp.setAdExpireCallback(adExpireCallback);

        MoPubBannerProvider bp = LLMoPubManager.getInstance().getBannerProvider();
        bp.setAdShowCallback(adShowCallback);
        bp.setAdHideCallback(adHideCallback);
        bp.setAdClickedCallback(adClickedCallback);
        bp.setAdExpireCallback(adExpireCallback);
    }

    public static void LLMoPubSetUserConsent(boolean consent) {
        AppUtils.Log(TAG, "LLMoPubSetUserConsent", consent);
        LLMoPubManager.getInstance().setGdprConsent(consent);
    }

    public static void LLMoPubShowBanner() {
        LLMoPubManager.getInstance().showBanner();
    }

    public static void LLMoPubHideBanner() {
        LLMoPubManager.getInstance().hideBanner();
    }

    public static boolean LLMoPubBannerAvailable() {
        return LLMoPubManager.getInstance().isBannerAvailable();
    }

    /**
     * Returns the first entry that is neither null nor empty. For example, {null, "", "abc",
     * "def"} gives "abc", while a null array or an array of only null or empty entries gives null.
     */
    private String getAnyAdUnitId(String[] adUnitIds) {
        if (adUnitIds == null) {
            return null;
        }
        for (String s : adUnitIds) {
            if (s != null && !s.isEmpty()) {
                return s;
            }
        }
        return null;
    }

    /**
     * A null outer map returns null even when createIfNotExist is true. A missing key with
     * createIfNotExist inserts an empty map and returns it, so the caller's writes land in the
     * outer map. A key that is present but mapped to null returns null, because containsKey is
     * checked first.
     */
    private Map<String, String> getMediatedNetworkConfiguration(Map<String, Map<String, String>> mediatedNetworkConfigurations,
                                                                String key,
                                                                boolean createIfNotExist
    ) {
        if (mediatedNetworkConfigurations == null) {
            return null;
        }
        if (mediatedNetworkConfigurations.containsKey(key)) {
            return mediatedNetworkConfigurations.get(key);
        }
        if (createIfNotExist) {
            Map<String, String> configuration = new HashMap<String, String>();
            mediatedNetworkConfigurations.put(key, configuration);
            return configuration;
        }
        return null;
    }

    /**
     * Entries with a null or empty adapter name are skipped. Each remaining value map is passed to
     * the builder as it is.
     */
    private void addMediatedNetworkConfigurations(SdkConfiguration.Builder sdkConfiguration,
                                                  Map<String, Map<String, String>> mediatedNetworkConfigurations
    ) {
        if (mediatedNetworkConfigurations == null) {
            return;
        }
        for (Map.Entry<String, Map<String, String>> entry : mediatedNetworkConfigurations.entrySet()) {
            String adapterClassName = entry.getKey();
            if (adapterClassName != null && !adapterClassName.isEmpty()) {
                sdkConfiguration.withMediatedNetworkConfiguration(adapterClassName, entry.getValue());
            }
        }
    }

    private void initializeAdMob(Context context,
                                 Map<String, Map<String, String>> mediatedNetworkConfigurations,
                                 SdkConfiguration.Builder sdkConfiguration,
                                 boolean enableAdmobInitialization
    ) {

    }

    private void initializeChartboost(Context context,
                                      Map<String, Map<String, String>> mediatedNetworkConfigurations
    ) {

    }

    private void initializeAppLovin(Context context) {

    }

    /**
     * With no usable ad unit id it logs an error and returns. In that case the SDK is not started,
     * no task is posted and neither consent callback fires.
     */
    public void initialize(int[] adTypes,
                           String[] adUnitIds,
                           Map<String, Map<String, String>> mediatedNetworkConfigurations,
                           String[] bannerAdUnitIds,
                           int bannerSize,
                           int bannerPosition,
                           int bannerCustomWidth,
                           int bannerCustomHeight,
                           boolean enableAdmobInitialization,
                           boolean enableChartboostInitialization,
                           boolean showConsentFormIfRequired,
                           ILLLibSetCallback consentAlert,
                           ILLLibSetCallback consentFlowStatus
    ) {
        // SDK configuration needs a single ad unit id, so any usable one from the list works for
        // this.
        String adUnitIdForSdkInitialization = getAnyAdUnitId(adUnitIds);
        if (adUnitIdForSdkInitialization == null) {
            Log.e(TAG, "initialize: Unable to get AdUnitId to initialize MoPub SDK.");
            return;
        }

        Activity mainActivity = MoPubUtils.getMainActivity();
        // The handler is added only when an LLActivity instance exists, and a new handler is added
        // on every call that gets this far.
        if (LLActivity.selfInstance != null) {
            LLActivity.selfInstance.AddHandler(new ActivityLifecycleListener());
        }

        // The builder is passed on unbuilt; build() runs later inside the task on the UI thread.
        SdkConfiguration.Builder sdkConfiguration = new SdkConfiguration.Builder(adUnitIdForSdkInitialization);
        addMediatedNetworkConfigurations(sdkConfiguration, mediatedNetworkConfigurations);

        InitializationTask initializationTask = new InitializationTask(
                mainActivity,
                sdkConfiguration,
                showConsentFormIfRequired,
                consentAlert,
                consentFlowStatus,
                adTypes,
                adUnitIds,
                bannerSize,
                bannerPosition,
                bannerCustomWidth,
                bannerCustomHeight);

        // Posted rather than run here, so initialize returns before the SDK starts.
        MoPubUtils.runOnUiThread(initializationTask);
    }

    /**
     * adTypes and adUnitIds are read as parallel arrays. adUnitIds must be at least as long as
     * adTypes, or an ArrayIndexOutOfBoundsException is thrown. For example, types {2, 1, 3} with
     * ids {"i", "r", "x"} give "i" to the interstitial and "r" to the rewarded video, while 3 is
     * logged and skipped. If the same type appears twice, the single provider is set up again with
     * the second id, and both ids map to it.
     */
    public void initializeModules(int[] adTypes,
                                  String[] adUnitIds,
                                  int bannerSize,
                                  int bannerPosition,
                                  int bannerCustomWidth,
                                  int bannerCustomHeight
    ) {
        // The loop length comes from adTypes alone.
        final int adUnitsCount = adTypes.length;
        for (int i = 0; i < adUnitsCount; ++i) {
            String adUnitId = adUnitIds[i];
            int adType = adTypes[i];

            MoPubAdsProvider provider = null;
            if (adType == 1) // 1: rewarded video
            {
                provider = _rewardedVideoProvider;

                _rewardedVideoProvider.initialize(adUnitId, _localExtras);
                _rewardedVideoProvider.load();
            } else if (adType == 2) // 2: interstitial
            {
                provider = _interstitialProvider;

                _interstitialProvider.initialize(adUnitId, _localExtras);
                _interstitialProvider.load();
            } else if (adType == 4) // 4: banner
            {
                provider = _bannerProvider;

                _bannerProvider.initialize(adUnitId, _localExtras, bannerSize, bannerPosition, bannerCustomWidth, bannerCustomHeight);
                _bannerProvider.load();
            } else {
                Log.w(TAG, String.format(Locale.getDefault(), "onInitializationFinished: adType == %d is not supported", adTypes[i]));
                // Skips the put, so unsupported ids never appear in _activeProviders.
                continue;
            }
            _activeProviders.put(adUnitId, provider);
        }
    }

    /**
     * Returns null for an id that initializeModules did not store.
     */
    public MoPubAdsProvider getAdProvider(String adUnitId) {
        return _activeProviders.get(adUnitId);
    }

    public MoPubInterstitialProvider getInterstitialProvider() {
        return _interstitialProvider;
    }

    public MoPubRewardedVideoProvider getRewardedVideoProvider() {
        return _rewardedVideoProvider;
    }

    public MoPubBannerProvider getBannerProvider() {
        return _bannerProvider;
    }

    public MoPubImpressionListener getImpressionListener() {
        return _impressionListener;
    }

    public boolean getGdprConsent() {
        return _gdprConsent;
    }

    /**
     * Delegates to the single interstitial provider, whichever ad unit id it was last set up with.
     */
    public boolean isInterstitialAvailable() {
        return _interstitialProvider.isAvailable();
    }

    public boolean isRewardedVideoAvailable() {
        return _rewardedVideoProvider.isAvailable();
    }

    public boolean isBannerAvailable() {
        return _bannerProvider.isAvailable();
    }

    /**
     * Loads on the existing provider; it needs initializeModules to have set an ad unit id first.
     */
    public void loadInterstitial() {
        _interstitialProvider.load();
    }

    public void showInterstitial() {
        _interstitialProvider.show();
    }

    public void loadRewardedVideo() {
        _rewardedVideoProvider.load();
    }

    public void showRewardedVideo() {
        _rewardedVideoProvider.show();
    }

    /**
     * Takes effect only if called before SDK initialization finishes, since the consent flow reads
     * it then.
     */
    public void setGdprConsent(boolean consent) {
        _gdprConsent = consent;
    }

    public void showBanner() {
        _bannerProvider.show();
    }

    public void hideBanner() {
        _bannerProvider.hide();
    }

    /**
     * Carries the initialization arguments onto the UI thread for GdprInitializationListener to
     * read later. It is an inner class so run can reach _impressionListener. run starts the SDK
     * with the builder's configuration.
     */
    public class InitializationTask implements Runnable {
        final Context context;
        final SdkConfiguration.Builder builder;
        /**
         * Comes from showConsentFormIfRequired in initialize.
         */
        final boolean isNeedShowGdprPopup;
        /**
         * Holds the consentAlert proxy that LLMoPubManagerInit created.
         */
        final ILLLibSetCallback gdprWindowShowCallback;
        /**
         * Holds the consentFlowStatus proxy; the consent flow's result is sent here.
         */
        final ILLLibSetCallback gdprStatusCallback;
        /**
         * Stored for initializeModules, which runs only after the consent flow finishes.
         */
        final int[] adTypes;
        final String[] adUnitIds;
        final int bannerSize;
        final int bannerPosition;
        final int bannerCustomWidth;
        final int bannerCustomHeight;

        InitializationTask(Context context, SdkConfiguration.Builder builder, boolean isNeedShowGdprPopup, ILLLibSetCallback gdprWindowShowCallback, ILLLibSetCallback gdprStatusCallback, int[] adTypes, String[] adUnitIds, int bannerSize, int bannerPosition, int bannerCustomWidth, int bannerCustomHeight) {
            this.context = context;
            this.builder = builder;
            this.isNeedShowGdprPopup = isNeedShowGdprPopup;
            this.gdprWindowShowCallback = gdprWindowShowCallback;
            this.gdprStatusCallback = gdprStatusCallback;
            this.adTypes = adTypes;
            this.adUnitIds = adUnitIds;
            this.bannerSize = bannerSize;
            this.bannerPosition = bannerPosition;
            this.bannerCustomWidth = bannerCustomWidth;
            this.bannerCustomHeight = bannerCustomHeight;
        }

        @Override
        public void run() {
            // attach the impression listener for impression data
            ImpressionsEmitter.addListener(_impressionListener);
            // The listener gets the enclosing manager and this task so it can later read the popup
            // flag, the callbacks and the ad arguments.
            MoPub.initializeSdk(context, builder.build(), new GdprInitializationListener(LLMoPubManager.this, this));
        }
    }
}
