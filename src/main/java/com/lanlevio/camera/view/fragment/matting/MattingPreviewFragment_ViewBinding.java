/*
 * Butter Knife binding for the preview fragment's six view fields. The constructor finds the
 * progress bar, both image views, the compare container, its icon and the use-count text by id in
 * the inflated layout and assigns them. unbind clears all six and may run only once.
 */
package com.lanlevio.camera.view.fragment.matting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;

public class MattingPreviewFragment_ViewBinding implements Unbinder {
  private MattingPreviewFragment target;

  @UiThread
  public MattingPreviewFragment_ViewBinding(MattingPreviewFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is missing from the layout or the view has
    // a different type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgIv'", ImageView.class);
    target.mModelIv = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'mModelIv'", ImageView.class);
    target.mEffectCompareLay = Utils.findRequiredViewAsType(source, R.id.effect_compare_lay, "field 'mEffectCompareLay'", ViewGroup.class);
    target.mEffectIconIv = Utils.findRequiredViewAsType(source, R.id.effect_icon_iv, "field 'mEffectIconIv'", ImageView.class);
    target.mUseNumTv = Utils.findRequiredViewAsType(source, R.id.use_num_tv, "field 'mUseNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MattingPreviewFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the fragment holds no references into the released
    // layout.
    target.mProgressBar = null;
    target.mBgIv = null;
    target.mModelIv = null;
    target.mEffectCompareLay = null;
    target.mEffectIconIv = null;
    target.mUseNumTv = null;
  }
}
