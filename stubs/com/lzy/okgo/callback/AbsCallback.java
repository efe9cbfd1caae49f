// Stand-in for OkGo 2's AbsCallback (see com.lzy.okgo.OkGo).
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Runs on the HTTP thread. */
    public abstract T convertResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
