/*
 * Binds CropActivity to its layout in the ButterKnife manner. The constructor fills the activity's
 * four view fields from the source view and routes clicks on the back, close and confirm buttons
 * to CropActivity.onClick. unbind undoes all of it, so it must be called once, after the
 * constructor.
 */
package com.lanlevio.camera.view.activity.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adhoc.abtest.R;
import com.yalantis.ucrop.view.UCropView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewBackButton, viewDialogClose, viewCropConfirm;

  @UiThread
  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, so
    // layout mistakes fail at bind time with the quoted field name.
    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.uCropView, "field 'mUCropView'", UCropView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTitleText'", TextView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", ViewGroup.class);
    target.mMaskView = Utils.findRequiredViewAsType(source, R.id.mask_view, "field 'mMaskView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    viewBackButton = view;
    // The debouncing listener drops rapid repeat clicks before onClick runs its own ClickUtils
    // test.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    viewDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_crop_confirm, "method 'onClick'");
    viewCropConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the cleared state.
    this.target = null;

    target.mUCropView = null;
    target.mTitleText = null;
    target.mHeaderLayout = null;
    target.mMaskView = null;

    // Removing the listeners drops their references to the activity held by the buttons.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewDialogClose.setOnClickListener(null);
    viewDialogClose = null;
    viewCropConfirm.setOnClickListener(null);
    viewCropConfirm = null;
  }
}
