/*
 * Bottom-tab cell with a title and separate icons for the unselected and selected states. The
 * constructor only reads the XML attributes into fields; onFinishInflate inflates the child
 * layout, binds it and fills it in, so the bound views are null until then. MainTabLayout animates
 * tab switches by scaling the icon returned by getSelectedView.
 */
package com.lanlevio.camera.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.camera.R;

public class MainTabItem extends FrameLayout {

    private String title;
    private int unselectedIconRes;
    private int selectedIconRes;

    @BindView(R.id.text_tv)
    TextView textTv;
    @BindView(R.id.icon_unselected_iv)
    ImageView iconUnselectedIv;
    @BindView(R.id.icon_selected_iv)
    ImageView iconSelectedIv;


    /**
     * This is the only constructor, so an item needs an AttributeSet, as when it is inflated from
     * XML.
     */
    public MainTabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MainTabItem);
        title = array.getString(R.styleable.MainTabItem_mti_title);
        unselectedIconRes = array.getResourceId(R.styleable.MainTabItem_mti_unselected_icon, 0);
        selectedIconRes = array.getResourceId(R.styleable.MainTabItem_mti_selected_icon, 0);
        array.recycle();
    }

    /**
     * An empty title or a 0 icon id keeps the layout's default.
     */
    private void applyAttributes() {
        if (!TextUtils.isEmpty(title)) {
            textTv.setText(title);
        }

        if (unselectedIconRes != 0) {
            iconUnselectedIv.setImageResource(unselectedIconRes);
        }

        if (selectedIconRes != 0) {
            iconSelectedIv.setImageResource(selectedIconRes);
        }
    }

    public View getSelectedView() {
        return iconSelectedIv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        FrameLayout.inflate(getContext(), R.layout.item_main_tab, this);
        ButterKnife.bind(this);
        applyAttributes();
    }
}
