/*
 * Wires the tank tab fragment's seven views by id and routes clicks on both action bar buttons to
 * its onViewClicked. The two button views are kept in fields of their own, because unbind must
 * later remove the click listeners it attached to them. unbind nulls the fragment's view fields
 * and detaches those listeners; calling it a second time throws.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;

public class IgControlTabFragment_ViewBinding implements Unbinder {
  private IgControlTabFragment target;

  private View actionbarBackView;

  private View actionbarRightView;

  @UiThread
  public IgControlTabFragment_ViewBinding(final IgControlTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The view is fetched uncast first, so the same reference can get the listener and be stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.actionbar_iv_left, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_iv_left, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // The debouncing listener ignores a further click that arrives while a previous one is still
    // pending, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    // The right button reaches the same onViewClicked, which tells the buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.actionbar_iv_right, "field 'actionbarRight' and method 'onViewClicked'");
    target.actionbarRight = Utils.castView(view, R.id.actionbar_iv_right, "field 'actionbarRight'", ImageView.class);
    actionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IgControlTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mToolbar = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the retained views from calling back into a fragment that has
    // been unbound.
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
    actionbarRightView.setOnClickListener(null);
    actionbarRightView = null;
  }
}
