/*
 * Connects RecordDetailFragment's view fields to the views of its layout and clears them again.
 * The constructor looks up each view by id in source and assigns it to the matching field of the
 * target. Each lookup is required, so a layout lacking one of these ids, or holding a view of
 * another type, fails here rather than later in bindRecord. unbind nulls each of these fields so
 * the fragment keeps no references to a destroyed view hierarchy.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

/**
 * Each instance holds one fragment from construction until unbind.
 */
public class RecordDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private RecordDetailFragment target;

  /**
   * Runs on the UI thread; source is the root view whose descendants are searched by id.
   */
  @UiThread
  public RecordDetailFragment_ViewBinding(RecordDetailFragment target, View source) {
    this.target = target;

    // layoutResult is fetched as a plain View because the fragment only toggles its visibility;
    // the quoted field name appears only in the error raised when the id is missing.
    target.layoutResult = Utils.findRequiredView(source, R.id.layout_result, "field 'layoutResult'");
    target.stvDiagnoser = Utils.findRequiredViewAsType(source, R.id.stv_diagnoser, "field 'stvDiagnoser'", SuperTextView.class);
    target.stvDiagnoseResult = Utils.findRequiredViewAsType(source, R.id.stv_diagnose_result, "field 'stvDiagnoseResult'", SuperTextView.class);
    target.stvHandOpinions = Utils.findRequiredViewAsType(source, R.id.stv_hand_opinions, "field 'stvHandOpinions'", SuperTextView.class);
    target.tvHandOpinions = Utils.findRequiredViewAsType(source, R.id.tv_hand_opinions, "field 'tvHandOpinions'", TextView.class);
    // The carousel RecyclerView is bound here as well; initView dereferences it, so binding must
    // complete before initView runs.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.stvBreedName = Utils.findRequiredViewAsType(source, R.id.stv_breed_name, "field 'stvBreedName'", SuperTextView.class);
    target.stvBreedMode = Utils.findRequiredViewAsType(source, R.id.stv_breed_mode, "field 'stvBreedMode'", SuperTextView.class);
    target.stvBreedDate = Utils.findRequiredViewAsType(source, R.id.stv_breed_date, "field 'stvBreedDate'", SuperTextView.class);
    target.stvBreedArea = Utils.findRequiredViewAsType(source, R.id.stv_breed_area, "field 'stvBreedArea'", SuperTextView.class);
    target.stvBreedSpec = Utils.findRequiredViewAsType(source, R.id.stv_breed_spec, "field 'stvBreedSpec'", SuperTextView.class);
    target.stvBreedDep = Utils.findRequiredViewAsType(source, R.id.stv_breed_dep, "field 'stvBreedDep'", SuperTextView.class);
    target.stvBreedPce = Utils.findRequiredViewAsType(source, R.id.stv_breed_pce, "field 'stvBreedPce'", SuperTextView.class);
    target.stvBreedSpt = Utils.findRequiredViewAsType(source, R.id.stv_breed_spt, "field 'stvBreedSpt'", SuperTextView.class);
    target.tvSpt = Utils.findRequiredViewAsType(source, R.id.tv_spt, "field 'tvSpt'", TextView.class);
    // The field stvContentOrt is looked up under R.id.stv_breed_ort, not an id matching its own
    // name; renaming either side must keep this pairing.
    target.stvContentOrt = Utils.findRequiredViewAsType(source, R.id.stv_breed_ort, "field 'stvContentOrt'", SuperTextView.class);
    target.tvContentOrt = Utils.findRequiredViewAsType(source, R.id.tv_content_ort, "field 'tvContentOrt'", TextView.class);
    target.stvCap = Utils.findRequiredViewAsType(source, R.id.stv_cap, "field 'stvCap'", SuperTextView.class);
    target.stvDeadNum = Utils.findRequiredViewAsType(source, R.id.stv_dead_num, "field 'stvDeadNum'", SuperTextView.class);
    target.stvTmp = Utils.findRequiredViewAsType(source, R.id.stv_tmp, "field 'stvTmp'", SuperTextView.class);
    target.stvPh = Utils.findRequiredViewAsType(source, R.id.stv_ph, "field 'stvPh'", SuperTextView.class);
    target.stvRy = Utils.findRequiredViewAsType(source, R.id.stv_ry, "field 'stvRy'", SuperTextView.class);
    target.stvTans = Utils.findRequiredViewAsType(source, R.id.stv_tans, "field 'stvTans'", SuperTextView.class);
    target.stvYd = Utils.findRequiredViewAsType(source, R.id.stv_yd, "field 'stvYd'", SuperTextView.class);
    target.stvWaterColor = Utils.findRequiredViewAsType(source, R.id.stv_water_color, "field 'stvWaterColor'", SuperTextView.class);
    target.stvDetectionResult = Utils.findRequiredViewAsType(source, R.id.stv_detection_result, "field 'stvDetectionResult'", SuperTextView.class);
    target.tvDetectionResult = Utils.findRequiredViewAsType(source, R.id.tv_detection_result, "field 'tvDetectionResult'", TextView.class);
    target.stvMeasuresTaken = Utils.findRequiredViewAsType(source, R.id.stv_measures_taken, "field 'stvMeasuresTaken'", SuperTextView.class);
    target.tvMeasuresTaken = Utils.findRequiredViewAsType(source, R.id.tv_measures_taken, "field 'tvMeasuresTaken'", TextView.class);
  }

  /**
   * CallSuper requires any override to call this method so the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecordDetailFragment target = this.target;
    // A second unbind throws, so a binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then nulls each view field on the fragment so the
    // fragment no longer holds the destroyed views.
    this.target = null;

    target.layoutResult = null;
    target.stvDiagnoser = null;
    target.stvDiagnoseResult = null;
    target.stvHandOpinions = null;
    target.tvHandOpinions = null;
    target.mRecyclerView = null;
    target.stvBreedName = null;
    target.stvBreedMode = null;
    target.stvBreedDate = null;
    target.stvBreedArea = null;
    target.stvBreedSpec = null;
    target.stvBreedDep = null;
    target.stvBreedPce = null;
    target.stvBreedSpt = null;
    target.tvSpt = null;
    target.stvContentOrt = null;
    target.tvContentOrt = null;
    target.stvCap = null;
    target.stvDeadNum = null;
    target.stvTmp = null;
    target.stvPh = null;
    target.stvRy = null;
    target.stvTans = null;
    target.stvYd = null;
    target.stvWaterColor = null;
    target.stvDetectionResult = null;
    target.tvDetectionResult = null;
    target.stvMeasuresTaken = null;
    target.tvMeasuresTaken = null;
  }
}
