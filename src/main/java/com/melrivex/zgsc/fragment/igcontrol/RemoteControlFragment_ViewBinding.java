/*
 * Finds the tab bar and the view pager of RemoteControlFragment's layout by id and stores them in
 * its fields, throwing with the field's name if either is missing. unbind clears both fields so
 * the fragment drops its views, and it throws if called a second time.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class RemoteControlFragment_ViewBinding implements Unbinder {
  private RemoteControlFragment target;

  @UiThread
  public RemoteControlFragment_ViewBinding(RemoteControlFragment target, View source) {
    this.target = target;

    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", TabSegment.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSegment = null;
    target.mContentViewPager = null;
  }
}
