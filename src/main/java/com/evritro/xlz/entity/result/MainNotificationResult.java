/*
 * Notices reply: code and msg, plus plain-text lines that are null when absent.
 */
package com.evritro.xlz.entity.result;

import java.util.List;

public class MainNotificationResult extends BaseResult {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
