/*
 * Math task screen. The user answers the sum of two numbers from 1 to 20, and each correct answer
 * posts the task amount to the server. loadData reads the user's count, the limit and the amount
 * into fields, and once the count reaches the limit it asks the server to start a cool-down. From
 * creation, a handler runs retryRunnable, which polls the end endpoint every 3 seconds until back
 * or destroy removes it. queueRequest and onRequestError let the callback classes restart polling
 * or reload with a new question.
 */
package com.gallezo.soniccash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.callbacks.LoadingFragment;
import app.callbacks.MathAdClickListener;
import app.callbacks.MathAmountRequest;
import app.callbacks.MathCheckResponseListener;
import app.callbacks.MathErrorListener;
import app.callbacks.MathErrorResponseListener;
import app.callbacks.MathIgnoreErrorListener;
import app.callbacks.MathRequest;
import app.callbacks.MathResponseListener;
import app.callbacks.MathUserRequest;
import app.callbacks.MathVolleyErrorListener;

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

public class MathActivity extends AppCompatActivity {
    public String userId;
    /**
     * The three counters stay 0 until the first loadData answer, and first and second are the
     * terms of the question on screen.
     */
    public int amount, mathImpressions, adminMathImpressions, first, second;
    public LoadingFragment loadingDialog;
    public TextView countText, questionText, messageText;
    public EditText answerInput;
    public View errorLayout;

    public Handler handler = new Handler();
    public Runnable retryRunnable;

    /**
     * Static so the callback classes can restart polling. Posting while a run is already pending
     * starts a second 3-second chain, and removeCallbacks later clears every pending copy.
     */
    public static void queueRequest(MathActivity activity) {
        activity.handler.post(activity.retryRunnable);
    }

    /**
     * Besides reloading, it replaces the question, so an answer typed for the old sum no longer
     * matches.
     */
    public final void onRequestError() {
        loadData();
        askQuestion();
    }

    // a new question: the sum of two small numbers
    public final void askQuestion() {
        Random random = new Random();
        // nextInt(20) gives 0 to 19, so each term is 1 to 20 and the sum 2 to 40. For example, 7
        // and 13 show "7 + 13 = ?" and expect "20".
        first = 1 + random.nextInt(20);
        second = 1 + random.nextInt(20);
        questionText.setText(first + " + " + second + " = ?");
        answerInput.setText("");
    }

    @Override
    public void onBackPressed() {
        // Pending polls are removed before leaving; without this the handler would keep sending
        // requests for a finished screen.
        handler.removeCallbacks(retryRunnable);
        startActivity(new Intent(MathActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Also covers exits that skip onBackPressed.
        handler.removeCallbacks(retryRunnable);
        super.onDestroy();
    }

    public final void loadData() {
        MathRequest request = new MathRequest(this, Request.Method.POST, "http://backend.example/sonic_cash/android/user_get_url.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only JSONException is caught, so a field that is present but not numeric
                    // throws NumberFormatException out of the listener.
                    mathImpressions = Integer.parseInt(object.getString("android_math_imp"));
                    adminMathImpressions = Integer.parseInt(object.getString("android_admin_math_imp"));
                    amount = Integer.parseInt(object.getString("android_math_amount"));
                    countText.setText(mathImpressions + "/" + adminMathImpressions);

                    // Equal counts as reached: at 10/10 the start request is sent.
                    if (mathImpressions >= adminMathImpressions) {
                        MathUserRequest startRequest = new MathUserRequest(MathActivity.this, Request.Method.POST, "http://backend.example/sonic_cash/android/math_start.php", new MathResponseListener(MathActivity.this), new MathIgnoreErrorListener(MathActivity.this));
                        Volley.newRequestQueue(MathActivity.this).add(startRequest);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new MathErrorListener(this));
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math);
        SharedPreferences prefs = getSharedPreferences("savedata", Context.MODE_PRIVATE);
        // "0" is the value the splash screen treats as no saved user.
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
        startAppAd.showAd(new MathAdClickListener(this));

        AdColonyAppOptions adOptions = new AdColonyAppOptions();
        adOptions.setGDPRRequired(true);
        adOptions.setPrivacyFrameworkRequired("GDPR", true);
        adOptions.setPrivacyConsentString("GDPR", "1");
        AdColony.configure(MathActivity.this, adOptions, getString(R.string.APP_ID), getString(R.string.ZONE_IDS));

        countText = findViewById(R.id.count);
        questionText = findViewById(R.id.question_txt);
        answerInput = findViewById(R.id.answer_edit);
        messageText = findViewById(R.id.message_txt);
        errorLayout = findViewById(R.id.task_area);
        // The view fields must be set first because askQuestion writes to them. Asking before
        // loadData puts a sum on screen at once.
        askQuestion();
        loadData();

        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String answer = answerInput.getText().toString();
                if (answer.isEmpty()) {
                    answerInput.setError("Enter your answer");
                    return;
                }
                // At the limit a click only reloads, which asks again for a cool-down start, and
                // the answer is never checked.
                if (mathImpressions >= adminMathImpressions) {
                    loadData();
                    return;
                }
                // This is a string comparison, so "020" or "20 " fails even when the number is
                // right.
                if (!answer.equals(String.valueOf(first + second))) {
                    Toast.makeText(getApplicationContext(), "Wrong answer, try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The amount is the one read by the last loadData answer, or 0 if none has
                // arrived.
                MathAmountRequest request = new MathAmountRequest(MathActivity.this, Request.Method.POST, "http://backend.example/sonic_cash/android/user_math_imp_count_add.php", new MathErrorResponseListener(MathActivity.this), new MathVolleyErrorListener(MathActivity.this), String.valueOf(amount));
                Volley.newRequestQueue(MathActivity.this).add(request);
            }
        });

        // Asks math_end every 3 seconds while a cool-down runs
        retryRunnable = new Runnable() {
            public void run() {
                // Rescheduled before the request is sent, so the next poll comes 3 seconds later
                // whatever the response.
                handler.postDelayed(retryRunnable, 3000);
                MathRequest endRequest = new MathRequest(MathActivity.this, Request.Method.POST, "http://backend.example/sonic_cash/android/math_end.php", new MathCheckResponseListener(MathActivity.this), new MathErrorListener(MathActivity.this));
                Volley.newRequestQueue(MathActivity.this).add(endRequest);
            }
        };
        handler.post(retryRunnable);
    }
}
