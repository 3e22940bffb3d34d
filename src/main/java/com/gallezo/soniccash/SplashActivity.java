/*
 * Splash screen whose steps pass through callback classes that receive the activity. onCreate
 * schedules a network-check task after one second, proceed queues the settings request with a
 * version-check listener, and launchMain routes by the saved user id. With no saved id it opens
 * the login screen and finishes. Otherwise it asks the server for that user and leaves the next
 * screen to the status listener.
 */
package com.gallezo.soniccash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.SplashApiRequest;
import app.callbacks.SplashErrorListener;
import app.callbacks.SplashIdRequest;
import app.callbacks.SplashNetworkCheckTask;
import app.callbacks.SplashStatusListener;
import app.callbacks.SplashVersionCheckListener;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class SplashActivity extends AppCompatActivity {

    // the network is checked, then the app version, then the saved user
    public static void proceed(SplashActivity activity) {
        SplashApiRequest apiRequest = new SplashApiRequest(activity, Request.Method.POST, "http://backend.example/sonic_cash/android/admin_get_url.php", new SplashVersionCheckListener(activity), new SplashErrorListener(activity));
        Volley.newRequestQueue(activity).add(apiRequest);
    }

    public static void launchMain(SplashActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("savedata", Context.MODE_PRIVATE);
        String userId = prefs.getString("USERID", "0");
        // "0" is the default when nothing is saved, the same fallback the math and spin screens
        // use. Finishing stops back from returning to the splash screen.
        if (userId.equals("0")) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        } else {
            // Uses the same error listener as the settings request.
            SplashIdRequest idRequest = new SplashIdRequest(activity, Request.Method.POST, "http://backend.example/sonic_cash/android/user_get_url.php", new SplashStatusListener(activity), new SplashErrorListener(activity), userId);
            Volley.newRequestQueue(activity).add(idRequest);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashNetworkCheckTask(this), 1000);
    }
}
