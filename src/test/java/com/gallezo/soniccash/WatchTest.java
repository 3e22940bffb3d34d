package com.gallezo.soniccash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class WatchTest extends AppTestBase {

    private WatchActivity open(String count) throws Exception {
        WatchActivity watch = Robolectric.buildActivity(WatchActivity.class).setup().get();
        waitFor(() -> watch.countText.getText().toString().equals(count) && !watch.loadingDialog.isAdded());
        return watch;
    }

    @Test
    public void watchedAdAddsImpressionAndPoints() throws Exception {
        BackendServer.User user = signedIn("401", 0);
        WatchActivity watch = open("0/10");
        watch.watchCard.performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("Congratulation \n you win 5 point !",
                ((TextView) reward.findViewById(R.id.point_show)).getText().toString());
        reward.findViewById(R.id.collect_btn).performClick();
        pass(Duration.ZERO);
        assertEquals("13", watch.countTimerText.getText().toString());
        pass(Duration.ofSeconds(1));
        assertEquals("12", watch.countTimerText.getText().toString());
        pass(Duration.ofSeconds(15));
        waitFor(() -> watch.countText.getText().toString().equals("1/10"));
        assertEquals(5, user.points);
    }

    @Test
    public void bonusAtLimitThenCoolDownPolledUntilOver() throws Exception {
        BackendServer.User user = signedIn("402", 0);
        user.impressions.put("video", 10);
        WatchActivity watch = open("10/10");
        assertEquals(View.VISIBLE, watch.bonusCard.getVisibility());
        watch.bonusCard.performClick();
        waitFor(() -> watch.timerText.getVisibility() == View.VISIBLE && user.points == 20);
        assertTrue(watch.timerText.getText().toString().startsWith("Please wait "));
        assertEquals(View.GONE, watch.taskTab.getVisibility());
        user.coolDownEnd.put("video", 0L);
        pass(Duration.ofSeconds(3));
        waitFor(() -> watch.taskTab.getVisibility() == View.VISIBLE && watch.countText.getText().toString().equals("0/10"));
        assertEquals(View.GONE, watch.timerText.getVisibility());
    }

    @Test
    public void destroyedScreenStopsPolling() throws Exception {
        signedIn("403", 0).coolDownEnd.put("video", System.currentTimeMillis() + 600_000);
        ActivityController<WatchActivity> screen = Robolectric.buildActivity(WatchActivity.class).setup();
        WatchActivity watch = screen.get();
        waitFor(() -> watch.timerText.getVisibility() == View.VISIBLE);
        screen.pause().stop().destroy();
        assertFalse(watch.timerHandler.hasCallbacks(watch.timerRunnable));
    }
}
