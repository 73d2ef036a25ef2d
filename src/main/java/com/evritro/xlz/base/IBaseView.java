package com.evritro.xlz.base;

/**
 * What every presenter may show on its view.
 */
public interface IBaseView {
    void showLoadingView();

    void dismissLoadingView();

    void showError();

    void showToast(String msg);
}
