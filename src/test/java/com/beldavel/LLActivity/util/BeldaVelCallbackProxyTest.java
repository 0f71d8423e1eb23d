/*
 * Checks how BeldaVelCallbackProxy delivers calls in each HandlerMode. NotControl calls the
 * receiver at once on the caller's thread, SaveThread posts the call to the thread that set the
 * callback, and UiThread posts it to the main thread. It also checks that a call made with no
 * receiver is dropped, and that a posted call reaches whichever receiver is set when the call
 * runs.
 */
package com.beldavel.LLActivity.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.beldavel.LLActivity.LLActivity;
import com.beldavel.start.CallbackLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeldaVelCallbackProxyTest {

    private static class ThreadLog extends CallbackLog {
        /**
         * Synchronized because worker threads add to the list while the test thread reads it.
         */
        final List<Thread> threads = Collections.synchronizedList(new ArrayList<Thread>());

        ThreadLog() {
            super("thread log");
        }

        @Override
        public void OnCallback(int index) {
            threads.add(Thread.currentThread());
            super.OnCallback(index);
        }
    }

    /**
     * Posts to the looper, then idles it, so the runnable has finished before this returns.
     */
    private static void runOn(Looper looper, Runnable runnable) {
        new Handler(looper).post(runnable);
        shadowOf(looper).idle();
    }

    @Test
    public void notControlCallsAtOnce() {
        ThreadLog log = new ThreadLog();
        new BeldaVelCallbackProxy(log, BeldaVelCallbackProxy.HandlerMode.NotControl).OnCallback(3);
        assertEquals(Collections.singletonList(Thread.currentThread()), log.threads);
    }

    @Test
    public void saveThreadPostsToTheThreadThatSetTheCallback() {
        HandlerThread worker = new HandlerThread("game thread");
        worker.start();
        final ThreadLog log = new ThreadLog();
        final BeldaVelCallbackProxy proxy = new BeldaVelCallbackProxy();
        runOn(worker.getLooper(), new Runnable() {
            @Override
            public void run() {
                // Setting the callback on the worker makes the worker the delivery thread.
                proxy.setCallback(log, BeldaVelCallbackProxy.HandlerMode.SaveThread);
            }
        });

        // Called from the test thread, yet run on the worker only once the worker's looper idles.
        proxy.OnCallback(1);
        shadowOf(worker.getLooper()).idle();

        assertEquals(Collections.singletonList(worker), log.threads);
        worker.quit();
    }

    @Test
    public void uiThreadRunsOnTheActivityThread() {
        // An activity is set up first, and UiThread delivery is checked against the main looper's
        // thread.
        Robolectric.buildActivity(LLActivity.class).setup();
        HandlerThread worker = new HandlerThread("caller");
        worker.start();
        ThreadLog log = new ThreadLog();
        final BeldaVelCallbackProxy proxy = new BeldaVelCallbackProxy(log, BeldaVelCallbackProxy.HandlerMode.UiThread);
        runOn(worker.getLooper(), new Runnable() {
            @Override
            public void run() {
                proxy.OnCallback(2);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, log.threads.size());
        assertSame(Looper.getMainLooper().getThread(), log.threads.get(0));
        worker.quit();
    }

    @Test
    public void droppedWithoutCallbackAndDeliveredToTheCurrentOne() {
        BeldaVelCallbackProxy proxy = new BeldaVelCallbackProxy();
        // No receiver is set yet, so this call is dropped and never reaches the receivers set
        // later.
        proxy.OnCallback("dropped", 1);

        CallbackLog first = new CallbackLog("first");
        CallbackLog second = new CallbackLog("second");
        proxy.setCallback(first, BeldaVelCallbackProxy.HandlerMode.SaveThread);
        proxy.OnCallback("sent", 2);
        // The receiver is swapped after "sent" was posted but before it ran, and the call reaches
        // second, not first, so the receiver is looked up at delivery time.
        proxy.setCallback(second);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.calls.isEmpty());
        assertEquals(Collections.singletonList(Arrays.<Object>asList("sent", 2)), second.calls);

        // A null mode is accepted, and the next call still arrives at first after the main looper
        // idles.
        proxy.setCallback(first, null);
        proxy.OnCallback("kept mode", 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(Arrays.<Object>asList("kept mode", 3)), first.calls);
    }
}
