// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here): a plain ad network that fills
// every request, with only the members the project calls or overrides.
package com.mopub.network;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ImpressionsEmitter {
    private static final Set<ImpressionListener> listeners = new CopyOnWriteArraySet<>();

    public static void addListener(ImpressionListener listener) {
        listeners.add(listener);
    }

    /**
     * Called by the stand-in ads when one is shown: every listener gets the same impression.
     */
    public static void send(String adUnitId) {
        ImpressionData impressionData = new ImpressionData(adUnitId);
        for (ImpressionListener listener : listeners) {
            listener.onImpression(adUnitId, impressionData);
        }
    }
}
