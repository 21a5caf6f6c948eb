/*
 * Finds the fragment's WebView by id when constructed, throwing if it is absent or not a WebView,
 * and clears that reference in unbind. A second unbind throws because the target is already null.
 */
package com.melrivex.zgsc.fragment.diseaseWarning;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class DiseaseWarningDetailFragment_ViewBinding implements Unbinder {
  private DiseaseWarningDetailFragment target;

  @UiThread
  public DiseaseWarningDetailFragment_ViewBinding(DiseaseWarningDetailFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseWarningDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
