package com.to.withdraw.helper;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.widget.RemoteViews;

import com.to.base.ContextHolder;
import com.to.withdraw.WithdrawManager;

/**
 * Stand-in for the maker's SDK coin widget (com.to.withdraw.helper.ToWidgetManager): refresh()
 * redraws the app's home-screen widgets with the widget layout the host gave to
 * WithdrawManager.init; with no layout (0) or no widget provider there is nothing to redraw.
 */
public class ToWidgetManager {
    private static final ToWidgetManager INSTANCE = new ToWidgetManager();

    public static ToWidgetManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        if (WithdrawManager.widgetLayoutRes == 0) {
            return;
        }
        Context context = ContextHolder.getContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (AppWidgetProviderInfo info : manager.getInstalledProvidersForPackage(context.getPackageName(), null)) {
            manager.updateAppWidget(info.provider, new RemoteViews(context.getPackageName(), WithdrawManager.widgetLayoutRes));
        }
    }
}
