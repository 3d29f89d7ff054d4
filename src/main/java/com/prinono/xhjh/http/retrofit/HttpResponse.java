package com.prinono.xhjh.http.retrofit;

import com.google.gson.JsonElement;

/**
 * The server's envelope for every answer: code 200 means success and data holds the result;
 * any other code carries the message to show in msg.
 */
public class HttpResponse {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
