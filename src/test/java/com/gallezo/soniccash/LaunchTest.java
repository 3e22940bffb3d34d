package com.gallezo.soniccash;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTestBase {

    @Test
    public void savedActiveUserReachesMainScreen() throws Exception {
        signedIn("101", 250);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        pass(Duration.ofSeconds(1));
        MainActivity main = next(splash, MainActivity.class);
        waitFor(() -> main.amountText.getText().toString().equals("250"));
        assertEquals("User 101", main.nameText.getText().toString());
    }
}
