/*
 * Connects MattingResultActivity to its layout: the constructor looks up the header, image and
 * ad-slot views by id into the activity's fields and routes share-button clicks through a
 * debouncing listener to onClick. unbind reverses all of it in one pass.
 */
package com.lanlevio.camera.view.activity.matting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;

public class MattingResultActivity_ViewBinding implements Unbinder {
  private MattingResultActivity target;

  private View viewShare;

  @UiThread
  public MattingResultActivity_ViewBinding(final MattingResultActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if an id is missing from source or the view has
    // another type, so the layout must contain all four ids.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", CommonHeaderView.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImgIv'", ImageView.class);
    target.mAdLay = Utils.findRequiredViewAsType(source, R.id.ad_lay, "field 'mAdLay'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MattingResultActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mImgIv = null;
    target.mAdLay = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
