/*
 * Shows the current user's desc counts, desc income, invite code, level, QR picture and share
 * texts, and shares, saves or copies them. onCreateView fills fixed texts from Constant, attaches
 * a MePresent and asks for the user info; getUserInfo fills the views and keeps the user in mUser
 * and in MyApplication. Each action that reads mUser returns early while it is null. Picture
 * shares render a view into a PNG in the app's external pictures folder and hand it out through a
 * FileProvider URI with read permission.
 */
package com.evritro.xlz.qxz.desc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.evritro.xlz.qxz.me.IMeView;
import com.evritro.xlz.qxz.me.MePresent;
import com.evritro.xlz.utils.AppUtils;
import com.evritro.xlz.utils.NumberUtil;
import com.evritro.xlz.utils.ResultUtil;
import com.evritro.xlz.web.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @describe 收徒：徒弟与收入，邀请码，分享
 */
public class DescDetailFragment extends BaseFragment implements IMeView {
    NestedScrollView mSV;
    TextView mtvValidDescCount;
    TextView mtvTotalDescCount;
    TextView mtvDescDescCount;
    TextView mtvDescIncome;
    TextView mtvIncomeFromDesc;
    TextView mtvIncomeFromDescDesc;
    TextView mtvTodayDescNum;
    TextView mtvCode;
    RecyclerView mRecyDoc;
    TextView mtvLevel;
    TextView mtvAwardPrevalidTip;
    TextView mtvShareMoney;
    View mShareBody;
    TextView mtvTotalDeescIncome;
    TextView mtvShareType4Code;
    ImageView mivCode;
    ImageView mivShareType4CodeOne;
    ImageView mivShareType4CodeTwo;
    CheckBox mCbRule;
    TextView mtvRuleTitle;
    ImageView mivRuleDetail;
    TextView mtvLookRuleDetail;
    TextView mtvRuleDetail;

    MePresent mPresent;
    Unbinder mUnbinder;
    /**
     * Null until getUserInfo accepts a reply; the share and copy actions check it first.
     */
    QxzUserBeen mUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_desc_detail, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // These texts come from Constant's static fields, which stay null until the config has set
        // them; this fragment does not load the config.
        mtvAwardPrevalidTip.setText(Constant.USER_REG_AWARD);
        mtvShareMoney.setText(Constant.SHARE_FOR_USER_PRICE_TEXT);
        mtvRuleTitle.setText(Constant.EARN_SHARE_FROM_DESC);
        // The empty check skips null or empty text and leaves the layout's own text in place;
        // Html.fromHtml renders the intro's markup.
        if (!TextUtils.isEmpty(Constant.DESC_INTRO)) mtvRuleDetail.setText(Html.fromHtml(Constant.DESC_INTRO));
        // The listener fires only on changes, so the initial visibility of the rule detail is
        // whatever the layout sets.
        mCbRule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mtvRuleDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        mRecyDoc.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresent = new MePresent();
        mPresent.attachView(this);
        // An empty BaseRequest serializes to {}, so this call carries no fields of its own.
        mPresent.getUserInfo(JSON.toJSONString(new BaseRequest()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach comes before unbind so that no in-flight user info reply can reach getUserInfo
        // after the views are released.
        mPresent.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void getUserInfo(QxzUserResult qxzUserResult) {
        // A reply that ResultUtil.checkCode rejects leaves every view, and mUser, as they were.
        if (ResultUtil.checkCode(getActivity(), qxzUserResult)) {
            mUser = qxzUserResult.getData();
            MyApplication.getInstance().setUserBeen(mUser);
            // Counts are turned into text by concatenation, because setText(int) would treat the
            // number as a string resource id.
            mtvValidDescCount.setText("" + mUser.getValidDesc());
            mtvTotalDescCount.setText("" + mUser.getTotalDesc());
            mtvDescDescCount.setText("" + mUser.getDescDesc());
            mtvTodayDescNum.setText("" + mUser.getTodayDesc());
            // This view shows today's desc income, not the total.
            mtvDescIncome.setText(NumberUtil.getMoneyNumber(mUser.getTodayDescIncome()));
            mtvIncomeFromDesc.setText(NumberUtil.getMoneyNumber(mUser.getDescIncome()));
            mtvIncomeFromDescDesc.setText(NumberUtil.getMoneyNumber(mUser.getDescDescIncome()));
            // The total is the int sum of descIncome and descDescIncome, e.g. 150 + 50 = 200,
            // before formatting; shareIncome uses the same sum.
            mtvTotalDeescIncome.setText(NumberUtil.getMoneyNumber(mUser.getDescIncome() + mUser.getDescDescIncome()));
            mtvCode.setText(mUser.getInviteCode());
            mtvShareType4Code.setText(mUser.getInviteCode());
            mtvLevel.setText(mUser.getLevel());
            // One QR address is loaded into all three image views; Glide.with(this) ties each load
            // to this fragment's lifecycle.
            for (ImageView iv : new ImageView[]{mivCode, mivShareType4CodeOne, mivShareType4CodeTwo}) {
                Glide.with(this).load(mUser.getQrCodeUrl()).into(iv);
            }
            // Without shareDocs, the list keeps its earlier adapter, or has none on the first
            // load.
            if (mUser.getShareDocs() != null) mRecyDoc.setAdapter(new TextItemAdapter(mUser.getShareDocs()));
        }
    }

    /**
     * goLevel, goShareByAD and goIncomeInfo differ only in the page key they pass to
     * WebActivity.startPage.
     */
    void goLevel() {
        WebActivity.startPage(getActivity(), "level");
    }

    void goDescInfo() {
        DescInfoActivity.start(getActivity());
    }

    void goShareByAD() {
        WebActivity.startPage(getActivity(), "share_ad");
    }

    void goIncomeInfo() {
        WebActivity.startPage(getActivity(), "income_info");
    }

    void shareNormal() {
        // Example: SHARE_TIP_LINE1 "Join" and an invite page "p" give the shared text "Join p".
        if (mUser != null) AppUtils.shareText(getActivity(), Constant.SHARE_TIP_LINE1 + " " + mUser.getPages().get("invite"));
    }

    void shareIncome() {
        if (mUser != null) {
            // Followed by the same invite page that shareNormal uses.
            AppUtils.shareText(getActivity(), "我已通过收徒赚了" + NumberUtil.getMoneyNumber(mUser.getDescIncome() + mUser.getDescDescIncome())
                    + "元，快来一起赚：" + mUser.getPages().get("invite"));
        }
    }

    void copyCode() {
        if (mUser == null) return;
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip with the invite code as plain text under the label code.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", mUser.getInviteCode()));
        showToast("邀请码已复制");
    }

    /**
     * Draws the view into a PNG in the app's pictures folder, named after the view's id.
     */
    private File render(View view) throws IOException {
        // ARGB_8888 takes four bytes per pixel, so a 1080 x 1920 view needs about 8 MB; a view not
        // yet laid out has zero width or height, which makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file is named after the view's resource entry name, e.g. lay_share_qr_one.png, so
        // each view overwrites its own earlier file; a view without an id makes
        // getResourceEntryName throw.
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                getResources().getResourceEntryName(view.getId()) + ".png");
        // try-with-resources closes the stream even when compress fails; PNG is lossless, so the
        // quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    void saveBitmap(View view) {
        try {
            // Both IO and runtime failures from render end in the failure toast.
            showToast("已保存到" + render(view).getPath());
        } catch (Exception e) {
            showToast("保存失败");
        }
    }

    void saveShareType2() {
        // Saves the share body, the same view that share button 2 sends.
        saveBitmap(mShareBody);
    }

    private void shareImage(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            // The authority is the package name plus .fileprovider; it must match a declared
            // FileProvider whose paths cover the external pictures folder, or else getUriForFile
            // throws and the failure toast shows.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".fileprovider", render(view)));
            // Lets the receiving app read the content URI; without this grant it cannot open the
            // file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "分享到"));
        } catch (Exception e) {
            showToast("分享失败");
        }
    }

    /**
     * Buttons 1 and 3 share text (the invite link, the income); 2, 4 and 5 share a picture of the
     * share body or of one of the two QR layouts.
     */
    void goShareType(View view) {
        // Every button needs the user to be loaded, even the picture shares that do not read it.
        if (mUser == null) return;
        switch (view.getId()) {
            case R.id.btn_share_1:
                shareNormal();
                break;
            case R.id.btn_share_2:
                shareImage(mShareBody);
                break;
            case R.id.btn_share_3:
                shareIncome();
                break;
            case R.id.btn_share_4:
                // getView() here is the fragment's root view, which is non-null only while the
                // fragment's view exists.
                shareImage(getView().findViewById(R.id.lay_share_qr_one));
                break;
            default:
                shareImage(getView().findViewById(R.id.lay_share_qr_two));
                break;
        }
    }

    /**
     * Left empty: this screen uses only the user info callback of IMeView.
     */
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

    @Override
    public void showReceiveRedBagResult(BaseResult baseResult, ActivityRedBagBeen redBagBeen) {
    }
}
