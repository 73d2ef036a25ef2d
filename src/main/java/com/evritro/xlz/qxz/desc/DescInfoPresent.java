/*
 * A presenter that fetches the detail data for an IDescInfoView. getDescInfo shows the loading
 * view, turns the JSON string into a map of request fields, and sends it through a Retrofit
 * QxzServiceApi built on Constant.Base_Url with the application's OkHttpClient. The work runs on
 * the io scheduler with results delivered on the main thread. The subscription is handed to
 * BasePresent via addSubscription. Every callback checks getView() first and does nothing once the
 * view is gone.
 */
package com.evritro.xlz.qxz.desc;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.xlz.api.QxzServiceApi;
import com.evritro.xlz.application.MyApplication;
import com.evritro.xlz.base.BasePresent;
import com.evritro.xlz.base.Constant;
import com.evritro.xlz.base.RXCallBack;
import com.evritro.xlz.entity.result.DescInfoResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DescInfoPresent extends BasePresent<IDescInfoView> {

    /**
     * json must parse to a JSON object whose values can be read as strings, because it is
     * converted to Map<String, String> before the request is made.
     */
    void getDescInfo(String json) {
        getView().showLoadingView();
        // A new Retrofit instance and service proxy are built on every call.
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(QxzServiceApi.class).getDescInfo(JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // On success the loading view is dismissed here. onCompleted also runs
                        // after onNext has caught its own exception.
                        if (getView() == null)
                            return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null)
                            return;
                        // RXCallBack's own error handling runs before showError. onCompleted does
                        // not follow an error, so this path does not call dismissLoadingView.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null)
                            return;
                        try {
                            // string() reads the whole body and can throw. A read failure or a
                            // parse failure ends in the catch below, which reports showError.
                            String result = responseBody.string();
                            Log.i("gao", "desc info detail: " + result);
                            DescInfoResult infoResult = JSON.parseObject(result, DescInfoResult.class);
                            // The parsed result is passed to the view unchecked.
                            // DescInfoActivity.showDescInfo applies ResultUtil.checkCode before
                            // using it.
                            getView().showDescInfo(infoResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                })
        );
    }
}
