/*
 * Wires LoginFragment to its layout: the constructor looks up fifteen views, stores them in the
 * fragment's fields, and gives seven of them a click listener that forwards to the fragment's
 * single onViewClicked. Each clickable view is also kept in a field here, so unbind can remove its
 * listener after clearing the fragment's references. The constructor runs on the UI thread with
 * the inflated view, and unbind may run only once.
 */
package com.melrivex.zgsc.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

/**
 * Binds the login form's views and routes its seven click targets to onViewClicked.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private LoginFragment target;

  /**
   * Each of these seven fields holds a clickable view only so unbind can take its listener off.
   */
  private View ivCloseView;

  private View btnGetVerifyCodeView;

  private View btnLoginView;

  private View tvRegisterView;

  private View tvSwitchLgView;

  private View pwdShowimgView;

  private View tvForgetPasswordView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn.
    View view;
    // findRequiredView raises an error naming this description when the layout has no such id, so
    // a renamed id fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven targets call the same method, which has to tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetCode'", RoundButton.class);
    btnGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", XUIAlphaTextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_lg, "field 'tvSwitchLg' and method 'onViewClicked'");
    target.tvSwitchLg = Utils.castView(view, R.id.tv_switch_lg, "field 'tvSwitchLg'", TextView.class);
    tvSwitchLgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_showimg, "field 'ivPwdShow' and method 'onViewClicked'");
    target.ivPwdShow = Utils.castView(view, R.id.pwd_showimg, "field 'ivPwdShow'", ImageView.class);
    pwdShowimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", XUIAlphaTextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These eight views get no listener, so they have no field of their own here.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", MaterialEditText.class);
    target.flInviteCode = Utils.findRequiredViewAsType(source, R.id.fl_invite_code, "field 'flInviteCode'", FrameLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", MaterialEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", MaterialEditText.class);
    target.flCode = Utils.findRequiredViewAsType(source, R.id.fl_code, "field 'flCode'", FrameLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", MaterialEditText.class);
    target.etVerifyPwd = Utils.findRequiredViewAsType(source, R.id.et_verify_pwd, "field 'etVerifyPwd'", MaterialEditText.class);
    target.flPwd = Utils.findRequiredViewAsType(source, R.id.fl_pwd, "field 'flPwd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its hold on the view tree once the views go away.
    target.ivClose = null;
    target.etInviteCode = null;
    target.flInviteCode = null;
    target.etPhoneNumber = null;
    target.etVerifyCode = null;
    target.flCode = null;
    target.btnGetCode = null;
    target.etUserName = null;
    target.etVerifyPwd = null;
    target.flPwd = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;
    target.tvSwitchLg = null;
    target.ivPwdShow = null;

    // The anonymous listeners capture target, so removing them keeps the old views from holding
    // the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvSwitchLgView.setOnClickListener(null);
    tvSwitchLgView = null;
    pwdShowimgView.setOnClickListener(null);
    pwdShowimgView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
