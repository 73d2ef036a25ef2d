/*
 * IBaseView for fragments that hands each call to the host activity, so a fragment and its
 * activity share one loading dialog.
 */
package com.evritro.xlz.base;

import android.support.v4.app.Fragment;

/**
 * A fragment shows its loading, error and toast views through its BaseActivity.
 */
public class BaseFragment extends Fragment implements IBaseView {

    /**
     * Only valid while the fragment is attached to a BaseActivity; otherwise the cast or the call
     * on a null host fails.
     */
    private BaseActivity host() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showLoadingView() {
        host().showLoadingView();
    }

    @Override
    public void dismissLoadingView() {
        host().dismissLoadingView();
    }

    @Override
    public void showError() {
        host().showError();
    }

    @Override
    public void showToast(String msg) {
        host().showToast(msg);
    }
}
