/*
 * Desc info reply: BaseResult's code and msg, with a DescInfo object that holds the rows and two
 * counts; data is null when absent.
 */
package com.evritro.xlz.entity.result;

import com.evritro.xlz.entity.been.DescInfoItemBeen;

import java.util.List;

public class DescInfoResult extends BaseResult {
    private DescInfo data;

    public DescInfo getData() {
        return data;
    }

    public void setData(DescInfo data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an enclosing DescInfoResult; items stays null, and both
     * counts stay zero, when the reply leaves them out.
     */
    public static class DescInfo {
        private List<DescInfoItemBeen> items;
        private int totalDesc;
        private int validDesc;

        public List<DescInfoItemBeen> getItems() {
            return items;
        }

        public void setItems(List<DescInfoItemBeen> items) {
            this.items = items;
        }

        public int getTotalDesc() {
            return totalDesc;
        }

        public void setTotalDesc(int totalDesc) {
            this.totalDesc = totalDesc;
        }

        public int getValidDesc() {
            return validDesc;
        }

        public void setValidDesc(int validDesc) {
            this.validDesc = validDesc;
        }
    }
}
