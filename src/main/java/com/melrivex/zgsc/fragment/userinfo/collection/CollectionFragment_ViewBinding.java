/*
 * Connects a CollectionFragment to its inflated view. The constructor looks up the list, the
 * select-all box, the delete label and the operation layout by id and assigns them to the
 * fragment's fields, failing if a required view is missing or has the wrong type. Clicks on the
 * select-all box and the delete label reach onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners and may run only once per binding.
 */
package com.melrivex.zgsc.fragment.userinfo.collection;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.SmoothCheckBox;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  /**
   * Kept so that unbind can detach the click listeners after the fragment's fields are cleared.
   */
  private View checkBoxAllView;
  private View deleteView;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View checkBoxAll = Utils.findRequiredView(source, R.id.check_box_all, "field 'checkBoxAll' and method 'onViewClicked'");
    target.checkBoxAll = Utils.castView(checkBoxAll, R.id.check_box_all, "field 'checkBoxAll'", SmoothCheckBox.class);
    checkBoxAllView = checkBoxAll;
    checkBoxAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View delete = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(delete, R.id.delete, "field 'delete'", TextView.class);
    deleteView = delete;
    delete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operation_layout, "field 'operationLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.checkBoxAll = null;
    target.delete = null;
    target.operationLayout = null;

    checkBoxAllView.setOnClickListener(null);
    checkBoxAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
