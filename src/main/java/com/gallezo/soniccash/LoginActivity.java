/*
 * Login screen. It queues a settings request at once, which gives the inherited link buttons their
 * targets. The login button checks both fields and then posts the credentials with status
 * listeners that receive this activity. The signup button swaps to the sign-up screen.
 */
package com.gallezo.soniccash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.callbacks.LoadingFragment;
import app.callbacks.LoginApiRequest;
import app.callbacks.LoginErrorListener;
import app.callbacks.LoginStatusErrorListener;
import app.callbacks.LoginRequest;
import app.callbacks.LoginResponseListener;
import app.callbacks.LoginStatusListener;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class LoginActivity extends LinksActivity {
    public LoadingFragment loadingDialog;
    public EditText emailInput, passwordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        loadingDialog = new LoadingFragment();
        // Queued before anything else. The inherited link fields start null, and onClick opens
        // nothing for a null link, so link taps before the answer arrives do nothing.
        LoginApiRequest loginApi = new LoginApiRequest(this, Request.Method.POST, "http://backend.example/sonic_cash/android/admin_get_url.php", new LoginResponseListener(this), new LoginErrorListener(this));
        Volley.newRequestQueue(this).add(loginApi);

        emailInput = findViewById(R.id.email_edit);
        passwordInput = findViewById(R.id.password_edit);

        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = emailInput.getText().toString();
                String password = passwordInput.getText().toString();
                // Email is checked before password, so with both empty only the email field is
                // flagged. Either return leaves the request unqueued.
                if (email.isEmpty()) {
                    emailInput.setError("Enter your email");
                    return;
                } else if (password.isEmpty()) {
                    passwordInput.setError("Enter your password");
                    return;
                }
                // Shown non-cancelable before the request is queued, so the user cannot dismiss it
                // while the login is in flight.
                loadingDialog.show(getSupportFragmentManager(), "LOADING");
                loadingDialog.setCancelable(false);
                LoginRequest loginRequest = new LoginRequest(LoginActivity.this, Request.Method.POST, "http://backend.example/sonic_cash/android/user_login.php", new LoginStatusListener(LoginActivity.this), new LoginStatusErrorListener(LoginActivity.this), email, password);
                Volley.newRequestQueue(LoginActivity.this).add(loginRequest);
            }
        });

        findViewById(R.id.signup_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SignupActivity.class));
                // Finishing here, as the sign-up screen does when it goes back, keeps only one of
                // the two screens on the back stack.
                finish();
            }
        });

        offerLinks();
    }
}
