/*
 * Shows a report for a list of selectable items whose result image changes with the selection.
 * Selecting an item either builds a result from the item's own icon and shares it through the
 * presenter into bitmapLiveData, or, once the item is stale, reuses a cached result URL or
 * requests a new report with the item's name as feedback. Results arrive through resultLiveData,
 * are cached per name in states, and are shown only if their name still matches selectedName. A
 * save marks the current item stale and selects its position again.
 */
package com.lanlevio.camera.view.fragment.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.camera.BaseReportResult;
import com.lanlevio.camera.bean.camera.ExoticItem;
import com.lanlevio.camera.bean.camera.FaceInfo;
import com.lanlevio.camera.funcconfig.ExoticViewModel;
import com.lanlevio.camera.imagehash.BitmapCallbacks;
import com.lanlevio.camera.view.adapter.ExoticAdapter;
import com.lanlevio.camera.view.widget.CommonLoadingView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.listener.OnItemSelectedListener;
import com.lib.common.image.ImageLoader;
import com.lib.common.utils.TLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ExoticReportFragment extends CameraFuncFragment<ExoticViewModel> {

    @BindView(R.id.root_lay)
    ViewGroup mRootLay;
    @BindView(R.id.result_img_iv)
    ImageView mResultImgIv;
    @BindView(R.id.progress_bar)
    CommonLoadingView mProgressBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ExoticAdapter adapter;
    /**
     * Per-item state keyed by item name, created on demand by getOrCreateState; as a fragment
     * field it outlives a recreated view.
     */
    private Map<String, ExoticState> states = new HashMap<>();
    /**
     * Name of the item last selected; async callbacks compare against it to drop results for items
     * no longer selected.
     */
    private String selectedName;

    public ExoticReportFragment() {
        super(103);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exotic_report_camera;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        getPresenter().resultLiveData.observe(getViewLifecycleOwner(), new Observer<ExoticViewModel.ExoticResult>() {
            @Override
            public void onChanged(ExoticViewModel.ExoticResult result) {
                String exoticName = result.exoticName;
                String imgUrl = result.imgUrl;
                // An empty URL is ignored, so the item's requested flag stays set and its progress
                // bar stays visible.
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageLoader.getInstance().loadBitmap(requireActivity(), imgUrl, null, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Only show the result if it is still the selected item
                            if (Objects.equals(selectedName, exoticName)) {
                                mResultImgIv.setImageBitmap(resource);
                                mProgressBar.setVisibility(View.GONE);
                            }
                        }
                    });
                    // The URL is cached even when another item is now selected, and requested is
                    // cleared, so reselecting this stale item loads the cached URL instead of
                    // requesting again.
                    updateStateUrl(exoticName, imgUrl);
                }
            }
        });

        // After a save, the selected item is marked stale so it is then served from a requested
        // report. This observer is owned by the fragment's view, not the activity.
        presenter.saveLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                if (adapter != null) {
                    // The stale flag is set before selectItem, so if selecting notifies the
                    // listener, the item takes the stale branch.
                    int position = adapter.selectedIndex;
                    ExoticItem item = adapter.getSelectedItem();
                    if (item != null) {
                        ExoticState state = getOrCreateState(item.exoticName);
                        state.stale = true;
                    }
                    adapter.selectItem(position);
                }
            }
        });
        setupAdapter();
    }

    private void updateStateUrl(String exoticName, String url) {
        ExoticState state = getOrCreateState(exoticName);
        state.requested = false;
        state.imageUrl = url;
    }

    @Override
    public View getPreviewView() {
        return mRootLay;
    }

    /**
     * Repeated names return the same object, so flags set through one lookup are seen by later
     * ones.
     */
    private ExoticState getOrCreateState(String exoticName) {
        ExoticState state;
        if (states.containsKey(exoticName)) {
            state = states.get(exoticName);
        } else {
            state = new ExoticState();
            states.put(exoticName, state);
        }
        return state;
    }

    private void setupAdapter() {
        adapter = new ExoticAdapter(getContext());
        adapter.setSelectListener(new OnItemSelectedListener<ExoticItem>() {
            @Override
            public void onItemSelected(int position, ExoticItem item) {
                TLog.d("bobo", "onItemClicked", position);
                final String exoticName = item.exoticName;
                selectedName = exoticName;
                ExoticState state = getOrCreateState(exoticName);
                // A stale item shows its cached result URL if known; otherwise the progress bar
                // shows and a report is requested once, with requested blocking duplicate requests
                // while one is pending.
                if (state.stale) {
                    presenter.statusLiveData.postValue(null);
                    if (!TextUtils.isEmpty(state.imageUrl)) {
                        ImageLoader.getInstance().load(requireActivity(), state.imageUrl, null, mResultImgIv);
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        if (state.requested) {
                            return;
                        }
                        state.requested = true;
                        Map<String, Object> feedback = new HashMap<>(1);
                        feedback.put("exoticName", exoticName);
                        BaseReportResult reportResult = presenter.getReportResult();
                        presenter.requestReport((BaseActivity) requireActivity(), reportResult.cameraImage,
                                reportResult.uploadImgUrl, feedback,
                                reportResult.getFaceInfo());
                        // Falls back to the report bitmap only while the image view is empty, so
                        // an earlier image stays visible during the new request.
                        if (mResultImgIv.getDrawable() == null) {
                            showReportBitmap(mResultImgIv, null);
                        }
                    }
                } else {
                    // A fresh item builds its result from its icon, decoded from a resource or
                    // loaded from iconUrl; the final local keeps the name the callback must check.
                    if (item.isResource) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), item.iconRes);
                        postResultBitmap(exoticName, bitmap);
                    } else {
                        ImageLoader.getInstance().loadBitmap(requireActivity(), item.iconUrl, null,
                                new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        postResultBitmap(exoticName, bitmap);
                                    }
                                });
                    }
                }
            }
        });
        adapter.setupRecyclerView(mRecyclerView);
        // The first selection is index 1 when the face is reported as "Female" and 0 otherwise,
        // including when there is no face info.
        int selectedSex = 0;
        FaceInfo faceInfo = presenter.getReportResult().getFaceInfo();
        if (faceInfo != null) {
            selectedSex = Objects.equals("Female", faceInfo.getGender()) ? 1 : 0;
        }
        adapter.selectItem(selectedSex);
    }

    /**
     * Sharing is skipped once the activity is null or finishing, since shareBitmap is handed that
     * activity.
     */
    private void postResultBitmap(String exoticName, Bitmap bitmap) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        presenter.shareBitmap(getActivity(), bitmap, new BitmapCallbacks.BitmapListener() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                ExoticState currentState = getOrCreateState(exoticName);
                // The item turned stale, or another item was selected, while the bitmap was being
                // processed, so this bitmap is discarded.
                if (currentState.stale || !Objects.equals(selectedName, exoticName)) {
                    return;
                }
                presenter.bitmapLiveData.postValue(bitmap);
            }
        });
    }

    /**
     * stale: the item was saved and now takes the report path; requested: a report request is
     * outstanding; imageUrl: the last result URL for the item.
     */
    static class ExoticState {
        boolean stale;
        boolean requested;
        String imageUrl;
    }
}
