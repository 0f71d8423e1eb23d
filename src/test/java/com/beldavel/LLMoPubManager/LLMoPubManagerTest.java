/*
 * Checks the static LLMoPubManager entry points under Robolectric by giving them CallbackLog
 * instances and comparing the recorded argument lists. Before each test, setUp resets static
 * state, builds a resumed LLActivity and registers the logs. Each test then starts ads through
 * init and moves the paused main looper forward with idleFor, so posted work and timed reloads run
 * before it asserts. Ad type codes 1, 2 and 4 pair with the video, interstitial and banner units.
 * Load, show and hide events carry type, status, message and ad identifier in that order.
 */
package com.beldavel.LLMoPubManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beldavel.LLActivity.LLActivity;
import com.beldavel.start.CallbackLog;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LLMoPubManagerTest {
    private static final String VIDEO_UNIT = "video-unit";
    private static final String INTERSTITIAL_UNIT = "interstitial-unit";
    private static final String BANNER_UNIT = "banner-unit";

    /**
     * Kept so tests can drive the activity's lifecycle and read its content view after setup.
     */
    private ActivityController<LLActivity> controller;
    /**
     * JUnit builds a new test instance for every test, so these logs start empty each time; only
     * static state needs the reset in setUp.
     */
    private final CallbackLog impression = new CallbackLog("impression");
    private final CallbackLog requested = new CallbackLog("requested");
    private final CallbackLog load = new CallbackLog("load");
    private final CallbackLog show = new CallbackLog("show");
    private final CallbackLog hide = new CallbackLog("hide");
    private final CallbackLog consentAlert = new CallbackLog("consent alert");
    private final CallbackLog consentFlowStatus = new CallbackLog("consent flow status");

    @Before
    public void setUp() {
        // Drops the manager singleton so each test gets a new one instead of the previous test's
        // providers and flags.
        ReflectionHelpers.setStaticField(LLMoPubManager.class, "_instance", null);
        ((Set<?>) ReflectionHelpers.getStaticField(MoPubRewardedAds.class, "loadedAdUnitIds")).clear();
        controller = Robolectric.buildActivity(LLActivity.class).setup();
        // Registered before any init call, so the first requested and load events are already
        // recorded.
        LLMoPubManager.LLMoPubSetCoreCallbacks(impression, requested, load);
        LLMoPubManager.LLMoPubSetAdCallbacks(show, hide, new CallbackLog("clicked"), new CallbackLog("expire"));
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then; 0 runs only what
     * is already queued.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Only the ad types, unit ids, banner position and popup flag vary between tests; the flag
     * goes in as 1 or 0, and idleFor(0) lets init's posted work finish before the caller asserts.
     */
    private void init(int[] adTypes, String[] adUnitIds, int bannerPosition, boolean showConsentPopup) {
        LLMoPubManager.LLMoPubManagerInit(adTypes, adUnitIds, null, null, 0, bannerPosition, 0, 0, 0, 0,
                showConsentPopup ? 1 : 0, consentAlert, consentFlowStatus);
        idleFor(0);
    }

    private void initAllTypes() {
        init(new int[]{1, 2, 4}, new String[]{VIDEO_UNIT, INTERSTITIAL_UNIT, BANNER_UNIT}, 1, false);
    }

    /**
     * Ints box to Integer, so event(4, 1, "") equals a recorded call of 4, 1 and an empty string
     * under List.equals.
     */
    private static List<Object> event(Object... args) {
        return Arrays.asList(args);
    }

    /** The ad identifier of the last event for the given ad type. */
    private static Object lastIdentifierOf(CallbackLog log, int adType) {
        // Walks every call so the latest match wins; stays null when no event has that type.
        Object identifier = null;
        for (List<Object> call : log.calls) {
            // The recorded first argument is an Integer, so equals with the boxed adType matches
            // only the same number, never a String first argument.
            if (call.get(0).equals(adType)) {
                identifier = call.get(call.size() - 1);
            }
        }
        return identifier;
    }

    @Test
    public void consentWithoutPopupIsReportedThenEveryAdLoads() {
        LLMoPubManager.LLMoPubSetUserConsent(true);
        initAllTypes();

        assertTrue(consentAlert.calls.isEmpty());
        // With consent given, the flow status starts with 4, the code utilsHashAndConsentCodes
        // shows for EXPLICIT_YES, and no consent alert is raised.
        assertEquals(Collections.singletonList(event(4, 1, "")), consentFlowStatus.calls);
        for (int adType : new int[]{1, 2, 4}) {
            // Each type's load event must carry the identifier its own latest request carried.
            Object identifier = lastIdentifierOf(requested, adType);
            assertTrue(load.calls.contains(event(adType, 1, "", identifier)));
        }
        assertTrue(LLMoPubManager.LLMoPubManagerIsInterstitialAvailable());
        assertTrue(LLMoPubManager.LLMoPubManagerIsVideoAvailable());
        assertTrue(LLMoPubManager.LLMoPubBannerAvailable());

        // Cleared so only the second init's status is checked; withdrawn consent then reports 1,
        // the EXPLICIT_NO code.
        consentFlowStatus.calls.clear();
        LLMoPubManager.LLMoPubSetUserConsent(false);
        initAllTypes();
        assertEquals(Collections.singletonList(event(1, 1, "")), consentFlowStatus.calls);
    }

    @Test
    public void consentPopupWaitsForResume() {
        init(new int[]{2}, new String[]{INTERSTITIAL_UNIT}, 1, true);

        // With the popup requested, the alert fires with no arguments and nothing is requested or
        // reported yet.
        assertEquals(Collections.singletonList(event()), consentAlert.calls);
        assertTrue(consentFlowStatus.calls.isEmpty());
        assertTrue(requested.calls.isEmpty());

        // Two pause and resume cycles still give one flow status, 0, the UNKNOWN code, and the
        // interstitial is loaded after that.
        controller.pause().resume();
        controller.pause().resume();
        idleFor(0);
        assertEquals(Collections.singletonList(event(0, 1, "")), consentFlowStatus.calls);
        assertTrue(LLMoPubManager.LLMoPubManagerIsInterstitialAvailable());
    }

    @Test
    public void interstitialShowHideImpressionThenReload() {
        initAllTypes();
        Object identifier = lastIdentifierOf(load, 2);
        impression.calls.clear();

        // Show, hide and the impression all arrive within one idleFor(0).
        LLMoPubManager.LLMoPubManagerShowInterstitial();
        idleFor(0);

        assertEquals(Collections.singletonList(event(2, 1, "", identifier)), show.calls);
        assertEquals(Collections.singletonList(event(2, 1, "", identifier)), hide.calls);
        // The impression message is JSON naming the interstitial unit, followed by the same
        // identifier.
        assertEquals(Collections.singletonList(event(2, "{\"adunit_id\":\"" + INTERSTITIAL_UNIT + "\"}", identifier)), impression.calls);
        requested.calls.clear();
        // The reload is due 1000 ms after the hide: at 999 ms nothing is requested, at 1000 ms one
        // request with a new identifier.
        idleFor(999);
        assertTrue(requested.calls.isEmpty());
        idleFor(1);
        assertEquals(1, requested.calls.size());
        assertNotEquals(identifier, lastIdentifierOf(requested, 2));
    }

    @Test
    public void rewardedVideoWatchedToTheEnd() {
        initAllTypes();
        Object identifier = lastIdentifierOf(load, 1);
        LLMoPubManager.LLMoPubManagerShowVideo();
        idleFor(0);
        // A video played to the end is reported hidden with status 1.
        assertEquals(Collections.singletonList(event(1, 1, "", identifier)), hide.calls);
    }

    @Test
    public void rewardedVideoClosedEarly() {
        initAllTypes();
        MoPubRewardedVideoProvider provider = LLMoPubManager.getInstance().getRewardedVideoProvider();
        // Started, then closed with no reward in between, so the hide carries status 2 and "Not
        // fully watched".
        provider.onRewardedAdStarted(VIDEO_UNIT);
        provider.onRewardedAdClosed(VIDEO_UNIT);
        idleFor(0);
        assertEquals(Collections.singletonList(event(1, 2, "Not fully watched", provider.getCurrentAdIdentifier())), hide.calls);
    }

    @Test
    public void bannerReportsEachVisibilityChangeOnce() {
        initAllTypes();
        Object identifier = lastIdentifierOf(load, 4);

        // Repeated show and hide calls must each produce only one event.
        LLMoPubManager.LLMoPubShowBanner();
        LLMoPubManager.LLMoPubShowBanner();
        LLMoPubManager.LLMoPubHideBanner();
        LLMoPubManager.LLMoPubHideBanner();
        idleFor(0);

        assertEquals(Collections.singletonList(event(4, 1, "", identifier)), show.calls);
        assertEquals(Collections.singletonList(event(4, 1, "", identifier)), hide.calls);
    }

    @Test
    public void bannerShownBeforeItsFirstLoadLoadsThenReportsShown() {
        // The provider is set up directly, with no manager init; showing before any load still
        // ends in one show event with the requested identifier.
        LLMoPubManager.getInstance().getBannerProvider().initialize(BANNER_UNIT, null, 0, 1, 0, 0);
        LLMoPubManager.LLMoPubShowBanner();
        idleFor(0);
        assertEquals(Collections.singletonList(event(4, 1, "", lastIdentifierOf(requested, 4))), show.calls);
    }

    @Test
    public void unknownBannerPositionFallsBackToBottomCentre() {
        // 42 matches no known position, so the banner is placed at the bottom centre.
        init(new int[]{4}, new String[]{BANNER_UNIT}, 42, false);
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Reads the last child of the content view, which the test takes to be the banner.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(content.getChildCount() - 1).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
    }

    @Test
    public void unusableIdsAndUnsupportedTypesStartNothingForThem() {
        // An empty unit id starts nothing, not even the consent flow.
        init(new int[]{2}, new String[]{""}, 1, false);
        assertTrue(consentFlowStatus.calls.isEmpty());
        assertTrue(requested.calls.isEmpty());

        // On the same manager, type 3 is skipped while type 2 still loads; a count of 1 also
        // confirms the first init requested nothing.
        init(new int[]{3, 2}, new String[]{"unsupported-unit", INTERSTITIAL_UNIT}, 1, false);
        assertEquals(1, requested.calls.size());
        assertEquals(2, requested.calls.get(0).get(0));
        assertNull(LLMoPubManager.getInstance().getAdProvider("unsupported-unit"));
    }

    @Test
    public void loadFailureIsReportedAndRetriedAfterFiveSeconds() {
        initAllTypes();
        requested.calls.clear();
        MoPubBannerProvider provider = LLMoPubManager.getInstance().getBannerProvider();
        // A failure is reported as a load event with status 0 and the error's name, NO_FILL.
        provider.onBannerFailed(null, MoPubErrorCode.NO_FILL);
        idleFor(0);

        assertTrue(load.calls.contains(event(4, 0, "NO_FILL", provider.getCurrentAdIdentifier())));
        // The retry is due 5000 ms after the failure: nothing at 4999 ms, one request at 5000 ms.
        idleFor(4999);
        assertTrue(requested.calls.isEmpty());
        idleFor(1);
        assertEquals(1, requested.calls.size());
    }

    @Test
    public void utilsHashAndConsentCodes() {
        // md5 gives lowercase hex, here the standard digest of "abc", and null for an empty
        // string.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MoPubUtils.md5("abc"));
        assertNull(MoPubUtils.md5(""));
        // Consent codes: EXPLICIT_YES 4, EXPLICIT_NO 1, UNKNOWN 0, POTENTIAL_WHITELIST 3, DNT 2.
        assertEquals(Arrays.asList(4, 1, 0, 3, 2), Arrays.asList(
                MoPubUtils.ConvertConsentStatusToInt(ConsentStatus.EXPLICIT_YES),
                MoPubUtils.ConvertConsentStatusToInt(ConsentStatus.EXPLICIT_NO),
                MoPubUtils.ConvertConsentStatusToInt(ConsentStatus.UNKNOWN),
                MoPubUtils.ConvertConsentStatusToInt(ConsentStatus.POTENTIAL_WHITELIST),
                MoPubUtils.ConvertConsentStatusToInt(ConsentStatus.DNT)));
    }
}
