/*
 * Runs the withdraw screen. onCreate binds the views, registers with EventBus, sets up three
 * presenters in init and requests the bound-account data, and onResume reloads the user so the
 * balance label stays current. A withdrawal goes from submit, through an optional picture-code
 * dialog, to withdraw, which sends the chosen grid amount times 100 through WithDrawPresent; the
 * reply lands in showWithDrawResult. WeChat binding takes two hops: loginByWechat asks the WeChat
 * SDK for authorization, and onEventLogin sends the auth code carried by a WXLoginEvent to the
 * server. A passing reply reloads the account data, and setTips then redraws the binding labels; a
 * SetWithdrawEvent triggers the same reload.
 */
package com.evritro.xlz.qxz.withdraw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evritro.xlz.R;
import com.evritro.xlz.application.MyApplication;
import com.evritro.xlz.base.BaseActivity;
import com.evritro.xlz.base.Constant;
import com.evritro.xlz.callback.OnItemClickListener;
import com.evritro.xlz.entity.been.ActivityRedBagBeen;
import com.evritro.xlz.entity.been.QxzUserBeen;
import com.evritro.xlz.entity.been.ServiceQQBeen;
import com.evritro.xlz.entity.been.WithDrawAccountBeen;
import com.evritro.xlz.entity.event.SetWithdrawEvent;
import com.evritro.xlz.entity.event.WXLoginEvent;
import com.evritro.xlz.entity.request.BaseRequest;
import com.evritro.xlz.entity.request.WechatLoginRequest;
import com.evritro.xlz.entity.request.WithDrawRequest;
import com.evritro.xlz.entity.result.ActivityRedBagResult;
import com.evritro.xlz.entity.result.BaseResult;
import com.evritro.xlz.entity.result.FloatIconResult;
import com.evritro.xlz.entity.result.MainNotificationResult;
import com.evritro.xlz.entity.result.QxzUserResult;
import com.evritro.xlz.entity.result.WithDrawAccountResult;
import com.evritro.xlz.me.income.IWithDrawAccountView;
import com.evritro.xlz.me.income.WithDrawAccountPresent;
import com.evritro.xlz.qxz.ali.AliPayActivity;
import com.evritro.xlz.qxz.me.IMeView;
import com.evritro.xlz.qxz.me.MePresent;
import com.evritro.xlz.utils.AppUtils;
import com.evritro.xlz.utils.NumberUtil;
import com.evritro.xlz.utils.ResultUtil;
import com.evritro.xlz.validcode.ValidPictureCodeDialog;
import com.evritro.xlz.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Withdraw screen. It shows the balance, the wechat and alipay binding state, and a grid of
 * fixed amounts to pick from.
 *
 * @describe 提现界面
 */
public class WithDrawActivity extends BaseActivity implements IWithDrawView, IWithDrawAccountView, IMeView {

    /**
     * Sends the withdraw and WeChat-binding requests; its replies come back through
     * showWithDrawResult and showLoginWechat.
     */
    WithDrawPresent mPresent;
    TextView mtvTitle;
    TextView mtvMenu;
    TextView mtvCouldWithDraw;
    Button mbtnSubmit;
    TextView mtvTips;
    TextView mtvMoreTips;
    TextView mtvBindWeiChat;

    ImageView mivWeichatOffImg;
    TextView mtvWeichatOfficalTip;
    TextView mtvWeichatOffName;
    TextView mtvBindAliPay;
    View mviewAliPay;
    TextView mtvAddQQ;
    RecyclerView mRecyNum;
    /**
     * Balance shown on screen: first the intent extra or the cached user balance from init, then
     * the value from each getUserInfo reply.
     */
    int mMoney = 0;
    //微信openid
    String mWeichatOpenId = "";

    /**
     * Pieces of Constant.WITHDRAW_AMOUNT_LIST; the grid click handler indexes this array by
     * adapter position, so it has to keep the same order as mWithdrawNumList, which init builds
     * from it.
     */
    String[] mWithdrawNumArray;
    List<String> mWithdrawNumList;
    WithdrawNumAdapter mWithdrawNumAdapter;

    /**
     * Amount string picked in the grid; submit does nothing while it is empty, and withdraw parses
     * it as a decimal integer.
     */
    String mSelectWithdrawNum = "";
    /**
     * Keeps its value until the next passing dialog check replaces it; withdraw sends whatever it
     * holds.
     */
    String mUUID = "";//校验后的图形验证码的值

    /**
     * Loads the bound WeChat and Alipay accounts; results reach showWithDrawAccountResult.
     */
    WithDrawAccountPresent mAccountPresent;
    /**
     * Used here only for getUserInfo, to refresh the balance on each resume.
     */
    MePresent mMePresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Fills the view fields through WithDrawActivity_ViewBinding; init and setTips dereference
        // those fields, so this has to come first.
        ButterKnife.bind(this);
        // Registration lasts until onDestroy, which covers the lifetime of the two @Subscribe
        // handlers below.
        EventBus.getDefault().register(this);
        // init has to run before setTips and getWithDrawAccount because it creates mAccountPresent
        // and sets up the views; setTips(null) then shows both accounts as unbound until the
        // account reply arrives.
        init();

        //设置提现账号提示信息
        setTips(null);
        //加载提现账号数据
        getWithDrawAccount();
    }

    /**
     * Replies go to showWithDrawAccountResult; called at start, after a WeChat binding passes and
     * on each SetWithdrawEvent.
     */
    private void getWithDrawAccount() {
        //获取提现账号绑定数据
        mAccountPresent.getWithDrawAccount(JSON.toJSONString(new BaseRequest()));
    }

    /**
     * 点击了加群
     */
    void goAddQQ() {
        // Without the service group data the click is ignored.
        if (Constant.SERVICE_QQ == null) return;
        AppUtils.joinQQGroup(this, Constant.SERVICE_QQ.getQqKeyAndroid());
    }

    void loginByWechat() {
        // Creates and registers an API handle with the app id on each call; nothing comes back to
        // this method, and onEventLogin picks up the WXLoginEvent that carries the auth code.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WEICHAT_PAY_APPID);
        api.registerApp(Constant.WEICHAT_PAY_APPID);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Delivered on the main thread, so it can touch views. A null or empty code sends nothing;
     * otherwise the code and the channel read from the APK meta info go to the server, and the
     * reply arrives in showLoginWechat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(WXLoginEvent wxLoginEvent) {
        Log.i("gao", "wechat auth code received");
        String code = wxLoginEvent.getCode();
        if (!TextUtils.isEmpty(code)) {
            WechatLoginRequest request = new WechatLoginRequest();
            request.setCode(code);
            request.setInviter(AppUtils.readChannelFromApkMetaInfo(this));

            mPresent.loginByWechat(JSON.toJSONString(request));
        }
    }

    /**
     * Any SetWithdrawEvent reloads the account data, and the reply redraws both binding labels
     * through setTips.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetWithdrawAccount(SetWithdrawEvent setWithdrawEvent) {
        //设置成功后，再刷新一下数据，获取最新账号信息
        getWithDrawAccount();
    }

    void bindAliPay() {
        AliPayActivity.start(this);
    }

    /**
     * Redraws the WeChat and Alipay labels from the account data, where null counts as both
     * unbound. A non-empty openid or Alipay account selects the bound text, and mWeichatOpenId is
     * cleared otherwise, so it never keeps an id from an earlier reply. The extra remark is set
     * only when configured, so an empty value leaves the previous text.
     */
    private void setTips(WithDrawAccountBeen accountBeen) {
        if (accountBeen != null && !TextUtils.isEmpty(accountBeen.getWechatOpenid())) {
            //已绑定允许提现
            mWeichatOpenId = accountBeen.getWechatOpenid();
            mtvBindWeiChat.setText("\u5df2\u7ed1\u5b9a\uff0c\u53ef\u63d0\u73b0");
            mtvBindWeiChat.setTextColor(Color.parseColor("#347ebc"));
        } else {
            mtvBindWeiChat.setText("\u672a\u7ed1\u5b9a\uff0c\u53bb\u7ed1\u5b9a");
            mWeichatOpenId = "";
        }

        if (accountBeen != null && !TextUtils.isEmpty(accountBeen.getAliAccount())) {
            //已绑定可提现
            mtvBindAliPay.setText("\u5df2\u7ed1\u5b9a\uff0c\u53ef\u63d0\u73b0");
            mtvBindAliPay.setTextColor(Color.parseColor("#347ebc"));

        } else {
            mtvBindAliPay.setText("\u672a\u7ed1\u5b9a\uff0c\u53bb\u7ed1\u5b9a");
            mtvBindAliPay.setTextColor(Color.parseColor("#347ebc"));
        }

        if (!TextUtils.isEmpty(Constant.WITHDRAW_REMARK_MORE))
            mtvMoreTips.setText(Html.fromHtml(Constant.WITHDRAW_REMARK_MORE));
    }

    void onClickWeiChat() {
        loginByWechat();
    }

    /**
     * Fills the fixed parts of the screen from Constant values, creates and attaches the three
     * presenters and builds the amount grid. The presenters have to be attached here, before the
     * first getWithDrawAccount call in onCreate.
     */
    private void init() {
        ServiceQQBeen bean = Constant.SERVICE_QQ;
        if (bean != null) {
            mtvAddQQ.setText(bean.getQqTips() + bean.getQqNumber());
        }

        // Only the exact string "true" shows the Alipay row; any other value, including null,
        // hides it.
        if ("true".equals(Constant.ENABLE_ALIPAY)) {
            mviewAliPay.setVisibility(View.VISIBLE);
        } else {
            mviewAliPay.setVisibility(View.GONE);
        }

        mPresent = new WithDrawPresent();
        mAccountPresent = new WithDrawAccountPresent();
        mAccountPresent.attachView(this);

        mPresent.attachView(this);
        mMePresent = new MePresent();
        mMePresent.attachView(this);
        mtvWeichatOffName.setText(Constant.WECHAT_OFFICIAL_ACCOUNT);
        Glide.with(this).load(Constant.WECHAT_OFFICIAL_ACCOUNT_IMAGE).apply(MyApplication.getInstance().getCircleOptions()).into(mivWeichatOffImg);
        mtvWeichatOfficalTip.setText(String.format(getResources().getString(R.string.whitdraw_weichat_tips), "\"" + Constant.WECHAT_OFFICIAL_ACCOUNT + "\""));

        // An extra of 0, which is also the value when the extra is absent, falls back to the
        // cached user's balance. For example, start(ctx, 0) shows the cached balance and
        // start(ctx, 500) shows 500 as formatted by NumberUtil.
        mMoney = getIntent().getIntExtra("money", 0);
        if (mMoney == 0 && MyApplication.getInstance().getUserBeen() != null)
            mMoney = MyApplication.getInstance().getUserBeen().getBalance();

        mtvTitle.setText("\u63d0\u73b0");
        mtvMenu.setText("\u63d0\u73b0\u8bb0\u5f55");
        setCouldWithDraw(mMoney);
        // Overwrites the label just set by setCouldWithDraw; the next getUserInfo reply writes the
        // setCouldWithDraw form back.
        mtvCouldWithDraw.setText("\uffe5: " + NumberUtil.getMoneyNumber(mMoney));
        mWithdrawNumList = new ArrayList<>();
        // For a list such as "1,5,10" the grid gets three items and "1" is preselected. With no
        // configured list the grid is empty and mSelectWithdrawNum stays empty, so submit does
        // nothing.
        if (!TextUtils.isEmpty(Constant.WITHDRAW_AMOUNT_LIST)) {
            mWithdrawNumArray = Constant.WITHDRAW_AMOUNT_LIST.split(",");
            for (int i = 0; i < mWithdrawNumArray.length; i++) {
                mWithdrawNumList.add(mWithdrawNumArray[i]);
            }
            mSelectWithdrawNum = mWithdrawNumArray[0];//默认一个
        }

        mWithdrawNumAdapter = new WithdrawNumAdapter(this, mWithdrawNumList);
        mRecyNum.setAdapter(mWithdrawNumAdapter);
        mRecyNum.setLayoutManager(new GridLayoutManager(this, 3));
        // A tap only records the item's string; the request is sent from submit.
        mWithdrawNumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mSelectWithdrawNum = mWithdrawNumArray[position];
            }
        });
    }

    /**
     * The reply arrives in getUserInfo, which stores the user app-wide and updates the balance
     * label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Also after coming back from the withdraw history, so the balance is current.
        mMePresent.getUserInfo(JSON.toJSONString(new BaseRequest()));
    }

    /**
     * Pairs with the attachView calls in init and the EventBus registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        mAccountPresent.detachView();
        mMePresent.detachView();
        EventBus.getDefault().unregister(this);
    }

    private void setCouldWithDraw(int money) {
        mtvCouldWithDraw.setText("\u53ef\u63d0\u73b0\u91d1\u989d: " + NumberUtil.getMoneyNumber(money));
    }

    /**
     * Opens the history web page for the cached user and does nothing when no user is cached; used
     * by the menu click and after a withdrawal passes.
     */
    void record() {
        //提现记录
        QxzUserBeen userBeen = MyApplication.getInstance().getUserBeen();
        if (userBeen != null) {
            WebActivity.start(this, userBeen.getWithdrawHistUrl());
        }
    }

    void back() {
        finish();
    }

    /**
     * An empty selection is ignored. When Constant.IMAGE_CODE_ENABLE is exactly "true", the
     * request waits for a passed picture-code check; otherwise it is sent at once with mUUID as it
     * stands.
     */
    void submit() {
        if (TextUtils.isEmpty(mSelectWithdrawNum)) {
            return;
        }

        if ("true".equals(Constant.IMAGE_CODE_ENABLE)) {
            showPictureValidCodeDialog();
        } else {
            withdraw();
        }
    }

    /**
     * withdraw runs only from validCodeSuccess, so closing the dialog without passing sends
     * nothing from here.
     */
    private void showPictureValidCodeDialog() {
        //显示验证图形验证码
        ValidPictureCodeDialog codeDialog = new ValidPictureCodeDialog(this, new ValidPictureCodeDialog.onValidCodeListener() {
            @Override
            public void validCodeSuccess(String uuid) {
                mUUID = uuid;//取得校验码的key，后面提交提现申请是要用得到
                //校验成功后接着提现现金的操作
                withdraw();
            }
        });
        codeDialog.show();
    }

    /**
     * Precondition: mSelectWithdrawNum holds a decimal integer string, or Integer.valueOf throws
     * NumberFormatException. The amount sent is the grid value times 100, so "10" becomes 1000.
     */
    private void withdraw() {
        int num = Integer.valueOf(mSelectWithdrawNum);
        //调用后台接口，提交提现信息
        WithDrawRequest request = new WithDrawRequest();
        request.setMoney(num * 100);

        request.setImg_uuid(mUUID);
        mPresent.withDraw(JSON.toJSONString(request));
    }

    /**
     * num becomes the "money" extra that init reads, and 0 means use the cached balance.
     */
    public static void start(Context context, int num) {
        Intent i = new Intent(context, WithDrawActivity.class);
        i.putExtra("money", num);
        context.startActivity(i);
    }

    /**
     * A passing result takes the user to the withdraw history; a failing one shows the server
     * message in a dialog whose button only closes it.
     */
    @Override
    public void showWithDrawResult(BaseResult baseResult) {
        if (ResultUtil.checkCode(this, baseResult)) {
            showToast("\u63d0\u73b0\u6210\u529f");
            //提现后，直接进入提现记录界面
            record();
        } else {
            new AlertDialog.Builder(this).setTitle("\u63d0\u793a").setMessage(baseResult.getMsg()).setPositiveButton("\u77e5\u9053\u4e86", null).create().show();
        }
    }

    /**
     * The empty overrides in this class fulfil the implemented view interfaces; this screen has
     * nothing to show for these callbacks.
     */
    @Override
    public void showReceiveRedBagResult(BaseResult baseResult, ActivityRedBagBeen redBagBeen) {

    }

    @Override
    public void showSetAliPayResult(BaseResult baseResult) {

    }

    /**
     * Only a passing result reloads the account data; a failing one gets no further handling here.
     */
    @Override
    public void showLoginWechat(BaseResult baseResult) {
        if (ResultUtil.checkCode(this, baseResult)) {
            showToast("\u7ed1\u5b9a\u6210\u529f");
            //绑定成功重新获取绑定信息，刷新界面
            getWithDrawAccount();
        }
    }

    /**
     * A passing result redraws the labels from the returned account data; among failures only code
     * 112 closes the screen.
     */
    @Override
    public void showWithDrawAccountResult(WithDrawAccountResult result) {
        if (ResultUtil.checkCode(this, result)) {
            setTips(result.getData());
        } else {
            if (result.getCode() == 112) {
                //未登录，关闭界面
                finish();
            }
        }
    }

    /**
     * A passing reply replaces the app-wide cached user and redraws the balance label; record
     * later reads the history URL from that cache.
     */
    @Override
    public void getUserInfo(QxzUserResult qxzUserResult) {
        if (ResultUtil.checkCode(this, qxzUserResult)) {
            QxzUserBeen userBeen = qxzUserResult.getData();
            MyApplication.getInstance().setUserBeen(userBeen);
            mMoney = userBeen.getBalance();
            setCouldWithDraw(mMoney);
        }
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {

    }

    @Override
    public void showFloatIcon(String type) {

    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult floatIconResult) {

    }

    @Override
    public void showActivityRedBagView(ActivityRedBagResult activityRedBagResult) {

    }

}
