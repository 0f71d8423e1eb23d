package com.beldavel.LLActivity.util;

import android.content.Intent;

public final class LLInterfaces {
    /**
     * Receives LLActivity's lifecycle events once registered with LLActivity.AddHandler.
     */
    public interface ILLActivityListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();
    }
}
