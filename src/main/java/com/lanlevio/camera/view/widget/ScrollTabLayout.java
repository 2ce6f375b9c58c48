package com.lanlevio.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * A horizontally scrolling strip of tabs bound to a ViewPager: the selected tab follows the pager's
 * page and is scrolled to the middle, and tapping a tab shows its page. The tab views and the view
 * marking the selection come from a {@link TabAdapter}.
 */
public class ScrollTabLayout<T> extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabContainer;
    private ViewPager viewPager;
    private TabAdapter<T> tabAdapter;
    private int selectedPosition = -1;

    public ScrollTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public ScrollTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setup(ViewPager pager, List<T> items, int tabPadding, TabAdapter<T> adapter) {
        setup(pager, items, tabPadding, 0, adapter);
    }

    /**
     * Replaces the tabs with one per item, each with tabPadding on its left and right, and selects
     * the tab at position.
     */
    public void setup(ViewPager pager, List<T> items, int tabPadding, int position, TabAdapter<T> adapter) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        tabAdapter = adapter;
        selectedPosition = -1;
        tabContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View tab = adapter.createTabView(items.get(i));
            tab.setPadding(tabPadding, tab.getPaddingTop(), tabPadding, tab.getPaddingBottom());
            final int index = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setTabSelected(tab, false);
        }
        pager.addOnPageChangeListener(this);
        selectTab(position);
    }

    private void selectTab(int position) {
        if (position < 0 || position >= tabContainer.getChildCount() || position == selectedPosition) {
            return;
        }
        if (selectedPosition >= 0 && selectedPosition < tabContainer.getChildCount()) {
            setTabSelected(tabContainer.getChildAt(selectedPosition), false);
        }
        selectedPosition = position;
        final View tab = tabContainer.getChildAt(position);
        setTabSelected(tab, true);
        // Posted so that the tab has been laid out and has its width.
        post(() -> smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0));
    }

    private void setTabSelected(View tab, boolean selected) {
        tab.setSelected(selected);
        View indicator = tabAdapter.getIndicatorView(tab);
        if (indicator != null) {
            indicator.setSelected(selected);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Makes the view of each tab, and names the view inside it that shows the selected state.
     */
    public interface TabAdapter<T> {
        View createTabView(T item);

        View getIndicatorView(View tabView);
    }
}
