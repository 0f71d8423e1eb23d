/*
 * Overrides four of the five lifecycle events. Each passes the activity from
 * MoPubUtils.getMainActivity to the matching MoPub call, and onActivityResult keeps the inherited
 * false.
 */
package com.beldavel.LLMoPubManager;

import com.beldavel.LLActivity.util.ActivityListenerImpl;
import com.mopub.common.MoPub;

/**
 * Hands the activity's lifecycle to the MoPub SDK.
 */
class ActivityLifecycleListener extends ActivityListenerImpl {
    @Override
    public void onResume() {
        MoPub.onResume(MoPubUtils.getMainActivity());
    }

    @Override
    public void onPause() {
        MoPub.onPause(MoPubUtils.getMainActivity());
    }

    @Override
    public void onStop() {
        MoPub.onStop(MoPubUtils.getMainActivity());
    }

    @Override
    public void onDestroy() {
        MoPub.onDestroy(MoPubUtils.getMainActivity());
    }
}
