/*
 * Sends the withdraw account calls and hands the parsed replies to an IWithDrawAccountView. A
 * caller passes JSON object text: params turns it into form fields, api builds the service, and
 * request subscribes on the io scheduler, delivers on the main thread, and keeps the subscription
 * so detachView can cancel it. A view must be attached before any call, because request shows the
 * loading view at once. After that, each callback returns early if the view has been detached.
 */
package com.evritro.xlz.me.income;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.xlz.api.IncomeServiceApi;
import com.evritro.xlz.application.MyApplication;
import com.evritro.xlz.base.BasePresent;
import com.evritro.xlz.base.Constant;
import com.evritro.xlz.base.RXCallBack;
import com.evritro.xlz.entity.result.BaseResult;
import com.evritro.xlz.entity.result.WithDrawAccountResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the bound withdraw accounts and sets the alipay one.
 */
public class WithDrawAccountPresent extends BasePresent<IWithDrawAccountView> {

    /**
     * A new Retrofit and service are built for each call; only the OkHttpClient, and with it the
     * connection pool, is shared through MyApplication.
     */
    private IncomeServiceApi api() {
        return new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(IncomeServiceApi.class);
    }

    /**
     * Example: {"aliAccount":"12345","aliName":"Li"} gives a two-entry map that is posted as two
     * form fields.
     */
    private Map<String, String> params(String json) {
        return JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
    }

    public void getWithDrawAccount(String json) {
        // false selects the WithDrawAccountResult parse in onNext.
        request(api().getWithDrawAccount(params(json)), false);
    }

    public void setAliPay(String json) {
        // true selects the plain BaseResult parse in onNext.
        request(api().setAliPay(params(json)), true);
    }

    private void request(Observable<ResponseBody> observable, final boolean setAliPay) {
        // Runs on the caller's thread before subscribing, so that thread has to be the main one
        // for the dialog.
        getView().showLoadingView();
        // subscribeOn runs the request on an io thread; observeOn delivers every callback on the
        // main thread, where the view may be touched.
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After detachView the view is null, so nothing is logged or shown. No
                        // onCompleted follows an error, so BaseActivity.showError is what closes
                        // the dialog here.
                        if (getView() == null) return;
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            // string() reads the whole body, which can be consumed only once.
                            String result = responseBody.string();
                            Log.i("gao", "withdraw account: " + result);
                            if (setAliPay) {
                                getView().showSetAliPayResult(JSON.parseObject(result, BaseResult.class));
                            } else {
                                getView().showWithDrawAccountResult(JSON.parseObject(result, WithDrawAccountResult.class));
                            }
                        } catch (Exception e) {
                            // The parse or read failure is caught here, so the stream goes on to
                            // onCompleted, which dismisses the dialog again.
                            getView().showError();
                        }
                    }
                }));
    }
}
