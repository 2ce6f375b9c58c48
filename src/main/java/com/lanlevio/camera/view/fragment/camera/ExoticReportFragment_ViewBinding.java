/*
 * Assigns the exotic report fragment's root layout, result image, loading view and RecyclerView
 * from its inflated layout, and clears them on unbind. Every lookup throws if its id is missing or
 * the view has another type.
 */
package com.lanlevio.camera.view.fragment.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonLoadingView;

public class ExoticReportFragment_ViewBinding implements Unbinder {
  private ExoticReportFragment target;

  /**
   * Runs on the UI thread with the fragment's inflated view as the source.
   */
  @UiThread
  public ExoticReportFragment_ViewBinding(ExoticReportFragment target, View source) {
    this.target = target;

    target.mRootLay = Utils.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", ViewGroup.class);
    target.mResultImgIv = Utils.findRequiredViewAsType(source, R.id.result_img_iv, "field 'mResultImgIv'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", CommonLoadingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExoticReportFragment target = this.target;
    // Clearing the target first makes any second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLay = null;
    target.mResultImgIv = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
  }
}
