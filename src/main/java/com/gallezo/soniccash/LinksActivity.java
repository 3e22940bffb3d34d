package com.gallezo.soniccash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

// A screen that offers the about, telegram, how and privacy links loaded from the admin settings
public abstract class LinksActivity extends AppCompatActivity implements View.OnClickListener {
    public String aboutText, telegramLink, howText, privacyLink;

    /**
     * Must run after setContentView, since it looks up the four buttons in the current layout.
     */
    public final void offerLinks() {
        findViewById(R.id.about_btn).setOnClickListener(this);
        findViewById(R.id.telegram_btn).setOnClickListener(this);
        findViewById(R.id.how_btn).setOnClickListener(this);
        findViewById(R.id.privacy_btn).setOnClickListener(this);
    }

    // opens the link of the about, telegram, how or privacy button
    @Override
    public void onClick(View view) {
        // Privacy is the fallback, so any other view registered here opens privacyLink. A null
        // link opens nothing.
        String link = privacyLink;
        if (view.getId() == R.id.about_btn) {
            link = aboutText;
        }
        if (view.getId() == R.id.telegram_btn) {
            link = telegramLink;
        }
        if (view.getId() == R.id.how_btn) {
            link = howText;
        }
        if (link != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
