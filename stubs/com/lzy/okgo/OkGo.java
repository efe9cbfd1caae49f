// Stand-in for OkGo 2 (com.lzy.okgo, not served by any registry): the members this app calls, doing
// real HTTP through OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    /**
     * A plain OkHttpClient with OkHttp's 10-second default timeouts, where OkGo sets 60-second
     * ones.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final HttpHeaders commonHeaders = new HttpHeaders();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headers.putAll(headers.headers);
        return this;
    }

    public Map<String, String> getCommonHeaders() {
        return commonHeaders.headers;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Cancels the queued and running calls made with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
