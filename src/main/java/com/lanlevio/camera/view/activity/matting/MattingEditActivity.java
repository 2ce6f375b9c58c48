/*
 * Editor that composes a picture over a chosen background and saves it. start() packs the tab
 * list, category id, bean list, index and image path into the intent, and initData reads them and
 * hands the category and index to MattingEditViewModel. initView registers observers on the view
 * model, binds the selected bean, builds the category tabs and pager, and sends the image path to
 * the view model. The result bitmap arrives as a new sticker on mStickerView, and an error opens a
 * dialog that leads back to the picker. Saving renders mEditLay to a JPEG and opens
 * MattingResultActivity with the header title and file path.
 */
package com.lanlevio.camera.view.activity.matting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lanlevio.camera.bean.matting.MattingTabItem;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.view.dialog.AlertDialogFragment;
import com.lanlevio.camera.view.fragment.matting.MattingEditListFragment;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.lanlevio.camera.view.widget.ScrollTabLayout;
import com.lanlevio.camera.view.widget.sticker.DrawableSticker;
import com.lanlevio.camera.view.widget.sticker.StickerView;
import com.lanlevio.camera.matting.MattingEditViewModel;
import com.lanlevio.camera.matting.MattingViewModel;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cgfay.picker.model.MediaData;
import com.cgfay.picker.MediaPicker;
import com.cgfay.picker.MediaPickerBuilder;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.BaseApplication;
import com.lib.common.image.ImageLoader;
import com.lib.common.rx.ResponseTransformer;
import com.lib.common.utils.BitmapUtils;
import com.lib.common.utils.DensityUtils;
import com.lib.common.utils.DurationFormatter;
import com.lib.common.utils.LoginManager;
import com.lib.common.utils.StatusBarUtils;
import com.lib.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MattingEditActivity extends BaseActivity {

    /**
     * Keys shared by start and initData; both sides must use the same constant for each extra.
     */
    private static final String INTENT_KEY_LIST_INDEX = "INTENT_KEY_LIST_INDEX";
    private static final String INTENT_KEY_LIST = "INTENT_KEY_LIST";
    private static final String INTENT_KEY_CATEGORY_ID = "INTENT_KEY_CATEGORY_ID";
    private static final String INTENT_KEY_TAB_LIST = "INTENT_KEY_TAB_LIST";
    private static final String INTENT_KEY_IMG_PATH = "INTENT_KEY_IMG_PATH";

    @BindView(R.id.common_header)
    CommonHeaderView mHeaderView;
    @BindView(R.id.cl_edit_lay)
    ViewGroup mEditLay;
    @BindView(R.id.iv_bg)
    ImageView mBgIv;
    @BindView(R.id.sticker_view)
    StickerView mStickerView;
    @BindView(R.id.stl_tab)
    ScrollTabLayout<MattingTabItem> mScrollTabLayout;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.flt_no_internet)
    ViewGroup mLoadingLay;

    /**
     * Bean list from the intent, indexed by the view model's selectedPosition when initView binds
     * the first bean.
     */
    private List<MattingBean> beans;
    /**
     * Last bean passed to bindBean; its name labels the stat events.
     */
    private MattingBean currentBean;
    /**
     * Path of the first image from the intent; later images come from the picker and are not
     * stored here.
     */
    private String imgPath;
    private MattingEditViewModel editViewModel;
    private ArrayList<MattingTabItem> tabItems;
    private TabPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matting_edit;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        MattingViewModel mattingViewModel = new ViewModelProvider(this)
                .get(MattingViewModel.class);

        editViewModel = new ViewModelProvider(this)
                .get(MattingEditViewModel.class);

        // getParcelableArrayListExtra returns null when the extra is absent, and a null tab list
        // makes setupTabs skip the tabs and the pager.
        tabItems = getIntent().getParcelableArrayListExtra(INTENT_KEY_TAB_LIST);
        int categoryId = getIntent().getIntExtra(INTENT_KEY_CATEGORY_ID, 0);
        beans = getIntent().getParcelableArrayListExtra(INTENT_KEY_LIST);
        int listIndex = getIntent().getIntExtra(INTENT_KEY_LIST_INDEX, 0);
        imgPath = getIntent().getStringExtra(INTENT_KEY_IMG_PATH);

        // The selection lives in the view model and is read back as selectedPosition in initView
        // and as selectedCategoryId in setupTabs.
        editViewModel.setSelected(categoryId, listIndex);
    }

    public static void start(Activity activity, ArrayList<MattingTabItem> tabItems,
                             int categoryId, ArrayList<MattingBean> beans, int index,
                             String imgPath) {
        Intent intent = new Intent(activity, MattingEditActivity.class);
        intent.putExtra(INTENT_KEY_CATEGORY_ID, categoryId);
        intent.putParcelableArrayListExtra(INTENT_KEY_TAB_LIST, tabItems);
        intent.putParcelableArrayListExtra(INTENT_KEY_LIST, beans);
        intent.putExtra(INTENT_KEY_LIST_INDEX, index);
        intent.putExtra(INTENT_KEY_IMG_PATH, imgPath);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtils.fitStatusBar(this, mHeaderView);

        // Each emitted bean replaces the header title and background through bindBean.
        editViewModel.mattingResult.observe(this, new Observer<MattingBean>() {
            @Override
            public void onChanged(MattingBean mattingBean) {
                bindBean(mattingBean);
            }
        });

        // Every result adds another sticker; earlier ones stay unless replacePicture has cleared
        // the view first.
        editViewModel.resultBitmap.observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                DrawableSticker sticker = new DrawableSticker(drawable);
                mStickerView.addSticker(sticker);
                mLoadingLay.setVisibility(View.GONE);
            }
        });

        // A failed result hides the loading layer and asks the user for another picture.
        editViewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showExitConfirm();
                mLoadingLay.setVisibility(View.GONE);
            }
        });

        setupHeader();

        MattingBean bean = beans.get(editViewModel.selectedPosition);
        bindBean(bean);

        // The loading layer stays visible until resultBitmap or errorMessage reports back.
        loadImage(imgPath);
    }

    private void loadImage(String path) {
        mLoadingLay.setVisibility(View.VISIBLE);
        editViewModel.uploadImageAndBodySegment(this, path);
    }

    /**
     * An empty name or bgUrl leaves the current title or background in place. The background is
     * applied asynchronously in the SimpleTarget callback once the bitmap is ready.
     */
    private void bindBean(MattingBean bean) {
        currentBean = bean;
        if (!TextUtils.isEmpty(bean.name)) {
            mHeaderView.setTitle(bean.name);
        }
        if (!TextUtils.isEmpty(bean.bgUrl)) {
            ImageLoader.getInstance().loadBitmap(this,
                    bean.bgUrl, null,
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                mBgIv.setImageBitmap(resource);
                            }
                        }
                    });
        }
    }

    private void setupHeader() {
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                showBackConfirm();
            }
        });

        setupTabs();
    }

    private void setupTabs() {
        if (tabItems == null) {
            return;
        }

        // Looks up the tab whose id equals the selected category, falling back to position 0.
        // Example: tab ids 3, 5 and 8 with category 5 give targetPosition 1, while category 9
        // gives 0.
        int categoryId = editViewModel.selectedCategoryId;
        int targetPosition = 0;
        int size = tabItems.size();
        for (int i = 0; i < size; i++) {
            MattingTabItem tabItem = tabItems.get(i);
            if (tabItem.id == categoryId) {
                targetPosition = i;
                break;
            }
        }

        int tabPadding = DensityUtils.dp2px(12.0F);
        mScrollTabLayout.setup(mVpContent, tabItems, tabPadding,
                targetPosition, new ScrollTabLayout.TabAdapter<MattingTabItem>() {
                    @Override
                    public View createTabView(MattingTabItem item) {
                        View tabView = View.inflate(MattingEditActivity.this,
                                R.layout.view_matting_tab_item, null);
                        TextView nameText = tabView.findViewById(R.id.tv_title);
                        nameText.setText(item.title);
                        return tabView;
                    }

                    @Override
                    public View getIndicatorView(View tabItemView) {
                        return tabItemView.findViewById(R.id.view_indicator);
                    }
                });

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                tabItems);

        // The adapter must be set before setCurrentItem; passing false jumps straight to the page
        // without the scroll animation.
        mVpContent.setAdapter(pagerAdapter);

        mVpContent.setCurrentItem(targetPosition, false);
    }

    @OnClick({R.id.tv_add_sticker, R.id.btn_cancel, R.id.img_save})
    public void onClick(View v) {
        // When the user is not logged in, all three buttons do nothing and show no message.
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_save:
                saveAndReport();
                break;
            case R.id.tv_add_sticker:
                pickPicture();
                break;
            case R.id.btn_cancel:
                replacePicture();
                break;
        }
    }

    /**
     * Clearing the stickers first makes the next result replace the picture. tv_add_sticker goes
     * straight to pickPicture and keeps the existing stickers.
     */
    private void replacePicture() {
        mStickerView.clearAll();
        pickPicture();
    }

    private void pickPicture() {
        MediaPickerBuilder pickerHelper =
                MediaPicker.from(this);
        pickerHelper.showImage(true);
        // Only the first selected item is used, and an empty selection changes nothing.
        pickerHelper.setMediaSelector((context, list) -> {
            if (list.size() > 0) {
                MediaData data = list.get(0);
                loadImage(data.getPath());
            }
        });
        pickerHelper.show();

        // The stat event is sent as the picker opens, whether or not an image is chosen.
        StatEvent event = StatEvent.create("click_picture_editing_add_picture");
        event.addParam("picture_name", getPictureName());
        event.send();
    }

    @Override
    public void onBackPressed() {
        showBackConfirm();
    }

    private void saveAndReport() {
        // The border is hidden before mEditLay is captured into the bitmap, and shown again if the
        // save fails and the editor stays.
        mStickerView.setBorderVisible(false);
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Bitmap bitmap = BitmapUtils.createBitmap(mEditLay);
                // A null capture and a path that fails DurationFormatter.isFileValid both end in
                // onError, which restores the border and shows the save-error toast.
                if (bitmap != null) {
                    // File names take the form report_ plus the current millis plus .jpg, so each
                    // save writes a new file.
                    String fileName =
                            "report" + "_" + System.currentTimeMillis() + ".jpg";
                    String path = BitmapUtils.saveBitmap(BaseApplication.getInstance(), bitmap,
                            fileName);
                    if (DurationFormatter.isFileValid(path)) {
                        emitter.onNext(path);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Exception("save bitmap error"));
                    }
                } else {
                    emitter.onError(new Exception("save bitmap error"));
                }
            }
        }).compose(new ResponseTransformer()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                // On success, the result screen gets the header title and the saved path, and this
                // editor finishes.
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.toast_saved));
                String title = mHeaderView.getTitle().toString();
                MattingResultActivity.start(MattingEditActivity.this,
                        title, path);
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mStickerView.setBorderVisible(true);
                ToastUtils.show(R.string.toast_save_error);
            }
        }));

        // Sent when saving starts, before the outcome is known.
        StatEvent event = StatEvent.create("click_picture_editing_perserve");
        event.addParam("picture_name", getPictureName());
        event.send();
    }

    /**
     * Pages one MattingEditListFragment per tab, keyed by the tab id. Only the visible page is
     * resumed because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private List<MattingTabItem> tabs;
        private SparseArray<Fragment> fragments;

        public TabPagerAdapter(@NonNull FragmentManager fm,
                               List<MattingTabItem> tabs) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabs = tabs;
            this.fragments = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // fragments caches each created page by position, so repeated getItem calls for a
            // position return the same instance.
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                fragment = MattingEditListFragment.newInstance(tabs.get(position).id);
                fragments.put(position, fragment);
            }
            return fragment;
        }
    }

    /**
     * The positive button closes the editor only when the user is logged in.
     */
    private void showBackConfirm() {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder();
        dialogBuilder.setTitle(getString(R.string.dialog_qr_render_title));
        dialogBuilder.setMessage(getString(R.string.dialog_qr_render_message));
        dialogBuilder.setPositiveText(getString(R.string.dialog_cancel));
        AlertDialogFragment.showWithBuilder(getSupportFragmentManager(), dialogBuilder,
                new AlertDialogFragment.ButtonListener() {
                    @Override
                    public void onPositive() {
                        super.onPositive();
                        if (!LoginManager.getInstance().isLogin()) {
                            return;
                        }
                        finish();
                    }
                });
    }

    private void showExitConfirm() {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder();
        dialogBuilder.setTitle(getString(R.string.dialog_matting_title));
        dialogBuilder.setMessage(getString(R.string.dialog_matting_message));
        // The dialog is not cancelable, so it stays until its button is pressed. For a logged-in
        // user, the positive button reopens the picker.
        dialogBuilder.setCancelable(false);
        AlertDialogFragment.showWithBuilder(getSupportFragmentManager(), dialogBuilder,
                new AlertDialogFragment.ButtonListener() {
                    @Override
                    public void onPositive() {
                        super.onPositive();
                        if (!LoginManager.getInstance().isLogin()) {
                            return;
                        }
                        pickPicture();
                    }
                });
    }

    /**
     * Returns "" before any bean is bound.
     */
    private String getPictureName() {
        if (currentBean != null) {
            return currentBean.name;
        }
        return "";
    }
}
