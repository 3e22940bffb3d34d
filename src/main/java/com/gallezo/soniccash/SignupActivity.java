/*
 * Sign-up screen. On creation it draws a six-digit id, reads the device's ANDROID_ID secure
 * setting into imei, and queues a settings request for the inherited links. The register button
 * checks name, email and password in that order. It then shows the loading dialog and posts them
 * with the refer field to the register endpoint. The login button swaps back to the login screen
 * and finishes this one.
 */
package com.gallezo.soniccash;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import app.callbacks.LoadingFragment;
import app.callbacks.SignupApiRequest;
import app.callbacks.SignupDetailsListener;
import app.callbacks.SignupErrorListener;
import app.callbacks.SignupNoopErrorListener;
import app.callbacks.SignupRegisterRequest;
import app.callbacks.SignupResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.Random;

public class SignupActivity extends LinksActivity {
    public LoadingFragment loadingDialog;
    public String imei;
    // the new account's id, which is also its refer code
    public int userId;
    public EditText nameInput, emailInput, passwordInput, referInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        // nextInt(900000) gives 0 to 899999, so the id is 100000 to 999999, always six digits. A
        // new id is drawn each time onCreate runs.
        userId = 100000 + new Random().nextInt(900000);
        // String.valueOf turns a null setting into the text "null" rather than null.
        imei = String.valueOf(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        loadingDialog = new LoadingFragment();
        // Queued at once. Until it is answered, the link fields stay null and link taps open
        // nothing.
        SignupApiRequest signupApi = new SignupApiRequest(this, Request.Method.POST, "http://backend.example/sonic_cash/android/admin_get_url.php", new SignupDetailsListener(this), new SignupNoopErrorListener(this));
        Volley.newRequestQueue(this).add(signupApi);

        nameInput = findViewById(R.id.name_edit);
        emailInput = findViewById(R.id.email_edit);
        passwordInput = findViewById(R.id.password_edit);
        referInput = findViewById(R.id.refer_edit);

        findViewById(R.id.register_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameInput.getText().toString();
                String email = emailInput.getText().toString();
                String password = passwordInput.getText().toString();
                // Only the first empty field in the order name, email, password is flagged per
                // click. The refer field is never checked, so an empty refer code is sent as an
                // empty string.
                if (name.isEmpty()) {
                    nameInput.setError("Enter your name");
                    return;
                } else if (email.isEmpty()) {
                    emailInput.setError("Enter your email");
                    return;
                } else if (password.isEmpty()) {
                    passwordInput.setError("Enter a password");
                    return;
                }
                // Shown non-cancelable before the request is queued, as on the login screen.
                loadingDialog.show(getSupportFragmentManager(), "LOADING");
                loadingDialog.setCancelable(false);
                SignupRegisterRequest registerRequest = new SignupRegisterRequest(SignupActivity.this, Request.Method.POST, "http://backend.example/sonic_cash/android/user_register.php", new SignupResponseListener(SignupActivity.this), new SignupErrorListener(SignupActivity.this), name, email, password, referInput.getText().toString());
                Volley.newRequestQueue(SignupActivity.this).add(registerRequest);
            }
        });

        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SignupActivity.this, LoginActivity.class));
                // Finished so the back stack holds only one of the two screens.
                finish();
            }
        });

        offerLinks();
    }
}
