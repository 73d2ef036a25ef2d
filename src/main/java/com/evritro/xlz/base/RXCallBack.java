/*
 * Base subscriber that logs each request error; subclasses supply onNext and onCompleted.
 */
package com.evritro.xlz.base;

import android.util.Log;

import rx.Subscriber;

public abstract class RXCallBack<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        Log.i("gao", "request error: " + e.toString());
    }
}
