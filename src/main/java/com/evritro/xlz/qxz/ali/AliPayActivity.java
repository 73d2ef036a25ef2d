/*
 * Collects an alipay account and a name, sends them through WithDrawAccountPresent.setAliPay, and
 * closes on success. The activity attaches itself as the presenter's view in onCreate and detaches
 * in onDestroy, so a reply that arrives after the screen is gone is dropped. On success it posts a
 * SetWithdrawEvent on the default EventBus before finishing.
 */
package com.evritro.xlz.qxz.ali;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evritro.xlz.R;
import com.evritro.xlz.base.BaseActivity;
import com.evritro.xlz.entity.event.SetWithdrawEvent;
import com.evritro.xlz.entity.result.BaseResult;
import com.evritro.xlz.entity.result.WithDrawAccountResult;
import com.evritro.xlz.me.income.IWithDrawAccountView;
import com.evritro.xlz.me.income.WithDrawAccountPresent;
import com.evritro.xlz.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The form that sets the alipay withdraw account.
 */
public class AliPayActivity extends BaseActivity implements IWithDrawAccountView {
    EditText metAccount;
    EditText metName;
    WithDrawAccountPresent mPresent;

    /**
     * Starting from a context that is not an activity may need FLAG_ACTIVITY_NEW_TASK, which this
     * method does not add.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AliPayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_pay);
        ((TextView) findViewById(R.id.tv_activity_title)).setText("绑定支付宝");
        metAccount = findViewById(R.id.et_account);
        metName = findViewById(R.id.et_name);
        // Attached here, before the submit button can call setAliPay, because that call uses
        // getView() at once.
        mPresent = new WithDrawAccountPresent();
        mPresent.attachView(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: "  12345 " in the account box is sent as aliAccount=12345 after trim;
                // empty boxes are sent as empty strings, with no check here.
                JSONObject request = new JSONObject();
                request.put("aliAccount", metAccount.getText().toString().trim());
                request.put("aliName", metName.getText().toString().trim());
                mPresent.setAliPay(request.toJSONString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // BaseActivity.onDestroy has already dismissed the dialog; detachView then clears the
        // subscriptions, which cancels a pending setAliPay.
        super.onDestroy();
        mPresent.detachView();
    }

    @Override
    public void showSetAliPayResult(BaseResult baseResult) {
        // Only a result that ResultUtil.checkCode accepts counts as bound; a rejected non-null
        // result shows the server's msg, and a null one shows nothing here.
        if (ResultUtil.checkCode(this, baseResult)) {
            showToast("绑定成功");
            // The event carries no fields, so receivers must fetch the account again themselves.
            EventBus.getDefault().post(new SetWithdrawEvent());
            finish();
        } else if (baseResult != null) {
            showToast(baseResult.getMsg());
        }
    }

    /**
     * Left empty: this screen only calls setAliPay, so it never requests the account reply.
     */
    @Override
    public void showWithDrawAccountResult(WithDrawAccountResult result) {
    }
}
