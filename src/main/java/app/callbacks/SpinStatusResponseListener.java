package app.callbacks;

import android.view.View;

import com.gallezo.soniccash.SpinActivity;

import org.json.JSONException;
import org.json.JSONObject;

//Response listener for the Spin activity: on error shows the error view and stops the handler, otherwise shows the message
public class SpinStatusResponseListener implements c.b.b.p.b_2 {

    public final SpinActivity activity;

    public SpinStatusResponseListener(SpinActivity act) {
        activity = act;
    }

    @Override
    public void a(Object response) {
        String result = (String) response;
        try {
            JSONObject json = new JSONObject(result);
            if(json.getBoolean("error")) {
                activity.loadingDialog.a(false, false);
                activity.messageText.setVisibility(View.GONE);
                activity.errorView.setVisibility(View.VISIBLE);
                activity.onRequestError();
                activity.handler.removeCallbacks(activity.runnable);
            }
            else
            {
                activity.loadingDialog.a(false, false);
                activity.messageText.setText(json.getString("message"));
                activity.messageText.setVisibility(View.VISIBLE);
                activity.errorView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
