/*
 * Creates an ApiInterface bound to a given base URL through RetrofitUtils; COUPON_TOKEN_URL is one
 * such base.
 */
package com.prinono.xhjh.http.Api;

import com.prinono.xhjh.http.retrofit.RetrofitUtils;

public class ApiUtils {
    public static final String COUPON_TOKEN_URL = "https://api.service.example/meop/";

    public static ApiInterface getApi(String URL) {
        return RetrofitUtils.get().retrofitApi(URL).create(ApiInterface.class);
    }

}
