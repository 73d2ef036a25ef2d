/*
 * View callback that receives the desc info result to show.
 */
package com.evritro.xlz.qxz.desc;

import com.evritro.xlz.base.IBaseView;
import com.evritro.xlz.entity.result.DescInfoResult;

public interface IDescInfoView extends IBaseView {
    void showDescInfo(DescInfoResult result);
}
