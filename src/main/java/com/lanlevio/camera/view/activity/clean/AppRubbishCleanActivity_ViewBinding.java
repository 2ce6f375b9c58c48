/*
 * Connects AppRubbishCleanActivity to its layout. It fills the view fields by id and routes clicks
 * on the empty view and the clean button to onClickEmpty and onClean. Both listeners are debounced
 * click listeners, and the views they sit on are kept so unbind can detach them again.
 */
package com.lanlevio.camera.view.activity.clean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;

public class AppRubbishCleanActivity_ViewBinding implements Unbinder {
  private AppRubbishCleanActivity target;

  /**
   * Kept only so unbind can remove the click listener from the empty view.
   */
  private View viewEmpty;

  private View viewClean;

  @UiThread
  public AppRubbishCleanActivity_ViewBinding(final AppRubbishCleanActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mCommonHeaderView'", CommonHeaderView.class);
    target.mScanLay = Utils.findRequiredViewAsType(source, R.id.scan_lay, "field 'mScanLay'", ViewGroup.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lav_clean_scan, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mTvRubbishDetail = Utils.findRequiredViewAsType(source, R.id.tv_rubbish_detail, "field 'mTvRubbishDetail'", TextView.class);
    target.mTvRubbishSize = Utils.findRequiredViewAsType(source, R.id.tv_rubbish_size, "field 'mTvRubbishSize'", TextView.class);
    // The empty view is both a bound field and a click target, so it is looked up once as a plain
    // View and used for both. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onClickEmpty'");
    target.mEmptyView = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmpty();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The clean button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.clean_btn, "method 'onClean'");
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClean();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppRubbishCleanActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonHeaderView = null;
    target.mScanLay = null;
    target.mLottieAnimationView = null;
    target.mTvRubbishDetail = null;
    target.mTvRubbishSize = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the references the views hold to the activity through these
    // handlers.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
  }
}
