/*
 * Connects MeFragment's view fields and click handlers to the views of an inflated layout, and
 * undoes the link on request. The constructor looks up each view by id in source and stores it in
 * the matching field of target. For clickable views it attaches a listener that calls one
 * no-argument method on target, and keeps that view in a field of this class. unbind must follow
 * at most once: it clears the target's view fields, removes every listener it added and drops
 * target, after which a second call throws.
 */
package com.evritro.xlz.qxz.me;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.xlz.R;

/**
 * The type parameter lets the same binding serve MeFragment or a subclass, since every field and
 * method it touches is reached through target.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and reset to null by unbind, which uses null
   * to detect a second call.
   */
  protected T target;

  /**
   * Each view… field holds one view that got a click listener, here tv_level, so unbind can detach
   * the listener even after the fragment's own fields are cleared; the fields below do the same
   * for the other clicked views, while views bound only as fields need no such copy.
   */
  private View view2131296797;

  private View view2131296525;

  private View view2131296476;

  private View view2131296470;

  private View view2131296482;

  private View view2131296564;

  private View view2131296544;

  private View view2131296502;

  private View view2131296896;

  private View view2131296513;

  private View view2131296543;

  private View view2131296499;

  private View view2131296442;

  private View view2131296759;

  private View view2131296516;

  private View view2131296477;

  private View view2131296560;

  /**
   * Runs once per inflated layout, with source as the root to search. Every lookup is required, so
   * a layout lacking any of these ids makes construction throw, and the quoted text names the
   * field or method in that error message.
   */
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
    target.mtvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mtvNick'", TextView.class);
    View view;
    // One lookup serves both the mtvLevel field and the goLevel click, so the view is found first
    // and then cast; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'mtvLevel' and method 'goLevel'");
    target.mtvLevel = Utils.castView(view, R.id.tv_level, "field 'mtvLevel'", TextView.class);
    view2131296797 = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind sets the
    // listener to null. DebouncingOnClickListener passes a click on to doClick but drops a repeat
    // click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    target.mtvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mtvPhone'", TextView.class);
    target.mBindPhone = Utils.findRequiredView(source, R.id.lay_bind_phone, "field 'mBindPhone'");
    target.mtvShifuID = Utils.findRequiredViewAsType(source, R.id.tv_shifu_ID, "field 'mtvShifuID'", TextView.class);
    target.mtvTodayEarn = Utils.findRequiredViewAsType(source, R.id.tv_today_earn, "field 'mtvTodayEarn'", TextView.class);
    target.mtvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mtvBalance'", TextView.class);
    target.mtvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'mtvWithdrawCount'", TextView.class);
    target.mtvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvDescCount'", TextView.class);
    target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
    target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
    target.mtvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'mtvShareTips'", TextView.class);
    target.mtvInviteTips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'mtvInviteTips'", TextView.class);
    // mviewInputCode is a plain View, so unlike the other click-bound fields no cast is needed
    // here.
    view = Utils.findRequiredView(source, R.id.lay_input_code, "field 'mviewInputCode' and method 'inputInviteCode'");
    target.mviewInputCode = view;
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputInviteCode();
      }
    });
    target.mtvAddQQ = Utils.findRequiredViewAsType(source, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcy_notices, "field 'mRecy'", RecyclerView.class);
    target.mViewShareActivity = Utils.findRequiredView(source, R.id.view_share_activity, "field 'mViewShareActivity'");
    view = Utils.findRequiredView(source, R.id.iv_share_activity, "field 'mivShareActivity' and method 'onClickShareActivity'");
    target.mivShareActivity = Utils.castView(view, R.id.iv_share_activity, "field 'mivShareActivity'", ImageView.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareActivity();
      }
    });
    target.mMarqueetv = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mMarqueetv'", ViewFlipper.class);
    target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mScrollContent'", NestedScrollView.class);
    target.mivSignActivity = Utils.findRequiredViewAsType(source, R.id.iv_sign_activity, "field 'mivSignActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_qxz_me_ad, "field 'mivBanner' and method 'goBannerAd'");
    target.mivBanner = Utils.castView(view, R.id.iv_qxz_me_ad, "field 'mivBanner'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBannerAd();
      }
    });
    target.mtvActivitySignTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_sign_title, "field 'mtvActivitySignTitle'", TextView.class);
    // This view and the rest down to lay_sign_activity are bound for clicks only; the fragment has
    // no field for them, so the field here is their only stored reference.
    view = Utils.findRequiredView(source, R.id.iv_staff_service, "method 'goStaffService'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStaffService();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_teach, "method 'goTeach'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeach();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share, "method 'share'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_apprentice, "method 'apprentice'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apprentice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'withdraw'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_desc_contri, "method 'goDescContri'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescContri();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_setting, "method 'goSetting'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_add_qq, "method 'goAddQQ'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddQQ();
      }
    });
    // iv_card_more and tv_card_more both call goTodayEarn, so a tap on either view runs the same
    // action; each still has its own listener and its own field to clear.
    view = Utils.findRequiredView(source, R.id.iv_card_more, "method 'goTodayEarn'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTodayEarn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_more, "method 'goTodayEarn'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTodayEarn();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_desc_info, "method 'goDescCount'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_activity_close, "method 'closeShareActivity'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeShareActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sign_activity, "method 'goSignActivity'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSignActivity();
      }
    });
  }

  /**
   * Releases the bindings in three steps: the view fields on the fragment, then the listeners on
   * the clicked views, then target itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here instead of reaching the view… fields, which
    // are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these clears the fragment no longer holds any of the bound views through its fields.
    target.mivHead = null;
    target.mtvNick = null;
    target.mtvLevel = null;
    target.mtvPhone = null;
    target.mBindPhone = null;
    target.mtvShifuID = null;
    target.mtvTodayEarn = null;
    target.mtvBalance = null;
    target.mtvWithdrawCount = null;
    target.mtvDescCount = null;
    target.mtvTotalDescCount = null;
    target.mtvDescDescCount = null;
    target.mtvShareTips = null;
    target.mtvInviteTips = null;
    target.mviewInputCode = null;
    target.mtvAddQQ = null;
    target.mRecy = null;
    target.mViewShareActivity = null;
    target.mivShareActivity = null;
    target.mMarqueetv = null;
    target.mScrollContent = null;
    target.mivSignActivity = null;
    target.mivBanner = null;
    target.mtvActivitySignTitle = null;

    // Removing each listener cuts the link from the view back to target that the anonymous
    // listener holds; the field is then cleared too.
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;

    // Set last, after every use of target above; this is the value the null check at the start of
    // unbind reads.
    this.target = null;
  }
}
