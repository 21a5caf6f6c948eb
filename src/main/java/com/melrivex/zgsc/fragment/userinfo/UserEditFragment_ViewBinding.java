/*
 * Wires a UserEditFragment to the views of its inflated layout and later tears that wiring down.
 * The constructor looks up each view under source by id, casts it to the type the fragment
 * declares and stores it in the fragment's field. The save button and five RelativeLayout rows
 * also get a click listener that forwards to the fragment's single onViewClicked. Those six views
 * are also kept in this class, because unbind must still reach them to drop their listeners after
 * the fragment's fields are nulled. unbind may run only once per binding, and the fragment must
 * not use any bound field after it.
 */
package com.melrivex.zgsc.fragment.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.CustomEditTextInputBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

/**
 * Binds the profile form's fields and routes its six tappable rows and the save button to onViewClicked.
 */
public class UserEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment the views are written into. unbind sets it to null, which also marks the binding
   * as spent so that a second unbind throws.
   */
  private UserEditFragment target;

  /**
   * This field and the five below hold the six views that got a click listener. They are kept only
   * so unbind can remove those listeners, because the matching fragment fields are already cleared
   * by the time the listeners are detached.
   */
  private View btnYesView;

  private View birLayoutView;

  private View natureLayoutView;

  private View regionLayoutView;

  private View breedModelLayoutView;

  private View txLayoutView;

  /**
   * Must run on the main thread after the layout is inflated into source. Every lookup is
   * required, so a missing id or a view of another type throws an IllegalStateException whose text
   * names the field. Fields assigned before the failing lookup stay set on the fragment.
   */
  @UiThread
  public UserEditFragment_ViewBinding(final UserEditFragment target, View source) {
    this.target = target;

    // Reused for each of the six listener views, which need the plain View kept here as well as
    // the typed field on the fragment.
    View view;
    // The description string only appears in the error message when the id is missing. It names
    // both the field and the method the view serves.
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", AppCompatButton.class);
    btnYesView = view;
    // DebouncingOnClickListener drops a tap that arrives before it has re-enabled itself after the
    // previous one. A quick double tap on save therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method with the tapped view, so onViewClicked can tell
        // them apart only by that view, for instance by its id.
        target.onViewClicked(v);
      }
    });
    // Each row is bound as a RelativeLayout. Changing a row's view type in the layout also means
    // changing the fragment field's type, or the cast fails here.
    view = Utils.findRequiredView(source, R.id.bir_layout, "field 'birLayout' and method 'onViewClicked'");
    target.birLayout = Utils.castView(view, R.id.bir_layout, "field 'birLayout'", RelativeLayout.class);
    birLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nature_layout, "field 'natureLayout' and method 'onViewClicked'");
    target.natureLayout = Utils.castView(view, R.id.nature_layout, "field 'natureLayout'", RelativeLayout.class);
    natureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_layout, "field 'regionLayout' and method 'onViewClicked'");
    target.regionLayout = Utils.castView(view, R.id.region_layout, "field 'regionLayout'", RelativeLayout.class);
    regionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.breed_model_layout, "field 'breedModelLayout' and method 'onViewClicked'");
    target.breedModelLayout = Utils.castView(view, R.id.breed_model_layout, "field 'breedModelLayout'", RelativeLayout.class);
    breedModelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_layout, "field 'txLayout' and method 'onViewClicked'");
    target.txLayout = Utils.castView(view, R.id.tx_layout, "field 'txLayout'", RelativeLayout.class);
    txLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are looked up and cast in one step and get no listener. They are
    // therefore not kept in this class, and unbind only has to null their fragment fields.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", AppCompatEditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvBirRight = Utils.findRequiredViewAsType(source, R.id.tv_bir_right, "field 'tvBirRight'", TextView.class);
    target.birForward = Utils.findRequiredViewAsType(source, R.id.bir_forward, "field 'birForward'", ImageView.class);
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
    target.edAddressLayout = Utils.findRequiredViewAsType(source, R.id.ed_address_layout, "field 'edAddressLayout'", RelativeLayout.class);
    target.endUsernameLayout = Utils.findRequiredViewAsType(source, R.id.end_username_layout, "field 'endUsernameLayout'", RelativeLayout.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.endCompanyLayout = Utils.findRequiredViewAsType(source, R.id.end_company_layout, "field 'endCompanyLayout'", RelativeLayout.class);
    target.tvNatureRight = Utils.findRequiredViewAsType(source, R.id.tv_nature_right, "field 'tvNatureRight'", TextView.class);
    target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", ImageView.class);
    target.forwardNature = Utils.findRequiredViewAsType(source, R.id.forward_nature, "field 'forwardNature'", ImageView.class);
    target.tvRegionRight = Utils.findRequiredViewAsType(source, R.id.tv_region_right, "field 'tvRegionRight'", TextView.class);
    target.forwardRegion = Utils.findRequiredViewAsType(source, R.id.forward_region, "field 'forwardRegion'", ImageView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.endPhoneLayout = Utils.findRequiredViewAsType(source, R.id.end_phone_layout, "field 'endPhoneLayout'", RelativeLayout.class);
    target.etScale = Utils.findRequiredViewAsType(source, R.id.et_scale, "field 'etScale'", EditText.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    target.etTank = Utils.findRequiredViewAsType(source, R.id.et_tank, "field 'etTank'", EditText.class);
    target.tvTank = Utils.findRequiredViewAsType(source, R.id.tv_tank, "field 'tvTank'", TextView.class);
    target.breedTypeLayout = Utils.findRequiredViewAsType(source, R.id.breed_type_layout, "field 'breedTypeLayout'", LinearLayout.class);
    target.breedModelForward = Utils.findRequiredViewAsType(source, R.id.breed_model_forward, "field 'breedModelForward'", ImageView.class);
    // Bound as the app's own CustomEditTextInputBox, so the layout must use exactly that class, or
    // a subclass, at this id.
    target.customEditext = Utils.findRequiredViewAsType(source, R.id.customEditext, "field 'customEditext'", CustomEditTextInputBox.class);
    target.baseInfoLayout = Utils.findRequiredViewAsType(source, R.id.base_info_layout, "field 'baseInfoLayout'", LinearLayout.class);
    target.tvBreedModel = Utils.findRequiredViewAsType(source, R.id.tv_breed_model, "field 'tvBreedModel'", TextView.class);
    target.tvBreedModelRight = Utils.findRequiredViewAsType(source, R.id.tv_breed_model_right, "field 'tvBreedModelRight'", TextView.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'tvBir'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tvNature'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.completionLayout = Utils.findRequiredViewAsType(source, R.id.completion_layout, "field 'completionLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Nulls every fragment field the constructor set and detaches the six listeners, so the fragment
   * and the views stop referring to each other. An override in a subclass must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserEditFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the binding counts as spent even if a later step
    // fails.
    this.target = null;

    // Works on the local copy of target, since the field was just nulled. The order of these
    // assignments does not matter.
    target.txLayout = null;
    target.ivImage = null;
    target.etNickName = null;
    target.tv = null;
    target.etPhone = null;
    target.tvBirRight = null;
    target.birForward = null;
    target.birLayout = null;
    target.edUsername = null;
    target.edAddressLayout = null;
    target.endUsernameLayout = null;
    target.etCompany = null;
    target.endCompanyLayout = null;
    target.tvNatureRight = null;
    target.forward = null;
    target.forwardNature = null;
    target.natureLayout = null;
    target.tvRegionRight = null;
    target.forwardRegion = null;
    target.regionLayout = null;
    target.etAddress = null;
    target.tvAddress = null;
    target.endPhoneLayout = null;
    target.etScale = null;
    target.tvScale = null;
    target.etTank = null;
    target.tvTank = null;
    target.breedTypeLayout = null;
    target.breedModelForward = null;
    target.customEditext = null;
    target.baseInfoLayout = null;
    target.breedModelLayout = null;
    target.tvBreedModel = null;
    target.tvBreedModelRight = null;
    target.tvCompletion = null;
    target.tvUsername = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvBir = null;
    target.tvCompany = null;
    target.tvNature = null;
    target.tvRegion = null;
    target.completionLayout = null;
    target.recyclerView = null;
    target.btnYes = null;

    // Each listener holds the fragment through its captured target, so it is removed from its view
    // before the kept reference is dropped. Without this, a view that outlives the binding would
    // still call onViewClicked on a fragment whose fields are now null.
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    birLayoutView.setOnClickListener(null);
    birLayoutView = null;
    natureLayoutView.setOnClickListener(null);
    natureLayoutView = null;
    regionLayoutView.setOnClickListener(null);
    regionLayoutView = null;
    breedModelLayoutView.setOnClickListener(null);
    breedModelLayoutView = null;
    txLayoutView.setOnClickListener(null);
    txLayoutView = null;
  }
}
