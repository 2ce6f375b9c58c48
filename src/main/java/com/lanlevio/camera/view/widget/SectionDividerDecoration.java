/*
 * Adds 8 dp of space above each group header row in a RecyclerView. The adapter must be a
 * SectionedAdapter; all other rows get no extra offset.
 */
package com.lanlevio.camera.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.camera.data.clean.CleanResultFile;
import com.lanlevio.camera.view.adapter.SectionedAdapter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lib.common.utils.DensityUtils;

import java.util.List;

public class SectionDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Gives the three paints their colors; the overlay paint is the only one with partial alpha.
     */
    public SectionDividerDecoration(List<CleanResultFile> files) {
        DensityUtils.dp2px(12f);
        DensityUtils.dp2px(24f);
        whitePaint.setColor(0xFFFFFFFF);
        overlayPaint.setColor(0xE6FFFFFF);
        dividerPaint.setColor(0xFFB9C6D4);
    }

    /**
     * Casts the adapter to SectionedAdapter, so any other adapter type throws, and compares the
     * row's view type with the grouped adapter's header type.
     */
    private boolean isSectionHeader(RecyclerView parent, int position) {
        SectionedAdapter adapter = (SectionedAdapter) parent.getAdapter();
        int viewType = adapter.getItemViewType(position);
        return viewType == GroupedRecyclerViewAdapter.TYPE_HEADER;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean isSectionHeader = isSectionHeader(parent, position);
        if (isSectionHeader) {
            // RecyclerView zeroes outRect before each call, so headers get only this top space and
            // other rows get none.
            outRect.top = DensityUtils.dp2px(8f);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base implementation draws nothing, so only the offsets have a visible effect.
        super.onDraw(c, parent, state);
    }

}
