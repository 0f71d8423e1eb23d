/*
 * The subclass captures the nested map type so Gson keeps its generic parameters when parsing.
 */
package com.beldavel.LLMoPubManager;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MediatedNetworkConfigTypeToken extends TypeToken<Map<String, Map<String, String>>> {

}
