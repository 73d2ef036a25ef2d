/*
 * Contract between the me screen presenter and its fragment; each method hands over one reply to
 * render, a server result or, for showFloatIcon, a flag string.
 */
package com.evritro.xlz.qxz.me;

import com.evritro.xlz.base.IBaseView;
import com.evritro.xlz.entity.been.ActivityRedBagBeen;
import com.evritro.xlz.entity.result.ActivityRedBagResult;
import com.evritro.xlz.entity.result.BaseResult;
import com.evritro.xlz.entity.result.FloatIconResult;
import com.evritro.xlz.entity.result.MainNotificationResult;
import com.evritro.xlz.entity.result.QxzUserResult;

/**
 * Callbacks that MePresent delivers on the main thread.
 */
public interface IMeView extends IBaseView {
    void getUserInfo(QxzUserResult qxzUserResult);

    void showNotificationView(MainNotificationResult result);

    /**
     * MeFragment treats only the exact string "true" as a request to fetch the float icon details.
     */
    void showFloatIcon(String type);

    void showFloatIconInfoResult(FloatIconResult floatIconResult);

    void showActivityRedBagView(ActivityRedBagResult activityRedBagResult);

    /**
     * The claimed red bag is passed back along with the server's answer.
     */
    void showReceiveRedBagResult(BaseResult baseResult, ActivityRedBagBeen redBagBeen);
}
