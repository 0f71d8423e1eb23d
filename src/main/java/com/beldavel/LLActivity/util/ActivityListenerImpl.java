package com.beldavel.LLActivity.util;

import android.content.Intent;

/**
 * Does nothing until overridden; subclasses override only the events they need.
 */
public class ActivityListenerImpl implements ActivityListener {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
