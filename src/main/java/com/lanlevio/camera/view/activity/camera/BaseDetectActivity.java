/*
 * Reads the detection inputs from the intent and sends exits from the screen through a dialog and
 * the base class's interstitial exit. initData fills the public fields and builds the
 * CameraViewModel for funcType, finishing when none is returned. Confirming the back dialog
 * deletes the captured image and leaves through exitAd. Either button of a message dialog leads to
 * retakePicture, which deletes the image, relaunches the camera and finishes.
 */
package com.lanlevio.camera.view.activity.camera;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.camera.CameraImage;
import com.lanlevio.camera.funcconfig.CameraViewModel;
import com.lanlevio.camera.view.activity.ad.BaseBackAdActivity;
import com.lanlevio.camera.view.dialog.AlertDialogFragment;

/**
 * Base for detection screens that work on a captured camera image.
 */
public abstract class BaseDetectActivity extends BaseBackAdActivity {
  
  public CameraImage cameraImage;
  public int         funcType;
  public int         picFrom;
  public boolean     fromUnlock;
  
  public CameraViewModel imageHandler;
  
  @Override
  public void onBackPressed() {
    confirmExit();
  }
  
  @Override
  protected void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    funcType = getIntent().getIntExtra("func_type", 0);
    picFrom = getIntent().getIntExtra("pic_from", 0);
    fromUnlock = getIntent().getBooleanExtra("is_from_unlock", false);
    cameraImage = (CameraImage) getIntent().getSerializableExtra("camera_image");
    imageHandler = CameraViewModel.create(this, funcType);
    
    // Finishing here matters because handleImage and retakePicture dereference imageHandler.
    if (imageHandler == null) {
      finish();
    }
  }
  
  protected void retakePicture() {
    // The current image is deleted before the camera is relaunched with the same function type and
    // unlock flag.
    handleImage();
    NewCameraActivity.launchCamera(this, funcType, fromUnlock, picFrom == 2);
    finish();
  }
  
  protected void handleImage() {
    imageHandler.deleteImages(new CameraImage[] { cameraImage });
  }
  
  public void confirmExit() {
    AlertDialogFragment.show(getSupportFragmentManager(), getString(R.string.dialog_exit_detect),
        new AlertDialogFragment.ButtonListener() {
          @Override
          public void onPositive() {
            // finish only schedules the close, so handleImage still runs even when exitAd finishes
            // right away.
            exitAd();
            handleImage();
          }
          
          @Override
          public void onNegative() {
          
          }
        });
  }
  
  public void showMessage(int messageResId) {
    showMessage(0, messageResId);
  }
  
  /**
   * A resource id of 0 leaves out the title or message. The dialog cannot be cancelled, and both
   * buttons retake the picture.
   */
  public void showMessage(int titleResId, int messageResId) {
    AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
    if (titleResId != 0) {
      builder.setTitle(getString(titleResId));
    }
    if (messageResId != 0) {
      builder.setMessage(getString(messageResId));
    }
    builder.setCancelable(false);
    AlertDialogFragment.showWithBuilder(getSupportFragmentManager(),
        builder, new AlertDialogFragment.ButtonListener() {
          @Override
          public void onNegative() {
            retakePicture();
          }
          
          @Override
          public void onPositive() {
            retakePicture();
          }
        });
  }
}
