/*
 * Signs in user 7, opens the invite screen from the main screen, and checks that the refer code is
 * the user id. It also checks that the server's invite setting ends the invite text, and that
 * sharing wraps a send intent carrying the code in a chooser.
 */
package com.gallezo.soniccash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InviteTest extends AppTestBase {

    @Test
    public void inviteShowsReferCodeAndSharesIt() throws Exception {
        signedIn("7", 0);
        // The value 75 reaches the screen only through the server's answer, so the later check
        // waits for it.
        server.settings.setProperty("android_invite", "75");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.invite_btn).performClick();
        InviteActivity invite = next(main, InviteActivity.class);
        assertEquals("7", invite.referText.getText().toString());
        waitFor(() -> invite.inviteText.getText().toString().endsWith("You earn upto 75 Point"));
        invite.findViewById(R.id.refer_btn).performClick();
        // The refer button starts a chooser. The real share intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Refer Code : 7"));
    }
}
