/*
 * Sends the withdraw and WeChat-binding requests and hands their parsed replies to the attached
 * IWithDrawView. Both methods follow the same path: show the loading view, build a Retrofit client
 * on Constant.Base_Url with the app's OkHttpClient, turn the JSON request string into a map of
 * string parameters and call an IncomeServiceApi endpoint. The call runs on the io scheduler and
 * its callbacks run on the Android main thread. Each callback returns early when getView() is
 * null, so a reply that arrives with no view attached changes nothing.
 */
package com.evritro.xlz.qxz.withdraw;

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
import com.evritro.xlz.entity.result.LoginResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithDrawPresent extends BasePresent<IWithDrawView> {


    /**
     * Precondition: a view has to be attached, because getView() is used without a null check
     * before the request starts. The reply is read as BaseResult and passed to showWithDrawResult.
     */
    void withDraw(String request) {
        getView().showLoadingView();

        // A new Retrofit instance is built on each call; only the OkHttpClient comes from the
        // application.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        IncomeServiceApi api = retrofit.create(IncomeServiceApi.class);
        Log.i("gao", "\u63d0\u73b0\u8bf7\u6c42\uff1a");

        //参数转换
        Map<String, String> params = JSONObject.parseObject(request, new TypeReference<Map<String, String>>() {
        });
        // The request JSON has to be a flat object; its top-level values become map entries, so
        // {"money":1000} yields the entry "money" -> "1000".
        Observable<ResponseBody> observable = api.submitWitchDrawV4(params);

        // Callbacks run on the main thread, so the view methods can update widgets directly; the
        // subscription is handed to addSubscription from BasePresent.
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses the loading view when the stream completes normally.
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and HTTP failures end here: the base RXCallBack handling runs
                        // first, then the view shows its error state.
                        if (getView() == null) return;
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        // Reading or parsing the body can throw; either failure shows the error
                        // state instead of a result.
                        try {
                            String result = responseBody.string();
                            Log.i("gao", "\u63d0\u73b0\u7ed3\u679c\uff1a" + result);
                            BaseResult response = JSON.parseObject(result, BaseResult.class);
                            getView().showWithDrawResult(response);
                        } catch (Exception e) {
                            getView().showError();
                        }
                    }
                }));

    }

    //绑定微信，登录
    void loginByWechat(String request) {
        // Follows the same flow as withDraw, but against the WeChat-login endpoint. The reply is
        // parsed as LoginResult, which has to be a BaseResult subtype to be passed to
        // showLoginWechat.
        getView().showLoadingView();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        IncomeServiceApi api = retrofit.create(IncomeServiceApi.class);

        Log.i("gao", " login wechat request");
        //参数转换
        Map<String, String> params = JSONObject.parseObject(request, new TypeReference<Map<String, String>>() {
        });
        // The params carry the WeChat auth code and the inviter channel that onEventLogin put into
        // the request.
        Observable<ResponseBody> observable = api.withdrawByWechatLogin(params);
        addSubscription(
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RXCallBack<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (getView() == null) return;
                                getView().dismissLoadingView();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getView() == null) return;
                                super.onError(e);
                                getView().showError();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                if (getView() == null) return;
                                try {
                                    String result = responseBody.string();
                                    Log.i("gao", "login response received");
                                    LoginResult response = JSON.parseObject(result, LoginResult.class);
                                    getView().showLoginWechat(response);
                                } catch (Exception e) {
                                    // Unlike the withDraw handler, this one also logs the
                                    // exception text.
                                    getView().showError();
                                    Log.i("gao", "onNext Exception:" + e.toString());
                                }
                            }
                        }));

    }
}
