/*
 * Joins the shared loader base to the splash screen listener interface with a fixed decoded
 * position id, so each instance starts the base timeout.
 */
package ad.bridge;

import android.app.Activity;

import com.kwad.sdk.api.KsLoadManager;

public abstract class SplashAdLoader extends AdLoaderBase implements KsLoadManager.SplashScreenAdListener {
    public SplashAdLoader(AdInitializer.AdRequestListener callback, StatusCallback  config, Activity activity) {
        super(callback, config, activity, StringCrypto.decode("c99efa01f6f252d8"));
    }
}
