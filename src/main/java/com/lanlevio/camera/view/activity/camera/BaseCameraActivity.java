/*
 * Runs a camera screen that captures a photo, crops it square and hands the cropped bitmap to a
 * subclass. initView calls onSetup and then asks for storage and camera permission; granting
 * camera opens the camera into the preview layout, and denying either permission finishes. A taken
 * picture restarts the preview, is written to AppConstant.imagePath off the main thread, and goes
 * to UCrop, the same crop path used for results of request codes 1 and 2. The crop result is
 * decoded and passed to onBitmapReady. onStop releases the camera and onStart reopens it, with
 * camera and previewPaused kept in step.
 */
package com.lanlevio.camera.view.activity.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AppConstant;
import com.lanlevio.camera.function.camera.CameraHelper;
import com.lanlevio.camera.function.camera.CameraPreview;
import com.lanlevio.camera.view.activity.ad.BaseBackAdActivity;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DurationFormatter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lib.common.utils.FileUtils;
import com.lib.common.utils.MachineUtils;
import com.lib.common.utils.TLog;
import com.lib.common.utils.ToastUtils;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * provide basic camera functions.
 */
public abstract class BaseCameraActivity extends BaseBackAdActivity
    implements Camera.PictureCallback {
  
  @BindView(R.id.fl_preview) FrameLayout mPreviewLayout;
  
  /**
   * URI of the last saved capture; request code 1 crops from it.
   */
  protected Uri photoUri;
  /**
   * Destination of the current crop, replaced by every startCrop call.
   */
  protected Uri cropUri;
  
  /**
   * 1 when the picture came from the camera, 0 when it came from the album, -1 otherwise.
   */
  protected int pictureSource = -1;
  
  /**
   * Non-null only while the camera is open. After onStop releases it, previewPaused tells onStart
   * to reopen it.
   */
  private Camera  camera;
  private boolean previewPaused;
  /**
   * Never changed here, so every session uses the front camera. openCamera and savePicture both
   * branch on this value.
   */
  private int     cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
  
  /**
   * Hook that runs in initView before permissions are requested; empty by default.
   */
  protected void onSetup() {
    
  }
  
  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    onSetup();
    requestPermissions();
  }
  
  private void requestPermissions() {
    String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA };
    // requestEach emits one result per permission, so the two are handled separately. Denying
    // either one finishes the activity, and only a granted camera permission opens the camera.
    addDisposable(new RxPermissions(this).requestEach(permissions)
        .subscribe(new Consumer<Permission>() {
          @Override
          public void accept(Permission permission) throws Exception {
            if (Manifest.permission.CAMERA.equals(permission.name)) {
              if (permission.granted) {
                TLog.i(TAG, "Camera access granted!");
                openCamera();
              } else {
                TLog.i(TAG, "Camera access denied!");
                ToastUtils.show(R.string.toast_camera_no_permission);
                finish();
              }
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE
                .equals(permission.name)) {
              if (!permission.granted) {
                TLog.i(TAG, "Storage access denied!");
                ToastUtils.show(R.string.toast_camera_storage_no_permission);
                finish();
              }
            }
          }
        }));
  }
  
  private void openCamera() {
    camera = CameraHelper.open(cameraFacing);
    // If CameraHelper.open yields null, the user sees an error toast and the screen closes.
    if (camera == null) {
      ToastUtils.show(R.string.toast_camera_error);
      finish();
      return;
    }
    //Set camera parameters
    Camera.Parameters mCameraParameters = camera.getParameters();
    Camera.Size selectSize = CameraHelper.selectPictureSize(camera);
    if (selectSize == null) {
      TLog.e(TAG, "selectSize == null");
      return;
    }
    TLog.d(TAG, "select size", selectSize.width, selectSize.height);
    mCameraParameters.setPictureSize(selectSize.width, selectSize.height);
    
    Camera.CameraInfo info = CameraHelper.getCameraInfo(cameraFacing);
    TLog.d(TAG, "camera info.orientation", info.orientation);
    // Only the back camera gets the JPEG rotation from the sensor orientation. Front-camera frames
    // are rotated and mirrored in savePicture instead.
    if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
      mCameraParameters.setRotation(info.orientation);
    }
    
    // Continuous-video focus is set only when the device lists it, because setParameters rejects
    // unsupported values.
    List<String> focusModes = mCameraParameters.getSupportedFocusModes();
    if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
      mCameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }
    camera.setParameters(mCameraParameters);
    
    // Each open adds a new preview view. After a reopen, trimPreviewViews removes the older one.
    CameraPreview mPreview = new CameraPreview(this);
    mPreview.setCamera(camera);
    mPreviewLayout.addView(mPreview);
    previewPaused = false;
  }
  
  private void trimPreviewViews() {
    // after one second, drop the oldest preview view if a newer one was added.
    addDisposable(Observable.timer(1000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            // addView appends children, so index 0 is the oldest preview. With one child, or after
            // the layout is unbound, nothing is removed.
            if (mPreviewLayout != null && mPreviewLayout.getChildCount() >= 2) {
              mPreviewLayout.removeViewAt(0);
            }
          }
        }));
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK is handled, so cancelled camera, album or crop results are ignored. Code 1
    // crops the camera photo at photoUri. Code 2 resolves the album URI to a file path and crops a
    // file URI built from it, doing nothing when no path resolves. UCrop.REQUEST_CROP delivers the
    // finished crop.
    switch (resultCode) {
      case Activity.RESULT_OK:
        switch (requestCode) {
          case 1:
            startCrop(photoUri);
            pictureSource = 1;
            break;
          case 2:
            if (data != null) {
              Uri origUri = data.getData();
              String origPath = DurationFormatter.getPathFromUri(this, origUri);
              if (origPath != null) {
                File f = new File(origPath);
                Uri uri = Uri.fromFile(f);
                startCrop(uri);
                pictureSource = 0;
              }
            }
            break;
          case UCrop.REQUEST_CROP:
            if (data != null) {
              handleCropResult(data);
              switch (pictureSource) {
                case 1:
                  break;
                case 0:
                  break;
                default:
              }
            }
            break;
        }
    }
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The camera may already be null here, because onStop released it.
    if (camera != null) {
      camera.release();
    }
  }
  
  @Override
  public void onPictureTaken(final byte[] data, Camera camera) {
    // The preview stops after a capture, so it is restarted at once. A failure there is logged,
    // and the photo is still saved.
    try {
      this.camera.startPreview();
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    // Saving runs on an io thread and the result is handled on the main thread. onPhotoSaved runs
    // first; on success, cropping starts from the fixed image path, and on failure only a toast
    // appears.
    addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
      @Override
      public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        boolean success = savePicture(data);
        emitter.onNext(success);
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean result) throws Exception {
            onPhotoSaved();
            if (result) {
              photoUri = Uri.fromFile(new File(AppConstant.imagePath));
              startCrop(photoUri);
              TLog.i(TAG, "save success, path = " + AppConstant.imagePath);
            } else {
              ToastUtils.show(R.string.toast_camera_save_failed);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            ToastUtils.show(R.string.toast_camera_error);
          }
        }));
  }
  
  /**
   * Returns true only when the file is fully written and closed. Any exception returns false,
   * including the NullPointerException raised when the bytes do not decode to a bitmap.
   */
  private boolean savePicture(byte[] data) {
    FileOutputStream fos = null;
    try {
      File file = new File(AppConstant.imagePath);
      FileUtils.createFile(file.getAbsolutePath());
      fos = new FileOutputStream(file);
      if (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraFacing) {
        Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
        
        //前置摄像头：旋转并水平镜像
        Matrix matrix = new Matrix();
        // The pivot is the image centre, and the negative x scale flips the image left to right.
        // For example, a 4000x3000 frame pivots at (2000, 1500), and createBitmap returns a
        // 3000x4000 image.
        matrix.setRotate(270, b.getWidth() / 2, b.getHeight() / 2);
        matrix.postScale(-1, 1, b.getWidth() / 2, b.getHeight() / 2);
        Bitmap bb = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
        
        bb.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      } else {
        // Back-camera bytes are written unchanged, because openCamera already set their rotation
        // in the parameters.
        fos.write(data);
      }
      fos.close();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      // The stream is closed on failure too.
      if (fos != null) {
        try {
          fos.close();
        } catch (Exception ignored) {
        }
      }
      return false;
    }
  }
  
  @Override
  protected void onStart() {
    super.onStart();
    // Reopens only after onStop has released the camera. On the first start, the permission
    // callback opens it instead.
    if (previewPaused) {
      openCamera();
      trimPreviewViews();
    }
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    //释放摄像头；
    if (camera != null) {
      TLog.d(TAG, "camera release");
      try {
        // previewPaused is set only if stopPreview and release both succeed. If either throws,
        // camera stays non-null and onStart will not reopen it.
        camera.stopPreview();
        camera.release();
        camera = null;
        previewPaused = true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Builds a file URI under rootDir/temp/avatar/ named device id + postfix + "_" + current millis
   * + ".jpg"; for example, postfix "_crop" gives "<id>_crop_<millis>.jpg". The directory is
   * created and any file with the same name is deleted; errors there are only logged, and a URI is
   * still returned.
   */
  protected Uri createUri(String postfix) {
    String deviceId = MachineUtils.getDeviceId(BaseApplication.getInstance());
    String fileName = deviceId + postfix + "_" + System.currentTimeMillis() + ".jpg";
    String dirPath = AppConstant.rootDir + "temp/avatar/";
    File file = new File(dirPath, fileName);
    try {
      File directory = new File(dirPath);
      if (!directory.exists()) {
        directory.mkdirs();
      }
      if (file.exists()) {
        file.delete();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return Uri.fromFile(file);
  }
  
  /**
   * called once saving a taken photo has finished.
   */
  private void onPhotoSaved() {
  }
  
  private void handleCropResult(Intent result) {
    // getOutput returns the crop destination. The bitmap is read through the content resolver, and
    // onBitmapReady runs only when reading succeeds.
    final Uri resultUri = UCrop.getOutput(result);
    if (resultUri != null) {
      Bitmap mBitmap = null;
      try {
        mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (mBitmap != null) {
        onBitmapReady(mBitmap, resultUri);
      }
    } else {
      TLog.i(TAG, "裁剪图片失败");
    }
  }
  
  /**
   * Receives the cropped square image and its URI on the main thread, from onActivityResult.
   */
  public abstract void onBitmapReady(Bitmap bitmap, Uri resultUri);
  
  /**
   * Each crop writes to a new file from createUri, with a fixed 1:1 ratio and CropActivity as the
   * crop screen. The result comes back through onActivityResult as UCrop.REQUEST_CROP.
   */
  protected void startCrop(Uri uri) {
    cropUri = createUri("_crop");
    if (cropUri == null) {
      TLog.i(TAG, "裁剪图片失败");
      return;
    }
    UCrop uCrop = UCrop.of(uri, cropUri);
    uCrop.withAspectRatio(1, 1);
    uCrop.withTargetActivity(CropActivity.class);
    uCrop.start(this);
  }
}
