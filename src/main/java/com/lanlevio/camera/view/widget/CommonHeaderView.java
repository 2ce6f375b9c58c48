/*
 * Header bar with a title and optional left and right icons. The three-argument constructor sets
 * it up from XML attributes, and the setters can change it afterward. Clicks on either icon go to
 * one shared IconClickListener, which is read at click time, so it can be set before or after the
 * icons. The layout must be inflated and bound before any setter runs, because the setters write
 * to the bound views.
 */
package com.lanlevio.camera.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.camera.R;

public class CommonHeaderView extends ConstraintLayout {

    @BindView(R.id.title_ftv)
    TextView mTitleFtv;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    /**
     * Null until setOnIconClickListener is called; while it is null, taps on a visible icon do
     * nothing.
     */
    private IconClickListener iconClickListener;

    public CommonHeaderView(Context context) {
        this(context, null);
    }

    public ImageView getRightIcon() {
        return mIvRight;
    }

    public CharSequence getTitle() {
        return mTitleFtv.getText();
    }

    /**
     * Only a positive id shows the icon, so the -1 default from the constructor leaves the icon as
     * the layout defines it. Calling again replaces both the image and the click listener.
     */
    protected void setLeftIcon(int resId) {
        if (resId > 0) {
            mIvLeft.setVisibility(VISIBLE);
            mIvLeft.setImageResource(resId);
            mIvLeft.setOnClickListener(v -> {
                if (iconClickListener != null) {
                    iconClickListener.onLeftIconClick(v);
                }
            });
        }
    }

    public void setOnIconClickListener(IconClickListener listener) {
        this.iconClickListener = listener;
    }

    protected void setRightIcon(int resId) {
        if (resId > 0) {
            mIvRight.setVisibility(VISIBLE);
            mIvRight.setImageResource(resId);
            mIvRight.setOnClickListener(v -> {
                if (iconClickListener != null) {
                    iconClickListener.onRightIconClick(v);
                }
            });
        }
    }

    /**
     * A null or empty title is ignored, so the text already in the layout stays.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitleFtv.setText(title);
        }
    }

    /**
     * Integer.MAX_VALUE is the constructor's default when the color attribute is absent, so that
     * value leaves the current color unchanged.
     */
    public void setTitleColor(int color) {
        if (color != Integer.MAX_VALUE) {
            mTitleFtv.setTextColor(color);
        }
    }

    public CommonHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeaderView(Context context, AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_header_common, this);
        // Binding must follow inflation, because it looks up the child views that inflation just
        // added.
        ButterKnife.bind(this);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CommonHeaderView);
        String title = typedArray.getString(R.styleable.CommonHeaderView_chv_title);
        int titleColor = typedArray.getColor(R.styleable.CommonHeaderView_chv_title_color,
                Integer.MAX_VALUE);
        int leftIcon = typedArray.getResourceId(
                R.styleable.CommonHeaderView_chv_left_icon, -1);
        int rightIcon = typedArray.getResourceId(
                R.styleable.CommonHeaderView_chv_right_icon, -1);
        // Every attribute is copied into a local first, because the TypedArray can't be read after
        // recycle.
        typedArray.recycle();

        setLeftIcon(leftIcon);
        setRightIcon(rightIcon);
        setTitle(title);
        setTitleColor(titleColor);
    }

    /**
     * A class with empty methods rather than an interface, so a subclass overrides only the icon
     * it handles.
     */
    public static class IconClickListener {
        public void onLeftIconClick(View view) {

        }

        public void onRightIconClick(View view) {

        }
    }
}
