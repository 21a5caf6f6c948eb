/*
 * Binds MarketConditionFragment's tabLayout and viewPager fields to the views with ids tab_layout
 * and view_pager in source. findRequiredViewAsType throws when an id is missing or has another
 * type. unbind nulls both fields.
 */
package com.melrivex.zgsc.fragment.maketconditions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrivex.zgsc.R;

public class MarketConditionFragment_ViewBinding implements Unbinder {
  private MarketConditionFragment target;

  @UiThread
  public MarketConditionFragment_ViewBinding(MarketConditionFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketConditionFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
