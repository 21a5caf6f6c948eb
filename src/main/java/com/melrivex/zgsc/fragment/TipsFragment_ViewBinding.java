/*
 * Butter Knife binding that fills TipsFragment's viewPager and tabSegment from the source view,
 * throwing if either id is missing or has the wrong type; unbind nulls both once.
 */
package com.melrivex.zgsc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class TipsFragment_ViewBinding implements Unbinder {
  private TipsFragment target;

  @UiThread
  public TipsFragment_ViewBinding(TipsFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", TabSegment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be collected.
    target.viewPager = null;
    target.tabSegment = null;
  }
}
