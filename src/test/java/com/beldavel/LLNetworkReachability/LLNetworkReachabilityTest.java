/*
 * Checks that LLNetworkReachability maps the active network's type to a status code and reports a
 * change to the game's callback once a registered network callback fires.
 */
package com.beldavel.LLNetworkReachability;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.beldavel.LLActivity.LLActivity;
import com.beldavel.start.CallbackLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LLNetworkReachabilityTest {

    /**
     * A connected, available network of the given type, with subtype 0.
     */
    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void statusFollowsTheActiveNetworkAndChangesAreSent() {
        LLActivity activity = Robolectric.buildActivity(LLActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        CallbackLog changes = new CallbackLog("network change");
        LLNetworkReachability.LLNetworkReachabilityInit(changes);

        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET, ConnectivityManager.TYPE_BLUETOOTH};
        // Wi-Fi maps to 2, mobile to 1, and every other type to 0.
        int[] expected = {2, 1, 0, 0};
        for (int i = 0; i < types.length; ++i) {
            shadowOf(manager).setActiveNetworkInfo(connected(types[i]));
            assertEquals(expected[i], LLNetworkReachability.LLNetworkReachabilityNetworkStatus());
        }
        // No active network at all also reads as 0.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(0, LLNetworkReachability.LLNetworkReachabilityNetworkStatus());

        shadowOf(manager).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI));
        // Firing every callback the manager registered stands in for a network coming up.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // Runs anything the callback posted to the main looper before the report is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one change is sent, holding the Wi-Fi status 2.
        assertEquals(Collections.singletonList(Arrays.<Object>asList(2)), changes.calls);
    }
}
