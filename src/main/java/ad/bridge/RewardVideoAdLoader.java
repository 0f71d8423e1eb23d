/*
 * Joins the shared loader base to the reward video listener interface, passing a fixed decoded
 * position id, so each instance starts the base timeout.
 */
package ad.bridge;

import android.app.Activity;

import com.kwad.sdk.api.KsLoadManager;

public abstract class RewardVideoAdLoader extends AdLoaderBase implements KsLoadManager.RewardVideoAdListener {
    public RewardVideoAdLoader(AdInitializer.AdRequestListener callback, StatusCallback config, Activity activity) {
        super(callback, config, activity, StringCrypto.decode("c99efb14edf253d4"));
    }
}
