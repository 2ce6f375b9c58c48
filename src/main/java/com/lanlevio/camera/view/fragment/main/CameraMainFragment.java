/*
 * Home tab that turns taps on the main camera list into actions. onViewCreated fits the header
 * under the status bar, registers with EventBus (undone in onDestroy) and builds
 * MainCameraRecyclerAdapter. Its click listener drops fast repeat taps, maps each item type code
 * to an action, and sends a stat event named after that action when the code is known. Clean tools
 * first request write-storage permission through RxPermissions, and each subscription is handed to
 * addDisposable. Camera effects open the camera directly once a per-type flag is set in the
 * "camera_cache" preferences; otherwise they show an unlock dialog.
 */
package com.lanlevio.camera.view.fragment.main;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.model.event.MainEntryEvent;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.view.activity.camera.NewCameraActivity;
import com.lanlevio.camera.view.activity.clean.AccelerateActivity;
import com.lanlevio.camera.view.activity.clean.AppRubbishCleanActivity;
import com.lanlevio.camera.view.activity.clean.ShortVideoCleanActivity;
import com.lanlevio.camera.view.activity.clean.SimilarPicCleanActivity;
import com.lanlevio.camera.view.activity.matting.MattingListActivity;
import com.lanlevio.camera.view.adapter.MainCameraRecyclerAdapter;
import com.lanlevio.camera.view.dialog.UnlockCameraFuncDialogFragment;
import com.lanlevio.camera.view.widget.MainHeaderView;
import com.lib.common.utils.SpUtils;
import com.lib.common.utils.StatusBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lib.common.utils.ClickUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraMainFragment extends MainBaseFragment {

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.header_view)
    MainHeaderView mHeaderView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MainCameraRecyclerAdapter adapter;

    /**
     * Opens the app rubbish cleaner only when permission is granted; a denial does nothing.
     */
    private void startAppRubbishClean() {
        RxPermissions rxPermissions = new RxPermissions(this);
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            AppRubbishCleanActivity.start(getActivity());
                        }
                    }
                }));
    }

    /**
     * Uses the same permission gate as startAppRubbishClean and leads to the similar-picture
     * cleaner.
     */
    private void startSimilarPicClean() {
        RxPermissions rxPermissions = new RxPermissions(this);
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            SimilarPicCleanActivity.start(getActivity());
                        }
                    }
                }));
    }

    /**
     * Uses the same permission gate and leads to the short-video cleaner.
     */
    private void startShortVideoClean() {
        RxPermissions rxPermissions = new RxPermissions(this);
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ShortVideoCleanActivity.start(getActivity());
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_camera;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Events are ignored until onViewCreated has built the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEntryChanged(MainEntryEvent event) {
        if (adapter != null) {
            adapter.updateCleanState(event);
        }
    }

    private void startPhoneSpeedUp() {
        AccelerateActivity.start(getActivity(), false);
    }

    private void openMatting() {
        MattingListActivity.start(requireActivity());
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        StatusBarUtils.fitStatusBar(requireActivity(), mHeaderView);
        EventBus.getDefault().register(this);
        adapter = new MainCameraRecyclerAdapter(getContext());
        adapter.setupRecyclerView(mRecyclerView);
        adapter.setItemClickListener(new MainCameraRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int itemType, boolean banner) {
                // A fast repeat tap returns here, before any action or stat event.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Stays null for any type code not listed below, so unknown codes send no stat.
                String eventName = null;
                switch (itemType) {
                    // 301 is the only case whose stat name depends on whether the tap came from
                    // the banner.
                    case 301:
                        eventName = banner ? "click_banner_background" : "click_main_background";
                        openMatting();
                        break;
                    // Codes 101 to 105 are camera effects that go through the unlock check; codes
                    // 201 to 204 open tools.
                    case 101:
                        checkUnlockAndOpen(itemType, R.drawable.img_unlock_baby_face);
                        eventName = "click_young_effect";
                        break;
                    case 102:
                        checkUnlockAndOpen(itemType, R.drawable.img_unlock_ageing);
                        eventName = "click_old_effect";
                        break;
                    case 103:
                        checkUnlockAndOpen(itemType, R.drawable.img_unlock_exotic);
                        eventName = "click_foreign_effect";
                        break;
                    case 104:
                        checkUnlockAndOpen(itemType, R.drawable.img_unlock_age_detection);
                        eventName = "click_age_effect";
                        break;
                    case 105:
                        checkUnlockAndOpen(itemType, R.drawable.img_unlock_gender_switching);
                        eventName = "click_gender_effect";
                        break;
                    case 201:
                        startSimilarPicClean();
                        eventName = "click_photo_clean";
                        break;
                    case 202:
                        startShortVideoClean();
                        eventName = "click_video_clean";
                        break;
                    case 203:
                        startAppRubbishClean();
                        eventName = "click_file_clean";
                        break;
                    case 204:
                        startPhoneSpeedUp();
                        eventName = "click_phone_speed";
                        break;
                }
                if (!TextUtils.isEmpty(eventName)) {
                    StatEvent.create(eventName).send();
                }
            }
        });

    }

    /**
     * Example: funcType 102 reads the key "sp_key_first_unlock_func_type_102". A missing key
     * counts as false, so the unlock dialog opens with the given icon. This method only reads the
     * flag and never writes it.
     */
    private void checkUnlockAndOpen(int funcType, int icon) {
        String key = "sp_key_first_unlock_func_type_" + funcType;
        if (SpUtils.getInstance("camera_cache").getBoolean(key, false)) {
            NewCameraActivity.startCamera(requireActivity(), funcType, false);
        } else {
            UnlockCameraFuncDialogFragment.show(getParentFragmentManager(), funcType, icon);
        }
    }
}
