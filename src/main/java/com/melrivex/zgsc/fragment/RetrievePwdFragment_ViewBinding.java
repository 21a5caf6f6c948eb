/*
 * Binds the fragment's annotated fields to the views found by id in the inflated layout. It routes
 * clicks on the three action buttons to the fragment's `onViewClicked`. `unbind` undoes all of
 * this exactly once.
 */
package com.melrivex.zgsc.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class RetrievePwdFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a second `unbind` call is detected.
   */
  private RetrievePwdFragment target;

  /**
   * These three views are kept only so `unbind` can detach their click listeners.
   */
  private View btnGetVerifyCodeView;

  private View btnNextView;

  private View btnOkView;

  @UiThread
  public RetrievePwdFragment_ViewBinding(final RetrievePwdFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is missing from the
    // layout or has a different view type.
    target.tvLines = Utils.findRequiredViewAsType(source, R.id.tv_lines, "field 'tvLines'", TextView.class);
    target.circularLayout = Utils.findRequiredViewAsType(source, R.id.circular_layout, "field 'circularLayout'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", MaterialEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", MaterialEditText.class);
    // Looked up as a plain `View` first because the same reference is needed both for the typed
    // field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    btnGetVerifyCodeView = view;
    // The debouncing listener drops rapid repeat taps; all three buttons call the same method,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MaterialEditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inputLayout2 = Utils.findRequiredViewAsType(source, R.id.input_layout2, "field 'inputLayout2'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePwdFragment target = this.target;
    // A second `unbind` is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after its view hierarchy is
    // destroyed.
    target.tvLines = null;
    target.circularLayout = null;
    target.topLayout = null;
    target.etPhoneNumber = null;
    target.etVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.btnNext = null;
    target.inputLayout = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.btnOk = null;
    target.inputLayout2 = null;
    target.tvOne = null;
    target.tvTwo = null;

    // The listeners capture the fragment, so they are removed before the stored views are dropped.
    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
