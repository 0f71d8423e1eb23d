/*
 * Checks LLEeaLocationManagerCheckLocation with the network country set through the
 * TelephonyManager shadow: an EEA country gives true and a non-EEA one gives false. The manager is
 * a singleton that records a successful update in isInfoUpdated, so setUp, and any test that needs
 * a fresh check, clears that flag by reflection first.
 */
package com.beldavel.LLEeaLocationManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.beldavel.LLActivity.LLActivity;
import com.beldavel.start.CallbackLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LLEeaLocationManagerTest {
    private static final String[] PUBLISHER_IDS = {"pub-0123456789012345"};

    @Before
    public void setUp() {
        Robolectric.buildActivity(LLActivity.class).setup();
        forgetEarlierUpdate();
    }

    /**
     * Reaches the nested Singleton holder by name to get the instance, then clears its flag so
     * that the next check runs again.
     */
    private static void forgetEarlierUpdate() {
        Object manager = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(LLEeaLocationManager.class.getClassLoader(), LLEeaLocationManager.class.getName() + "$Singleton"), "getInstance");
        ReflectionHelpers.setField(manager, "isInfoUpdated", false);
    }

    private static void setNetworkCountry(String country) {
        TelephonyManager telephonyManager = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephonyManager).setNetworkCountryIso(country);
    }

    private static List<Object> check(String[] publisherIds) {
        CallbackLog log = new CallbackLog("EEA or unknown");
        LLEeaLocationManager.LLEeaLocationManagerCheckLocation(publisherIds, log);
        shadowOf(Looper.getMainLooper()).idle();
        // Each check must report exactly once.
        assertEquals(1, log.calls.size());
        return log.calls.get(0);
    }

    @Test
    public void deviceCountryDecides() {
        setNetworkCountry("de");
        assertEquals(Collections.<Object>singletonList(true), check(PUBLISHER_IDS));

        forgetEarlierUpdate();
        setNetworkCountry("us");
        assertEquals(Collections.<Object>singletonList(false), check(PUBLISHER_IDS));
    }

    @Test
    public void failureCountsAsEeaAndOnlySuccessIsKept() {
        setNetworkCountry("us");
        // An empty publisher ID makes the check fail, and a failure reports true even with a us
        // country.
        assertEquals(Collections.<Object>singletonList(true), check(new String[]{""}));
        // The failure was not kept, so this check runs and gives false for the us.
        assertEquals(Collections.<Object>singletonList(false), check(PUBLISHER_IDS));

        setNetworkCountry("fr");
        // No reset here: the kept us result still answers false, even though the country is now
        // fr.
        assertEquals(Arrays.<Object>asList(false), check(PUBLISHER_IDS));
    }
}
