package app.callbacks;

import android.content.Context;

import androidx.appcompat.app.AlertController;

import com.gallezo.soniccash.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

//Response listener that reads the country code and asks users in BD to connect a VPN; otherwise it may queue the admin request
public class CountryCheckResponseListener implements c.b.b.p.b_2 {
    public final MainActivity activity;

    public CountryCheckResponseListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void a (Object response) {
        String result = (String) response;
        try {
            JSONObject main = new JSONObject(result);
            String country = main.getString("countryCode");
            if(country.equals("BD") )
            {
                b.b.k.i.a_2 builder = new b.b.k.i.a_2(activity);
                builder.a.f = "VPN Needed";
                builder.a.h = "You cannot complete the task without VPN (Connect USA,UK,CANADA,etc). If you try to complete the task, you will not be paid";
                DownloadVpnListener downVPN = new DownloadVpnListener(this);
                AlertController.b_2 logbott = builder.a;
                logbott.i = "Download VPN"; logbott.j = downVPN;
                ContactUsListener contactUs = new ContactUsListener(this);
                AlertController.b_2 suprtbutt = builder.a;
                suprtbutt.k = "Contact us"; suprtbutt.l = contactUs;
                builder.a.c = android.R.drawable.ic_dialog_alert;
                builder.a.m = false;
                builder.b();
            }
            else
            {
                int showVal = activity.getSharedPreferences("show", Context.MODE_PRIVATE).getInt("SHOW", 0);
                if (showVal != 1) {
                    MainActivity.queueAdminRequest(activity);
                }
            }
        } catch (JSONException e) {
             e.printStackTrace();
        }
    }
}
