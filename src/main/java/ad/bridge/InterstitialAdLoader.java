/*
 * Joins the shared loader base to the interstitial listener interface, passing a fixed decoded
 * position id, so each instance starts the base timeout.
 */
package ad.bridge;

import android.app.Activity;

import com.kwad.sdk.api.KsLoadManager;

public abstract class InterstitialAdLoader extends AdLoaderBase implements KsLoadManager.InterstitialAdListener {
    public InterstitialAdLoader(AdInitializer.AdRequestListener callback, StatusCallback config, Activity activity) {
        super(callback, config, activity, StringCrypto.decode("c99ee01fe9f653c4"));
    }
}
