// Stand-in for the uCrop fork's entry point: builds the crop screen's intent and reads its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** Starts a crop of one picture into another file; the result comes back to request 69. */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    private final Intent intent = new Intent();
    private Class<?> activityClass;

    private UCrop(Uri source, Uri destination) {
        intent.putExtra("com.yalantis.ucrop.InputUri", source);
        intent.putExtra("com.yalantis.ucrop.OutputUri", destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra("com.yalantis.ucrop.AspectRatioX", x);
        intent.putExtra("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    /** The crop screen's title. */
    public UCrop withTitle(String title) {
        intent.putExtra("com.yalantis.ucrop.Title", title);
        return this;
    }

    /** The effect the picture is cropped for. */
    public UCrop withFuncType(int funcType) {
        intent.putExtra("com.yalantis.ucrop.FuncType", funcType);
        return this;
    }

    /** The screen that crops. */
    public UCrop withTargetActivity(Class<?> cropActivity) {
        activityClass = cropActivity;
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public void start(Activity activity, Fragment fragment) {
        fragment.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    private Intent getIntent(Activity activity) {
        return new Intent(intent).setClass(activity, activityClass);
    }

    /** The cropped picture, from the crop screen's result. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }
}
