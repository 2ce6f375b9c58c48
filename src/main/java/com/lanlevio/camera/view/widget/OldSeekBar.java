/*
 * Wraps a platform SeekBar with a separate fill image, thumb image and age label, and moves them
 * to match the bar's progress. Widths are measured once, at the first global layout. Only then is
 * this registered as the SeekBar's change listener, so progress set earlier neither moves the
 * overlays nor reaches the ProgressListener. Each change is passed on with a fraction of progress
 * divided by 100, whatever the bar's max.
 */
package com.lanlevio.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.camera.R;
import com.lib.common.utils.DensityUtils;

public class OldSeekBar extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 4 dp converted to pixels once, when the class loads; it is taken off both ends of the fill's
     * full width.
     */
    private static final int margin = DensityUtils.dp2px(4.0F);

    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.thumb_view)
    ImageView mThumbView;
    @BindView(R.id.progress_view)
    ImageView mProgressView;
    @BindView(R.id.age_now)
    TextView mBarAgeText;
    @BindView(R.id.age_now_text)
    TextView mAgeNowText;
    @BindView(R.id.age_seventy_text)
    TextView mAgeSeventyText;

    private int progressFullWidth;
    private int thumbTravel;
    private ProgressListener listener;

    public OldSeekBar(Context context) {
        this(context, null);
    }

    public OldSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OldSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once so measuring runs a single time; later size changes are not measured
        // again.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // For a 300 px bar, a 12 px margin and a 40 px thumb, the full fill is 276 px and the
        // thumb travels 260 px; at progress 50 the fill is 138 px and both thumb and label shift
        // by 130 px.
        progressFullWidth = mSeekBar.getWidth() - (margin * 2);
        thumbTravel = mSeekBar.getWidth() - mThumbView.getWidth();

        mSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Divides by 100 rather than the bar's max, so fill and thumb positions assume a max of
        // 100.
        float progressFraction = (float) progress / 100;
        ViewGroup.LayoutParams params = mProgressView.getLayoutParams();
        params.width = (int) (progressFullWidth * progressFraction);
        mProgressView.setLayoutParams(params);

        int translationX = (int) (thumbTravel * progressFraction);
        mThumbView.setTranslationX(translationX);
        // The label shifts by the same amount as the thumb, so it stays aligned with it.
        mBarAgeText.setTranslationX(translationX);

        if (listener != null) {
            listener.onAgeBlend(seekBar, progress, progressFraction);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * Recolors the two fixed age labels, not the moving one.
     */
    public void setAageTextColor(int color) {
        mAgeNowText.setTextColor(color);
        mAgeSeventyText.setTextColor(color);
    }

    public void setCurrentAge(int age) {
        mBarAgeText.setText(String.valueOf(age));
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * The platform bar calls the change listener with fromUser false only when the value actually
     * changes.
     */
    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }


    /**
     * onAgeBlend gets the raw progress and its fraction of 100; the touch callbacks are forwarded
     * unchanged from the platform bar.
     */
    public interface ProgressListener {
        void onAgeBlend(SeekBar seekBar, int progress, float progressFraction);
        void onStartTrackingTouch(SeekBar seekBar);
        void onStopTrackingTouch(SeekBar seekBar);
    }

}
