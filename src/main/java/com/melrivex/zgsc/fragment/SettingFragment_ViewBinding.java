/*
 * Butter Knife binding for the settings screen. On construction it finds views in the source view,
 * stores four of them in SettingFragment's fields, and wires four more as debounced click targets
 * that all call target.onViewClicked. unbind undoes this once, clearing the fields and listeners
 * so nothing still refers to the fragment or views; a second call throws.
 */
package com.melrivex.zgsc.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View btnLogout;

  private View btnSwitchUser;

  private View tvAgreeTerms;

  private View tvAgreePrivacy;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.stvSwitchCustomTheme = Utils.findRequiredViewAsType(source, R.id.stv_switch_custom_theme, "field 'stvSwitchCustomTheme'", SuperTextView.class);
    target.stvSwitchCustomFont = Utils.findRequiredViewAsType(source, R.id.stv_switch_custom_font, "field 'stvSwitchCustomFont'", SuperTextView.class);
    target.stvAbout = Utils.findRequiredViewAsType(source, R.id.stv_about, "field 'stvAbout'", SuperTextView.class);
    target.rvLogout = Utils.findRequiredViewAsType(source, R.id.rv_logout, "field 'rvLogout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    // The view is kept in a field only so unbind can detach its listener.
    btnLogout = view;
    // Debouncing drops rapid repeat taps, so one tap runs onViewClicked once; the clicked view is
    // passed on so one method can serve all four.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_user, "method 'onViewClicked'");
    btnSwitchUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_terms, "method 'onViewClicked'");
    tvAgreeTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_privacy, "method 'onViewClicked'");
    tvAgreePrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A null target marks bindings already cleared, which makes unbind a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvSwitchCustomTheme = null;
    target.stvSwitchCustomFont = null;
    target.stvAbout = null;
    target.rvLogout = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // fragment reachable through the views.
    btnLogout.setOnClickListener(null);
    btnLogout = null;
    btnSwitchUser.setOnClickListener(null);
    btnSwitchUser = null;
    tvAgreeTerms.setOnClickListener(null);
    tvAgreeTerms = null;
    tvAgreePrivacy.setOnClickListener(null);
    tvAgreePrivacy = null;
  }
}
