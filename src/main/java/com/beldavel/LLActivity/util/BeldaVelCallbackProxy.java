/*
 * Forwards every ILLLibSetCallback overload to a wrapped callback and chooses the thread it runs
 * on. Each OnCallback wraps its call in a Runnable and hands it to invoke. Depending on
 * handlerMode, invoke runs it inline, posts it to a Handler bound to the thread that last ran
 * setup, or passes it to the LLActivity instance's runOnUiThread. Both constructors and both
 * setCallback methods go through setup, which resets the callback, handler and mode fields that
 * all overloads share.
 */
package com.beldavel.LLActivity.util;

import android.os.Handler;

import com.beldavel.LLActivity.ILLLibSetCallback;
import com.beldavel.LLActivity.LLActivity;

public class BeldaVelCallbackProxy implements ILLLibSetCallback {
    /**
     * NotControl runs the callback on the caller's thread before OnCallback returns. SaveThread
     * queues it on the thread that configured the proxy, and UiThread queues it on the activity's
     * main thread.
     */
    public enum HandlerMode { NotControl, SaveThread, UiThread }

    private ILLLibSetCallback callback;
    /**
     * Non-null only while handlerMode is SaveThread, because setup rebuilds it on every call.
     */
    private Handler handler;
    private HandlerMode handlerMode;

    /**
     * Starts with no callback and NotControl, so every OnCallback is ignored until setCallback
     * supplies a target.
     */
    public BeldaVelCallbackProxy() {
        setup(null, HandlerMode.NotControl);
    }

    public BeldaVelCallbackProxy(ILLLibSetCallback callback, HandlerMode handlerMode) {
        setup(callback, handlerMode);
    }

    /**
     * Drops the runnable when no callback is set. In the two posting modes, the runnable runs
     * after OnCallback has already returned.
     */
    private void invoke(Runnable runnable) {
        if (callback != null) {
            switch (handlerMode) {
                case NotControl:
                    runnable.run();
                    break;
                case SaveThread:
                    handler.post(runnable);
                    break;
                case UiThread:
                    // Needs LLActivity.getSelfInstance() to return a live activity at the moment
                    // of dispatch, not when the proxy was built.
                    LLActivity.getSelfInstance().runOnUiThread(runnable);
                    break;
            }
        }
    }

    /**
     * In SaveThread mode, the no-argument Handler constructor binds to the Looper of the thread
     * running setup. The caller must therefore be on a thread with a Looper, such as the main
     * thread, or the Handler constructor throws.
     */
    private void setup(ILLLibSetCallback callback, HandlerMode handlerMode) {
        // Cleared first so that switching away from SaveThread leaves no stale handler.
        handler = null;

        this.callback = callback;

        // A null mode keeps the previous one, so setCallback(callback, null) acts like
        // setCallback(callback).
        if (handlerMode != null) {
            this.handlerMode = handlerMode;
        }
        // Post to the thread that configured the proxy
        if (this.handlerMode == HandlerMode.SaveThread)
            handler = new Handler();
    }

    @Override
    public void OnCallback() {
        invoke(new Runnable() {
            @Override
            public void run() {
                // The check is repeated because a posted runnable reads the callback field when it
                // runs. If setCallback replaced or cleared the callback in between, the call goes
                // to the new one or is skipped.
                if (callback != null)
                    callback.OnCallback();
            }
        });
    }

    @Override
    public void OnCallback(final int index) {
        // The final parameters are captured by the anonymous Runnable, so their values are fixed
        // at call time even when delivery is deferred.
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(index);
            }
        });
    }

    @Override
    public void OnCallback(final int id, final int ival, final int status, final String info){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(id, ival, status, info);
            }
        });
    }

    @Override
    public void OnCallback(final int id, final int ival, final int status, final String info, final String message){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(id, ival, status, info, message);
            }
        });
    }

    @Override
    public void OnCallback(final int id, final int ival, final String info){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(id, ival, info);
            }
        });
    }

    @Override
    public void OnCallback(final int id, final int ival, final String info, final String message){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(id, ival, info, message);
            }
        });
    }

    @Override
    public void OnCallback(final int id, final String info){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(id, info);
            }
        });
    }

    @Override
    public void OnCallback(final int id, final String info, final String message){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(id, info, message);
            }
        });
    }

    @Override
    public void OnCallback(final int id, final boolean flag){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(id, flag);
            }
        });
    }

    @Override
    public void OnCallback(final String info){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(info);
            }
        });
    }

    @Override
    public void OnCallback(final String info, final int status){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(info, status);
            }
        });
    }

    @Override
    public void OnCallback(final String info, final String message){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(info, message);
            }
        });
    }

    @Override
    public void OnCallback(final String info, final String message, final int status){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(info, message, status);
            }
        });
    }

    @Override
    public void OnCallback(final String info, final String message, final int status, final int addStatus){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(info, message, status, addStatus);
            }
        });
    }

    @Override
    public void OnCallback(final String info, final String message, final boolean accessLocationStatus, final boolean accessFineStatus){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(info, message, accessLocationStatus, accessFineStatus);
            }
        });
    }

    @Override
    public void OnCallback(final String info, final boolean accessLocationStatus){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(info, accessLocationStatus);
            }
        });
    }

    @Override
    public void OnCallback(final boolean flag){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(flag);
            }
        });
    }

    /**
     * The array reference is passed unchanged. In the posting modes, changes the caller makes to
     * it before the runnable runs are visible to the callback.
     */
    @Override
    public void OnCallback(final String[] infos){
        invoke(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.OnCallback(infos);
            }
        });
    }

    /**
     * Keeps the mode but still reruns setup. In SaveThread mode this re-creates the handler on the
     * calling thread, so later callbacks move to that thread.
     */
    public void setCallback(ILLLibSetCallback callback) {
        setup(callback, this.handlerMode);
    }

    public void setCallback(ILLLibSetCallback callback, HandlerMode handlerMode) {
        setup(callback, handlerMode);
    }
}
