// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here): a plain ad network that fills
// every request, with only the members the project calls or overrides.
package com.mopub.network;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionData {
    private final JSONObject jsonRepresentation = new JSONObject();

    ImpressionData(String adUnitId) {
        try {
            jsonRepresentation.put("adunit_id", adUnitId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject getJsonRepresentation() {
        return jsonRepresentation;
    }
}
