package app.callbacks;

import android.content.Intent;

import com.gallezo.soniccash.MainActivity;
import com.gallezo.soniccash.R;
import com.gallezo.soniccash.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashStatusListener implements c.b.b.p.b_2 {
    public final SplashActivity activity;

    public SplashStatusListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        try {
            final JSONObject jsonResponse = new JSONObject((String) response);
            if (jsonResponse.getString("message").equals("BLOCK")) {
                final b.b.k.i.a_2 builder = new b.b.k.i.a_2(activity);
                builder.a.c = R.mipmap.ic_launcher;
                builder.a.f = "Note";
                builder.a.h = "You are blocked by admin";
                builder.a.m = false;
                builder.a(android.R.string.ok, new BlockDismissListener(this));
                builder.b();
            }

            if (jsonResponse.getString("message").equals("active")) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
