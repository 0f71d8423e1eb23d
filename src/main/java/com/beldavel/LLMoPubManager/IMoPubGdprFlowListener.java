package com.beldavel.LLMoPubManager;

/**
 * Hears once from a MoPubGdprFlow: the consent status as an int, the result (1 success, 0
 * failure) and a description.
 */
public interface IMoPubGdprFlowListener {
    void OnFlowFinished(int consentStatus, int result, String description);
}
