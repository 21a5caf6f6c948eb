/*
 * Binds the views of an inflated layout to an UploadRecordFragment's fields and wires its send
 * button. The constructor looks up each required view in the source by resource id, casts it to
 * the field's type and stores it on the fragment. It also attaches a debouncing click listener
 * that forwards to the fragment's Onclick. unbind reverses all of this: it nulls every bound field
 * and detaches the listener. The binding must be built on a view that holds every listed id, and
 * it may be unbound only once.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class UploadRecordFragment_ViewBinding implements Unbinder {
  /**
   * This stays non-null until unbind runs, and null then marks the bindings as cleared.
   */
  private UploadRecordFragment target;

  /**
   * The send view is kept here because the fragment has no field for it, yet unbind still needs it
   * to detach the click listener.
   */
  private View sendView;

  /**
   * This must run on the main thread, since it touches views. Each lookup fails with an error
   * naming the described field if the id is absent or the view has another type.
   */
  @UiThread
  public UploadRecordFragment_ViewBinding(final UploadRecordFragment target, View source) {
    this.target = target;

    // This local holds only the send view, so its listener can be set and the view remembered.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.stvBreedDate = Utils.findRequiredViewAsType(source, R.id.stv_breed_date, "field 'stvBreedDate'", SuperTextView.class);
    target.stvBreedSpt = Utils.findRequiredViewAsType(source, R.id.stv_breed_spt, "field 'stvBreedSpt'", SuperTextView.class);
    target.stvBreedName = Utils.findRequiredViewAsType(source, R.id.stv_breed_name, "field 'stvBreedName'", SuperTextView.class);
    target.stvExpertName = Utils.findRequiredViewAsType(source, R.id.stv_expert_name, "field 'stvExpertName'", SuperTextView.class);
    target.stvBreedMode = Utils.findRequiredViewAsType(source, R.id.stv_breed_mode, "field 'stvBreedMode'", SuperTextView.class);
    target.mExpMoreLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_more, "field 'mExpMoreLayout'", ExpandableLayout.class);
    // This one is bound as a plain View with no cast, so any view type with this id is accepted.
    target.moreLayout = Utils.findRequiredView(source, R.id.layout_more, "field 'moreLayout'");
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.mSptListView = Utils.findRequiredViewAsType(source, R.id.rv_spt, "field 'mSptListView'", ListView.class);
    target.stvBreedDep = Utils.findRequiredViewAsType(source, R.id.stv_breed_dep, "field 'stvBreedDep'", SuperTextView.class);
    target.stvBreedPce = Utils.findRequiredViewAsType(source, R.id.stv_breed_pce, "field 'stvBreedPce'", SuperTextView.class);
    target.stvRegion = Utils.findRequiredViewAsType(source, R.id.stv_region, "field 'stvRegion'", SuperTextView.class);
    target.stvBreedArea = Utils.findRequiredViewAsType(source, R.id.stv_breed_area, "field 'stvBreedArea'", SuperTextView.class);
    target.metBreedArea = Utils.findRequiredViewAsType(source, R.id.met_breed_area, "field 'metBreedArea'", MaterialEditText.class);
    target.stvBreedSpec = Utils.findRequiredViewAsType(source, R.id.stv_breed_spec, "field 'stvBreedSpec'", SuperTextView.class);
    target.metBreedSpec = Utils.findRequiredViewAsType(source, R.id.met_breed_spec, "field 'metBreedSpec'", MaterialEditText.class);
    target.stvPathProcess = Utils.findRequiredViewAsType(source, R.id.stv_path_process, "field 'stvPathProcess'", SuperTextView.class);
    target.etPathProcess = Utils.findRequiredViewAsType(source, R.id.et_path_process, "field 'etPathProcess'", MultiLineEditText.class);
    target.expandablePathProcess = Utils.findRequiredViewAsType(source, R.id.expandable_path_process, "field 'expandablePathProcess'", ExpandableLayout.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_ort, "field 'mExpandableLayout'", ExpandableLayout.class);
    target.stvBreedOrt = Utils.findRequiredViewAsType(source, R.id.stv_breed_ort, "field 'stvBreedOrt'", SuperTextView.class);
    target.metContentOrt = Utils.findRequiredViewAsType(source, R.id.et_content_ort, "field 'metContentOrt'", MultiLineEditText.class);
    target.sevCap = Utils.findRequiredViewAsType(source, R.id.sev_cap, "field 'sevCap'", MaterialEditText.class);
    target.sevDeadNum = Utils.findRequiredViewAsType(source, R.id.sev_dead_num, "field 'sevDeadNum'", MaterialEditText.class);
    target.sevTmp = Utils.findRequiredViewAsType(source, R.id.sev_tmp, "field 'sevTmp'", MaterialEditText.class);
    target.sevPh = Utils.findRequiredViewAsType(source, R.id.sev_ph, "field 'sevPh'", MaterialEditText.class);
    target.sevRy = Utils.findRequiredViewAsType(source, R.id.sev_ry, "field 'sevRy'", MaterialEditText.class);
    target.sevTans = Utils.findRequiredViewAsType(source, R.id.sev_tans, "field 'sevTans'", MaterialEditText.class);
    target.sevYd = Utils.findRequiredViewAsType(source, R.id.sev_yd, "field 'sevYd'", MaterialEditText.class);
    target.sevSs = Utils.findRequiredViewAsType(source, R.id.sev_ss, "field 'sevSs'", MaterialEditText.class);
    target.sevContentJcjq = Utils.findRequiredViewAsType(source, R.id.et_content_jcjg, "field 'sevContentJcjq'", MultiLineEditText.class);
    target.sevYccs = Utils.findRequiredViewAsType(source, R.id.et_content_yccs, "field 'sevYccs'", MultiLineEditText.class);
    target.addRecordLayout = Utils.findRequiredViewAsType(source, R.id.add_record_linear_layout, "field 'addRecordLayout'", LinearLayout.class);
    // The description names the click method rather than a field, so a missing send view is
    // reported against Onclick.
    view = Utils.findRequiredView(source, R.id.send, "method 'Onclick'");
    sendView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a double tap
    // triggers at most one Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's final target parameter, not the field, so it
        // keeps a reference to the fragment until it is removed in unbind.
        target.Onclick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super so the fields and the listener are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    UploadRecordFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a call that re-enters fails at the check above.
    this.target = null;

    // Nulling each view field drops the fragment's references to views it no longer owns once its
    // layout is gone.
    target.mRecyclerView = null;
    target.stvBreedDate = null;
    target.stvBreedSpt = null;
    target.stvBreedName = null;
    target.stvExpertName = null;
    target.stvBreedMode = null;
    target.mExpMoreLayout = null;
    target.moreLayout = null;
    target.ivMore = null;
    target.mSptListView = null;
    target.stvBreedDep = null;
    target.stvBreedPce = null;
    target.stvRegion = null;
    target.stvBreedArea = null;
    target.metBreedArea = null;
    target.stvBreedSpec = null;
    target.metBreedSpec = null;
    target.stvPathProcess = null;
    target.etPathProcess = null;
    target.expandablePathProcess = null;
    target.mExpandableLayout = null;
    target.stvBreedOrt = null;
    target.metContentOrt = null;
    target.sevCap = null;
    target.sevDeadNum = null;
    target.sevTmp = null;
    target.sevPh = null;
    target.sevRy = null;
    target.sevTans = null;
    target.sevYd = null;
    target.sevSs = null;
    target.sevContentJcjq = null;
    target.sevYccs = null;
    target.addRecordLayout = null;

    // Removing the listener releases the anonymous listener and, with it, the captured fragment.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
