/*
 * Tests the spin screen against the server. A spin shows a dialog with the points of the sector
 * where the wheel stopped, and collecting starts a button countdown and then books the points.
 * Separate tests check the angle-to-points table, the cool-down at the limit, the removal of the
 * pending timer on destroy, and the ad-click bonus.
 */
package com.gallezo.soniccash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SpinTest extends AppTestBase {

    @Test
    public void spinWinsPointsOfStopSectorAfterCountdown() throws Exception {
        BackendServer.User user = signedIn("301", 100);
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // "0/10" shows that the user's spin count has arrived from the server.
        waitFor(() -> spin.countText.getText().toString().equals("0/10"));
        spin.spinButton.performClick();
        // Three seconds of clock let the spin finish and the result dialog appear.
        pass(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The stop angle is counted back from the rotation. A rotation of 1000 gives 1000 % 360 =
        // 280 and 360 - 280 = 80, which the table below maps to 10 points.
        int won = SpinActivity.computePoints(spin, 360 - spin.rotation % 360);
        assertEquals("Congratulation \n you win " + won + " point !",
                ((TextView) dialog.findViewById(R.id.point_show)).getText().toString());
        dialog.findViewById(R.id.collect_btn).performClick();
        pass(Duration.ofSeconds(1));
        // One second after collecting, the button shows a countdown instead of its label.
        assertEquals("12", spin.spinButton.getText().toString());
        pass(Duration.ofSeconds(13));
        waitFor(() -> spin.countText.getText().toString().equals("1/10"));
        // Once the countdown is over the count reads 1/10, and the server has added the won points
        // to the starting 100.
        assertEquals(100 + won, user.points);
        assertEquals("Play Spin", spin.spinButton.getText().toString());
    }

    @Test
    public void stopAngleMapsToSectorUnderPointer() {
        // Sectors are 45 degrees wide. 0 to 44 give 5, 45 to 89 give 10, 180 gives 1 and 315 to
        // 359 give 25. 360 wraps to 5 like 0. computePoints gives these values with no screen at
        // all.
        int[] degrees = {0, 44, 45, 89, 180, 315, 359, 360};
        int[] points = {5, 5, 10, 10, 1, 25, 25, 5};
        for (int i = 0; i < degrees.length; i++) {
            assertEquals("at " + degrees[i], points[i], SpinActivity.computePoints(null, degrees[i]));
        }
    }

    @Test
    public void limitShowsCoolDownUntilOver() throws Exception {
        BackendServer.User user = signedIn("302", 0);
        // Ten spin impressions put the user at the limit.
        user.impressions.put("spin", 10);
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        waitFor(() -> spin.messageText.getVisibility() == View.VISIBLE);
        assertTrue(spin.messageText.getText().toString().startsWith("Please wait "));
        assertEquals(View.GONE, spin.errorView.getVisibility());
        // A cool-down end in the past lets the next poll within three seconds reopen the spin
        // view.
        user.coolDownEnd.put("spin", 0L);
        pass(Duration.ofSeconds(3));
        waitFor(() -> spin.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, spin.messageText.getVisibility());
    }

    @Test
    public void destroyedScreenStopsPolling() throws Exception {
        signedIn("304", 0).coolDownEnd.put("spin", System.currentTimeMillis() + 600_000);
        ActivityController<SpinActivity> screen = Robolectric.buildActivity(SpinActivity.class).setup();
        SpinActivity spin = screen.get();
        waitFor(() -> spin.messageText.getVisibility() == View.VISIBLE);
        screen.pause().stop().destroy();
        // The destroyed screen must have no timerRunnable left queued on its handler.
        assertFalse(spin.handler.hasCallbacks(spin.timerRunnable));
    }

    @Test
    public void adClickAddsBonusAmount() throws Exception {
        BackendServer.User user = signedIn("303", 5);
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        waitFor(() -> spin.countText.getText().length() > 0);
        // An ad click on this screen takes the user from 5 to 25 points, adding 20.
        StartAppAd.shownListener.adClicked(new Ad());
        waitFor(() -> user.points == 25);
    }
}
