// Stand-in for OkGo 2's PostRequest (see com.lzy.okgo.OkGo): posts a JSON body with the common
// headers and hands the converted answer to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {

    private final Request.Builder builder;
    private String json = "";

    public PostRequest(String url) {
        builder = new Request.Builder().url(url);
    }

    public PostRequest tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /**
     * Only the common headers are copied onto the request in this stub, while OkGo also applies
     * its common params, cache mode and retry count before sending.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        builder.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json));
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            /** Runs the result on the main thread, unless the call has been cancelled by then. */
            private void deliver(final Call call, final Runnable result) {
                main.post(() -> {
                    if (!call.isCanceled()) result.run();
                });
            }

            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(call, () -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final T result = callback.convertResponse(response);
                    deliver(call, () -> callback.onSuccess(result, call, response));
                } catch (final Exception e) {
                    deliver(call, () -> callback.onError(call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
