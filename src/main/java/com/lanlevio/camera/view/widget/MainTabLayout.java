/*
 * Tab bar that follows a ViewPager. It holds two or three MainTabItem children, with the video tab
 * only when the feature switch is on, and their list order must match the pager's page order.
 * setupViewPager must be called before any tab is tapped, because onClick passes the tapped index
 * to the pager. After that, page scrolls move and pulse the indicator and cross-scale the selected
 * icons, and a page selection marks its tab selected and sends a stat event.
 */
package com.lanlevio.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lanlevio.camera.R;
import com.lanlevio.camera.stat.StatEvent;
import com.to.base.config.FeatureSwitch;

import java.util.ArrayList;
import java.util.List;

public class MainTabLayout extends FrameLayout implements View.OnClickListener {

    private View indicator;

    /**
     * Page from the previous onPageScrolled call, used to detect when scrolling crosses into
     * another page.
     */
    private int lastPosition;

    private List<MainTabItem> tabs = new ArrayList<>();

    private ViewPager viewPager;

    public MainTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        // The tab's position in the list, which equals its page index.
        int index = tabs.indexOf(v);

        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        FrameLayout.inflate(getContext(), R.layout.view_main_tab, this);
        indicator = findViewById(R.id.indicator);
        tabs.add(findViewById(R.id.camera_tab));
        tabs.add(findViewById(R.id.preview_tab));
        if (FeatureSwitch.isVideoEnabled()) {
            tabs.add(findViewById(R.id.video_tab));
        } else {
            // The hidden tab is kept out of tabs, so the count and the indices cover only the tabs
            // on screen.
            findViewById(R.id.video_tab).setVisibility(GONE);
        }
        for (View view : tabs) {
            view.setOnClickListener(this);
        }
    }

    public void setupViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int count = tabs.size();
                // The indicator moves one tab width per page; for example, a 900-px width with 3
                // tabs, position 0 and offset 0.5 gives 150 px.
                indicator.setTranslationX((position + positionOffset) * getMeasuredWidth() / count);

                // The scale is 1 at rest, shrinks to 0 halfway through a swipe and grows back; for
                // example, offset 0.25 gives 0.5.
                float scale = (float) Math.abs(0.5f - positionOffset) * 2;
                indicator.setScaleX(scale);
                indicator.setScaleY(scale);

                // When a scroll crosses into another page, every other tab's icon is reset to 0 so
                // no partly scaled icon is left behind; the two tabs below then get their own
                // values.
                if (position != lastPosition) {
                    for (int i = 0; i < count; i++) {
                        if (i != position) {
                            View icon = tabs.get(i).getSelectedView();
                            icon.setScaleX(0.0f);
                            icon.setScaleY(0.0f);
                        }
                    }
                }

                if (position < count) {
                    View icon = tabs.get(position).getSelectedView();
                    // The current tab's selected icon shrinks as the next one grows; for example,
                    // offset 0.3 gives 0.7 here and 0.3 below.
                    icon.setScaleX(1 - positionOffset);
                    icon.setScaleY(1 - positionOffset);
                }

                // The last page has no next tab, so this guard skips it.
                if (position + 1 < count) {
                    View icon = tabs.get(position + 1).getSelectedView();
                    icon.setScaleX(positionOffset);
                    icon.setScaleY(positionOffset);
                }

                lastPosition = position;
            }
        });
        // Marks the first tab selected at setup, which also sends that tab's stat event.
        updateSelection(0);
    }

    private void updateSelection(int position) {
        // Stays 0 when the position matches no tab, and then no event is sent.
        int selectedTabId = 0;
        for (View view : tabs) {
            boolean selected = tabs.indexOf(view) == position;
            if (selected) {
                selectedTabId = view.getId();
            }
            view.setSelected(selected);
        }

        if (selectedTabId != 0) {
            switch (selectedTabId) {
                case R.id.camera_tab:
                    StatEvent.create("show_camera").send();
                    break;
                case R.id.video_tab:
                    StatEvent.create("show_video").send();
                    break;
                case R.id.preview_tab:
                    StatEvent.create("show_wallpaper").send();
                    break;
            }
        }
    }
}
