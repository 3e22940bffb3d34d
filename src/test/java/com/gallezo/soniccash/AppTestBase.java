package com.gallezo.soniccash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app against the server stand-in, which listens where the proxy setting points. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A fresh server per test, started before and stopped after each one.
     */
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // The port comes from the http.proxyPort system property, so the app's proxied requests
        // reach this server. The property must be set when tests run.
        server = BackendServer.start(Integer.getInteger("http.proxyPort"), Paths.get("stubs/server/backend.properties"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A user of the server, saved on the device as logged in. */
    protected BackendServer.User signedIn(String id, int points) {
        BackendServer.User user = new BackendServer.User();
        user.id = id;
        user.name = "User " + id;
        user.email = id + "@example.com";
        user.password = "secret";
        user.points = points;
        server.users.put(id, user);
        // commit() writes synchronously, so a screen built right after reads the login.
        RuntimeEnvironment.getApplication().getSharedPreferences("savedata", Context.MODE_PRIVATE).edit()
                .putString("USERID", id).putString("NAME", user.name).putString("EMAIL", user.email).commit();
        return user;
    }

    /** Lets the app run, with the server's answers arriving, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms sleep, about 5 s, before failing. idle() runs only tasks
        // already due and does not move the clock.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the app did not get there", condition.getAsBoolean());
    }

    /** Lets the app's clock run on. */
    protected static void pass(Duration time) {
        // Moving the clock runs delayed tasks, such as the splash screen's one-second post.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The screen that the given one started, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Taking the intent removes it, so the next call sees the screen started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for a dialog with this title and gives it. */
    protected static AlertDialog dialogTitled(String title) throws InterruptedException {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The title is read from the appcompat title view, so only appcompat AlertDialogs can
            // match.
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && title.equals(((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
