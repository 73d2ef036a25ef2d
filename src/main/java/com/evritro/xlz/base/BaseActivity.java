/*
 * Loading dialog, error and toast display for its subclasses; activities use these directly, and
 * fragments reach them through BaseFragment.
 */
package com.evritro.xlz.base;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class BaseActivity extends AppCompatActivity implements IBaseView {
    ProgressDialog mLoading;

    @Override
    public void showLoadingView() {
        // The dialog is built once and then reused, so repeated shows do not stack several
        // dialogs.
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
        }
        mLoading.show();
    }

    @Override
    public void dismissLoadingView() {
        if (mLoading != null) mLoading.dismiss();
    }

    @Override
    public void showError() {
        dismissLoadingView();
        showToast("网络异常，请稍后再试");
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so an open dialog does not outlive the window it
        // belongs to.
        dismissLoadingView();
        super.onDestroy();
    }
}
