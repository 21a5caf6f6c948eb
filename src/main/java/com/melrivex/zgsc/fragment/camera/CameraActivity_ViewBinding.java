/*
 * Binds the camera screen's views to CameraActivity. The constructor finds four image buttons and
 * the camera view inside the source view, stores them in the activity's fields, and sends clicks
 * on the buttons to onViewClicked. unbind reverses this and may run only once.
 */
package com.melrivex.zgsc.fragment.camera;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private CameraActivity target;

  /**
   * The button views are also kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View flashLightView;

  private View cameraCloseView;

  private View takePhotoView;

  private View pictureSelectView;

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the message names the field
    // and method involved.
    view = Utils.findRequiredView(source, R.id.iv_flash_light, "field 'ivFlashLight' and method 'onViewClicked'");
    target.ivFlashLight = Utils.castView(view, R.id.iv_flash_light, "field 'ivFlashLight'", XUIAlphaImageView.class);
    flashLightView = view;
    // All four buttons share onViewClicked, so that method must tell them apart by the view it
    // receives; the debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_close, "field 'ivCameraClose' and method 'onViewClicked'");
    target.ivCameraClose = Utils.castView(view, R.id.iv_camera_close, "field 'ivCameraClose'", XUIAlphaImageView.class);
    cameraCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onViewClicked'");
    target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", XUIAlphaImageView.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture_select, "field 'ivPictureSelect' and method 'onViewClicked'");
    target.ivPictureSelect = Utils.castView(view, R.id.iv_picture_select, "field 'ivPictureSelect'", XUIAlphaImageView.class);
    pictureSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The camera view only fills a field and has no listener, so unbind just nulls it.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlashLight = null;
    target.ivCameraClose = null;
    target.ivTakePhoto = null;
    target.ivPictureSelect = null;
    target.mCameraView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes, which capture target.
    flashLightView.setOnClickListener(null);
    flashLightView = null;
    cameraCloseView.setOnClickListener(null);
    cameraCloseView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    pictureSelectView.setOnClickListener(null);
    pictureSelectView = null;
  }
}
