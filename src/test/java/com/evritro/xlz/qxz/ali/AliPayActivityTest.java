/*
 * Drives the account-binding flow end to end against the stub server. From the me screen it opens
 * the withdraw screen and waits for the unbound label with no loading dialog showing. It then
 * opens the binding form and checks that an empty submit is refused with a toast while the form
 * stays open. Finally it fills both fields and checks three things: the form finishes, the stub
 * stored the account, and the withdraw label switches to its bound text.
 */
package com.evritro.xlz.qxz.ali;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritro.xlz.AppTestBase;
import com.evritro.xlz.MainActivity;
import com.evritro.xlz.R;
import com.evritro.xlz.qxz.withdraw.WithDrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AliPayActivityTest extends AppTestBase {

    @Test
    public void bindingAnAccountRefreshesTheWithdrawScreen() {
        MainActivity main = launch();
        click(main.findViewById(R.id.tv_withdraw));
        WithDrawActivity withdraw = follow(main, WithDrawActivity.class);
        final TextView label = withdraw.findViewById(R.id.tv_bing_ali_pay);
        // The label reads so before the server answers too; its loading dialog closes once it has.
        await(() -> label.getText().toString().equals("未绑定，去绑定") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.lay_ali_pay).getVisibility());
        click(label);
        final AliPayActivity form = follow(withdraw, AliPayActivity.class);
        // Both fields are still empty here, so this submit must be refused.
        click(form.findViewById(R.id.btn_submit));
        await(() -> "请填写支付宝账号".equals(ShadowToast.getTextOfLatestToast()));
        // The test pins only the toast text and that the form stays open, so it holds whether the
        // form checks the field itself or shows the server's answer.
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.et_account)).setText("zhao@example.com");
        ((EditText) form.findViewById(R.id.et_name)).setText("赵小乐");
        click(form.findViewById(R.id.btn_submit));
        await(form::isFinishing);
        assertEquals("zhao@example.com", stub.aliAccount);
        // The stub reported an empty account when the withdraw screen first loaded, so the bound
        // text can only come from a fresh account answer after the form closed.
        await(() -> label.getText().toString().equals("已绑定，可提现"));
    }
}
