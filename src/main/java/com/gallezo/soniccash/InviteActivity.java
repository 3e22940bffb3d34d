/*
 * Shows the user's referral code and lets them share it, together with the store link, through the
 * system share sheet. The code is the stored user id, read from the same preferences file the main
 * screen uses. On create it also posts an invite request, whose result goes to the listeners built
 * with this activity, and it loads and shows an interstitial ad. Both back and the toolbar's up
 * arrow start a fresh MainActivity and finish this one.
 */
package com.gallezo.soniccash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.callbacks.InviteApiRequest;
import app.callbacks.InviteErrorListener;
import app.callbacks.InviteResponseListener;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class InviteActivity extends AppCompatActivity {
    public String referCode;
    public TextView referText, inviteText;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        // The default is "0" when no user id is stored, for example after logout clears this file.
        // That "0" is then displayed and shared as the code.
        SharedPreferences getPrefs = getSharedPreferences("savedata", Context.MODE_PRIVATE);
        referCode = getPrefs.getString("USERID", "0");

        final Toolbar toolbar = findViewById(R.id.toolbar);

        inviteText = findViewById(R.id.invite_txt);
        // Volley.newRequestQueue builds a new queue for this single request. The response is
        // delivered asynchronously to the listeners given this activity.
        InviteApiRequest inviteApi = new InviteApiRequest(this, Request.Method.POST, "http://backend.example/sonic_cash/android/admin_get_url.php", new InviteResponseListener(this), new InviteErrorListener(this));

        Volley.newRequestQueue(this).add(inviteApi);

        // This must precede getSupportActionBar, which returns null until a toolbar is installed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StartAppSDK.init(this, getString(R.string.starrpp_appid), false);
        StartAppAd.disableSplash();
        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        startAppAd.showAd();

        // Set after setSupportActionBar so this listener replaces the one the action bar installs
        // on the toolbar. Up then behaves like back.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });

        referText = findViewById(R.id.refer_txt);

        referText.setText(referCode);


        findViewById(R.id.refer_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // referCode is read when the button is clicked, and it was set once in onCreate.
                String shareBody = "Download Link : " + "https://play.google.com/store/apps/details?id=" + getPackageName() + " Refer Code : " + referCode;
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download And Earn Real Cash");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Send"));

            }
        });
    }
}
