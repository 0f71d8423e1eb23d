/*
 * Forwards MoPub impression data to a callback proxy, together with the ad type and current ad
 * identifier of the provider registered for the ad unit. Impressions with no data or for an
 * unknown unit are dropped.
 */
package com.beldavel.LLMoPubManager;

import com.beldavel.LLActivity.ILLLibSetCallback;
import com.beldavel.LLActivity.util.BeldaVelCallbackProxy;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;

class MoPubImpressionListener implements ImpressionListener {

    @Override
    public void onImpression(String adUnitId, ImpressionData impressionData) {
        if(impressionData == null)
        {
            return;
        }

        MoPubAdsProvider provider = LLMoPubManager.getInstance().getAdProvider(adUnitId);
        if(provider == null)
        {
            return;
        }

        // Arguments go in the order ad type, impression JSON text, then the provider's current ad
        // identifier.
        _impressionDataReceivedCallback.OnCallback(provider.getAdType(), impressionData.getJsonRepresentation().toString(), provider.getCurrentAdIdentifier());
    }

    public void setImpressionDataReceivedCallback(ILLLibSetCallback callback)
    {
        _impressionDataReceivedCallback.setCallback(callback, BeldaVelCallbackProxy.HandlerMode.SaveThread);
    }

    private BeldaVelCallbackProxy _impressionDataReceivedCallback = new BeldaVelCallbackProxy();
}
