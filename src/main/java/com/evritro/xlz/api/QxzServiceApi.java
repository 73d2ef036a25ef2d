/*
 * Retrofit service for the desc info, user info and red-bag list calls, each a form post whose raw
 * body the caller parses itself.
 */
package com.evritro.xlz.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface QxzServiceApi {
    @FormUrlEncoded
    @POST("qxz/desc/info")
    Observable<ResponseBody> getDescInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qxz/user/info")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qxz/redbag/list")
    Observable<ResponseBody> getActivityRedBagList(@FieldMap Map<String, String> map);
}
