/*
 * Retrofit service for the income calls: each method posts its map as form fields to a path under
 * Constant.Base_Url and returns the raw body, sent only once the Observable is subscribed.
 */
package com.evritro.xlz.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface IncomeServiceApi {
    @FormUrlEncoded
    @POST("income/withdraw/v4")
    Observable<ResponseBody> submitWitchDrawV4(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("income/wechat/login")
    Observable<ResponseBody> withdrawByWechatLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("income/account")
    Observable<ResponseBody> getWithDrawAccount(@FieldMap Map<String, String> map);

    /**
     * Reached from AliPayActivity through WithDrawAccountPresent.setAliPay.
     */
    @FormUrlEncoded
    @POST("income/alipay/set")
    Observable<ResponseBody> setAliPay(@FieldMap Map<String, String> map);
}
