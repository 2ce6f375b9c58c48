/*
 * Shows groups of similar photos in a four-column grouped grid, with a check-all toggle and a
 * delete button that asks for confirmation. State is shared through an activity-scoped
 * SimilarPicViewModel. The groups LiveData switches between the content and empty layouts and
 * rebuilds the adapter, and each rebuild selects everything. When checkAll emits, a selection
 * listener is registered that updates the selected count, the size label, the delete button and
 * the check icon. Deletion needs a logged-in user and a non-empty selectedSize, and confirming
 * posts null to deleteRequest.
 */
package com.lanlevio.camera.view.fragment.clean.picture;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.data.bean.PhotoGroup;
import com.lanlevio.camera.viewmodel.clean.SimilarPicViewModel;
import com.lanlevio.camera.view.adapter.PhotoGroupAdapter;
import com.lanlevio.camera.view.dialog.AlertDialogFragment;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DurationFormatter;
import com.lib.common.utils.LoginManager;
import com.lib.common.utils.StatusBarUtils;

import java.util.List;

public class SimilarPicDetailFragment extends BaseFragment {

    @BindView(R.id.header)
    CommonHeaderView mCommonHeaderView;

    @BindView(R.id.check_all_lay)
    ViewGroup mCheckAllLay;

    @BindView(R.id.content_lay)
    ViewGroup mContentLay;

    @BindView(R.id.empty_lay)
    ViewGroup mEmptyLay;

    @BindView(R.id.selected_count)
    TextView mSelectedCountTv;

    @BindView(R.id.btn_delete)
    TextView mDeleteTv;

    @BindView(R.id.iv_check)
    ImageView mCheckIv;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SimilarPicViewModel viewModel;
    private PhotoGroupAdapter adapter;
    /**
     * Mirrors the check-all icon; onClick toggles from this value.
     */
    private boolean allChecked;
    /**
     * Holds the formatted selection size while at least one item is selected and is null
     * otherwise, so it also gates the delete dialog.
     */
    private String selectedSize;

    /**
     * 显示确认对话框
     */
    private void showDeleteConfirm() {
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }

        // selectedSize is null when the count is zero, so nothing selected means no dialog.
        if (TextUtils.isEmpty(selectedSize)) {
            return;
        }

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
        builder.setTitle(getString(R.string.file_dialog_title));
        builder.setMessage(getString(R.string.file_dialog_msg));
        builder.setPositiveText(getString(R.string.delete_pic_text, selectedSize));
        AlertDialogFragment.showWithBuilder(getChildFragmentManager(), builder, new AlertDialogFragment.ButtonListener() {
            @Override
            public void onPositive() {
                super.onPositive();
                // Login is checked again on confirm because the state can change while the dialog
                // is open.
                if (!LoginManager.getInstance().isLogin()) {
                    return;
                }
                // The null value only signals the request.
                viewModel.deleteRequest.postValue(null);
            }
        });
    }

    @OnClick({R.id.check_all_lay, R.id.btn_delete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.check_all_lay) {
            setAllChecked(!allChecked);
        } else if (id == R.id.btn_delete) {
            showDeleteConfirm();
        }
    }

    private void setupAdapter(List<PhotoGroup> data) {
        // A new adapter is built on every groups emission.
        adapter = new PhotoGroupAdapter(requireActivity(), data);
        // Lays the grid out with 4 spans, using the adapter to place group items.
        mRecyclerView.setLayoutManager(new GroupedGridLayoutManager(getActivity(), 4, adapter));
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);

        // Every rebuild starts with all items selected.
        setAllChecked(true);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        StatusBarUtils.fitStatusBar(requireActivity(), mCommonHeaderView);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                requireActivity().finish();
            }
        });

        viewModel = new ViewModelProvider(requireActivity()).get(SimilarPicViewModel.class);
        viewModel.groups.observe(this, new Observer<List<PhotoGroup>>() {
            @Override
            public void onChanged(List<PhotoGroup> groups) {
                // Null or empty groups show only the empty layout and leave the adapter untouched.
                if (groups == null || groups.isEmpty()) {
                    mContentLay.setVisibility(View.GONE);
                    mEmptyLay.setVisibility(View.VISIBLE);
                    return;
                }
                mContentLay.setVisibility(View.VISIBLE);
                mEmptyLay.setVisibility(View.GONE);
                setupAdapter(groups);
            }
        });

        viewModel.checkAll.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean checked) {
                // The listener receives the selected count, its size and whether everything is
                // selected.
                viewModel.setSelectionListener((count, size, allChecked) -> {
                    if (count > 0) {
                        // The size is formatted with DurationFormatter and reused for the button
                        // and the dialog.
                        selectedSize = DurationFormatter.format(size);
                        mDeleteTv.setText(getString(R.string.delete_pic_text, selectedSize));
                        mDeleteTv.setEnabled(true);
                        mDeleteTv.setAlpha(1.0f);
                    } else {
                        selectedSize = null;
                        mDeleteTv.setText(R.string.delete_pic_text_empty);
                        mDeleteTv.setEnabled(false);
                        // Alpha 0.4 dims the button while it is disabled.
                        mDeleteTv.setAlpha(0.4f);
                    }

                    mSelectedCountTv.setText(getString(R.string.selected_count, count));
                    // Keeps the icon and allChecked in line with the selection state reported by
                    // the view model.
                    updateCheckIcon(allChecked);
                });
            }
        });
    }

    private void updateCheckIcon(boolean checked) {
        allChecked = checked;
        mCheckIv.setImageResource(checked ? R.drawable.ic_file_all_selected : R.drawable.ic_file_all_unselected);
    }

    /**
     * 设置选中状态
     *
     * @param checked true表示选中
     */
    private void setAllChecked(boolean checked) {
        // The icon updates first, then the view model selection, and then both LiveData values are
        // posted; the checkAll post is what leads to the selection listener being registered.
        updateCheckIcon(checked);
        viewModel.setAllChecked(checked);
        viewModel.allCheckedLive.postValue(checked);
        viewModel.checkAll.postValue(checked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_similar_pic_detail;
    }
}
