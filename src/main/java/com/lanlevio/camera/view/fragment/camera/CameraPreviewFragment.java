/*
 * Hosts the live camera preview and passes fragment lifecycle events, surface changes and button
 * taps to a CameraPreviewPresenter. onAttach binds the activity to that presenter, onCreate reads
 * the auto-open flag, and onActivityCreated binds the buttons and asks for storage and camera
 * permissions. A granted camera permission adds the texture view, whose surface callbacks feed the
 * presenter. A granted storage permission starts a one-shot loader that puts the newest album
 * image on the album button. Flash state is kept in sync with cameraConfig.supportFlash, and an OK
 * crop result is handed to the presenter.
 */
package com.lanlevio.camera.view.fragment.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.lanlevio.camera.R;
import com.lanlevio.camera.preview.CameraPreviewPresenter;
import com.cgfay.camera.camera.CameraParam;
import com.cgfay.camera.widget.CainTextureView;
import com.cgfay.camera.widget.CameraMeasureFrameLayout;
import com.cgfay.camera.widget.PreviewMeasureListener;
import com.cgfay.picker.MediaPicker;
import com.cgfay.picker.MediaPickerBuilder;
import com.cgfay.picker.loader.AlbumDataLoader;
import com.cgfay.picker.model.AlbumData;
import com.cgfay.uitls.utils.BrightnessUtils;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.StatusBarUtils;
import com.lib.common.utils.TLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lib.common.utils.ClickUtils;
import com.lib.common.utils.ToastUtils;

import media.image.glide.loader.impl.GlideMediaLoader;

import io.reactivex.functions.Consumer;

public class CameraPreviewFragment extends BaseFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * This handler runs on the main looper and only holds album-picker posts, which onDestroy
     * clears.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;

    private View rootView;
    private CainTextureView textureView;
    private CameraMeasureFrameLayout measureLayout;
    private ImageView albumThumb;
    private ImageView flashButton;

    private boolean flashOn;
    private LoaderManager loaderManager;

    private boolean autoOpenMedia;

    /**
     * The presenter is created together with the fragment, so onAttach can bind the activity to
     * it. onDetach sets this field to null, and every later use of it would throw.
     */
    CameraPreviewPresenter cameraController = new CameraPreviewPresenter(this);

    /**
     * The object is fetched once when the fragment is built. supportFlash, fullBrightness and
     * brightness are read from it each time they are used, so they reflect its current values.
     */
    CameraParam cameraConfig = CameraParam.getInstance();

    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The first callback passes both the surface and its size, and later size changes pass
            // only the size.
            cameraController.setSurfaceTexture(surface);
            cameraController.setRenderSize(width, height);
            TLog.d("NewCameraPreviewFragment", "onSurfaceTextureAvailable: ");
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            cameraController.setRenderSize(width, height);
            TLog.d("NewCameraPreviewFragment", "onSurfaceTextureSizeChanged: ");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            cameraController.onSurfaceDestroyed();
            TLog.d("NewCameraPreviewFragment", "onSurfaceTextureDestroyed: ");
            // Returning true lets the TextureView release the SurfaceTexture itself after the
            // presenter has been told.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    public static CameraPreviewFragment newInstance(int funcType, boolean isAutoMedia) {
        CameraPreviewFragment fragment = new CameraPreviewFragment();
        Bundle bundle = new Bundle();
        // Only is_auto_open_media is read back in this class, in onCreate.
        bundle.putInt("func_type", funcType);
        bundle.putBoolean("is_auto_open_media", isAutoMedia);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_camera_preview;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        this.rootView = rootView;
        // The status bar is made transparent with dark icons, and the top bar is then padded to
        // sit below it.
        StatusBarUtil.setColor(requireActivity(), Color.TRANSPARENT, 0);
        StatusBarUtil.setLightMode(requireActivity());
        View topStatus = this.rootView.findViewById(R.id.top_cl);
        StatusBarUtils.fitStatusBar(requireActivity(), topStatus);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read here, which happens once per fragment instance. onActivityCreated
        // clears it after use, so a recreated view does not open the picker again.
        autoOpenMedia = getArguments().getBoolean("is_auto_open_media");
        cameraController.onCreate();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindViews needs the rootView saved in onViewCreated, and flashButton must be bound
        // before onResume calls updateFlashIcon.
        initViews();
        requestPermissions();
        if (autoOpenMedia) {
            showAlbumPicker();
            autoOpenMedia = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        cameraController.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The brightness is set again on each resume, because leaving and returning to the screen
        // goes through onPause and onResume.
        applyBrightness();
        cameraController.onResume();
        TLog.d("NewCameraPreviewFragment", "onResume: ");

        updateFlashIcon();
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraController.onPause();
        TLog.d("NewCameraPreviewFragment", "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        cameraController.onStop();
        TLog.d("NewCameraPreviewFragment", "onStop: ");
    }

    @Override
    public void onDestroyView() {
        // Only the reference is cleared; the views found from it stay in their fields until the
        // fragment goes away.
        rootView = null;
        super.onDestroyView();
        TLog.d("NewCameraPreviewFragment", "onDestroyView: ");
    }

    @Override
    public void onDestroy() {
        // The loader is destroyed before the presenter. Pending picker posts are removed so that
        // no picker opens for a destroyed fragment.
        releaseLoader();
        cameraController.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        TLog.d("NewCameraPreviewFragment", "onDestroy");
    }

    @Override
    public void onDetach() {
        cameraController.detachActivity();
        cameraController = null;
        activity = null;
        super.onDetach();
        TLog.d("NewCameraPreviewFragment", "onDetach: ");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Usually the context is the activity; otherwise the activity is taken from the fragment.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = getActivity();
        }
        cameraController.bindActivity(activity);
        TLog.d("NewCameraPreviewFragment", "onAttach: ");
    }

    private void requestPermissions() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission per name, so each branch below runs once. A denial of
        // either permission shows a toast and closes the activity.
        addDisposable(rxPermission.requestEach(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                    if (permission.granted) {
                        loaderManager = LoaderManager.getInstance(CameraPreviewFragment.this);
                        // Loader id 1 is the album-cover loader that releaseLoader destroys, and
                        // this fragment receives its callbacks.
                        loaderManager.initLoader(1, null, CameraPreviewFragment.this);
                    } else {
                        TLog.d("NewCameraPreviewFragment", "Storage access denied!");
                        ToastUtils.show(R.string.general_video_no_permission);
                        activity.finish();
                    }
                }
                if (Manifest.permission.CAMERA.equals(permission.name)) {
                    if (permission.granted) {
                        // The preview surface exists only after camera access is granted, so a
                        // denied camera never reaches the presenter.
                        initTextureView();
                        TLog.d("NewCameraPreviewFragment", "Camera access granted!");
                    } else {
                        TLog.d("NewCameraPreviewFragment", "Camera access denied!");
                        ToastUtils.show(R.string.general_camera_no_permission);
                        activity.finish();
                    }
                }
            }
        }));
    }

    private void initViews() {
        bindViews();
    }

    private void bindViews() {
        albumThumb = rootView.findViewById(R.id.button_album);
        albumThumb.setOnClickListener(this);

        View closeView = rootView.findViewById(R.id.button_close);
        closeView.setOnClickListener(this);

        View shutterView = rootView.findViewById(R.id.button_shutter);
        shutterView.setOnClickListener(this);

        View switchView = rootView.findViewById(R.id.button_switch_camera);
        switchView.setOnClickListener(this);

        flashButton = rootView.findViewById(R.id.button_flash);
        flashButton.setOnClickListener(this);
    }

    private void initTextureView() {
        measureLayout = rootView.findViewById(R.id.layout_texture_view);
        textureView = new CainTextureView(activity);
        textureView.setSurfaceTextureListener(surfaceListener);
        // Setting the listener before adding the view means onSurfaceTextureAvailable cannot be
        // missed when the view gets its surface.
        measureLayout.addView(textureView);
        // Measuring the layout is left to PreviewMeasureListener.
        measureLayout.setOnMeasureListener(new PreviewMeasureListener(measureLayout));
    }

    private void takePicture() {
        cameraController.takePicture();
    }

    private void switchCamera() {
        cameraController.switchCamera();
        // The icon is refreshed because updateFlashIcon forces flash off when cameraConfig.supportFlash is
        // false.
        updateFlashIcon();
    }

    private void toggleFlash() {
        // Flash flips only while cameraConfig.supportFlash is true, otherwise it is forced off.
        flashOn = cameraConfig.supportFlash ? !flashOn : false;
        cameraController.setFlashEnabled(flashOn);
        updateFlashIcon();
    }

    private void applyBrightness() {
        // Passes 255 when cameraConfig.fullBrightness is true, otherwise cameraConfig.brightness. This runs on every
        // resume.
        BrightnessUtils.setBrightness(activity,
                cameraConfig.fullBrightness ? 255 : cameraConfig.brightness);
    }

    private void updateFlashIcon() {
        // Keeps the flag and the icon in agreement when cameraConfig.supportFlash is false.
        if (!cameraConfig.supportFlash) {
            flashOn = false;
        }
        flashButton.setImageResource(flashOn ? R.drawable.bg_flash_on : R.drawable.bg_flash_off);
    }

    /**
     * 显示相册选取页面
     */
    private void showAlbumPicker() {
        // The picker is shown in a later main-loop pass, after the current lifecycle callback or
        // click handler has returned.
        mainHandler.post(() -> {
            MediaPickerBuilder albumManager = MediaPicker.from(this);
            albumManager.showImage(true);
            // Picked images go to AlbumPickListener, which is given this fragment.
            albumManager.setMediaSelector(new AlbumPickListener(this));
            albumManager.show();
        });
    }

    private void releaseLoader() {
        if (loaderManager != null) {
            // The manager is set to null afterwards, so a second call, for example from onDestroy
            // after onLoadFinished, does nothing.
            loaderManager.destroyLoader(1);
            loaderManager = null;
        }
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return AlbumDataLoader.getImageLoader(activity);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // A null, closed or empty cursor returns early and leaves the loader in place.
        if (cursor == null || cursor.isClosed() || !cursor.moveToFirst()) {
            return;
        }

        cursor.moveToFirst();
        // Only the first row is read, to get its cover Uri.
        AlbumData albumData = AlbumData.valueOf(cursor);
        // 加载相册第一张图片作为相册入口封面
        if (albumThumb != null) {
            GlideMediaLoader glideManager = new GlideMediaLoader();
            glideManager.loadRoundThumbnail(activity,
                    albumThumb,
                    albumData.getCoverUri(),
                    R.drawable.image_placeholder,
                    (int) getResources().getDimension(R.dimen.general_space_10));
        }

        cursor.close();
        // The cover is needed once, so the cursor is closed and the loader is destroyed as soon as
        // the thumbnail request has been made.
        releaseLoader();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) { }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtils counts as too fast are ignored for every button. IDs that match no
        // case are also ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.button_album:
                showAlbumPicker();
                break;
            case R.id.button_shutter:
                takePicture();
                break;
            case R.id.button_switch_camera:
                switchCamera();
                break;
            case R.id.button_close:
                // The close button behaves like the system back key, so the activity's own back
                // handling decides what happens.
                activity.onBackPressed();
                break;
            case R.id.button_flash:
                toggleFlash();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TLog.d("NewCameraPreviewFragment", "onActivityResult", resultCode, requestCode);

        // 69: crop request code
        if (resultCode == Activity.RESULT_OK &&
            requestCode == 69 &&
            data != null) {
            // The presenter gets the result only when it is OK, uses request code 69, and carries
            // non-null data.
            cameraController.onCropResult(data);
        }

    }

}
