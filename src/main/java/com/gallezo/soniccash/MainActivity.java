/*
 * Runs the home screen. It reads the user's id, name and email from the "savedata" preferences,
 * starts the ad SDKs, wires the drawer, the bottom bar and the feature buttons, and fires several
 * POST requests. The amount request fills the amount text, and the notification request fills
 * notificationMessage. Other requests hand their responses to listener classes that receive this
 * activity, and the link fields are opened only once they are non-null. A daily bonus can be
 * claimed once per calendar day, tracked in a separate "save" preferences file. Most navigation
 * starts another activity and finishes this one.
 */
package com.gallezo.soniccash;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.callbacks.AboutClickListener;
import app.callbacks.CountryCheckResponseListener;
import app.callbacks.MainPopupListener;
import app.callbacks.MainAmountListener;
import app.callbacks.MainAmountRequest;
import app.callbacks.MainApiRequest;
import app.callbacks.MainSettingsRequest;
import app.callbacks.MainErrorListener;
import app.callbacks.MainSettingsErrorListener;
import app.callbacks.MainErrorResponseListener;
import app.callbacks.MainProfileRequest;
import app.callbacks.MainQuietErrorListener;
import app.callbacks.MainRequestErrorListener;
import app.callbacks.MainRestartListener;
import app.callbacks.MainSettingsResponseListener;
import app.callbacks.MainSilentErrorListener;
import app.callbacks.MainWalletClickListener;
import app.callbacks.RateAppClickListener;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The link fields start as null, and every handler that opens one checks it first.
     * notificationMessage stays null until loadNotification's response arrives. todayKey is
     * written by the daily button and read later by the collect button, so both use the same key.
     */
    public String facebookLink, privacyLink, telegramLink, workLink, websiteLink, userId, notificationMessage, todayKey;
    public TextView nameText, emailText, amountText;

    /**
     * The value is read when clicked, both for the dialog text and for the amount posted, so the
     * two always agree.
     */
    public int points;
    public Dialog dailyDialog;


    /**
     * Posts the user id and writes the returned "android_amount" into amountText. It needs userId
     * and amountText set first, which is why onCreate calls it only after both. A network error is
     * ignored, and a JSON error only prints a trace, so the text keeps its old value.
     */
    public final void loadAmount() {

        // The listener is raw, so the result arrives as Object. StringRequest delivers the body as
        // a String, which makes the cast below hold.
        StringRequest request = new StringRequest(Request.Method.POST, "http://backend.example/sonic_cash/android/user_get_url.php", new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                String response = (String) result;

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    // getString throws if the key is missing, which the catch below handles.
                    amountText.setText(jsonObject.getString("android_amount"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override

            public Map<String, String> getParams() throws AuthFailureError {

                // These become the form-encoded POST body. userId is read when Volley builds the
                // request, not when this object was created.
                Map<String, String> params = new HashMap<>();

                params.put("android_id", userId);
                params.put("android_api", "1234");
                return params;

            }
        };

        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Uses the same request shape as loadAmount but stores "android_msg" in notificationMessage
     * instead of showing it. The notification button displays it later.
     */
    public final void loadNotification() {
        StringRequest req = new StringRequest(Request.Method.POST, "http://backend.example/sonic_cash/android/admin_get_url.php", new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                String response = (String) result;

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    notificationMessage = jsonObject.getString("android_msg");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override

            public Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                params.put("android_id", userId);
                params.put("android_api", "1234");
                return params;

            }
        };

        Volley.newRequestQueue(MainActivity.this).add(req);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setIcon(R.drawable.ic_exit);
        builder.setTitle("Exit");
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish alone would only close this activity. System.exit(0) then ends the whole
                // process.
                finish();
                System.exit(0);
            }
        });
        // "No" button that only closes the dialog
        builder.setNegativeButton(android.R.string.no, null);
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each key falls back to "0" when absent, which is the state after logout clears this
        // file.
        SharedPreferences getPrefs = getSharedPreferences("savedata", Context.MODE_PRIVATE);
        userId = getPrefs.getString("USERID", "0");
        String name = getPrefs.getString("NAME", "0");
        String email = getPrefs.getString("EMAIL", "0");

        final Toolbar toolbar = findViewById(R.id.toolbar_main);

        // The ad SDKs are set up here before any ad is requested. The daily bonus's interstitial
        // request uses the same ZONE_IDS string given to configure.
        AudienceNetworkAds.initialize(this);
        AdColonyAppOptions opt = new AdColonyAppOptions();
        opt.setGDPRRequired(true);
        opt.setPrivacyFrameworkRequired("GDPR", true);
        opt.setPrivacyConsentString("GDPR", "1");
        AdColony.configure(this, opt, getString(R.string.APP_ID), getString(R.string.ZONE_IDS));

        StartAppSDK.init(this, getString(R.string.starrpp_appid), false);
        UnityAds.initialize(this, getString(R.string.unityGameID));

        StartAppAd.disableSplash();

        nameText = findViewById(R.id.name_txt);
        emailText = findViewById(R.id.email_txt);
        amountText = findViewById(R.id.amount_txt);

        nameText.setText(name);
        emailText.setText(email);

        setSupportActionBar(toolbar);
        // Clears the default drawer icon. The menu_bar button below opens and closes the drawer
        // instead.
        toolbar.setNavigationIcon(null);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // register the toggle as a drawer listener
        drawer.addDrawerListener(toggle);

        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);

        findViewById(R.id.home_bottom).setOnClickListener(new MainRestartListener(this));
        findViewById(R.id.redeem_bottom).setOnClickListener(new MainWalletClickListener(this));
        findViewById(R.id.rate_bottom).setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.about_bottom).setOnClickListener(new AboutClickListener(this));
        // Called only after amountText is bound at the lines above, since its response writes into
        // that view.
        loadAmount();
        MainSettingsRequest mainApi = new MainSettingsRequest(this, Request.Method.POST, "http://backend.example/sonic_cash/android/admin_get_url.php", new MainSettingsResponseListener(this), new MainSettingsErrorListener(this));

        Volley.newRequestQueue(this).add(mainApi);

        findViewById(R.id.menu_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        // Requested at start so notificationMessage is usually filled before the first tap on the
        // notification button.
        loadNotification();

        MainProfileRequest profileRequest = new MainProfileRequest(this, Request.Method.POST, "http://backend.example/sonic_cash/android/user_get_url.php", new MainAmountListener(this), new MainRequestErrorListener(this));

        Volley.newRequestQueue(this).add(profileRequest);

        // Asks a public IP lookup service about this device. Failures go to the quiet error
        // listener.
        StringRequest ipRequest = new StringRequest(Request.Method.POST, "http://ip-api.com/json/", new CountryCheckResponseListener(this), new MainQuietErrorListener(this));

        Volley.newRequestQueue(this).add(ipRequest);

        findViewById(R.id.notification_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload is asynchronous, so the dialog built just below shows the message
                // already held. A newer message appears only on a later tap.
                reloadNotification(MainActivity.this);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setIcon(R.drawable.notification);
                builder.setTitle("Notification");
                builder.setMessage(notificationMessage);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
            }
        });

        findViewById(R.id.spin_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish removes this screen from the back stack. Each feature screen's own back
                // handling decides where the user returns, as InviteActivity does by starting a
                // fresh MainActivity.
                startActivity(new Intent(MainActivity.this, SpinActivity.class));
                finish();
            }
        });

        findViewById(R.id.watch_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, WatchActivity.class));
                finish();
            }
        });

        findViewById(R.id.math_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MathActivity.class));
                finish();
            }
        });

        findViewById(R.id.invite_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, InviteActivity.class));
                finish();
            }
        });

        findViewById(R.id.itxonly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("__DEV_LINK__")));
            }
        });

        findViewById(R.id.telegram_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the link arrives, a tap does nothing.
                if (telegramLink != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink)));
                }
            }
        });
        findViewById(R.id.daily_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Calendar months are zero-based, so the fifth day of the third month yields a key
                // ending "-2-5". The key changes at local midnight by the device clock.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // one bonus per calendar day, remembered under this key
                todayKey = ""+year+"-"+month+"-"+day;
                // This file is separate from "savedata", so logout's clear() does not reset days
                // already claimed.
                SharedPreferences sp =  getApplicationContext().getSharedPreferences("save", MODE_PRIVATE);
                boolean collected_before = sp.getBoolean(todayKey,false);

                if(!collected_before){
                    dailyDialog = new Dialog(MainActivity.this);
                    dailyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog is not cancelable, so only the collect button closes it and
                    // records the claim.
                    dailyDialog.setCancelable(false);
                    dailyDialog.setContentView(R.layout.point_add_dialog);
                    TextView point_edit  = dailyDialog.findViewById(R.id.point_show);
                    point_edit.setText("Congratulation \n you win "+points+" point !");
                    Button collect_dialog = dailyDialog.findViewById(R.id.collect_btn);
                    collect_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dailyDialog.dismiss();
                            String win_points = String.valueOf(points);
                            // The claim is posted with points as a string. The result goes to
                            // listeners given this activity.
                            MainAmountRequest amountRequest = new MainAmountRequest(MainActivity.this, Request.Method.POST, "http://backend.example/sonic_cash/android/daily_point.php", new MainErrorResponseListener(MainActivity.this), new MainSilentErrorListener(MainActivity.this), win_points);
                            Volley.newRequestQueue(getApplicationContext()).add(amountRequest);
                            SharedPreferences sp =  getApplicationContext().getSharedPreferences("save", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            // The day is marked as claimed without waiting for the server's reply,
                            // so a failed request still blocks a second claim that day.
                            editor.putBoolean(todayKey,true);
                            editor.apply();
                            // Only a filled request is handled, and it is shown at once. If no ad
                            // fills, nothing happens.
                            AdColonyInterstitialListener listener=new AdColonyInterstitialListener() {
                                @Override
                                public void onRequestFilled(AdColonyInterstitial result) {
                                    result.show();
                                }
                            };
                            AdColony.requestInterstitial(getString(R.string.ZONE_IDS),listener);
                        }
                    });
                    dailyDialog.show();
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setIcon(R.drawable.dollarcoin);
                    builder.setTitle("Note");
                    builder.setMessage("Today Bonus you claimed.Wait for next day");
                    // On the already-claimed path, pressing OK loads and shows an interstitial.
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            StartAppAd startAppAd = new StartAppAd(MainActivity.this);
                            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                            startAppAd.showAd();
                        }
                    });
                    builder.show();
                }

            }
            });


    }


    /**
     * This static wrapper lets callers holding the activity trigger loadNotification.
     */
    public static void reloadNotification(MainActivity activity) {
        activity.loadNotification();
    }

    public static void loadAdminSettings(MainActivity activity) {
        // The response goes to MainPopupListener, and errors go to MainErrorListener, each given
        // this activity.
        MainApiRequest adminRequest = new MainApiRequest(activity, Request.Method.POST, "http://backend.example/sonic_cash/android/admin_get_url.php", new MainPopupListener(activity), new MainErrorListener(activity));
        Volley.newRequestQueue(activity).add(adminRequest);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The checks are separate ifs, and each item has one id, so at most one branch runs. Home
        // restarts this screen with the same intent.
        if (item.getItemId() == R.id.nav_home) {
            startActivity(getIntent());
            finish();
        }
        if (item.getItemId() == R.id.nav_spin) {
            startActivity(new Intent(this, SpinActivity.class));
            finish();
        }
        if (item.getItemId() == R.id.nav_wallet) {
            startActivity(new Intent(this, WalletActivity.class));
            finish();
        }
        // Link items do nothing until their link field is set.
        if (item.getItemId() == R.id.nav_work && workLink != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(workLink)));
        }
        if (item.getItemId() == R.id.nav_invite) {
            startActivity(new Intent(this, InviteActivity.class));
            finish();
        }
        if (item.getItemId() == R.id.nav_rate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        if (item.getItemId() == R.id.nav_telegram && telegramLink != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink)));
        }
        if (item.getItemId() == R.id.nav_facebook && facebookLink != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookLink)));
        }

        if (item.getItemId() == R.id.nav_privacy && privacyLink != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyLink)));
        }
        if (item.getItemId() == R.id.nav_logout) {

            // Clearing "savedata" removes the id, name and email, so the next screens see the "0"
            // defaults.
            SharedPreferences setPrefs = getSharedPreferences("savedata", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = setPrefs.edit();
            editor.clear();
            editor.apply();

            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

        // finish does not stop this method, so the drawer still closes after a branch above has
        // finished the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // Returning true marks the tapped item as selected.
        return true;
    }
}
