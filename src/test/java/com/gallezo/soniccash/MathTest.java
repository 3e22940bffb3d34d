/*
 * Tests the math quiz screen against the server. An empty or wrong answer is refused, and a right
 * one adds points and moves the counter. Reaching the limit shows a wait message until the
 * server's cool-down end has passed. Destroying the screen removes its pending retry, and an ad
 * click adds points.
 */
package com.gallezo.soniccash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import backend.BackendServer;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MathTest extends AppTestBase {

    /**
     * The quiz counts as ready once the counter has text and errorLayout is visible; the cool-down
     * test shows that layout hidden while the wait message is up.
     */
    private MathActivity open() throws Exception {
        MathActivity math = Robolectric.buildActivity(MathActivity.class).setup().get();
        waitFor(() -> math.countText.getText().length() > 0 && math.errorLayout.getVisibility() == View.VISIBLE);
        return math;
    }

    @Test
    public void onlyRightAnswerAddsMathAmountAndAsksAgain() throws Exception {
        BackendServer.User user = signedIn("401", 10);
        MathActivity math = open();
        assertEquals(math.first + " + " + math.second + " = ?", math.questionText.getText().toString());
        View submit = math.findViewById(R.id.submit_btn);
        submit.performClick();
        assertEquals("Enter your answer", math.answerInput.getError().toString());
        // first + second + 1 can never equal the sum, so this answer is always wrong.
        math.answerInput.setText(String.valueOf(math.first + math.second + 1));
        submit.performClick();
        assertEquals("Wrong answer, try again", ShadowToast.getTextOfLatestToast());
        math.answerInput.setText(String.valueOf(math.first + math.second));
        submit.performClick();
        waitFor(() -> math.countText.getText().toString().equals("1/10"));
        // A right answer took the user from 10 to 13 points, adding 3. The input is also cleared
        // for the next question.
        assertEquals(13, user.points);
        assertEquals("", math.answerInput.getText().toString());
    }

    @Test
    public void limitShowsCoolDownUntilOver() throws Exception {
        BackendServer.User user = signedIn("403", 0);
        // Ten math impressions put the user at the limit, the 10 in the "n/10" counter.
        user.impressions.put("math", 10);
        MathActivity math = Robolectric.buildActivity(MathActivity.class).setup().get();
        waitFor(() -> math.messageText.getVisibility() == View.VISIBLE);
        assertTrue(math.messageText.getText().toString().startsWith("Please wait "));
        assertEquals(View.GONE, math.errorLayout.getVisibility());
        // A cool-down end of 0 lies in the past. The three seconds of clock let the screen's
        // polling ask the server again and find the quiz open.
        user.coolDownEnd.put("math", 0L);
        pass(Duration.ofSeconds(3));
        waitFor(() -> math.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, math.messageText.getVisibility());
    }

    @Test
    public void destroyedScreenStopsPolling() throws Exception {
        // An end ten minutes ahead keeps the screen waiting and polling while it is destroyed.
        signedIn("405", 0).coolDownEnd.put("math", System.currentTimeMillis() + 600_000);
        ActivityController<MathActivity> screen = Robolectric.buildActivity(MathActivity.class).setup();
        MathActivity math = screen.get();
        waitFor(() -> math.messageText.getVisibility() == View.VISIBLE);
        screen.pause().stop().destroy();
        // After destroy no retryRunnable may remain queued on the screen's handler.
        assertFalse(math.handler.hasCallbacks(math.retryRunnable));
    }

    @Test
    public void adClickAddsMathAmount() throws Exception {
        BackendServer.User user = signedIn("404", 5);
        open();
        // Calls the listener the ad class kept when an ad was shown, as if the user had clicked
        // the ad. The points go from 5 to 8, the same 3 as a right answer.
        StartAppAd.shownListener.adClicked(new Ad());
        waitFor(() -> user.points == 8);
    }
}
