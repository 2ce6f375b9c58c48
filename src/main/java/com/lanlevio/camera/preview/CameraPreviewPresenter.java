package com.lanlevio.camera.preview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.EGLContext;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanlevio.camera.constant.AppConstant;
import com.lanlevio.camera.funcconfig.CameraViewModel;
import com.lanlevio.camera.view.activity.camera.CropActivity;
import com.lanlevio.camera.view.fragment.camera.CameraPreviewFragment;
import com.cgfay.camera.camera.ubb6c_2;
import com.cgfay.camera.camera.ubdb8;
import com.cgfay.camera.camera.uc250;
import com.cgfay.camera.camera.uc6e8;
import com.cgfay.camera.camera.uc934;
import com.cgfay.camera.listener.OnCameraMediaListener;
import com.cgfay.camera.listener.uada4_2;
import com.lib.common.base.BaseApplication;
import com.lib.common.rx.ResponseTransformer;
import com.lib.common.utils.FileShareUtils;
import com.lib.common.utils.TLog;
import com.lib.common.utils.MachineUtils;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import core.framework.common.presenter.BasePresenter;
import core.framework.common.utils.PathUtils;

/**
 * Presenter for the camera preview fragment. It drives the renderer and controller and runs the
 * capture, crop and return flow. It also serves as the listener that it registers on the
 * controller and on cameraConfig.
 */
public class CameraPreviewPresenter extends BasePresenter<CameraPreviewFragment>
        implements uc934, uada4_2, com.cgfay.camera.listener.ub23c_2 ,uc6e8, uc250  {

    private ubb6c_2 cameraConfig = ubb6c_2.궤();
    private Activity activity;
    private com.cgfay.camera.render.ub920_2 renderer;
    /**
     * 相机控制器
     */
    private ubdb8 cameraController;

    private boolean rendererReady;
    private int mediaType;

    private int funcType;

    private CameraViewModel mFuncConfig;

    public CameraPreviewPresenter(CameraPreviewFragment view) {
        super(view);
    }

    /**
     * 更新渲染区域大小
     */
    private void updateRenderSize() {
        int renderWidth;
        int renderHeight;
        // Going by the log in onCameraOpened, these values are orientation, width and height. At
        // 90 or 270 the width and height are swapped, e.g. 1920x1080 is passed as 1080x1920.
        if (cameraController.뭬() == 90 || cameraController.뭬() == 270) {
            renderWidth = cameraController.뤠();
            renderHeight = cameraController.궤();
        } else {
            renderWidth = cameraController.궤();
            renderHeight = cameraController.뤠();
        }
        renderer.뒈(renderWidth, renderHeight);
    }

    /**
     * 初始化相机相关
     */
    private void initCamera() {
        // The rendererReady guard means repeated onResume calls reuse one renderer and one
        // controller; they are created only once per presenter.
        if (!rendererReady) {
            // 创建渲染器
            renderer = new com.cgfay.camera.render.ub920_2(this);
            renderer.뒈();

            // 创建相机控制器
            cameraController = new com.cgfay.camera.camera.ub920_2(activity);
            // 注册相机控制器的回调
            cameraController.궤((uc934) this);
            cameraController.궤((uc250) this);
            cameraController.궤((uc6e8) this);

            // 设置默认的打开的摄像头
            if (com.cgfay.uitls.utils.ub23c_2.눼(activity) == 1) {
                cameraConfig.줴 = -1;

            } else {
                cameraConfig.줴 = com.cgfay.uitls.utils.ub23c_2.궤(activity);
            }
            rendererReady = true;
        }
    }

    /**
     * 停止相机控制器
     */
    private void stopCameraController() {
        if (cameraController != null) {
            cameraController.뒈();
        }
    }

    /**
     * Must run before onResume, because openCamera, initCamera and the crop flow all use activity
     * and mFuncConfig. The fragment must have arguments; a missing func_type reads as 0.
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
        funcType = getView().getArguments().getInt("func_type");
        mFuncConfig = CameraViewModel.create((FragmentActivity) this.activity, funcType);
    }



    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (renderer != null) {
            renderer.뤠(surfaceTexture);
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clears the callbacks set in onResume so cameraConfig no longer points at this destroyed
     * presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (renderer != null) {
            renderer.뭬();
        }
        stopCameraController();
        // 清理相关的回调接口
        cameraConfig.퀘 = null;
        cameraConfig.퉤 = null;
    }

    /**
     * Opens the camera on every resume, then re-registers the callbacks that onDestroy clears.
     */
    @Override
    public void onResume() {
        super.onResume();
        openCamera();
        cameraConfig.퀘 = this;
        cameraConfig.퉤 = this;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onCameraOpened() {
        Log.d("CameraPreviewPresenter", "onCameraOpened: orientation - " + cameraController.뭬()
                + "width - " + cameraController.궤() + ", height - " + cameraController.뤠());
    }

    /**
     * After this, activity is null, so openCamera, capture and crop must not run until
     * bindActivity is called again.
     */
    public void detachActivity() {
        activity = null;
        if (renderer != null) {
            renderer.궤();
        }
    }

    public void resumeRender() {
        if (renderer != null) {
            renderer.붸();
        }
    }

    public void openCamera() {
        // 获取到动态权限了才能开启预览
        if (com.cgfay.uitls.utils.uc250.궤(activity, Manifest.permission.CAMERA)) {
            initCamera();
            TLog.i("camdev","openCamera","mCameraController.openCamera");
            // initCamera must run first so the controller exists. updateRenderSize comes after
            // opening because it reads the sizes from the controller.
            cameraController.눼();
            updateRenderSize();


        }
    }

    public void pauseCamera() {
        if (cameraController != null) {
            cameraController.붸();
        }
    }

    public void pauseRender() {
        if (renderer != null) {
            renderer.줴();
        }
    }


    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void 궤(@NonNull SurfaceTexture surfaceTexture) {
        // The renderer already exists here because initCamera creates it before the controller is
        // opened.
        onCameraOpened();
        renderer.궤(surfaceTexture);
    }




    /**
     * cameraConfig.쮀 chooses the path. If true, the bitmap is reloaded from cropPath, written to
     * the temp path and returned with no crop screen. If false, UCrop is launched and the result
     * arrives in onCropResult. Failures are only logged and leave the activity open.
     */
    private void cropPicture(String cropPath) {
        Uri desUri = createTempUri("_crop");
        if (desUri == null) {
            TLog.i("CameraPreviewPresenter","裁剪图片失败");
            return;
        }
        if(cameraConfig.쮀){
            String path = desUri.getPath();
            Disposable subscribe = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    Bitmap bitmap = com.cgfay.uitls.utils.uada4_2.궤(cropPath);
                    com.cgfay.uitls.utils.uada4_2.궤(path,bitmap);
                    emitter.onNext(bitmap);
                }
            }).compose(new ResponseTransformer()).subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) {
                    finishWithBitmap(path,bitmap);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    TLog.i("CameraPreviewPresenter","裁剪图片失败");
                }
            });
            // Registered with the view so the subscription is disposed along with the fragment.
            getView().addDisposable(subscribe);
        }else{
            Uri uri = FileShareUtils.getUri(activity, new File(cropPath));
            if(uri==null){
                TLog.i("CameraPreviewPresenter","裁剪图片失败");
                return;
            }
            UCrop uCrop = UCrop.of(uri, desUri);
            uCrop.궤(activity.getString(mFuncConfig.getTitleRes()));
            uCrop.궤(funcType);
            uCrop.궤(CropActivity.class);
            uCrop.start(activity, getView());
        }
    }

    @Override
    public void 궤(EGLContext glContext) {
        Log.d("CameraPreviewPresenter", "onBindSharedContext: ");
    }

    @NonNull
    @Override
    public Context 궤() {
        return activity;
    }

    public void setRenderSize(int width, int height) {
        if (renderer != null) {
            renderer.궤(width, height);
        }
    }

    @Override
    public void 궤(byte[] data) {
        renderer.웨();
    }



    @Override
    public void 궤(Bitmap bitmap) {
        // 获取拍照保存路径
        String path = PathUtils.getCapturePath(activity);
        // 保存拍照图片
        com.cgfay.uitls.utils.uada4_2.궤(path, bitmap);
        OnCameraMediaListener _listener =cameraConfig.췌;
        if (_listener != null) {
            _listener.궤(path,0);
        }
        TLog.i("camdev","onCapture",bitmap.getWidth(),bitmap.getHeight());
        onPhotoSaved(path,1);
    }

    /**
     * media 1 照片
     */
    public void onPhotoSaved(String path, int media) {
        // When the flag is off, nothing is cropped and the activity is not finished here.
        if (cameraConfig.쒜) {
            this.mediaType = media;
            cropPicture(path);
        }
    }

    /**
     * The listener is called only for a non-null bitmap, but the activity is always finished. A
     * failed decode therefore still closes the screen without delivering a result.
     */
    private void finishWithBitmap(String path, Bitmap resultBitmap){
        if (resultBitmap != null) {
            OnCameraMediaListener _listener = cameraConfig.췌;
            if (_listener != null) {
                _listener.궤(path, resultBitmap, mediaType);
            }
        }
        activity.finish();
    }

    /**
     * 创建裁剪结果的临时文件
     */
    protected Uri createTempUri(String suffix) {
        // The file name is device id + suffix + "_" + current millis + ".jpg", e.g. "abc" and
        // "_crop" at 123 ms give "abc_crop_123.jpg" under rootDir + "temp/avatar/".
        String imei = MachineUtils.getDeviceId(BaseApplication.getInstance());
        String cropImageName = imei + suffix + "_" + System.currentTimeMillis() + ".jpg";
        String cropImageDir = AppConstant.rootDir + "temp/avatar/";
        File cropImageFile = new File(cropImageDir, cropImageName);
        try {
            File cacheFile = new File(cropImageDir);
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            // A file left over with the same name is deleted so the crop writes a fresh one.
            // Errors here are only printed, and the Uri is still returned.
            if (cropImageFile.exists()) {
                cropImageFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Uri.fromFile(cropImageFile);
    }

    /**
     * A missing output Uri only logs and keeps the activity open. A decode failure still goes to
     * finishWithBitmap with a null bitmap.
     */
    public void onCropResult(Intent resultIntent) {
        final Uri resultUri = UCrop.getOutput(resultIntent);
        if (resultUri != null) {
            Bitmap resultBitmap = null;
            try {
                resultBitmap = BitmapFactory.decodeFile(resultUri.getPath());
            }catch (Exception e) {
                e.printStackTrace();
            }
            finishWithBitmap(resultUri.getPath(), resultBitmap);
        } else {
            TLog.i("CameraPreviewPresenter","裁剪图片失败");
        }
    }

    @Override
    public void 궤(float scaleFactor) {

    }

    public void setFlashEnabled(boolean enabled) {
        if (cameraController != null) {
            cameraController.궤(enabled);
        }
    }

    public void takePicture() {
        if (renderer != null) {
            renderer.takePicture();
        }
    }

    /** The other camera; its preview size and orientation reach the renderer. */
    public void switchCamera() {
        if (cameraController != null) {
            cameraController.switchCamera();
            updateRenderSize();
        }
    }

    public void onSurfaceDestroyed() {
        if (renderer != null) {
            renderer.onSurfaceDestroyed();
        }
    }

}
