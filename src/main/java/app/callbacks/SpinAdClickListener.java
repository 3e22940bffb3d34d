/*
 * Ad display listener for the spin screen that rewards a click on an ad. On a click it posts the
 * activity's current points as a bonus amount, sends the reply to the spin response listener and
 * ignores errors. The other ad events do nothing.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.gallezo.soniccash.SpinActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class SpinAdClickListener implements AdDisplayListener {
    public final SpinActivity activity;

    public SpinAdClickListener(SpinActivity spinActivity) {
        this.activity = spinActivity;
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {
        // Points are read at click time, so the request carries the value held by the activity at
        // that moment.
        String amount = String.valueOf(activity.points);
        SpinAmountRequest request = new SpinAmountRequest(activity, Request.Method.POST,
                "http://backend.example/app/android/bonus_point.php", new SpinResponseListener(activity),
                new SpinIgnoreErrorListener(activity), amount);
        // A new Volley queue, built from the application context, is created for each click and
        // the request is added to it.
        Volley.newRequestQueue(activity.getApplicationContext()).add(request);
    }
}
