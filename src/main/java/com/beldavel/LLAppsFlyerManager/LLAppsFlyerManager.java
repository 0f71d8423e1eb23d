/*
 * Exposes static AppsFlyer entry points that mostly pass their arguments to AppUtils.Log and
 * return empty strings, backed by one instance held in a nested holder class. LLAppsFlyerInit is
 * the only entry point that does more than log. It reaches the private initialize method, which
 * wraps the init callback in a BeldaVelCallbackProxy and reports Success with an empty message at
 * once. trySendInitializationCompletionCallback does the reporting and is shared with
 * TrackingRequestListener. That method converts the status enum to its ordinal before sending it.
 */
package com.beldavel.LLAppsFlyerManager;

import android.app.Activity;

import com.beldavel.LLActivity.ILLLibSetCallback;
import com.beldavel.LLActivity.LLActivity;
import com.beldavel.LLActivity.util.BeldaVelCallbackProxy;
import com.mili.sdk.AppUtils;

import java.util.Map;

public class LLAppsFlyerManager {
    private static final String TAG = "LLAppsFlyerManager";
    private Map<String, Object> conversionData;
    private static final String CAMPAIGN = "campaign";
    /**
     * Set to true by trySendInitializationCompletionCallback right after it invokes the proxy, and
     * never set back to false in this class.
     */
    private static boolean isAppsFlyerInitCallbackSended;
    private static boolean isConversionDataCallbackSended;

    private static boolean userConsent;

    private LLAppsFlyerManager() {
        AppUtils.Log(TAG, "LLAppsFlyerManager");
    }

    /**
     * The instance is created when this holder class is first initialized, which is the first
     * getInstance call; the JVM runs class initialization once, so every caller gets the same
     * object.
     */
    public static class Singleton {
        private static final LLAppsFlyerManager instance = new LLAppsFlyerManager();

        private Singleton() {
        }

        private static LLAppsFlyerManager getInstance() {
            return LLAppsFlyerManager.Singleton.instance;
        }
    }

    /**
     * Only logs the two keys; no SDK call is made.
     */
    public static void LLApp(String af_dev_key, String public_key) {
        AppUtils.Log(TAG, "LLApp", af_dev_key, public_key);
    }

    public static void LLAppsFlyerLogRichEvent(String name, int count, String[] keys, String[] values) {
        AppUtils.Log(TAG, "LLAppsFlyerLogRichEvent", name, count, keys, values);
    }

    public static void LLAppsFlyerInit(String appKey, String afDevKey, boolean isDebugBuild, ILLLibSetCallback initCallback, ILLLibSetCallback debugFileCallback) {
        // initialize finishes synchronously, so the init callback has already been invoked when
        // the following log line runs.
        LLAppsFlyerManager.getInstance().initialize(appKey, afDevKey, isDebugBuild, initCallback, debugFileCallback);
        AppUtils.Log(TAG, "LLAppsFlyerInit", appKey, afDevKey, isDebugBuild, initCallback, debugFileCallback);
    }

    public static String LLAppsFlyerGetCampaignName() {
        AppUtils.Log(TAG, "LLAppsFlyerGetCampaignName");
        // Returns an empty string rather than null, so callers never need a null check.
        return "";
    }

    public static String LLAppsFlyerGetUserID() {
        AppUtils.Log(TAG, "LLAppsFlyerGetUserID");
        return "";
    }

    public static void LLAppsFlyerSetUserConsent(boolean consent) {
        AppUtils.Log(TAG, "LLAppsFlyerSetUserConsent", consent);
    }

    public static void LLAppsFlyerTrackCrossPromoClick(String promoId, String campaignId, String[] keys, String[] values) {
        AppUtils.Log(TAG, "LLAppsFlyerTrackCrossPromoClick", promoId, campaignId, keys, values);
    }

    public static void LLAppsFlyerLogPurchase(String productName, String revenue, String currency, String transactionId, String productId) {
        AppUtils.Log(TAG, "LLAppsFlyerLogPurchase", productName, revenue, currency, transactionId, productId);
    }

    public static void LLAppsFlyerSetCustomerUserId(String id) {
        AppUtils.Log(TAG, "LLAppsFlyerSetCustomerUserId", id);
    }

    private Activity getCurrentActivity() {
        return LLActivity.getSelfInstance();
    }

    /**
     * Package-private so the listener classes log under the same tag as the manager.
     */
    static String getTag() {
        return TAG;
    }

    private static LLAppsFlyerManager getInstance() {
        return Singleton.getInstance();
    }

    private String getUserID() {
        AppUtils.Log(TAG, "getUserID");
        // Returns the same fixed string on every call.
        return "12345";
    }

    /**
     * Runs fully on the calling thread. Both callbacks are wrapped in proxies with
     * HandlerMode.SaveThread, and completion is reported as Success without waiting for any SDK
     * response.
     */
    private void initialize(String appKey, String afDevKey, boolean isDebugBuild, ILLLibSetCallback initCallback, ILLLibSetCallback debugFileCallback) {
        AppUtils.Log(TAG, "initialize", appKey, afDevKey, isDebugBuild, initCallback, debugFileCallback);
        BeldaVelCallbackProxy completionCallback = new BeldaVelCallbackProxy();
        completionCallback.setCallback(initCallback, BeldaVelCallbackProxy.HandlerMode.SaveThread);
        (new BeldaVelCallbackProxy()).setCallback(debugFileCallback, BeldaVelCallbackProxy.HandlerMode.SaveThread);
        // Routed through the shared method so the sent flag is set the same way as on the listener
        // path.
        trySendInitializationCompletionCallback(completionCallback, LLAppsFlyerManager.AppsFlyerInitializationStatus.Success, "");
    }

    private void logPurchase(String productName, String revenue, String currency, String transactionId, String productId) {
        AppUtils.Log(TAG, "logPurchase", productName, revenue, currency, transactionId, productId);
    }

    private void setConsent(boolean consent){
        AppUtils.Log(TAG, "setConsent", consent);
    }

    private void logRichEvent(String name, int count, String[] keys, String[] values){
        AppUtils.Log(TAG, "LLAppsFlyerManager", name, count, keys, values);
    }

    private void setCustomerUserId(String id){
        AppUtils.Log(TAG, "setCustomerUserId", id);
    }

    private void trackCrossPromoClick(String promoId, String campaignId, String[] keys, String[] values){
        AppUtils.Log(TAG, "trackCrossPromoClick", promoId, campaignId, keys, values);
    }

    private void trackCrossPromoShow(String promoId, String campaignId){
        AppUtils.Log(TAG, "trackCrossPromoShow", promoId, campaignId);
    }

    public String getCampaignName() {
        AppUtils.Log(TAG, "getCampaignName");
        return "";
    }

    /**
     * Sends the status as its ordinal, so Success arrives as 1 and Failed as 2, with the message
     * as the second argument. The flag is set only after OnCallback returns, so an exception
     * thrown there leaves it unchanged.
     */
    public void trySendInitializationCompletionCallback(BeldaVelCallbackProxy initCallbackProxy, LLAppsFlyerManager.AppsFlyerInitializationStatus type, String message) {
        AppUtils.Log(TAG, "trySendInitializationCompletionCallback");
        initCallbackProxy.OnCallback(type.ordinal(), message);
        isAppsFlyerInitCallbackSended = true;
    }

    /**
     * Receivers get the ordinal, not the name, so the order fixes the values: None 0, Success 1,
     * Failed 2, Warning 3. Reordering or inserting constants changes what receivers see.
     */
    public enum AppsFlyerInitializationStatus {
        None,
        Success,
        Failed,
        Warning
    }
}
