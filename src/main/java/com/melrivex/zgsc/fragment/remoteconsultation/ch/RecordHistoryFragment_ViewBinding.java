/*
 * Binds RecordHistoryFragment's toolbar, tab bar, pager and refresh-layout fields to views found
 * by id in source, and nulls them again in unbind. Each lookup is required and typed, so a missing
 * id or a wrong view type fails at binding time rather than when initView uses the field.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class RecordHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already cleared.
   */
  private RecordHistoryFragment target;

  @UiThread
  public RecordHistoryFragment_ViewBinding(RecordHistoryFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'goBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    // rightAction is looked up under R.id.toolba_right_tv, while goBack and title use the
    // toolbar_back and toolbar_title ids.
    target.rightAction = Utils.findRequiredViewAsType(source, R.id.toolba_right_tv, "field 'rightAction'", TextView.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", TabSegment.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordHistoryFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.goBack = null;
    target.title = null;
    target.rightAction = null;
    target.mTabSegment = null;
    target.mContentViewPager = null;
    target.mRefreshLayout = null;
  }
}
