/*
 * Looks up every view of the IgcEditFragment layout by id, stores each in the fragment's fields,
 * and routes clicks on the camera-edit button and both action-bar images to the fragment's
 * onViewClicked. The constructor must run once the layout is inflated. unbind must run once when
 * that view goes away: it releases the views and detaches the three click listeners, so nothing
 * keeps the old hierarchy or the fragment reachable.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.ezviz.EzvizView;

public class IgcEditFragment_ViewBinding implements Unbinder {
  private IgcEditFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the two
   * fields below.
   */
  private View editCameraView;

  private View actionbarBackView;

  private View actionbarRightView;

  /**
   * Each lookup throws an exception naming the field when the layout has no view with that id or
   * the view has another type, so a layout edit that drops or retypes one of these ids fails here
   * rather than later.
   */
  @UiThread
  public IgcEditFragment_ViewBinding(final IgcEditFragment target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ezvizView = Utils.findRequiredViewAsType(source, R.id.ezviz_player, "field 'ezvizView'", EzvizView.class);
    target.noCameraTv = Utils.findRequiredViewAsType(source, R.id.no_device_tv, "field 'noCameraTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cctv_edit_ib, "field 'editCameraIb' and method 'onViewClicked'");
    target.editCameraIb = Utils.castView(view, R.id.cctv_edit_ib, "field 'editCameraIb'", ImageView.class);
    editCameraView = view;
    // All three listeners pass the clicked view to the one handler, which has to tell them apart
    // by id; the debouncing base class ignores a click that follows another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cameraLayout = Utils.findRequiredView(source, R.id.camera_layout, "field 'cameraLayout'");
    target.editSurveillanceLayout = Utils.findRequiredView(source, R.id.edit_cctv_layout, "field 'editSurveillanceLayout'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.actionbar_iv_left, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_iv_left, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.actionbar_iv_right, "field 'actionbarRight' and method 'onViewClicked'");
    target.actionbarRight = Utils.castView(view, R.id.actionbar_iv_right, "field 'actionbarRight'", ImageView.class);
    actionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IgcEditFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ezvizView = null;
    target.noCameraTv = null;
    target.editCameraIb = null;
    target.cameraLayout = null;
    target.editSurveillanceLayout = null;
    target.mToolbar = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment.
    editCameraView.setOnClickListener(null);
    editCameraView = null;
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
    actionbarRightView.setOnClickListener(null);
    actionbarRightView = null;
  }
}
