/*
 * Checks two bridge behaviours under Robolectric. The first back press in
 * SdkMain.exitOnDoublePress shows one toast and records when it happened.
 * PayManager.showWaitingDialog builds a non-cancelable ProgressDialog once and reuses it on a
 * second call. Each test sets the static activity field that the tested code reads before calling
 * it.
 */
package ad.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {

    @Test
    public void firstBackPressShowsToastAndKeepsItsTime() {
        SdkMain.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkMain sdk = new SdkMain();
        long before = System.currentTimeMillis();

        SdkMain.exitOnDoublePress(sdk);

        assertEquals(1, ShadowToast.shownToastCount());
        // Read by reflection; a value at or after the time taken before the call shows that this
        // press set it.
        long pressTime = ReflectionHelpers.getField(sdk, "lastBackPressTime");
        assertTrue(pressTime >= before);
    }

    @Test
    public void waitingDialogIsMadeOnceAndNotCancelable() {
        PayManager.activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayManager manager = new PayManager();

        PayManager.showWaitingDialog(manager);
        Dialog first = ShadowDialog.getLatestDialog();
        // A second call must not build another dialog: the latest dialog is still the first one,
        // and it is still showing.
        PayManager.showWaitingDialog(manager);

        assertTrue(first instanceof ProgressDialog);
        assertSame(first, ShadowDialog.getLatestDialog());
        assertTrue(first.isShowing());
        assertFalse(shadowOf(first).isCancelable());
    }
}
