/*
 * Connects the withdraw layout to WithDrawActivity. The constructor looks up each view by id,
 * stores it in the activity's fields and attaches click listeners that call the activity's record,
 * submit, onClickWeiChat, bindAliPay, goAddQQ and back methods. Views that carry a listener are
 * also kept in fields of this class, because unbind needs them to remove those listeners. unbind
 * reverses the constructor: it nulls every view field on the activity, clears each listener and
 * then drops the target, so an instance can be unbound only once.
 */
package com.evritro.xlz.qxz.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.xlz.R;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Each of the six fields like this holds a view whose click listener was set in the constructor,
   * so unbind can reset that listener to null.
   */
  private View view2131296877;

  private View view2131296346;

  private View view2131296758;

  private View view2131296757;

  private View view2131296499;

  private View view2131296438;

  /**
   * Every lookup is required: findRequiredView fails when the id is missing from source, and the
   * text argument names the field or method in that error. castView also checks the view's type.
   */
  public WithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    // The menu view is both stored as mtvMenu and wired to record, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_title_menu, "field 'mtvMenu' and method 'record'");
    target.mtvMenu = Utils.castView(view, R.id.tv_title_menu, "field 'mtvMenu'", TextView.class);
    view2131296877 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    target.mtvCouldWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_could_with_draw, "field 'mtvCouldWithDraw'", TextView.class);
    // The submit click starts the withdraw flow through the activity's submit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mbtnSubmit' and method 'submit'");
    target.mbtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mbtnSubmit'", Button.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mtvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mtvTips'", TextView.class);
    target.mtvMoreTips = Utils.findRequiredViewAsType(source, R.id.tv_more_tips, "field 'mtvMoreTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bing_weichat, "field 'mtvBindWeiChat' and method 'onClickWeiChat'");
    target.mtvBindWeiChat = Utils.castView(view, R.id.tv_bing_weichat, "field 'mtvBindWeiChat'", TextView.class);
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeiChat();
      }
    });
    target.mivWeichatOffImg = Utils.findRequiredViewAsType(source, R.id.iv_weichat_off_img, "field 'mivWeichatOffImg'", ImageView.class);
    target.mtvWeichatOfficalTip = Utils.findRequiredViewAsType(source, R.id.tv_weichat_tip, "field 'mtvWeichatOfficalTip'", TextView.class);
    target.mtvWeichatOffName = Utils.findRequiredViewAsType(source, R.id.tv_weichat_off_name, "field 'mtvWeichatOffName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bing_ali_pay, "field 'mtvBindAliPay' and method 'bindAliPay'");
    target.mtvBindAliPay = Utils.castView(view, R.id.tv_bing_ali_pay, "field 'mtvBindAliPay'", TextView.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindAliPay();
      }
    });
    // Looked up as a plain View, since init only toggles its visibility.
    target.mviewAliPay = Utils.findRequiredView(source, R.id.lay_ali_pay, "field 'mviewAliPay'");
    target.mtvAddQQ = Utils.findRequiredViewAsType(source, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
    target.mRecyNum = Utils.findRequiredViewAsType(source, R.id.rcy_withdraw_num, "field 'mRecyNum'", RecyclerView.class);
    // This view and the back view below get click handlers but no activity field; only this class
    // keeps them.
    view = Utils.findRequiredView(source, R.id.lay_add_qq, "method 'goAddQQ'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to the views.
    target.mtvTitle = null;
    target.mtvMenu = null;
    target.mtvCouldWithDraw = null;
    target.mbtnSubmit = null;
    target.mtvTips = null;
    target.mtvMoreTips = null;
    target.mtvBindWeiChat = null;
    target.mivWeichatOffImg = null;
    target.mtvWeichatOfficalTip = null;
    target.mtvWeichatOffName = null;
    target.mtvBindAliPay = null;
    target.mviewAliPay = null;
    target.mtvAddQQ = null;
    target.mRecyNum = null;

    // The listeners are removed before the fields are cleared, since these fields are this class's
    // only handles to those views.
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;

    this.target = null;
  }
}
