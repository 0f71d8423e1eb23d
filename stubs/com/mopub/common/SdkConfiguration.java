// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here): a plain ad network that fills
// every request, with only the members the project calls or overrides.
package com.mopub.common;

import java.util.HashMap;
import java.util.Map;

public class SdkConfiguration {
    private final String adUnitId;
    private final Map<String, Map<String, String>> mediatedNetworkConfigurations;

    private SdkConfiguration(String adUnitId, Map<String, Map<String, String>> mediatedNetworkConfigurations) {
        this.adUnitId = adUnitId;
        this.mediatedNetworkConfigurations = mediatedNetworkConfigurations;
    }

    public static class Builder {
        private final String adUnitId;
        private final Map<String, Map<String, String>> mediatedNetworkConfigurations = new HashMap<>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withMediatedNetworkConfiguration(String adapterClassName, Map<String, String> configuration) {
            mediatedNetworkConfigurations.put(adapterClassName, configuration);
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId, new HashMap<>(mediatedNetworkConfigurations));
        }
    }
}
