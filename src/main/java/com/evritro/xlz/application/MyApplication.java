/*
 * Process-wide holder for one shared OkHttpClient and the last user info reply, both reached
 * through the static instance that onCreate sets.
 */
package com.evritro.xlz.application;

import android.app.Application;

import com.bumptech.glide.request.RequestOptions;
import com.evritro.xlz.entity.been.QxzUserBeen;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static MyApplication sInstance;
    private OkHttpClient mOkHttpClient;
    private QxzUserBeen mUserBeen;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /**
     * Null until onCreate has run, which Android does before it creates any activity of the app.
     */
    public static MyApplication getInstance() {
        return sInstance;
    }

    /**
     * Created on first use and then reused; synchronized so two first calls from different threads
     * cannot build two clients.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) mOkHttpClient = new OkHttpClient();
        return mOkHttpClient;
    }

    public RequestOptions getCircleOptions() {
        return RequestOptions.circleCropTransform();
    }

    public QxzUserBeen getUserBeen() {
        return mUserBeen;
    }

    public void setUserBeen(QxzUserBeen userBeen) {
        mUserBeen = userBeen;
    }
}
