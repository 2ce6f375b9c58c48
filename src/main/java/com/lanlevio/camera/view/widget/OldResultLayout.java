/*
 * Shows an original photo with two aged renditions of it and blends between the renditions as an
 * OldSeekBar's progress changes. setResult stores the ageing result and loads all three images.
 * Once both aged images arrive together, an animator sweeps the bar's progress up to 100 and back
 * to 50. Each progress change comes back through onAgeBlend, which updates the age label and the
 * two aged views' alpha. Touching the bar cancels a running sweep. Every image subscription is
 * handed to the hosting context, which must be a ReportResultActivity or the cast throws.
 */
package com.lanlevio.camera.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.result.FaceTransformAgeingResult;
import com.lanlevio.camera.bean.camera.CameraImage;
import com.lanlevio.camera.view.activity.camera.ReportResultActivity;
import com.bumptech.glide.request.RequestOptions;
import com.lib.common.image.ImageLoader;
import com.lib.common.image.ImageTransformation;
import com.lib.common.utils.TLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

/**
 * @Description 苍老
 */
public class OldResultLayout extends ConstraintLayout implements OldSeekBar.ProgressListener {

    @BindView(R.id.old_image_view)
    ImageView mOldImageView;
    @BindView(R.id.old_more_image_view)
    ImageView mOldMoreImageView;
    @BindView(R.id.origin_image_view)
    ImageView mOriginImageView;
    @BindView(R.id.old_seek_bar)
    OldSeekBar mOldSeekBar;

    /**
     * Counts calls to loadAgeImages and is never reset, so only the first two calls load; the
     * third and later return at once.
     */
    private int loadCount;
    private ValueAnimator ageAnimator;
    /**
     * Set by setResult and read by onAgeBlend, so it must be non-null before any progress change
     * reaches onAgeBlend.
     */
    private FaceTransformAgeingResult ageingResult;

    public OldResultLayout(Context context) {
        this(context, null);
    }

    public OldResultLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OldResultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        setupSeekBar();
    }

    /**
     * Registering this layout as the bar's listener routes every progress change, whether animated
     * or dragged, into onAgeBlend.
     */
    private void setupSeekBar() {
        // 设置 不生效
        mOldSeekBar.setEnabled(false);

        mOldSeekBar.setListener(this);
    }

    /**
     * A null result returns before anything is stored or loaded, keeping whatever was shown
     * before; cameraImage must be non-null because its path is read.
     */
    public void setResult(CameraImage cameraImage, FaceTransformAgeingResult ageingResult) {
        if (ageingResult == null) {
            return;
        }
        this.ageingResult = ageingResult;
        int currentAge = ageingResult.currentAge;

        loadOriginImage(cameraImage);
        loadAgeImages();

        String ageStr = String.valueOf(currentAge);
        mOldSeekBar.setCurrentAge(currentAge);
    }

    private void loadOriginImage(CameraImage cameraImage) {
        final RequestOptions options = new RequestOptions().transform(new ImageTransformation(0, 0));
        String url = cameraImage.getPath();
        Observable<Bitmap> observable = ImageLoader.getInstance()
                .load(getContext(), url, options, mOriginImageView);
        // Both consumers are empty, so a load result is ignored; passing an error consumer keeps a
        // failed load from reaching RxJava's global error handler.
        Disposable disposable1 = observable.subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        ((ReportResultActivity) getContext()).addDisposable(disposable1);
    }

    /**
     * Pairs the two aged-image loads with zip, so the sweep starts only after each has emitted a
     * bitmap; an error from either load goes to the logging consumer instead.
     */
    private void loadAgeImages() {
        loadCount += 1;
        if (loadCount > 2) {
            return;
        }
        FaceTransformAgeingResult ageingResult = this.ageingResult;
        String oldUrl = ageingResult.imgUrl;
        String moreOldUrl = ageingResult.moreOldImgUrl;

        final RequestOptions options = new RequestOptions().transform(new ImageTransformation(0, 0));
        Observable<Bitmap> observable1 = ImageLoader.getInstance()
                .load(getContext(), oldUrl, options, mOldImageView);
        Observable<Bitmap> observable2 = ImageLoader.getInstance()
                .load(getContext(), moreOldUrl, options, mOldMoreImageView);

        // Succeeds only when both aged images have loaded
        Observable<Boolean> both = Observable.zip(observable1, observable2, new BiFunction<Bitmap, Bitmap, Boolean>() {
            @Override
            public Boolean apply(Bitmap bitmap, Bitmap bitmap2) throws Exception {
                return bitmap != null && bitmap2 != null;
            }
        });

        Disposable disposable1 = both.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {
                if (isSuccess) {
                    TLog.log("OldResultLayout", "load images success!!!");
                    startAgeAnimation();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                TLog.log("OldResultLayout", throwable.getMessage());
            }
        });
        ((ReportResultActivity) getContext()).addDisposable(disposable1);
    }

    private void startAgeAnimation() {
        // The three values are spread evenly over 3000 ms at a linear rate: progress runs 0 to 100
        // in the first 1500 ms, then 100 to 50 in the last 1500 ms. At 750 ms it is 50; at 2250 ms
        // it is 75.
        ageAnimator = ValueAnimator.ofInt(0, 100, 50).setDuration(3000);
        ageAnimator.setInterpolator(new LinearInterpolator());
        ageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (Integer) animation.getAnimatedValue();
                // Goes through the platform SeekBar, so its change listener fires and onAgeBlend
                // runs for each new value.
                mOldSeekBar.setProgress(progress);
            }
        });
        ageAnimator.start();

        // Enabled as soon as the sweep starts, not when it ends.
        mOldSeekBar.setEnabled(true);
    }

    @Override
    public void onAgeBlend(SeekBar seekBar, int progress, float progressFraction) {
        // Interpolates linearly between the two ages and truncates. With currentAge 30, moreOldAge
        // 70 and fraction 0.5, toAge is 30 + 0.5 × 40 = 50.
        int currentAge = ageingResult.currentAge;
        int moreAge = ageingResult.moreOldAge;

        int toAge = (int) (currentAge + progressFraction * (moreAge - currentAge));
        mOldSeekBar.setCurrentAge(toAge);

        float progressF = progress;
        // Progress 0–50 fades in the first aged image while the second stays hidden; 50–100 keeps
        // the first opaque and fades in the second. At 25 the first is at 0.5 alpha; at 75 the
        // first is at 1 and the second at 0.5.
        if (progressF <= 50f) {
            mOldImageView.setAlpha(progressF / 50f);
            mOldMoreImageView.setAlpha(0f);
        } else {
            mOldImageView.setAlpha(1f);
            mOldMoreImageView.setAlpha((progressF - 50f) / 50f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Clearing the field after cancelling means later touches skip this block.
        if (ageAnimator != null && ageAnimator.isRunning()) {
            ageAnimator.cancel();
            ageAnimator = null;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
