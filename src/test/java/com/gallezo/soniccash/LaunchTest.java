/*
 * Launches the splash screen under different device and server states and checks where it leads. A
 * saved user reaches the main screen, and no saved user reaches login. No network gives a dialog
 * that opens the system settings, and a changed update setting gives one that opens the store
 * page. A blocked user gets a note and goes nowhere.
 */
package com.gallezo.soniccash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class LaunchTest extends AppTestBase {

    /**
     * Moves the looper clock one second after start so that work the splash posts with a delay can
     * run before callers begin waiting.
     */
    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        pass(Duration.ofSeconds(1));
        return splash;
    }

    /**
     * Idling the main looper after the click lets the button's handler finish. The method then
     * takes the next started intent, which is null if nothing was started.
     */
    private static Intent pressOk(AlertDialog dialog, SplashActivity splash) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void savedActiveUserReachesMainScreen() throws Exception {
        signedIn("101", 250);
        SplashActivity splash = launch();
        MainActivity main = next(splash, MainActivity.class);
        // The balance comes from the server, so the check waits until the 250 points given by
        // signedIn appear.
        waitFor(() -> main.amountText.getText().toString().equals("250"));
        assertEquals("User 101", main.nameText.getText().toString());
    }

    @Test
    public void noSavedUserReachesLoginScreen() throws Exception {
        next(launch(), LoginActivity.class);
    }

    @Test
    public void noNetworkSendsToSettings() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected, so no network type reports a connection.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        SplashActivity splash = launch();
        assertEquals(Settings.ACTION_SETTINGS, pressOk(dialogTitled("Internet Needed"), splash).getAction());
    }

    @Test
    public void otherVersionSendsToStorePage() throws Exception {
        // An update setting of 3.0 leads the splash to the "Update Needed" dialog.
        server.settings.setProperty("android_update", "3.0");
        SplashActivity splash = launch();
        Intent store = pressOk(dialogTitled("Update Needed"), splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must point at the store host and carry this app's package name as its id
        // query parameter.
        assertEquals("play.google.com", store.getData().getHost());
        assertEquals(splash.getPackageName(), store.getData().getQueryParameter("id"));
    }

    @Test
    public void blockedUserIsStopped() throws Exception {
        // The blocked flag is set on the server's copy of the user, so the splash learns it only
        // from the server's answer.
        signedIn("101", 0).blocked = true;
        SplashActivity splash = launch();
        AlertDialog note = dialogTitled("Note");
        assertEquals("You are blocked by admin", ((TextView) note.findViewById(android.R.id.message)).getText().toString());
        // Nothing was started after the note, so a blocked user stays on the splash screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
