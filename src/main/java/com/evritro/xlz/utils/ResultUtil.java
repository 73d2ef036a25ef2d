package com.evritro.xlz.utils;

import android.content.Context;

import com.evritro.xlz.entity.result.BaseResult;

public class ResultUtil {
    public static final int CODE_SUCCESS = 0;

    /**
     * True when the result is there and the server said it succeeded.
     */
    public static boolean checkCode(Context context, BaseResult result) {
        return result != null && result.getCode() == CODE_SUCCESS;
    }
}
