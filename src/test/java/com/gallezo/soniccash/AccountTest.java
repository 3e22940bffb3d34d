/*
 * Robolectric tests for the login and sign-up screens against the BackendServer held by the test
 * base. Helpers build screens, add server users while leaving the device logged out, and read the
 * text of dialogs. The tests cover account creation with a referral payout; refusal of empty
 * fields, a taken email, a wrong password and a blocked user; saving the logged-in user; and link
 * buttons that open the server's settings only after they arrive.
 */
package com.gallezo.soniccash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTestBase {

    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("savedata", Context.MODE_PRIVATE);
    }

    /** A server user not logged in on the device. */
    private BackendServer.User user(String id) {
        // Clearing the whole prefs file leaves no saved USERID, so the screens act logged out
        // while the server still has the user.
        BackendServer.User user = signedIn(id, 0);
        saved().edit().clear().commit();
        return user;
    }

    private static LoginActivity login() {
        // setup runs create, start and resume, so the settings request is already queued when this
        // returns.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static SignupActivity signup() throws InterruptedException {
        LoginActivity login = login();
        login.findViewById(R.id.signup_btn).performClick();
        // The signup button starts SignupActivity and finishes the login screen, and next follows
        // that started intent.
        return next(login, SignupActivity.class);
    }

    private static String noteSaying() throws InterruptedException {
        return ((TextView) dialogTitled("Note").findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks the button with each field in turn left empty: each is flagged and nothing is sent. */
    private static void refusesEmpty(Activity screen, int button, EditText... fields) {
        // Fields must be passed in the screen's check order. Each click flags only the first empty
        // field, and filling it with "x" moves the flag to the next.
        for (EditText field : fields) {
            screen.findViewById(button).performClick();
            assertNotNull(field.getError());
            field.setText("x");
        }
        // Idles the main looper so any posted work runs before checking that no dialog, loading or
        // note, was shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void assertLinksOpen(Activity screen) {
        int[] buttons = {R.id.about_btn, R.id.telegram_btn, R.id.how_btn, R.id.privacy_btn};
        String[] keys = {"android_about", "android_telegram", "android_how", "android_privacy"};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // The two arrays pair each button with the setting key it must open.
            assertEquals(server.settings.getProperty(keys[i]), intent.getDataString());
        }
    }

    @Test
    public void signupMakesAccountAndPaysReferrer() throws Exception {
        BackendServer.User referrer = user("101");
        SignupActivity signup = signup();
        signup.nameInput.setText("Ann");
        signup.emailInput.setText("ann@example.com");
        signup.passwordInput.setText("pw");
        signup.referInput.setText("101");
        signup.findViewById(R.id.register_btn).performClick();
        next(signup, LoginActivity.class);
        // The server stores the account under the id drawn on the device.
        BackendServer.User made = server.users.get(String.valueOf(signup.userId));
        assertEquals("Ann", made.name);
        assertEquals("ann@example.com", made.email);
        assertEquals("pw", made.password);
        // The referrer started with 0 points, so it must now hold exactly the invite bonus.
        assertEquals(Integer.parseInt(server.settings.getProperty("android_invite")), referrer.points);
    }

    @Test
    public void signupRefusesEmptyFieldsAndTakenEmail() throws Exception {
        SignupActivity signup = signup();
        refusesEmpty(signup, R.id.register_btn, signup.nameInput, signup.emailInput, signup.passwordInput);
        signup.emailInput.setText(user("101").email);
        signup.findViewById(R.id.register_btn).performClick();
        // Name and password are still "x" from refusesEmpty, so only the taken email causes the
        // refusal. A size of 1 means only the seeded user exists.
        assertEquals("Email already registered", noteSaying());
        assertEquals(1, server.users.size());
    }

    @Test
    public void signupOpensLinks() throws Exception {
        SignupActivity signup = signup();
        waitFor(() -> signup.privacyLink != null);
        assertLinksOpen(signup);
    }

    @Test
    public void loginSavesUserAndOpensMainScreen() throws Exception {
        user("101");
        LoginActivity login = login();
        login.emailInput.setText("101@example.com");
        login.passwordInput.setText("secret");
        login.findViewById(R.id.login_btn).performClick();
        next(login, MainActivity.class);
        assertEquals("101", saved().getString("USERID", null));
        assertEquals("User 101", saved().getString("NAME", null));
        assertEquals("101@example.com", saved().getString("EMAIL", null));
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordAndBlockedUser() throws Exception {
        BackendServer.User user = user("101");
        LoginActivity login = login();
        refusesEmpty(login, R.id.login_btn, login.emailInput, login.passwordInput);
        // The password is still "x" from refusesEmpty, so this is a wrong-password attempt.
        login.emailInput.setText(user.email);
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("Email or password not match our database", noteSaying());
        user.blocked = true;
        // With the right password but a blocked user, a dialog titled Block User appears, no
        // screen starts and no USERID is saved.
        login.passwordInput.setText(user.password);
        login.findViewById(R.id.login_btn).performClick();
        dialogTitled("Block User");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(saved().getString("USERID", null));
    }

    @Test
    public void linksWaitForTheSettings() throws Exception {
        // Stopped before the screen is built, so the settings request fails and every link field
        // stays null.
        server.stop();
        LoginActivity login = login();
        for (int button : new int[] {R.id.about_btn, R.id.telegram_btn, R.id.how_btn, R.id.privacy_btn}) {
            login.findViewById(button).performClick();
        }
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginOpensLinks() throws Exception {
        LoginActivity login = login();
        // privacyLink is used as the sign that the settings have arrived.
        waitFor(() -> login.privacyLink != null);
        assertLinksOpen(login);
    }
}
