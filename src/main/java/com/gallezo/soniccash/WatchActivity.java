/*
 * Runs the video-reward screen, where the server's view counters decide whether the watch card or
 * the bonus card is offered. onCreate reads the user id, shows a loading dialog the user cannot
 * cancel, starts Unity Ads, StartApp and AdColony, and calls loadUserSettings to fetch the
 * counters and switch the cards. A watch tap opens a reward dialog, and collecting it shows a
 * Unity ad and posts rewardRunnable on handler. Separately, timerRunnable sends a watch_end
 * request on timerHandler every three seconds from creation onward. Every exit path (back, the
 * toolbar arrow and onDestroy) removes both runnables from their handlers so neither keeps running
 * after this screen is gone.
 */
package com.gallezo.soniccash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.callbacks.WatchErrorListener;
import app.callbacks.WatchApiRequest;
import app.callbacks.WatchStatusListener;
import app.callbacks.WatchRequestErrorListener;
import app.callbacks.LoadingFragment;
import app.callbacks.WatchIdRequest;
import app.callbacks.WatchCountdownTask;
import app.callbacks.WatchNoopResponseListener;
import app.callbacks.WatchIgnoreErrorListener;
import app.callbacks.WatchPayRequest;
import app.callbacks.WatchStartResponseListener;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.AuthFailureError;

public class WatchActivity extends AppCompatActivity {
    public String userId;
    public LoadingFragment loadingDialog;
    /**
     * Filled from the server response. When videoImpressions reaches adminVideoImpressions, the
     * watch limit is reached and the bonus card is shown instead.
     */
    public int videoImpressions, adminVideoImpressions, videoAmount, bonusAmount;
    public TextView countText, countTimerText, timerText;
    /**
     * Reset to 14 on every watch tap. The activity is handed to the countdown task, which can read
     * it.
     */
    public int countdownSeconds;
    public Dialog pointDialog;
    public CardView watchCard, bonusCard;
    public RelativeLayout taskTab;

    /**
     * Both handlers are created when the activity is constructed on the main thread, so both
     * runnables run on the UI thread. timerHandler drives the watch_end loop and handler drives
     * the reward countdown.
     */
    public Handler timerHandler = new Handler();
    public Runnable timerRunnable;
    public Handler handler = new Handler();
    public Runnable rewardRunnable;

    /**
     * When no ad is ready, this call only starts initialisation and shows nothing; a later call
     * can then find the ad ready.
     */
    public static void showUnityAd(final WatchActivity activity) {
        if (UnityAds.isReady()) {
            UnityAds.show(activity);
        } else {
            UnityAds.initialize(activity, activity.getString(R.string.unityGameID));
        }
    }

    public static void sendWatchEnd(final WatchActivity activity) {
        // Each call builds a new Volley request queue for its single request.
        WatchIdRequest watchEndRequest = new WatchIdRequest(activity, Request.Method.POST, "http://backend.example/sonic_cash/android/watch_end.php", new WatchStatusListener(activity), new WatchRequestErrorListener(activity));
        Volley.newRequestQueue(activity).add(watchEndRequest);

    }

    /**
     * The bonus request is sent only when an ad can be shown at that moment; otherwise no points
     * request is made and Unity Ads is only initialised. For example, a bonusAmount of 20 is sent
     * as the string "20".
     */
    public static void claimBonusPoints(final WatchActivity activity) {

        if (UnityAds.isReady()) {
            UnityAds.show(activity);
            String bonusValue = String.valueOf(activity.bonusAmount);
            WatchPayRequest payRequest = new WatchPayRequest(activity, Request.Method.POST, "http://backend.example/sonic_cash/android/bonus_point.php", new WatchNoopResponseListener(activity), new WatchIgnoreErrorListener(activity), bonusValue);
            Volley.newRequestQueue(activity.getApplicationContext()).add(payRequest);
        } else {
            UnityAds.initialize(activity, activity.getString(R.string.unityGameID));
        }

    }

    @Override
    public void onBackPressed() {
        // Removing both callbacks stops the three-second watch_end loop and any running reward
        // countdown before this screen is left.
        handler.removeCallbacks(rewardRunnable);
        timerHandler.removeCallbacks(timerRunnable);
        startActivity(new Intent(WatchActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Repeated here so that finishing by any other route, such as the count-tap restart, also
        // stops both loops.
        handler.removeCallbacks(rewardRunnable);
        timerHandler.removeCallbacks(timerRunnable);
        super.onDestroy();
    }

    public final void loadUserSettings() {

        // Posts to the same endpoint that WalletActivity uses for its balance and reads this
        // screen's counters from the JSON reply.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://backend.example/sonic_cash/android/user_get_url.php", new Response.Listener<String>() {
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    // The server sends the values as strings, so they are parsed with
                    // Integer.parseInt. If a key is missing, the JSONException is caught and the
                    // counters and cards stay as they were.
                    videoImpressions = Integer.parseInt(object.getString("android_video_imp"));
                    adminVideoImpressions = Integer.parseInt(object.getString("android_admin_video_imp"));
                    videoAmount = Integer.parseInt(object.getString("android_video_amount"));
                    bonusAmount = Integer.parseInt(object.getString("android_bonus_amount"));
                    // For example, 3 views out of 10 allowed shows "3/10".
                    countText.setText(videoImpressions+"/"+adminVideoImpressions);

                    // For example, 10 of 10 disables the watch card and reveals the bonus card; 9
                    // of 10 enables the watch card and hides the bonus card.
                    if (videoImpressions >= adminVideoImpressions) {
                        watchCard.setEnabled(false);
                        bonusCard.setVisibility(View.VISIBLE);
                    } else {
                        watchCard.setEnabled(true);
                        bonusCard.setVisibility(View.GONE);
                    }
                } catch (JSONException ej) {
                    ej.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            // POST parameters identifying the app and the current user
            @Override
            public Map<String, String> getParams() throws AuthFailureError {

                // The POST body identifies the app with a key and the user with the stored id, or
                // "0" if none is stored.
                Map<String, String> params = new HashMap<>();
                params.put("android_api", "YOUR_API_KEY");
                params.put("android_id", userId);
                return params;
            }
        };


        Volley.newRequestQueue(WatchActivity.this).add(stringRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch);
        SharedPreferences prefs = getSharedPreferences("savedata", Context.MODE_PRIVATE);
        userId = prefs.getString("USERID", "0");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handler.removeCallbacks(rewardRunnable);
                timerHandler.removeCallbacks(timerRunnable);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });

        loadingDialog = new LoadingFragment();
        loadingDialog.show(getSupportFragmentManager(), "LOADING");
        // Made non-cancelable so the user cannot dismiss the loading state while ads and counters
        // load.
        loadingDialog.setCancelable(false);

        // Starting initialisation early gives UnityAds.isReady a chance to be true by the time the
        // user collects a reward or claims a bonus.
        UnityAds.initialize(this, this.getString(R.string.unityGameID));

        StartAppSDK.init(this, getString(R.string.starrpp_appid), false);
        StartAppAd.disableSplash();
        final StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        startAppAd.showAd();

        AdColonyAppOptions adOptions = new AdColonyAppOptions();
        adOptions.setGDPRRequired(true);
        adOptions.setPrivacyFrameworkRequired("GDPR", true);
        adOptions.setPrivacyConsentString("GDPR", "1");
        AdColony.configure(WatchActivity.this, adOptions, getString(R.string.APP_ID), getString(R.string.ZONE_IDS));
        // Called before the views below are looked up. This works because Volley delivers the
        // response on the main thread only after onCreate has returned, by which point countText
        // and both cards are assigned.
        loadUserSettings();

        watchCard = findViewById(R.id.watch_btn_card);
        bonusCard = findViewById(R.id.bonus_card);
        timerText = findViewById(R.id.timer);
        taskTab = findViewById(R.id.task_tab);
        // Built with this activity so the countdown task can reach the activity's fields; it is
        // posted only when a reward is collected.
        rewardRunnable = new WatchCountdownTask(this);
        countText = findViewById(R.id.count);
        countTimerText = findViewById(R.id.count_timer);

        watchCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The card is disabled first so repeated taps cannot open several dialogs; it is
                // enabled again when loadUserSettings finds the user still under the limit.
                watchCard.setEnabled(false);
                countdownSeconds = 14;
                // Uses the counters from the last loadUserSettings reply. If the limit was
                // reached, the counters are refreshed instead, which keeps the card disabled and
                // shows the bonus card.
                if (videoImpressions >= adminVideoImpressions) {
                    loadUserSettings();
                    return;
                }
                pointDialog = new Dialog(WatchActivity.this);
                // A transparent window background lets the dialog layout's own shape show instead
                // of the default frame.
                pointDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pointDialog.setCancelable(false);
                pointDialog.setContentView(R.layout.point_add_dialog);
                TextView text = pointDialog.findViewById(R.id.point_show);
                text.setText("Congratulation \n you win " + videoAmount + " point !");
                Button collectBtn = pointDialog.findViewById(R.id.collect_btn);
                collectBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        showUnityAd(WatchActivity.this);
                        // The reward countdown starts right away, while the Unity ad opened on the
                        // line above may be showing.
                        handler.post(rewardRunnable);
                        pointDialog.dismiss();
                    }
                });
                pointDialog.show();


                // Show the interstitial as soon as it has loaded
                AdColonyInterstitialListener rewardListener = new AdColonyInterstitialListener() {
                    @Override
                    public void onRequestFilled(AdColonyInterstitial interstitial) {
                        interstitial.show();
                    }
                };

                // The AdColony interstitial is requested while the reward dialog is open and
                // appears once it is filled.
                AdColony.requestInterstitial(getString(R.string.ZONE_IDS), rewardListener);
            }
        });

        // Reports watch_end to the server every 3 seconds until cancelled
        timerRunnable = new Runnable() {
            public void run() {
                // Scheduling the next run before sending keeps a steady 3000 ms cadence; the loop
                // only stops when timerRunnable is removed from timerHandler.
                timerHandler.postDelayed(timerRunnable, 3000);
                sendWatchEnd(WatchActivity.this);
            }
        };
        // The first watch_end request is sent immediately on creation, not after three seconds.
        timerHandler.post(timerRunnable);

        bonusCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                claimBonusPoints(WatchActivity.this);
                String runCounterURL = "http://backend.example/sonic_cash/android/watch_start.php";
                // watch_start is queued on every bonus tap, even when claimBonusPoints sent
                // nothing because no ad was ready.
                WatchApiRequest watchStartRequest = new WatchApiRequest(WatchActivity.this, Request.Method.POST, runCounterURL, new WatchStartResponseListener(WatchActivity.this), new WatchErrorListener(WatchActivity.this));
                Volley.newRequestQueue(WatchActivity.this).add(watchStartRequest);
                // Disabled after the first tap so the bonus cannot be claimed twice from this
                // screen instance.
                bonusCard.setEnabled(false);
            }
        });

        findViewById(R.id.count).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the counter reloads the screen by starting this activity's own intent
                // and finishing the current instance, which fetches fresh counters through a new
                // onCreate.
                startActivity(getIntent());
                finish();
            }
        });

    }


}
