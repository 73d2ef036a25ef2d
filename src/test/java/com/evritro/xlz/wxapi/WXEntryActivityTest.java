/*
 * Checks that a WeChat authorization answer reaching WXEntryActivity binds WeChat only when it is
 * granted with a code. answer builds a SendAuth response and sends it through the SDK's
 * MMessageActV2 channel, which starts the entry activity. That activity must finish at once. The
 * test first sends a success with an empty code and a cancel, and checks the stub never saw the
 * login path. It then sends a real grant and checks the bound label and the openid the stub
 * derived from the code.
 */
package com.evritro.xlz.wxapi;

import android.os.Bundle;
import android.widget.TextView;

import com.evritro.xlz.AppTestBase;
import com.evritro.xlz.MainActivity;
import com.evritro.xlz.R;
import com.evritro.xlz.qxz.withdraw.WithDrawActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.channel.MMessageActV2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WXEntryActivityTest extends AppTestBase {

    /** Plays WeChat: answers the auth request to the app's entry activity through the SDK's own channel. */
    private void answer(WithDrawActivity activity, String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        // What WeChat itself adds to mark the answer as its own.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        resp.toBundle(args.bundle);
        MMessageActV2.send(activity, args);
        // The entry activity must handle the answer and finish at once, never staying on screen.
        assertTrue(follow(activity, WXEntryActivity.class).isFinishing());
        idle();
    }

    @Test
    public void grantedAuthBindsWechatAndOthersSendNothing() {
        MainActivity main = launch();
        click(main.findViewById(R.id.tv_withdraw));
        final WithDrawActivity activity = follow(main, WithDrawActivity.class);
        final TextView label = activity.findViewById(R.id.tv_bing_weichat);
        // The label reads so before the server answers too; its loading dialog closes once it has.
        await(() -> label.getText().toString().equals("未绑定，去绑定") && !ShadowDialog.getLatestDialog().isShowing());
        click(label);
        // Even with ERR_OK, an empty code must not lead to a login request.
        answer(activity, "", BaseResp.ErrCode.ERR_OK);
        answer(activity, "071cancel", BaseResp.ErrCode.ERR_USER_CANCEL);
        idle();
        // paths records every request the stub received, so this shows neither answer sent a
        // login.
        assertFalse(stub.paths.contains("income/wechat/login"));
        answer(activity, "071grant", BaseResp.ErrCode.ERR_OK);
        await(() -> label.getText().toString().equals("已绑定，可提现"));
        // The stub builds the openid as "o" plus the hex hash of the code, so a match shows the
        // granted code reached the server unchanged.
        assertEquals("o" + Integer.toHexString("071grant".hashCode()), stub.wechatOpenid);
    }
}
