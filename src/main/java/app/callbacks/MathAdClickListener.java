/*
 * Ad display listener for the math screen that rewards a click on an ad. On a click it reads the
 * activity's current amount and posts it as a bonus request; the reply and any error are both
 * ignored. Display, hide and not-displayed events do nothing.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.gallezo.soniccash.MathActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class MathAdClickListener implements AdDisplayListener {
    public final MathActivity activity;

    public MathAdClickListener(MathActivity activity) {
        this.activity = activity;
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
        // The amount is read at click time, so a later change on the activity does not alter this
        // request.
        String amount = String.valueOf(activity.amount);
        MathBonusRequest request = new MathBonusRequest(activity, Request.Method.POST,
                "http://backend.example/app/android/bonus_point.php", new MathIgnoreResponseListener(activity),
                new MathQuietErrorListener(activity), amount);
        // A new Volley queue is built from the application context on each click, and the request
        // is added to it.
        Volley.newRequestQueue(activity.getApplicationContext()).add(request);
    }
}
