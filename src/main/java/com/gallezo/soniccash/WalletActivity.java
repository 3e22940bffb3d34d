/*
 * Runs the withdrawal screen, where the user picks one of six payout methods, enters an account
 * and a point amount, and sends a withdrawal request to the backend. onCreate binds the views,
 * starts the StartApp and AdColony ad SDKs, reads the stored user identity, and queues a Volley
 * POST whose listener is given this activity. Each radio button gets its own check listener, also
 * built with this activity, so shared values such as balance, minimumPayment and paymentMethod
 * live in public fields here; this file only reads them. The next button then runs a fixed chain
 * of checks before it submits.
 */
package com.gallezo.soniccash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

import app.callbacks.WalletErrorListener;
import app.callbacks.WalletRequest;
import app.callbacks.WalletResponseListener;
import app.callbacks.WalletSubmitErrorListener;
import app.callbacks.WalletSubmitRequest;
import app.callbacks.WalletBkashCheckListener;
import app.callbacks.WalletPaypalCheckListener;
import app.callbacks.WalletTopupCheckListener;
import app.callbacks.WalletBitcoinCheckListener;
import app.callbacks.WalletGcashCheckListener;
import app.callbacks.WalletCoinphCheckListener;
import app.callbacks.WalletBalanceListener;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class WalletActivity extends AppCompatActivity {

    /**
     * Opened on the same "savedata" file and read with the same "USERID" key that WatchActivity
     * uses, so both screens see the same stored user.
     */
    public SharedPreferences prefs;
    public String fullName, email;
    public EditText pointInput, accountInput;
    public Button nextButton;
    public TextView amountText,convertAmountText;
    public String paymentMethod,userId;
    public RadioButton bkashButton, paypalButton, bitcoinButton, topupButton,gcashButton,coinphButton;
    /**
     * Boxed so it can be null until a value is assigned; the submit check treats null as not
     * enough balance.
     */
    public Double balance;
    /**
     * A primitive that starts at 0.0, so every non-negative amount passes the minimum check until
     * something sets it.
     */
    public double minimumPayment;
    public int points;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(WalletActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        bkashButton = findViewById(R.id.bkash);
        topupButton = findViewById(R.id.topup);
        bitcoinButton = findViewById(R.id.bitcoin);
        paypalButton = findViewById(R.id.paypal);
        gcashButton = findViewById(R.id.gcash);
        coinphButton = findViewById(R.id.coinph);
        amountText = findViewById(R.id.amount_txt);
        convertAmountText = findViewById(R.id.convert_amount_txt);
        nextButton = findViewById(R.id.nxt_btn);
        pointInput = findViewById(R.id.editbox_point);
        accountInput = findViewById(R.id.editbox_account);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar up arrow behaves the same as the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();
            }
        });

        // The ad is loaded and shown straight away on every creation of this screen.
        StartAppSDK.init(this,getString(R.string.starrpp_appid), false);
        StartAppAd.disableSplash();
        final StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        startAppAd.showAd();

        // AdColony must be configured here, before the next button can call requestInterstitial on
        // the same zone ids.
        AdColonyAppOptions adOptions = new AdColonyAppOptions();
        adOptions.setGDPRRequired(true);
        adOptions.setPrivacyFrameworkRequired("GDPR", true);
        adOptions.setPrivacyConsentString("GDPR", "1");
        AdColony.configure(WalletActivity.this, adOptions, getString(R.string.APP_ID), getString(R.string.ZONE_IDS));

        prefs = getSharedPreferences("savedata", Context.MODE_PRIVATE);
        // A missing value falls back to "0" rather than null, so the string fields are never null.
        userId = prefs.getString("USERID", "0");
        fullName = prefs.getString("NAME", "0");
        email = prefs.getString("EMAIL", "0");

        String userBalanceURL = "http://backend.example/sonic_cash/android/user_get_url.php";
        // Fetches the user's data; the listener gets this activity so it can write the result back
        // into this screen's fields.
        WalletRequest walletRequest = new WalletRequest(this, Request.Method.POST, userBalanceURL, new WalletBalanceListener(WalletActivity.this), new WalletErrorListener(this));
        Volley.newRequestQueue(WalletActivity.this).add(walletRequest);

        bkashButton.setOnCheckedChangeListener(new WalletBkashCheckListener(WalletActivity.this));
        paypalButton.setOnCheckedChangeListener(new WalletPaypalCheckListener(WalletActivity.this));
        topupButton.setOnCheckedChangeListener(new WalletTopupCheckListener(WalletActivity.this));
        bitcoinButton.setOnCheckedChangeListener(new WalletBitcoinCheckListener(WalletActivity.this));
        gcashButton.setOnCheckedChangeListener(new WalletGcashCheckListener(WalletActivity.this));
        coinphButton.setOnCheckedChangeListener(new WalletCoinphCheckListener(WalletActivity.this));

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checks run in a fixed order: payout method, account, amount, balance, then
                // minimum. Each failing branch returns, so only one message is shown. For example,
                // with balance 500 and minimum 100, an amount of 50 passes the balance check but
                // fails the minimum and opens the dialog, while 600 gets "Invalid Amount".
                if (bkashButton.isChecked() || paypalButton.isChecked() || bitcoinButton.isChecked() || topupButton.isChecked() || coinphButton.isChecked() || gcashButton.isChecked()) {
                    if (accountInput.getText().toString().isEmpty()) {
                        accountInput.setError("Enter Account Address");
                        return;
                    } else if (pointInput.getText().toString().isEmpty()) {
                        pointInput.setError("Enter Amount here");
                        return;
                    } else {
                        // Parsed as a double, so decimal entries such as 12.5 are compared as they
                        // are.
                        Double amount = Double.parseDouble(pointInput.getText().toString());
                        if (balance != null && balance >= amount) {
                            if (amount >= minimumPayment) {
                                // Disabling the button before the request is queued stops repeated
                                // taps from sending more requests; nothing in this file turns it
                                // back on.
                                nextButton.setEnabled(false);
                                nextButton.setText("Done");
                                String account = accountInput.getText().toString();
                                WalletSubmitRequest walletSubmitRequest = new WalletSubmitRequest(WalletActivity.this, Request.Method.POST, "http://backend.example/sonic_cash/android/withdraw_insert.php", new WalletResponseListener(WalletActivity.this), new WalletSubmitErrorListener(WalletActivity.this), fullName, account, email);
                                Volley.newRequestQueue(WalletActivity.this).add(walletSubmitRequest);

                                // Show the interstitial as soon as it has loaded
                                AdColonyInterstitialListener rewardListener = new AdColonyInterstitialListener() {

                                    @Override
                                    public void onRequestFilled(AdColonyInterstitial interstitial) {
                                        interstitial.show();
                                    }
                                };

                                // The interstitial is requested after the withdrawal is queued and
                                // is shown only when AdColony reports the request filled.
                                AdColony.requestInterstitial(getString(R.string.ZONE_IDS), rewardListener);

                                // The return keeps a successful submission from falling through to
                                // the minimum-payment dialog below.
                                return;
                            }
                            // Reached only when the balance covers the amount but the amount is
                            // below minimumPayment.
                            AlertDialog.Builder builder = new AlertDialog.Builder(WalletActivity.this);
                            builder.setIcon(android.R.drawable.ic_dialog_alert);
                            builder.setTitle("Note");
                            builder.setMessage(paymentMethod + " Minimum payment request is " + minimumPayment + " Point");
                            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Pressing OK on the dialog also requests an interstitial, so
                                    // the user sees an ad on this path as well.
                                    AdColonyInterstitialListener rewardListener = new AdColonyInterstitialListener() {


                                        @Override
                                        public void onRequestFilled(AdColonyInterstitial interstitial) {
                                            interstitial.show();
                                        }
                                    };


                                    AdColony.requestInterstitial(getString(R.string.ZONE_IDS), rewardListener);
                                }
                            });
                            builder.show();
                            return;
                        }
                        // Reached when balance is null or smaller than the entered amount.
                        Toast.makeText(getApplicationContext(), "Invalid Amount", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached only when no payout method is checked, because every branch inside the
                // check returns first.
                Toast.makeText(getApplicationContext(), "Select Payment Method", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
