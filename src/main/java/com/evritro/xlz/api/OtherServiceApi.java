/*
 * Retrofit service for the config, float icon, notices and picture code check calls; each posts
 * form fields from a map and returns the raw body, and Retrofit rejects the map if it, or any
 * value in it, is null.
 */
package com.evritro.xlz.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface OtherServiceApi {
    @FormUrlEncoded
    @POST("other/config")
    Observable<ResponseBody> getConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("other/float/icon")
    Observable<ResponseBody> getFloatIconInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("other/notices")
    Observable<ResponseBody> getNotices(@FieldMap Map<String, String> map);

    // The picture itself is GET other/picture/code?uuid=...
    @FormUrlEncoded
    @POST("other/picture/check")
    Observable<ResponseBody> checkPictureCode(@FieldMap Map<String, String> map);
}
