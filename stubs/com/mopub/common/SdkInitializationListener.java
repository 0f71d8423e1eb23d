// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here): a plain ad network that fills
// every request, with only the members the project calls or overrides.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
