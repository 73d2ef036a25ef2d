/*
 * Runs the withdraw flow against the stub server. openAndSubmit20 binds an account on the stub,
 * opens the withdraw screen, picks the second amount, 20, and submits. The picture-code dialog
 * then decides the outcome: the right code lowers the stub balance and opens the history page, and
 * a wrong one keeps the dialog with a new picture. With picture codes off, an amount over the
 * balance shows the server's refusal. uuid reads the dialog's private picture id so the test can
 * ask the stub which code that picture shows.
 */
package com.evritro.xlz.qxz.withdraw;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evritro.xlz.AppTestBase;
import com.evritro.xlz.MainActivity;
import com.evritro.xlz.R;
import com.evritro.xlz.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithDrawActivityTest extends AppTestBase {

    /** From the me screen, with an account bound, 20 picked and submitted. */
    private WithDrawActivity openAndSubmit20() {
        // Setting the account before launch makes the stub report it bound, and the stub refuses
        // any withdraw without a bound account.
        stub.aliAccount = "zhao@example.com";
        MainActivity main = launch();
        click(main.findViewById(R.id.tv_withdraw));
        final WithDrawActivity activity = follow(main, WithDrawActivity.class);
        await(() -> activity.mtvBindAliPay.getText().toString().equals("已绑定，可提现"));
        RecyclerView grid = activity.mRecyNum;
        // One cell per value in the config's withdraw.amount.list, 10,20,50,100, with the first
        // selected by default.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildAt(0).findViewById(R.id.tv_num).isSelected());
        // The second cell is 20; picking it moves the selection, so only one cell is selected at a
        // time.
        click(grid.getChildAt(1));
        assertTrue(grid.getChildAt(1).findViewById(R.id.tv_num).isSelected());
        assertTrue(!grid.getChildAt(0).findViewById(R.id.tv_num).isSelected());
        click(activity.mbtnSubmit);
        return activity;
    }

    private static String uuid(Dialog dialog) throws Exception {
        // The id is private, so reflection reads it; passing it to the stub's pictureCode yields
        // the code its picture shows.
        Field field = dialog.getClass().getDeclaredField("mUuid");
        field.setAccessible(true);
        return (String) field.get(dialog);
    }

    private static void enter(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        click(dialog.findViewById(R.id.btn_submit));
    }

    @Test
    public void withdrawLowersTheBalanceAndOpensTheHistory() throws Exception {
        final WithDrawActivity activity = openAndSubmit20();
        // Before submitting, the screen shows the stub's starting 5000 cents as 50.00.
        await(() -> activity.mtvCouldWithDraw.getText().toString().equals("可提现金额: 50.00"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The stub hands back the code it drew for this uuid, so the right answer is entered.
        enter(dialog, stub.pictureCode(uuid(dialog)));
        // 5000 minus 2000 cents for 20 leaves 3000.
        await(() -> stub.balance == 3000);
        // img_uuid carries the one-use key the stub issued after the picture check; no log line
        // may show it.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertTrue(item.msg, !item.msg.contains("img_uuid"));
        await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), history.getComponent().getClassName());
        // withdraw_hist is the stub page that lists its recorded withdrawals.
        assertEquals(stub.url() + "page/withdraw_hist", history.getStringExtra("url"));
        assertTrue(stub.withdrawals.get(0).contains("提现20元"));
        // Back on the screen, the amount must reload to 30.00, the balance left after 20.
        returnTo(activity);
        await(() -> activity.mtvCouldWithDraw.getText().toString().equals("可提现金额: 30.00"));
    }

    @Test
    public void wrongPictureCodeSendsNoWithdrawAndShowsANewPicture() throws Exception {
        openAndSubmit20();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String first = uuid(dialog);
        String code = stub.pictureCode(first);
        // Enters any four-digit code other than the real one, so the check is sure to fail.
        enter(dialog, code.equals("0000") ? "1111" : "0000");
        await(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // The stub drops a uuid's code as soon as it is checked, so after a failure the dialog
        // must carry a new picture with a new uuid.
        assertNotEquals(first, uuid(dialog));
        assertEquals(5000, stub.balance);
        assertTrue(stub.withdrawals.isEmpty());
    }

    @Test
    public void amountOverTheBalanceShowsTheServersMessage() {
        // With picture codes off, the stub skips the checked-key step and goes straight to the
        // balance check.
        stub.config.put("image.code.enable", "false");
        // 1000 cents is 10 yuan, below the 20 picked, so the stub refuses and states the balance.
        stub.balance = 1000;
        WithDrawActivity activity = openAndSubmit20();
        // The loading dialog shows first; the server's message comes in an AlertDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The stub formats the balance as 1000 / 100.0, hence 10.0 with one decimal.
        assertEquals("余额不足，当前可提现10.0元", message.getText().toString());
        assertEquals(1000, stub.balance);
        assertTrue(!activity.isFinishing());
    }
}
