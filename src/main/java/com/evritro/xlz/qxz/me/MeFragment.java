/*
 * Renders the me screen: onCreateView creates and attaches a MePresent and at once asks for
 * config, notifications and the activity red bag, and onResume asks for the user info each time.
 * Replies arrive through the IMeView callbacks, most of which check the code with ResultUtil
 * before touching views, and they store what later taps need: the user in MyApplication, the first
 * red bag in mRedBag, the float icon in mFloatIcon. Most tap handlers open server-named pages
 * through WebActivity.startPage, so they do nothing until a user with pages is cached.
 * onDestroyView detaches the presenter and unbinds the views.
 */
package com.evritro.xlz.qxz.me;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evritro.xlz.R;
import com.evritro.xlz.application.MyApplication;
import com.evritro.xlz.base.BaseFragment;
import com.evritro.xlz.base.Constant;
import com.evritro.xlz.base.TextItemAdapter;
import com.evritro.xlz.entity.been.ActivityRedBagBeen;
import com.evritro.xlz.entity.been.QxzUserBeen;
import com.evritro.xlz.entity.request.BaseRequest;
import com.evritro.xlz.entity.result.ActivityRedBagResult;
import com.evritro.xlz.entity.result.BaseResult;
import com.evritro.xlz.entity.result.FloatIconResult;
import com.evritro.xlz.entity.result.MainNotificationResult;
import com.evritro.xlz.entity.result.QxzUserResult;
import com.evritro.xlz.qxz.desc.DescDetailFragment;
import com.evritro.xlz.qxz.desc.DescInfoActivity;
import com.evritro.xlz.qxz.withdraw.WithDrawActivity;
import com.evritro.xlz.utils.AppUtils;
import com.evritro.xlz.utils.NumberUtil;
import com.evritro.xlz.utils.ResultUtil;
import com.evritro.xlz.web.WebActivity;

/**
 * @describe 我的
 */
public class MeFragment extends BaseFragment implements IMeView {
    ImageView mivHead;
    TextView mtvNick;
    TextView mtvLevel;
    TextView mtvPhone;
    View mBindPhone;
    TextView mtvShifuID;
    TextView mtvTodayEarn;
    TextView mtvBalance;
    TextView mtvWithdrawCount;
    TextView mtvDescCount;
    TextView mtvTotalDescCount;
    TextView mtvDescDescCount;
    TextView mtvShareTips;
    TextView mtvInviteTips;
    View mviewInputCode;
    TextView mtvAddQQ;
    RecyclerView mRecy;
    View mViewShareActivity;
    ImageView mivShareActivity;
    ViewFlipper mMarqueetv;
    NestedScrollView mScrollContent;
    ImageView mivSignActivity;
    ImageView mivBanner;
    TextView mtvActivitySignTitle;

    MePresent mPresent;
    Unbinder mUnbinder;
    ActivityRedBagBeen mRedBag;
    ActivityRedBagBeen mFloatIcon;
    /**
     * Built once from a default BaseRequest and reused as the body of every presenter call.
     */
    String mRequest = JSON.toJSONString(new BaseRequest());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding has to happen before mRecy is used on the next line; the Unbinder is kept for
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresent = new MePresent();
        mPresent.attachView(this);
        mPresent.getConfig(mRequest);
        mPresent.getNotification(mRequest);
        mPresent.getActivityRedBag(mRequest);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also after coming back from withdraw, so the balance is current.
        mPresent.getUserInfo(mRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresent.detachView();
        mUnbinder.unbind();
    }

    void goLevel() {
        WebActivity.startPage(getActivity(), "level");
    }

    void inputInviteCode() {
        WebActivity.startPage(getActivity(), "invite_code");
    }

    void onClickShareActivity() {
        // Does nothing until showFloatIconInfoResult has stored a float icon.
        if (mFloatIcon != null) WebActivity.start(getActivity(), mFloatIcon.getUrl());
    }

    void closeShareActivity() {
        // Hides the banner for this view only; a later successful showFloatIconInfoResult makes it
        // visible again.
        mViewShareActivity.setVisibility(View.GONE);
    }

    void goBannerAd() {
        WebActivity.startPage(getActivity(), "banner");
    }

    void goStaffService() {
        // TextUtils.isEmpty covers both null and empty, so the tap is ignored until the staff URL
        // is set.
        if (!TextUtils.isEmpty(Constant.STAFF_SERVICE_URL)) WebActivity.start(getActivity(), Constant.STAFF_SERVICE_URL);
    }

    void goTeach() {
        WebActivity.startPage(getActivity(), "teach");
    }

    void share() {
        QxzUserBeen userBeen = MyApplication.getInstance().getUserBeen();
        // The cached user and its pages map can both be absent before the first user reply;
        // sharing is then skipped without notice.
        if (userBeen != null && userBeen.getPages() != null) {
            AppUtils.shareText(getActivity(), Constant.SHARE_TIP_LINE1 + " " + userBeen.getPages().get("invite"));
        }
    }

    void apprentice() {
        // Added to the back stack, so the back key returns to the previous content rather than
        // leaving the screen.
        getFragmentManager().beginTransaction().replace(R.id.lay_content, new DescDetailFragment()).addToBackStack(null).commit();
    }

    void withdraw() {
        QxzUserBeen userBeen = MyApplication.getInstance().getUserBeen();
        // Without a cached user the withdraw screen opens with a balance of 0.
        WithDrawActivity.start(getActivity(), userBeen == null ? 0 : userBeen.getBalance());
    }

    void goDescContri() {
        WebActivity.startPage(getActivity(), "desc_contri");
    }

    void goSetting() {
        WebActivity.startPage(getActivity(), "setting");
    }

    void goAddQQ() {
        if (Constant.SERVICE_QQ == null) return;
        // Whether QQ opened is not checked here; joinQQGroup shows its own toast when QQ is
        // missing.
        AppUtils.joinQQGroup(getActivity(), Constant.SERVICE_QQ.getQqKeyAndroid());
    }

    void goTodayEarn() {
        WebActivity.startPage(getActivity(), "today_earn");
    }

    void goDescCount() {
        DescInfoActivity.start(getActivity());
    }

    void goSignActivity() {
        // Does nothing until showActivityRedBagView has picked a red bag.
        if (mRedBag != null) mPresent.receiveRedBag(getActivity(), mRedBag.getUrl(), mRedBag);
    }

    @Override
    public void getUserInfo(QxzUserResult qxzUserResult) {
        // A null or failed reply leaves every view and the cached user as they were.
        if (ResultUtil.checkCode(getActivity(), qxzUserResult)) {
            QxzUserBeen userBeen = qxzUserResult.getData();
            // Caching here is what the page handlers, share and withdraw read later.
            MyApplication.getInstance().setUserBeen(userBeen);
            Glide.with(this).load(userBeen.getHeadImg()).apply(MyApplication.getInstance().getCircleOptions()).into(mivHead);
            mtvNick.setText(userBeen.getNick());
            mtvLevel.setText(userBeen.getLevel());
            // Without a phone the bind-phone row shows in its place.
            boolean noPhone = TextUtils.isEmpty(userBeen.getPhone());
            mtvPhone.setText(userBeen.getPhone());
            mtvPhone.setVisibility(noPhone ? View.GONE : View.VISIBLE);
            mBindPhone.setVisibility(noPhone ? View.VISIBLE : View.GONE);
            // An empty or null master id shows a fixed placeholder after the label.
            mtvShifuID.setText("师傅ID: " + (TextUtils.isEmpty(userBeen.getMasterId()) ? "无" : userBeen.getMasterId()));
            // Money fields are in fen and shown as yuan with two decimals: a value of 1234 shows
            // 12.34.
            mtvTodayEarn.setText(NumberUtil.getMoneyNumber(userBeen.getTodayEarn()));
            mtvBalance.setText(NumberUtil.getMoneyNumber(userBeen.getBalance()));
            mtvWithdrawCount.setText(NumberUtil.getMoneyNumber(userBeen.getWithdrawTotal()));
            // Concatenating with an empty string makes the count text; setText given a bare int
            // would read it as a string resource id.
            mtvDescCount.setText("" + userBeen.getValidDesc());
            mtvTotalDescCount.setText("" + userBeen.getTotalDesc());
            mtvDescDescCount.setText("" + userBeen.getDescDesc());
        }
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
        // A null data list is skipped as well as a failed code, so only a present list replaces
        // the notices.
        if (ResultUtil.checkCode(getActivity(), result) && result.getData() != null) {
            mRecy.setAdapter(new TextItemAdapter(result.getData()));
            // Clearing first keeps repeated replies from stacking duplicate notices in the
            // flipper.
            mMarqueetv.removeAllViews();
            for (String notice : result.getData()) {
                TextView tv = new TextView(getActivity());
                tv.setText(notice);
                mMarqueetv.addView(tv);
            }
            // A single notice has nothing to flip to, so flipping starts only at two or more.
            if (result.getData().size() > 1) mMarqueetv.startFlipping();
        }
    }

    @Override
    public void showFloatIcon(String type) {
        // The tip texts are refreshed from Constant on every call, whatever the type.
        mtvShareTips.setText(Constant.SHARE_TIP_LINE1);
        mtvInviteTips.setText(Constant.USER_REG_AWARD);
        if (Constant.SERVICE_QQ != null) {
            // Tip text and number are joined with no separator.
            mtvAddQQ.setText(Constant.SERVICE_QQ.getQqTips() + Constant.SERVICE_QQ.getQqNumber());
        }
        // Only the exact string "true" fetches the float icon details; anything else, null
        // included, hides the banner.
        if ("true".equals(type)) {
            mPresent.getFloatIconInfo(mRequest);
        } else {
            mViewShareActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult floatIconResult) {
        if (ResultUtil.checkCode(getActivity(), floatIconResult) && floatIconResult.getData() != null) {
            // Stored so onClickShareActivity can open its URL.
            mFloatIcon = floatIconResult.getData();
            mViewShareActivity.setVisibility(View.VISIBLE);
            Glide.with(this).load(mFloatIcon.getImage()).into(mivShareActivity);
        }
    }

    @Override
    public void showActivityRedBagView(ActivityRedBagResult activityRedBagResult) {
        // A null or empty list keeps any red bag stored earlier.
        if (ResultUtil.checkCode(getActivity(), activityRedBagResult) && activityRedBagResult.getData() != null
                && !activityRedBagResult.getData().isEmpty()) {
            // Only the first red bag of the list is used.
            mRedBag = activityRedBagResult.getData().get(0);
            mtvActivitySignTitle.setText(mRedBag.getTitle());
            Glide.with(this).load(mRedBag.getImage()).into(mivSignActivity);
        }
    }

    @Override
    public void showReceiveRedBagResult(BaseResult baseResult, ActivityRedBagBeen redBagBeen) {
        if (ResultUtil.checkCode(getActivity(), baseResult)) {
            showToast("领取成功");
            // Fetches the user again so the shown balance and counts are refreshed.
            mPresent.getUserInfo(mRequest);
        } else {
            showToast(baseResult.getMsg());
        }
    }
}
