/*
 * Ties the preview fragment to a camera controller and a GL renderer, and turns a captured frame
 * into a returned photo. bindActivity must run first, because it stores the activity and the
 * func_type argument that later calls use. onResume opens the camera only when camera permission
 * is held, creating the renderer and controller once, and registers this object as capture and
 * renderer listener on the shared CameraParam. Controller callbacks hand the camera SurfaceTexture
 * to the renderer and request one render per preview frame. A capture is saved and reported; when
 * returnPhoto is set it is then either copied directly or cropped with UCrop before the activity
 * finishes with the bitmap.
 */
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
import com.cgfay.camera.camera.CameraController;
import com.cgfay.camera.camera.CameraParam;
import com.cgfay.camera.camera.ICameraController;
import com.cgfay.camera.camera.OnFrameAvailableListener;
import com.cgfay.camera.camera.OnSurfaceTextureListener;
import com.cgfay.camera.camera.PreviewCallback;
import com.cgfay.camera.listener.OnCameraMediaListener;
import com.cgfay.camera.listener.OnCaptureListener;
import com.cgfay.camera.listener.OnRendererListener;
import com.cgfay.camera.render.CameraRenderer;
import com.cgfay.uitls.utils.BitmapUtils;
import com.cgfay.uitls.utils.BrightnessUtils;
import com.cgfay.uitls.utils.PermissionUtils;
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

public class CameraPreviewPresenter extends BasePresenter<CameraPreviewFragment>
        implements OnFrameAvailableListener, OnCaptureListener, OnRendererListener, PreviewCallback, OnSurfaceTextureListener {

    /**
     * Shared singleton config. Listeners are set on it in onResume and cleared in onDestroy, and
     * its skipCrop, returnPhoto and brightness fields steer this presenter.
     */
    private CameraParam cameraConfig = CameraParam.getInstance();
    private Activity activity;
    private CameraRenderer renderer;
    /**
     * 相机控制器
     */
    private ICameraController cameraController;

    /**
     * Set once initCamera has built the renderer and controller, so later onResume calls reuse
     * them.
     */
    private boolean rendererReady;
    /**
     * Media kind stored by onPhotoSaved and passed to onPictureTaken; onCapture passes 1.
     */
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
        // At 90 or 270 degrees the width and height are swapped, so a 1920x1080 preview at 90
        // gives a 1080x1920 texture. It reads the controller's current preview size, so it must
        // run after openCamera or switchCamera.
        if (cameraController.getOrientation() == 90 || cameraController.getOrientation() == 270) {
            renderWidth = cameraController.getPreviewHeight();
            renderHeight = cameraController.getPreviewWidth();
        } else {
            renderWidth = cameraController.getPreviewWidth();
            renderHeight = cameraController.getPreviewHeight();
        }
        renderer.setTextureSize(renderWidth, renderHeight);
    }

    /**
     * 初始化相机相关
     */
    private void initCamera() {
        // The guard keeps creation to one time; later calls only reopen the camera.
        if (!rendererReady) {
            // 创建渲染器
            renderer = new CameraRenderer(this);
            renderer.initRenderer();

            // 创建相机控制器
            cameraController = new CameraController(activity);
            // 注册相机控制器的回调
            cameraController.setOnFrameAvailableListener(this);
            cameraController.setOnSurfaceTextureListener(this);
            cameraController.setPreviewCallback(this);

            // 设置默认的打开的摄像头
            if (BrightnessUtils.getSystemBrightnessMode(activity) == 1) {
                // When the system brightness mode reads 1, the config brightness is set to -1;
                // otherwise the current system brightness value is copied.
                cameraConfig.brightness = -1;

            } else {
                cameraConfig.brightness = BrightnessUtils.getSystemBrightness(activity);
            }
            rendererReady = true;
        }
    }

    /**
     * 停止相机控制器
     */
    private void stopCameraController() {
        if (cameraController != null) {
            cameraController.closeCamera();
        }
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
        // getArguments must be non-null and the activity must be a FragmentActivity for the cast.
        // func_type selects the CameraViewModel whose title the crop screen shows.
        funcType = getView().getArguments().getInt("func_type");
        mFuncConfig = CameraViewModel.create((FragmentActivity) this.activity, funcType);
    }



    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (renderer != null) {
            renderer.onSurfaceCreated(surfaceTexture);
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The renderer is destroyed before the camera is closed. The shared listeners are cleared
        // so the singleton no longer refers to this presenter.
        super.onDestroy();
        if (renderer != null) {
            renderer.destroyRenderer();
        }
        stopCameraController();
        // 清理相关的回调接口
        cameraConfig.captureListener = null;
        cameraConfig.rendererListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // openCamera does nothing without camera permission, but the listeners below are
        // registered either way.
        openCamera();
        cameraConfig.captureListener = this;
        cameraConfig.rendererListener = this;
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
        Log.d("CameraPreviewPresenter", "onCameraOpened: orientation - " + cameraController.getOrientation()
                + "width - " + cameraController.getPreviewWidth() + ", height - " + cameraController.getPreviewHeight());
    }

    public void detachActivity() {
        // Drops the activity and releases the renderer's surfaces, while the renderer object
        // itself stays in place.
        activity = null;
        if (renderer != null) {
            renderer.releaseSurfaces();
        }
    }

    public void resumeRender() {
        if (renderer != null) {
            renderer.resumeRender();
        }
    }

    public void openCamera() {
        // 获取到动态权限了才能开启预览
        if (PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
            initCamera();
            TLog.i("camdev","openCamera","mCameraController.openCamera");
            // updateRenderSize runs after opening, so it reads the preview size of the camera that
            // was just opened.
            cameraController.openCamera();
            updateRenderSize();


        }
    }

    public void pauseCamera() {
        if (cameraController != null) {
            cameraController.stopPreview();
        }
    }

    public void pauseRender() {
        if (renderer != null) {
            renderer.pauseRender();
        }
    }


    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onSurfaceTexturePrepared(@NonNull SurfaceTexture surfaceTexture) {
        onCameraOpened();
        // Called by the controller once the camera's SurfaceTexture exists; binding it lets the
        // renderer draw camera frames.
        renderer.bindInputSurfaceTexture(surfaceTexture);
    }




    /**
     * cameraConfig.skipCrop chooses the path. If true, the bitmap is reloaded from cropPath, written to
     * the temp path and returned with no crop screen. If false, UCrop is launched and the result
     * arrives in onCropResult. Failures are only logged and leave the activity open.
     */
    private void cropPicture(String cropPath) {
        // Both paths write to this new temp file; a null Uri ends the method with only a log.
        Uri desUri = createTempUri("_crop");
        if (desUri == null) {
            TLog.i("CameraPreviewPresenter","裁剪图片失败");
            return;
        }
        if(cameraConfig.skipCrop){
            String path = desUri.getPath();
            // Loading and saving happen in the observable body. Any exception goes to the error
            // consumer, which only logs, and the subscription is handed to the fragment through
            // addDisposable.
            Disposable subscribe = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    Bitmap bitmap = BitmapUtils.getBitmapFromFile(cropPath);
                    BitmapUtils.saveBitmap(path,bitmap);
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
            getView().addDisposable(subscribe);
        }else{
            // The source file is wrapped as a Uri for UCrop; a null result ends the method with
            // only a log.
            Uri uri = FileShareUtils.getUri(activity, new File(cropPath));
            if(uri==null){
                TLog.i("CameraPreviewPresenter","裁剪图片失败");
                return;
            }
            UCrop uCrop = UCrop.of(uri, desUri);
            uCrop.withTitle(activity.getString(mFuncConfig.getTitleRes()));
            uCrop.withFuncType(funcType);
            uCrop.withTargetActivity(CropActivity.class);
            // Started with the fragment, so the crop result comes back to it and reaches
            // onCropResult.
            uCrop.start(activity, getView());
        }
    }

    @Override
    public void onBindSharedContext(EGLContext glContext) {
        Log.d("CameraPreviewPresenter", "onBindSharedContext: ");
    }

    @NonNull
    @Override
    public Context getContext() {
        // Returns null after detachActivity.
        return activity;
    }

    public void setRenderSize(int width, int height) {
        if (renderer != null) {
            renderer.onSurfaceChanged(width, height);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data) {
        // Each preview frame only triggers a render; the byte data is not used.
        renderer.requestRender();
    }



    @Override
    public void onCapture(Bitmap bitmap) {
        // 获取拍照保存路径
        String path = PathUtils.getCapturePath(activity);
        // 保存拍照图片
        BitmapUtils.saveBitmap(path, bitmap);
        // The media listener gets kind 0 here, while onPhotoSaved below is given 1.
        OnCameraMediaListener listener = cameraConfig.mediaListener;
        if (listener != null) {
            listener.onMediaResult(path,0);
        }
        TLog.i("camdev","onCapture",bitmap.getWidth(),bitmap.getHeight());
        onPhotoSaved(path,1);
    }

    /**
     * media 1 照片
     */
    public void onPhotoSaved(String path, int media) {
        // Without returnPhoto the photo stays saved and the activity stays open.
        if (cameraConfig.returnPhoto) {
            this.mediaType = media;
            cropPicture(path);
        }
    }

    private void finishWithBitmap(String path, Bitmap resultBitmap){
        // A null bitmap, as from a failed decode, skips the listener, but the activity still
        // finishes.
        if (resultBitmap != null) {
            OnCameraMediaListener listener = cameraConfig.mediaListener;
            if (listener != null) {
                listener.onPictureTaken(path, resultBitmap, mediaType);
            }
        }
        activity.finish();
    }

    /**
     * 创建裁剪结果的临时文件
     */
    protected Uri createTempUri(String suffix) {
        // The file name joins the device id, the suffix, an underscore and the current
        // milliseconds, giving "<id>_crop_<millis>.jpg" under rootDir plus temp/avatar/.
        String imei = MachineUtils.getDeviceId(BaseApplication.getInstance());
        String cropImageName = imei + suffix + "_" + System.currentTimeMillis() + ".jpg";
        String cropImageDir = AppConstant.rootDir + "temp/avatar/";
        File cropImageFile = new File(cropImageDir, cropImageName);
        // Failures while creating the directory or deleting an old file are only printed; the Uri
        // is returned either way.
        try {
            File cacheFile = new File(cropImageDir);
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            if (cropImageFile.exists()) {
                cropImageFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Uri.fromFile(cropImageFile);
    }

    public void onCropResult(Intent resultIntent) {
        final Uri resultUri = UCrop.getOutput(resultIntent);
        // A missing output Uri only logs and leaves the activity open.
        if (resultUri != null) {
            Bitmap resultBitmap = null;
            try {
                // A decode error leaves resultBitmap null, so finishWithBitmap closes the activity
                // without calling the listener.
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
    public void onFpsChanged(float fps) {

    }

    public void setFlashEnabled(boolean enabled) {
        if (cameraController != null) {
            cameraController.setFlashLight(enabled);
        }
    }

    public void takePicture() {
        if (renderer != null) {
            // The capture goes through the renderer, and the result returns through onCapture
            // because onResume registered this presenter as capture listener.
            renderer.takePicture();
        }
    }

    /** The other camera; its preview size and orientation reach the renderer. */
    public void switchCamera() {
        if (cameraController != null) {
            // The size is read again after switching, because the other camera can report a
            // different preview size and orientation.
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
