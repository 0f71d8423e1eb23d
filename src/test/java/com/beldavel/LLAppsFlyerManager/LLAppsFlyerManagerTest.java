/*
 * Checks that LLAppsFlyerInit does not report during the call. Instead it posts the result to the
 * caller's looper, so after the main looper idles the init callback has exactly one call, with 1
 * and an empty string.
 */
package com.beldavel.LLAppsFlyerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beldavel.start.CallbackLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LLAppsFlyerManagerTest {

    @Test
    public void initReportsSuccessOnTheCallersThread() {
        CallbackLog init = new CallbackLog("init");
        LLAppsFlyerManager.LLAppsFlyerInit("app-key", "dev-key", false, init, new CallbackLog("debug file"));
        assertTrue(init.calls.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(Arrays.<Object>asList(1, "")), init.calls);
    }
}
