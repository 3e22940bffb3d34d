package app.callbacks;

import com.gallezo.soniccash.LoginActivity;

import java.util.HashMap;
import java.util.Map;

//Request for the Login screen that posts the email and password
public class LoginRequest extends c.b.b.v.h{
    public final LoginActivity activity;
    public final String email, password;

    public LoginRequest(LoginActivity act, int method, String link,
                        c.b.b.p.b_2 hand, c.b.b.p.a_2 err, String email, String password) {
        super(method, link, hand, err);
        activity = act;
        this.email = email;
        this.password = password;
    }

    @Override
    public Map<String, String> d()throws c.b.b.a_2 {
        Map<String, String> postdata = new HashMap<>();
        postdata.put("android_api", "1234");
        postdata.put("android_email", email);
        postdata.put("android_password", password);
        return postdata;
    }

}
