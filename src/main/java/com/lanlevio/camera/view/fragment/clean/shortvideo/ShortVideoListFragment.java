/*
 * Shows the short videos found by the scan in a three-column grouped grid and lets the user choose
 * which ones to clean. The fragment observes the activity-scoped ShortVideoViewModel's items,
 * marks every item checked and sums their sizes, and builds the adapter only when that sum is
 * non-zero. The select-all checkbox and the adapter's SelectionListener callbacks keep the
 * checkbox and the selected-size label in step. The clean label switches the host
 * ShortVideoCleanActivity to its scan fragment once anything is checked. Opening an item shares
 * its file as video/mp4.
 */
package com.lanlevio.camera.view.fragment.clean.shortvideo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.data.clean.CleanItem;
import com.lanlevio.camera.viewmodel.clean.ShortVideoViewModel;
import com.lanlevio.camera.view.activity.clean.ShortVideoCleanActivity;
import com.lanlevio.camera.view.adapter.ShortVideoAdapter;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.kwad.sdk.R;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.FileShareUtils;
import com.lib.common.utils.FileUtils;
import com.lib.common.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class ShortVideoListFragment extends BaseFragment implements ShortVideoAdapter.SelectionListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.checkbox)
    CheckBox mCBAllCheck;


    @BindView(R.id.tv_clean)
    TextView mTvClean;

    private ShortVideoAdapter adapter;

    /**
     * Each call builds a fresh adapter. This fragment is registered as its selection listener only
     * after the adapter is attached to the list.
     */
    private void setupList(List<CleanItem> list) {
        adapter = new ShortVideoAdapter(getActivity(), list);
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getActivity(), 3, adapter);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setSelectionListener(this);
    }

    /**
     * The cast requires the host activity to be ShortVideoCleanActivity.
     */
    private void openCleanActivity() {
        ((ShortVideoCleanActivity) getActivity()).showScanFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }

    public static ShortVideoListFragment newInstance() {
        return new ShortVideoListFragment();
    }

    @OnClick(R.id.tv_clean)
    public void onClean() {
        // Does nothing until a non-empty item list has created the adapter.
        if (adapter != null) {
            if (adapter.hasCheckedItems()) {
                openCleanActivity();
            } else {
                ToastUtils.show(getString(R.string.video_clean_empty_selection));
            }
        }
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        ViewModelProvider provider = new ViewModelProvider(getActivity());
        ShortVideoViewModel viewModel = provider.get(ShortVideoViewModel.class);
        viewModel.items.observe(this, new Observer<List<CleanItem>>() {
            @Override
            public void onChanged(List<CleanItem> cleanItems) {
                //sum up the sizes and check every item
                long total = 0;
                // Every item is checked before the adapter sees it, so the grid opens fully
                // selected, matching setAllChecked(true). For example, videos of 10, 20 and 30 MB
                // give a 60 MB label.
                for (CleanItem item : cleanItems) {
                    total += item.getSize();
                    item.setChecked(true);
                }

                //show size and adapter
                if (total != 0) {
                    // Reached only when the sum is non-zero. An empty list, or items that all have
                    // size 0, leave the checkbox, the label and any earlier adapter untouched.
                    setAllChecked(true);
                    showTotalSize(total);
                    setupList(cleanItems);
                }

            }
        });
        mCBAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    // isChecked already holds the state after the tap. Unchecking shows 0
                    // directly; checking reads the adapter's selected size before setAllChecked
                    // runs.
                    showTotalSize(mCBAllCheck.isChecked() ? adapter.getSelectedSize() : 0);
                    adapter.setAllChecked(mCBAllCheck.isChecked());
                }
            }
        });
    }

    private void showTotalSize(long size) {
        mTvClean.setText(getString(R.string.clean_selected_size, FileUtils.formatSizeTwoUnit(size)));
    }

    private void setAllChecked(boolean checked) {
        mCBAllCheck.setChecked(checked);
    }

    @Override
    public void onSelectionChanged(boolean allChecked, long selectedSize) {
        showTotalSize(selectedSize);
        setAllChecked(allChecked);
    }

    @Override
    public void onOpenFile(String path) {
        FileShareUtils.shareFile(getActivity(), new File(path), "video/mp4", ".fileprovider");
    }
}
