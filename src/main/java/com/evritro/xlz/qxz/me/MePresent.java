/*
 * Requests the data for the me screen and passes the results to an IMeView. Five of the six
 * request methods build a Retrofit client on the application's shared OkHttpClient and send a JSON
 * string converted to a string map. They run the call on the io scheduler, then parse the body
 * with fastjson on the main thread and call one view method, and their subscriptions go through
 * BasePresent.addSubscription. getConfig instead writes server settings into static fields of
 * Constant that other code reads. receiveRedBag uses a new OkHttpClient directly and posts its
 * result back through a main-looper Handler.
 */
package com.evritro.xlz.qxz.me;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.xlz.api.OtherServiceApi;
import com.evritro.xlz.api.QxzServiceApi;
import com.evritro.xlz.application.MyApplication;
import com.evritro.xlz.base.BasePresent;
import com.evritro.xlz.base.Constant;
import com.evritro.xlz.base.RXCallBack;
import com.evritro.xlz.entity.been.ActivityRedBagBeen;
import com.evritro.xlz.entity.been.BlackAppBeen;
import com.evritro.xlz.entity.been.ServiceQQBeen;
import com.evritro.xlz.entity.result.ActivityRedBagResult;
import com.evritro.xlz.entity.result.BaseResult;
import com.evritro.xlz.entity.result.FloatIconResult;
import com.evritro.xlz.entity.result.MainNotificationResult;
import com.evritro.xlz.entity.result.QxzUserResult;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state of its own; the attached view comes from BasePresent through getView, and several
 * callbacks check it for null before use.
 */
public class MePresent extends BasePresent<IMeView> {

    /**
     * map must be a JSON object whose values read as strings; it becomes the request's
     * Map<String,String>, and text that is not valid JSON makes parseObject throw here, before any
     * request is made.
     */
    public void getUserInfo(String map) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        QxzServiceApi serviceApi = retrofit.create(QxzServiceApi.class);
        Observable<ResponseBody> resultBodyObservable = serviceApi
                .getUserInfo(JSONObject.parseObject(map, new TypeReference<Map<String, String>>() {
                }));

        // subscribeOn moves the network call to the io pool and observeOn delivers onNext, onError
        // and onCompleted on the main thread, so the view methods below run on the UI thread.
        addSubscription(resultBodyObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody response) {
                        // The view may have detached while the request ran; returning here drops
                        // the body unread.
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // string() reads the whole body and can be called only once per
                            // ResponseBody, so the text is kept in resultString for both logging
                            // and parsing.
                            String resultString = response.string();
                            // Bodies above 4000 characters are logged in two entries: for a
                            // 5000-character body, the first holds characters 0 to 3999 and the
                            // second the remaining 1000.
                            if (resultString.length() > 4000) {
                                Log.i("gao", "dfs user home: a" + resultString.substring(0, 4000));
                                Log.i("gao", "dfs user home: b" + resultString.substring(4000, resultString.length()));
                            } else {
                                Log.i("gao", "dfs user home: " + resultString);
                            }
                            // A body that fastjson cannot map to QxzUserResult throws into the
                            // catch, which reports it through showError instead of getUserInfo.
                            QxzUserResult result = JSON.parseObject(resultString, QxzUserResult.class);
                            getView().getUserInfo(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        // RXCallBack's own onError runs first, then the view shows its error
                        // state; a detached view skips both.
                        super.onError(e);
                        getView().showError();
                    }
                }));
    }

    /**
     * Loads app-wide settings: on success, each key read from the data object replaces a static
     * field of Constant, so later readers of Constant see the server values. The view is touched
     * only at the end, for the float icon.
     */
    public void getConfig(String map) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Observable<ResponseBody> resultBodyObservable = serviceApi
                .getConfig(JSONObject.parseObject(map, new TypeReference<Map<String, String>>() {
                }));

        addSubscription(resultBodyObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String resultString = response.string();
                            Log.i("gao", "getConfig : " + resultString);
                            JSONObject json = JSON.parseObject(resultString);
                            // With no data object the callback changes nothing, leaving every
                            // Constant field as it was.
                            JSONObject data = json.getJSONObject("data");
                            if (data != null) {
                                // getString returns null for a key absent from data, so a missing
                                // key sets its Constant field to null rather than keeping the
                                // earlier value; the SERVICE_QQ and BLACK_APP_LIST settings below
                                // are the exceptions.
                                Constant.WECHAT_OFFICIAL_ACCOUNT = data.getString("wechat.official.account"); //微信公众号
                                String qqNumber = data.getString("qq.number");
                                String qqLink = data.getString("qq.link");
                                String qqTips = data.getString("qq.tips");
                                String qqKeyAndroid = data.getString("qq.key.android");
                                // SERVICE_QQ is replaced only when a number is present; link, tips
                                // and key may still be null in the new ServiceQQBeen, and an empty
                                // number keeps the previous object.
                                if (!TextUtils.isEmpty(qqNumber)) {
                                    ServiceQQBeen qq = new ServiceQQBeen();
                                    qq.setQqNumber(qqNumber);
                                    qq.setQqLink(qqLink);
                                    qq.setQqTips(qqTips);
                                    qq.setQqKeyAndroid(qqKeyAndroid);
                                    Constant.SERVICE_QQ = qq;
                                }
                                Constant.WITHDRAW_INPUT_TIP = data.getString("withdraw.input.tip");
                                Constant.WITHDRAW_REMARK_TEXT = data.getString("withdraw.remark.text");
                                Constant.WITHDRAW_REMARK_MORE = data.getString("withdraw.remark.more");
                                Constant.EARN_SHARE_FROM_DESC = data.getString("earn.share.from.desc");
                                Constant.EARN_SHARE_FROM_SUBDESC = data.getString("earn.share.from.subdesc");
                                Constant.EARN_SHARE_TOTAL = data.getString("earn.share.total");
                                Constant.SHARE_FOR_USER_PRICE_TEXT = data.getString("share.for.user.price.text");
                                Constant.SHARE_FOR_USER_RATIO_TEXT = data.getString("share.for.user.ratio.text");
                                Constant.DESC_INTRO = data.getString("earn.by.desc.intro");
                                Constant.WECHAT_OFFICIAL_ACCOUNT_IMAGE = data.getString("wechat.official.account.icon.url");

                                Constant.WEICHAT_APPID = data.getString("wechat.appid");
                                Constant.WEICHAT_PAY_APPID = data.getString("wechat.appid.pay");
                                Constant.ENABLE_ALIPAY = data.getString("enable.alipay");
                                Constant.SHARE_BUTTON_TEXT = data.getString("article.share.button.text");
                                Constant.WITHDRAW_AMOUNT_LIST = data.getString("withdraw.amount.list");
                                Constant.SHARE_TIP_LINE1 = data.getString("android.share.tip.line1");
                                Constant.SHARE_TIP_LINE2 = data.getString("android.share.tip.line2");
                                Constant.IS_SHOW_LOGIN_QQ = data.getString("enable.login.qq"); //是否显示qq登录
                                Constant.USER_REG_AWARD = data.getString("user.reg.award"); //邀请好友奖励提示文案

                                String blackAppArray = data.getString("android.black.app");
                                // The setting is itself a JSON array held as a string, so it is
                                // parsed a second time into BlackAppBeen items. An empty or absent
                                // value keeps the previous BLACK_APP_LIST, and a malformed one
                                // throws into the catch, skipping every setting after it.
                                if (!TextUtils.isEmpty(blackAppArray)) {
                                    List<BlackAppBeen> beens = JSON.parseArray(blackAppArray, BlackAppBeen.class);
                                    Log.i("gao", "config: blackApp: " + JSON.toJSONString(beens));
                                    Constant.BLACK_APP_LIST = beens;
                                }
                                Constant.STAFF_SERVICE_URL = data.getString("staff.service.url");
                                Constant.IMAGE_CODE_ENABLE = data.getString("image.code.enable"); //app登录 是否需要 输入图形验证码
                                Constant.IMAGE_CODE_REG_ENABLE = data.getString("image.code.reg.enable"); //app注册 是否需要 输入图形验证码

                                // Passed to the view as the raw string, which is null when the key
                                // is missing.
                                String isShowFloatIcon = data.getString("show.float.icon");
                                // This is the last step, so any earlier exception skips it. The
                                // catch below logs such failures.
                                getView().showFloatIcon(isShowFloatIcon);
                            }
                        } catch (Exception e) {
                            // Failures are only logged; the Constant fields written before the
                            // failing step keep their new values.
                            Log.i("gao", "getConfig error: " + e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors go only to RXCallBack's handler; nothing reaches the view
                        // and no setting changes.
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Package-private, like the methods after it, so only code in this package can start these
     * requests. Any exception in onNext is caught and dropped without a log entry, so the view
     * just gets no result.
     */
    void getFloatIconInfo(String map) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Observable<ResponseBody> resultBodyObservable = serviceApi
                .getFloatIconInfo(JSONObject.parseObject(map, new TypeReference<Map<String, String>>() {
                }));

        addSubscription(resultBodyObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String resultString = response.string();
                            Log.i("gao", "getFloatIconInfo : " + resultString);
                            FloatIconResult result = JSON.parseObject(resultString, FloatIconResult.class);
                            getView().showFloatIconInfoResult(result);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors are logged and never reach the view.
                        Log.i("gao", "getFloatIconInfo error: " + e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Fetches the notices shown by showNotificationView. A parse failure is logged, and a failed
     * request ends in the empty onError, so in both cases the view keeps what it showed.
     */
    void getNotification(String map) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Observable<ResponseBody> resultBodyObservable = serviceApi
                .getNotices(JSONObject.parseObject(map, new TypeReference<Map<String, String>>() {
                }));

        addSubscription(resultBodyObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String resultString = response.string();
                            Log.i("gao", "notification: " + resultString);
                            MainNotificationResult result = JSON.parseObject(resultString, MainNotificationResult.class);
                            getView().showNotificationView(result);
                        } catch (Exception e) {
                            Log.i("gao", "error: " + e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Shows the loading view before the request is built, so a view must be attached when this is
     * called. The loading view is closed in onCompleted, while a failed request calls showError
     * from onError.
     */
    void getActivityRedBag(String map) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        QxzServiceApi serviceApi = retrofit.create(QxzServiceApi.class);
        Observable<ResponseBody> resultBodyObservable = serviceApi
                .getActivityRedBagList(JSONObject.parseObject(map, new TypeReference<Map<String, String>>() {
                }));

        addSubscription(resultBodyObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody response) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String resultString = response.string();
                            Log.i("redbag", resultString);
                            ActivityRedBagResult result = JSON.parseObject(resultString, ActivityRedBagResult.class);
                            getView().showActivityRedBagView(result);
                        } catch (Exception e) {
                            getView().showError();
                            // The exception text is also shown as a toast when it is not empty, in
                            // addition to the error state.
                            if (!TextUtils.isEmpty(e.toString())) {
                                getView().showToast(e.toString());
                            }
                            Log.i("gao", "activity red onNext Exception:" + e.toString());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        // Runs after onNext has delivered the result, so the list is shown before
                        // the loading view goes away.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }
                }));
    }

    /**
     * Claims one red bag by a GET to url, which must be a full absolute URL since no base is
     * applied. redBag is not sent; it is only handed back with the result so the view knows which
     * bag the answer belongs to. context supplies the main looper.
     */
    void receiveRedBag(final Context context, String url, final ActivityRedBagBeen redBag) {
        OkHttpClient client = new OkHttpClient();
        // OkHttp runs these callbacks on its own worker threads, so every view call is posted
        // through this Handler to the main thread.
        final Handler handler = new Handler(context.getMainLooper());
        Request.Builder builder = new Request.Builder();
        builder.get();
        Request request = builder.url(url).build();
        Call call = client.newCall(request);
        // enqueue returns at once; exactly one of onFailure or onResponse runs later.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The user may have left the screen before the answer came.
                        if (getView() == null) return;
                        getView().showError();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Read here, off the main thread, as reading may still use the network; reading
                // also closes the response. A body that can't be read counts as a failed call.
                final String resultString;
                try {
                    resultString = response.body().string();
                } catch (IOException e) {
                    // Reuses the failure path, so an unreadable body ends in showError like a
                    // network failure.
                    onFailure(call, e);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        try {
                            // isSuccessful is true only for status codes 200 to 299; any other
                            // status shows the error state, and the body text, though read, is not
                            // parsed.
                            if (response.isSuccessful()) {
                                Log.i("redbag", "result: " + resultString);
                                BaseResult result = JSON.parseObject(resultString, BaseResult.class);
                                // A body that parses as BaseResult goes to the view with the bag;
                                // a parse failure falls to the catch and shows the error state.
                                getView().showReceiveRedBagResult(result, redBag);
                            } else {
                                getView().showError();
                            }
                        } catch (Exception e) {
                            getView().showError();
                        }
                    }
                });
            }
        });
    }
}
