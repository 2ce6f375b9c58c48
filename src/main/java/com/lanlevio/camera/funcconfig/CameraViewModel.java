/*
 * Base view model for one camera function. Subclasses choose the server transform type, the result
 * class, the title and the report fragment. This class sends the request, deletes captured files,
 * and renders, saves or shares a report image. create maps a mode code to a subclass instance
 * taken from the owner's ViewModelProvider and records the mode on it. requestReport sends the
 * image URL and params through ImageApi.transformFace, using the type from getType and the class
 * from getResultClass, then hands each result to onReportSuccess, which subclasses may override.
 * Results and messages reach the UI through the LiveData fields, and the report image is drawn
 * from the lazily created fragment's preview view.
 */
package com.lanlevio.camera.funcconfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.ImageApi;
import com.lanlevio.camera.api.RxErrorThrowable;
import com.lanlevio.camera.api.result.FaceTransformResult;
import com.lanlevio.camera.bean.camera.BaseReportResult;
import com.lanlevio.camera.bean.camera.CameraImage;
import com.lanlevio.camera.bean.camera.FaceInfo;
import com.lanlevio.camera.constant.AppConstant;
import com.lanlevio.camera.imagehash.BitmapCallbacks;
import com.lanlevio.camera.view.fragment.camera.CameraFuncFragment;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.BaseApplication;
import com.lib.common.rx.ResponseTransformer;
import com.lib.common.utils.BitmapUtils;
import com.lib.common.utils.ShareUtils;
import com.lib.common.utils.FileUtils;
import com.lib.common.utils.TLog;
import com.lib.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

public abstract class CameraViewModel<T extends FaceTransformResult> extends ViewModel {
    /**
     * Receives a BaseReportResult from the base onReportSuccess for each non-null transform
     * result.
     */
    public final MutableLiveData<BaseReportResult> reportLiveData = new MutableLiveData<>();
    /**
     * Carries string resource ids for request failures, as posted by the error consumer in
     * requestReport.
     */
    public final MutableLiveData<Integer> toastLiveData = new MutableLiveData<>();
    /**
     * Gets the local file path of the saved report image just before the share sheet opens.
     */
    public final MutableLiveData<String> shareUrlLiveData = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> saveLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> refreshLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> statusLiveData = new MutableLiveData<>();
    /**
     * Mode code passed to create; it stays 0 for instances not obtained through create.
     */
    protected int mode;
    /**
     * Set only through setReportResult; onReportSuccess posts its result without storing it here.
     */
    protected BaseReportResult<T> reportResult;
    /**
     * Cached by getFragment, so every report render uses the same fragment instance.
     */
    protected CameraFuncFragment fragment;
    protected Bitmap bitmap;

    public abstract String getType();

    public abstract int getTitleRes();

    public abstract String getImageUrl();

    public boolean needsCover() {
        return false;
    }

    public abstract boolean usesGender();

    public abstract CameraFuncFragment createFragment();

    public Bitmap getBitmap() {
        return bitmap;
    }

    public CameraFuncFragment getFragment() {
        if (fragment == null) {
            fragment = createFragment();
        }
        return fragment;
    }

    public BaseReportResult<T> getReportResult() {
        return reportResult;
    }

    /**
     * Reads T from the generic superclass, so it works only when the runtime class directly
     * extends CameraViewModel with a concrete type argument; for ExoticViewModel it yields
     * FaceTransformResult.class.
     */
    public Class<T> getResultClass() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<T>) type.getActualTypeArguments()[0];
    }

    /**
     * Renders the report to a file through saveReportImage, then posts the path and passes it to
     * ShareUtils. A missing preview view gives an empty path, which becomes an error and a
     * share-failed toast; the subscription is tied to the activity's disposables.
     */
    public void shareReport(final BaseActivity activity) {
        activity.addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String path = saveReportImage(activity);
                if (!TextUtils.isEmpty(path)) {
                    emitter.onNext(path);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("share bitmap error"));
                }
            }
        }).compose(new ResponseTransformer())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        shareUrlLiveData.postValue(url);
                        ShareUtils.shareImage(activity, url);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(R.string.camera_toast_share_failed);
                    }
                }));
    }

    /**
     * Codes 101 to 105 map to the matting, face, exotic, body and gender-switch view models, and
     * any other code returns null. ViewModelProvider keeps one instance per class and owner, so a
     * repeat call with the same owner returns the same object with its mode set again.
     */
    public static CameraViewModel create(ViewModelStoreOwner owner, int mode) {
        CameraViewModel model = null;
        switch (mode) {
            case 101:
                model = new ViewModelProvider(owner).get(MattingViewModel.class);
                break;
            case 102:
                model = new ViewModelProvider(owner).get(FaceViewModel.class);
                break;
            case 103:
                model = new ViewModelProvider(owner).get(ExoticViewModel.class);
                break;
            case 104:
                model = new ViewModelProvider(owner).get(BodyViewModel.class);
                break;
            case 105:
                model = new ViewModelProvider(owner).get(GenderSwitchViewModel.class);
        }
        if (model != null) {
            model.mode = mode;
        }
        return model;
    }

    public void deleteImages(CameraImage... images) {
        if (images == null) return;
        for (CameraImage image : images) {
            if (image != null) {
                TLog.d("CameraViewModel", "delete path = " + image.getPath());
                FileUtils.deleteFile(image.getPath());
            }
        }
    }

    /**
     * Requires setReportResult to have been called first; it deletes the file behind the stored
     * report's camera image.
     */
    public void deleteCurrentImage() {
        deleteImages(getReportResult().cameraImage);
    }

    public void requestReport(final BaseActivity activity, final CameraImage image,
                              final String originUrl, final Map<String, Object> params,
                              final FaceInfo faceInfo) {
        activity.addDisposable(ImageApi.transformFace(getType(), originUrl, params, getResultClass())
                .compose(new ResponseTransformer())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T result) throws Exception {
                        onReportSuccess(image, originUrl, params, faceInfo, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only RxErrorThrowable produces a message: error code -1 posts the face
                        // error string and any other code posts the generic error, while other
                        // throwables post nothing.
                        if (throwable instanceof RxErrorThrowable) {
                            int errorCode = ((RxErrorThrowable) throwable).errorCode;
                            if (errorCode == -1) {
                                toastLiveData.postValue(R.string.camera_face_ret_error);
                            } else {
                                toastLiveData.postValue(R.string.camera_error);
                            }
                        }
                    }
                }));
    }

    /**
     * Empty hook that subclasses may override to show progress.
     */
    public void setLoading(boolean loading) {}

    /**
     * Null results are dropped; otherwise the image, origin URL, face info and result are wrapped
     * and posted, and the params are not kept.
     */
    protected void onReportSuccess(CameraImage cameraImage, String originUrl,
                                   Map<String, Object> params, FaceInfo faceInfo, T result) {
        if (result == null) return;
        BaseReportResult<T> reportResult = new BaseReportResult<>(cameraImage, originUrl, faceInfo, result);
        reportLiveData.postValue(reportResult);
    }

    public void setReportResult(BaseReportResult<T> reportResult) {
        this.reportResult = reportResult;
    }

    /**
     * Posting null to refreshLiveData is only a change signal, and observers read the new value
     * through getBitmap.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        refreshLiveData.postValue(null);
    }

    public void shareBitmap(Activity activity,
                                   Bitmap bitmap,
                                   BitmapCallbacks.BitmapListener listener) {
        // Null or recycled bitmaps are ignored; a mutable copy with the same config, not the
        // caller's bitmap, is what goes to BitmapCallbacks.share.
        if (bitmap == null || bitmap.isRecycled()) return;
        Bitmap copyBitmap = bitmap.copy(bitmap.getConfig(), true);
        BitmapCallbacks.share(activity, copyBitmap, listener);
    }

    public void saveReport(final BaseActivity activity) {
        // The preview view on screen is drawn into the report, so this runs on the main thread.
        activity.addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                String path = saveReportImage(activity);
                if (!TextUtils.isEmpty(path)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("save bitmap error"));
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The success toast puts AppConstant.IMAGE_DIR into its message so the
                        // user sees where the file went.
                        if (aBoolean) {
                            ToastUtils.show(BaseApplication.getInstance().
                                    getString(R.string.camera_toast_save_success, AppConstant.IMAGE_DIR));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(R.string.camera_toast_save_failed);
                    }
                }));

    }

    /**
     * Builds an off-screen report view by inflating the report layout with the function's title,
     * snapshotting the fragment's preview view into its image, laying it out at natural size and
     * writing it as a JPEG. Returns null when the fragment has no preview view, and callers turn
     * that into an error.
     */
    private String saveReportImage(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View reportView = inflater.inflate(R.layout.fragment_camera_report, null);
        ImageView imageView = reportView.findViewById(R.id.camera_report_image);
        TextView title = reportView.findViewById(R.id.camera_report_title_tv);
        title.setText(getTitleRes());
        View view = getFragment().getPreviewView();
        if (view == null) {
            return null;
        }
        Bitmap bitmap = BitmapUtils.createBitmap(view);
        imageView.setImageBitmap(bitmap);
        String path = null;
        // Both dimensions are unspecified so the detached view takes its content size; without
        // measure and layout it has zero size and nothing can be drawn.
        reportView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        reportView.layout(0, 0, reportView.getMeasuredWidth(), reportView.getMeasuredHeight());
        // Reuses the bitmap variable: the preview snapshot is replaced by an ARGB_4444 render of
        // the whole report.
        bitmap = BitmapUtils.createBitmap(reportView, Bitmap.Config.ARGB_4444);
        String name = System.currentTimeMillis() + ".jpg";
        // The path is IMAGE_DIR plus "report_", the current epoch millis and ".jpg", so successive
        // saves get distinct names unless they fall in the same millisecond.
        path = AppConstant.IMAGE_DIR + "report_" + name;
        BitmapUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);
        return path;
    }
}
