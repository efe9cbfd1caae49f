// Stand-in for OkGo 2's HttpHeaders (see com.lzy.okgo.OkGo).
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {

    public final Map<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A null key or value is stored here; OkGo's HttpHeaders skips such a pair.
        headers.put(key, value);
    }
}
