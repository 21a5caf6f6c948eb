/*
 * Binds RegisterFragment's four fields and attaches one debouncing listener to each of three
 * clickable views, all forwarding to onViewClicked. The clickable views are kept in one array in
 * the order code button, confirm, go-to-login, and unbind walks the same array to remove the
 * listeners.
 */
package com.melrivex.zgsc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

/**
 * Binds RegisterFragment's fields and routes its three clicks to onViewClicked.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View[] clickViews;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", MaterialEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", MaterialEditText.class);
    // btnGetCode is both a field and a click target, so it is looked up once and reused as the
    // array's first entry.
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_verify_code, "field 'btnGetCode' and method 'onViewClicked'", RoundButton.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etPassword'", MaterialEditText.class);
    clickViews = new View[]{target.btnGetCode,
        Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tv_goto_login, "method 'onViewClicked'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etVerifyCode = null;
    target.btnGetCode = null;
    target.etPassword = null;

    // clickViews is set in the constructor, so this loop always sees the same three views.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
