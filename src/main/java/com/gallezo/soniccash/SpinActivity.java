/*
 * Spin-wheel task screen. A spin turns the wheel by two full turns plus a random angle, and
 * computePoints maps a final angle to the points of the sector under the pointer. loadData reads
 * the user's spin count, the limit and the bonus amount. It enables the spin button only below the
 * limit and asks the server to start a cool-down once the limit is reached. From creation, a
 * handler runs timerRunnable to poll the end endpoint every 3 seconds. Both runnables are removed
 * on back and on destroy, and static helpers let callback classes show an ad, restart polling or
 * reload.
 */
package com.gallezo.soniccash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.callbacks.LoadingFragment;
import app.callbacks.SpinAdClickListener;
import app.callbacks.SpinAnimationEndListener;
import app.callbacks.SpinCountdownTask;
import app.callbacks.SpinErrorListener;
import app.callbacks.SpinFailureResponseListener;
import app.callbacks.SpinIdRequest;
import app.callbacks.SpinQuietErrorListener;
import app.callbacks.SpinRequest;
import app.callbacks.SpinStatusResponseListener;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinActivity extends AppCompatActivity {
    // the points of the wheel's eight sectors, clockwise from the pointer at the top, as the wheel shows them
    public static final int[] SECTOR_POINTS = {5, 10, 2, 20, 1, 15, 3, 25};

    public String userId;
    public int points, spinImpressions, adminSpinImpressions;
    /**
     * rotation holds the last spin's total angle, 720 to 1079 degrees. countdown is set to 14 by
     * claimSpin.
     */
    public int countdown, rotation;
    public Button spinButton;
    public ImageView wheel;
    public TextView countText, messageText;
    public View errorView;
    public Dialog resultDialog;
    public LoadingFragment loadingDialog;

    public Handler handler = new Handler();
    public Runnable countdownRunnable;
    public Runnable timerRunnable;

    // degrees: how far the wheel stands turned back from its start, clockwise
    public static int computePoints(SpinActivity activity, int degrees) {
        // % 360 drops whole turns and / 45 picks one of eight 45-degree sectors. For example, 810
        // gives 90, then index 2 and 2 points, and 359 gives index 7 and 25 points. A negative
        // angle gives a negative index and throws ArrayIndexOutOfBoundsException.
        return SECTOR_POINTS[(degrees % 360) / 45];
    }

    public static void claimSpin(SpinActivity activity) {
        // With no ad ready, it only re-initializes the SDK, so a later call may find one. The
        // countdown is reset either way.
        if (UnityAds.isReady()) {
            UnityAds.show(activity);
        } else {
            UnityAds.initialize(activity, activity.getString(R.string.unityGameID));
        }
        activity.countdown = 14;
    }

    public static void handleErrorResponse(SpinActivity activity) {
        // Posting while a poll is pending starts a second chain, and removeCallbacks clears all
        // copies.
        activity.handler.post(activity.timerRunnable);
    }

    public final void onRequestError() {
        // Unlike the math screen, it only reloads, since there is no question to replace.
        loadData();
    }

    @Override
    public void onBackPressed() {
        // Both runnables are removed so neither the countdown nor polling keeps firing after
        // leaving.
        handler.removeCallbacks(countdownRunnable);
        handler.removeCallbacks(timerRunnable);
        startActivity(new Intent(SpinActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(countdownRunnable);
        handler.removeCallbacks(timerRunnable);
        super.onDestroy();
    }

    public final void loadData() {
        SpinIdRequest request = new SpinIdRequest(this, Request.Method.POST, "http://backend.example/sonic_cash/android/user_get_url.php", new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                try {
                    JSONObject object = new JSONObject((String) response);
                    // Only JSONException is caught, so a present but non-numeric field throws
                    // NumberFormatException out of the listener.
                    spinImpressions = Integer.parseInt(object.getString("android_spin_imp"));
                    adminSpinImpressions = Integer.parseInt(object.getString("android_admin_spin_imp"));
                    points = Integer.parseInt(object.getString("android_bonus_amount"));
                    countText.setText(spinImpressions + "/" + adminSpinImpressions);

                    // Equal counts as reached. The button is disabled before the start request, so
                    // no spin can begin during the cool-down.
                    if (spinImpressions >= adminSpinImpressions) {
                        spinButton.setEnabled(false);
                        SpinRequest startRequest = new SpinRequest(SpinActivity.this, Request.Method.POST, "http://backend.example/sonic_cash/android/spin_start.php", new SpinFailureResponseListener(SpinActivity.this), new SpinErrorListener(SpinActivity.this));
                        Volley.newRequestQueue(SpinActivity.this).add(startRequest);
                    } else {
                        // Re-enables the button that a spin click disabled.
                        spinButton.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new SpinQuietErrorListener(this));
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        SharedPreferences prefs = getSharedPreferences("savedata", Context.MODE_PRIVATE);
        userId = prefs.getString("USERID", "0");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loadingDialog = new LoadingFragment();
        loadingDialog.show(getSupportFragmentManager(), "LOADING");
        loadingDialog.setCancelable(false);

        UnityAds.initialize(this, getString(R.string.unityGameID));

        StartAppSDK.init(this, getString(R.string.starrpp_appid), false);
        StartAppAd.disableSplash();
        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        startAppAd.showAd(new SpinAdClickListener(this));

        AdColonyAppOptions adOptions = new AdColonyAppOptions();
        adOptions.setGDPRRequired(true);
        adOptions.setPrivacyFrameworkRequired("GDPR", true);
        adOptions.setPrivacyConsentString("GDPR", "1");
        AdColony.configure(SpinActivity.this, adOptions, getString(R.string.APP_ID), getString(R.string.ZONE_IDS));

        spinButton = findViewById(R.id.spin_btn);
        wheel = findViewById(R.id.wheel);
        countText = findViewById(R.id.count);
        messageText = findViewById(R.id.message_txt);
        errorView = findViewById(R.id.spin_area);
        countdownRunnable = new SpinCountdownTask(this);
        // The counts are both 0 until this answers. A click before then meets 0 >= 0 and only
        // reloads instead of spinning.
        loadData();

        spinButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (spinImpressions >= adminSpinImpressions) {
                    loadData();
                    return;
                }
                // Disabled at once so a second tap cannot restart the wheel mid-animation. Only a
                // loadData answer below the limit enables it again.
                spinButton.setEnabled(false);
                // two whole turns, then anywhere on the wheel
                rotation = 720 + new Random().nextInt(360);
                // Always rotates from 0 around the view's centre, not from the last resting angle.
                // fillAfter keeps the final frame, so the wheel rests at rotation % 360, for
                // example 90 degrees for 810.
                RotateAnimation animation = new RotateAnimation(0, rotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(3000);
                animation.setFillAfter(true);
                // The end listener gets the activity, whose rotation field holds this spin's
                // angle.
                animation.setAnimationListener(new SpinAnimationEndListener(SpinActivity.this));
                wheel.startAnimation(animation);
            }
        });

        // Asks spin_end every 3 seconds while a cool-down runs
        timerRunnable = new Runnable() {
            public void run() {
                // Rescheduled before the request is sent, so polling continues every 3 seconds
                // whatever the answer.
                handler.postDelayed(timerRunnable, 3000);
                SpinIdRequest endRequest = new SpinIdRequest(SpinActivity.this, Request.Method.POST, "http://backend.example/sonic_cash/android/spin_end.php", new SpinStatusResponseListener(SpinActivity.this), new SpinQuietErrorListener(SpinActivity.this));
                Volley.newRequestQueue(SpinActivity.this).add(endRequest);
            }
        };
        handler.post(timerRunnable);
    }
}
