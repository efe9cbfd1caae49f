/*
 * A generic reply wrapper: ret, msg and code as strings, plus a data payload whose type T the
 * caller chooses for each request.
 */
package com.jalrelor.lxvip.model;

/**
 * The answer of the account server: ret "0" is success; data depends on the request.
 */
public class BaseModel<T> {

    private String ret;
    private String msg;
    private String code;
    private T data;

    public String getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    /**
     * There is no setter, so callers get whatever payload the reply held, including none.
     */
    public T getData() {
        return data;
    }
}
