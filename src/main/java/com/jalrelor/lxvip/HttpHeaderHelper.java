/*
 * Builds the HTTP headers for requests, a platform name and the app version; account requests
 * reuse the captcha headers unchanged.
 */
package com.jalrelor.lxvip;

import android.content.Context;

import com.lzy.okgo.model.HttpHeaders;

public class HttpHeaderHelper {

    /** The headers of a captcha request. */
    public static HttpHeaders getVerifyHeaders(Context context) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        // This is empty until AppContext.onCreate has read the package version, and it stays empty
        // if that read failed.
        headers.put("version", AppContext.versionName);
        return headers;
    }

    /** The headers of an account request. */
    public static HttpHeaders getHeaders(Context context) {
        return getVerifyHeaders(context);
    }
}
