/*
 * User info reply whose data DescDetailFragment stores in MyApplication once ResultUtil.checkCode
 * accepts it.
 */
package com.evritro.xlz.entity.result;

import com.evritro.xlz.entity.been.QxzUserBeen;

public class QxzUserResult extends BaseResult {
    private QxzUserBeen data;

    public QxzUserBeen getData() {
        return data;
    }

    public void setData(QxzUserBeen data) {
        this.data = data;
    }
}
