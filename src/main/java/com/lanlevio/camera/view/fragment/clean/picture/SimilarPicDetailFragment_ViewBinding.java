/*
 * Binds the eight views of the similar-photo screen from the inflated layout into the fragment's
 * fields and routes taps on the check-all row and the delete button to its onClick method. Each
 * required lookup throws when its id is missing. unbind clears the fields and the two click
 * listeners and may run only once.
 */
package com.lanlevio.camera.view.fragment.clean.picture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;

public class SimilarPicDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private SimilarPicDetailFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View checkAllLayView;

  private View deleteTvView;

  @UiThread
  public SimilarPicDetailFragment_ViewBinding(final SimilarPicDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.header, "field 'mCommonHeaderView'", CommonHeaderView.class);
    // The message names both the field and the click method, so a missing id reports every use of
    // this view.
    view = Utils.findRequiredView(source, R.id.check_all_lay, "field 'mCheckAllLay' and method 'onClick'");
    target.mCheckAllLay = Utils.castView(view, R.id.check_all_lay, "field 'mCheckAllLay'", ViewGroup.class);
    checkAllLayView = view;
    // Both clickable views call the same onClick, which tells them apart by view id; the
    // debouncing listener drops a tap that follows an earlier one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mContentLay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'mContentLay'", ViewGroup.class);
    target.mEmptyLay = Utils.findRequiredViewAsType(source, R.id.empty_lay, "field 'mEmptyLay'", ViewGroup.class);
    target.mSelectedCountTv = Utils.findRequiredViewAsType(source, R.id.selected_count, "field 'mSelectedCountTv'", TextView.class);
    // Delete button lookup, handled the same way as the check-all row.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mDeleteTv' and method 'onClick'");
    target.mDeleteTv = Utils.castView(view, R.id.btn_delete, "field 'mDeleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mCheckIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarPicDetailFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are destroyed.
    target.mCommonHeaderView = null;
    target.mCheckAllLay = null;
    target.mContentLay = null;
    target.mEmptyLay = null;
    target.mSelectedCountTv = null;
    target.mDeleteTv = null;
    target.mCheckIv = null;
    target.mRecyclerView = null;

    // Removing both listeners ends the views' references to the fragment.
    checkAllLayView.setOnClickListener(null);
    checkAllLayView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
