package com.evritro.xlz.utils;

import java.math.BigDecimal;

public class NumberUtil {

    /**
     * Fen to yuan with two decimals: 1234 gives "12.34".
     */
    public static String getMoneyNumber(int fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
