package com.beldavel.LLMoPubManager;

import android.content.Intent;

import com.beldavel.LLActivity.util.LLInterfaces;
import com.mopub.common.MoPub;

/**
 * Hands the activity's lifecycle to the MoPub SDK.
 */
class ActivityLifecycleListener implements LLInterfaces.ILLActivityListener {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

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
