/*
 * Joins the shared loader base to the full-screen video listener interface, passing a fixed
 * decoded position id, so each instance starts the base timeout.
 */
package ad.bridge;

import android.app.Activity;

import com.kwad.sdk.api.KsLoadManager;

public abstract class FullScreenVideoLoader extends AdLoaderBase implements KsLoadManager.FullScreenVideoAdListener {
    public FullScreenVideoLoader(AdInitializer.AdRequestListener callback, StatusCallback config, Activity activity) {
        super(callback, config, activity, StringCrypto.decode("c99eef04f6ff"));
    }
}
