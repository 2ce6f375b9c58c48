/*
 * Header that shows a title image set in XML and a settings button that opens SettingsActivity.
 * The constructor inflates and binds before reading the attribute, because setTitle writes to a
 * bound view.
 */
package com.lanlevio.camera.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.activity.settings.SettingsActivity;
import com.lib.common.utils.ClickUtils;

public class MainHeaderView extends ConstraintLayout {

    @BindView(R.id.title_iv)
    ImageView mTitleIv;
    @BindView(R.id.setting_iv)
    ImageView mSettingIv;

    public MainHeaderView(Context context) {
        this(context, null);
    }

    /**
     * Id 0, the default when mhv_image is absent, keeps the layout's image.
     */
    private void setTitle(@DrawableRes int resId) {
        if (resId != 0) {
            mTitleIv.setImageResource(resId);
        }
    }

    public MainHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_main_header, this);
        ButterKnife.bind(this);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.MainHeaderView);
        int image = typedArray.getResourceId(
                R.styleable.MainHeaderView_mhv_image, 0);
        typedArray.recycle();

        setTitle(image);
    }

    @OnClick(R.id.setting_iv)
    public void onClick(View view) {
        // A click that comes too soon after the previous one is dropped; this check adds to the
        // binding's own debouncing listener.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // The cast requires the view to be hosted in an Activity context; any other context type
        // throws ClassCastException.
        SettingsActivity.start((Activity) getContext());
    }
}
