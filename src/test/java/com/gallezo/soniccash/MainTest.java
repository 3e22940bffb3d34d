/*
 * Drives the main screen against the test server. open signs in user 7 with 250 points and sets
 * the "show" preference to allow or suppress the admin popup. It then waits until the server's
 * answers have filled the screen. Expected links are read back from the server's settings through
 * setting, so the tests follow whatever values the settings file holds. The tests cover click
 * targets, dialogs, the daily bonus, the VPN dialog, links before the settings arrive, and logout.
 */
package com.gallezo.soniccash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainTest extends AppTestBase {

    @Test
    public void screenShowsUserPointsAndAdminMessage() throws Exception {
        MainActivity main = open(false);
        assertEquals("User 7", main.nameText.getText().toString());
        assertEquals("7@example.com", main.emailText.getText().toString());
        main.findViewById(R.id.notification_btn).performClick();
        assertEquals(setting("android_msg"), text(dialogTitled("Notification"), android.R.id.message));
        // A back press must bring up the "Exit" dialog.
        main.onBackPressed();
        dialogTitled("Exit");
        // Every dialog shown along the way, the notification and exit ones included, must be an
        // AlertDialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().allMatch(d -> d instanceof AlertDialog));
    }

    @Test
    public void buttonsDrawerAndBottomBarLeadToTheirScreensAndLinks() throws Exception {
        MainActivity main = open(false);
        // Rating targets are checked only by this suffix of the store link.
        String store = "details?id=" + main.getPackageName();
        // ids and to run in parallel, and to[i] is the expected end of the target for ids[i].
        // Entries 0 to 9 are views on the screen and are clicked directly. Entries 10 onward are
        // drawer menu items.
        int[] ids = {R.id.spin_btn, R.id.watch_btn, R.id.math_btn, R.id.invite_btn, R.id.telegram_btn, R.id.itxonly,
                R.id.home_bottom, R.id.redeem_bottom, R.id.rate_bottom, R.id.about_bottom,
                R.id.nav_home, R.id.nav_spin, R.id.nav_wallet, R.id.nav_work, R.id.nav_invite, R.id.nav_rate,
                R.id.nav_telegram, R.id.nav_facebook, R.id.nav_privacy};
        // Entry 5 expects "", and any string ends with that, so for itxonly the check only
        // requires that something is started.
        String[] to = {"SpinActivity", "WatchActivity", "MathActivity", "InviteActivity", setting("android_telegram"), "",
                "MainActivity", "WalletActivity", store, setting("android_about"),
                "MainActivity", "SpinActivity", "WalletActivity", setting("android_how"), "InviteActivity", store,
                setting("android_telegram"), setting("android_facebook"), setting("android_privacy")};
        NavigationView nav = main.findViewById(R.id.nav_view);
        for (int i = 0; i < ids.length; i++) {
            if (i < 10) {
                main.findViewById(ids[i]).performClick();
            } else {
                nav.getMenu().performIdentifierAction(ids[i], 0);
            }
            // getNextStartedActivity removes the intent it returns. Each pass therefore sees only
            // what that click started, and a click that starts nothing fails with a null intent.
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Screen intents are compared by class name and link intents by their data string.
            String target = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
            assertTrue(i + ": " + target, target.endsWith(to[i]));
        }
    }

    @Test
    public void linksWaitForTheSettings() throws Exception {
        signedIn("8", 0);
        // Stopping the server before the screen opens means the settings never arrive.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.telegram_btn).performClick();
        main.findViewById(R.id.about_bottom).performClick();
        NavigationView nav = main.findViewById(R.id.nav_view);
        for (int item : new int[] {R.id.nav_work, R.id.nav_telegram, R.id.nav_facebook, R.id.nav_privacy}) {
            nav.getMenu().performIdentifierAction(item, 0);
        }
        // None of the link buttons or menu items started anything, so the links wait until the
        // settings are loaded.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void dailyBonusIsPaidOncePerCalendarDay() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            // Moving the default zone from GMT-12 to GMT+14 shifts the local date forward by a day
            // or more without moving the clock. The bonus counts days by the calendar date in the
            // default zone.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
            server.settings.setProperty("daily_amount", "40");
            MainActivity main = open(false);
            View daily = main.findViewById(R.id.daily_btn);
            daily.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(text(dialog, R.id.point_show).contains("you win 40 point"));
            dialog.findViewById(R.id.collect_btn).performClick();
            // Collecting adds the daily amount of 40 to the starting 250, giving 290.
            waitFor(() -> main.amountText.getText().toString().equals("290"));
            daily.performClick();
            assertEquals("Today Bonus you claimed.Wait for next day", text(dialogTitled("Note"), android.R.id.message));
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
            daily.performClick();
            // In the later zone the bonus dialog with its collect button appears again instead of
            // the "already claimed" note.
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.collect_btn) != null);
        } finally {
            // Restoring the zone keeps the shifted date from leaking into other tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void adminPopupButtonsOpenLinksAndStopItShowingAgain() throws Exception {
        MainActivity main = open(true);
        // The admin popup is recognised by its close button, because the latest dialog could also
        // be another one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.popup_close) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.popup_how, R.id.popup_telegram, R.id.popup_channel};
        // The Telegram and channel buttons both lead to the android_telegram setting.
        String[] to = {setting("android_how"), setting("android_telegram"), setting("android_telegram")};
        for (int i = 0; i < ids.length; i++) {
            // SHOW is reset to 0 before each click. Reading 1 afterwards shows that each popup
            // button both opens its link and marks the popup as seen.
            prefs("show").edit().putInt("SHOW", 0).commit();
            popup.findViewById(ids[i]).performClick();
            assertEquals(to[i], shadowOf(main).getNextStartedActivity().getDataString());
            assertEquals(1, prefs("show").getInt("SHOW", 0));
        }
        popup.findViewById(R.id.popup_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void countryNeedingVpnGetsVpnDialog() throws Exception {
        // The country setting "BD" from the server makes the main screen ask for a VPN.
        server.settings.setProperty("country", "BD");
        MainActivity main = open(true);
        AlertDialog vpn = dialogTitled("VPN Needed");
        vpn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(link(main).contains("details?id="));
        vpn.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The positive button opens the store page, and the negative one opens the android_about
        // link.
        assertEquals(setting("android_about"), link(main));
    }

    @Test
    public void logoutForgetsUserAndOpensLogin() throws Exception {
        MainActivity main = open(false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        next(main, LoginActivity.class);
        assertFalse(prefs("savedata").contains("USERID"));
    }

    /**
     * popup = true writes SHOW 0, which lets the admin popup appear, and false writes 1. The wait
     * covers the balance, the points field and two settings, so both the user's and the settings'
     * answers have arrived before a test clicks anything.
     */
    private MainActivity open(boolean popup) throws InterruptedException {
        signedIn("7", 250);
        prefs("show").edit().putInt("SHOW", popup ? 0 : 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.amountText.getText().toString().equals("250") && main.points > 0
                && main.notificationMessage != null && main.facebookLink != null);
        return main;
    }

    /**
     * Waits until something has been started, then takes that intent and returns its link.
     */
    private static String link(MainActivity main) throws InterruptedException {
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity().getDataString();
    }

    /**
     * Reads the same settings object the server answers from, so expectations match what the app
     * was sent.
     */
    private String setting(String key) {
        return server.settings.getProperty(key);
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
