package c.b.a.a;

import java.util.HashMap;

// Form helper: a new map holding one pair, the start of a request's POST parameters
public class a_2 {

    public static HashMap<String, String> b(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
