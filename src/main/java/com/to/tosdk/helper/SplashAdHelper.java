/*
 * Relaunches the internal splash ad when the app returns to the foreground after the user left it
 * via home, recent apps or assist. A receiver on ACTION_CLOSE_SYSTEM_DIALOGS sets the shared
 * fromHomeKey flag, and an activity lifecycle callback consumes that flag on the next activity
 * start. That callback skips third-party ad screens and AdActivity, then launches
 * InternalSplashAdActivity when FeatureSwitch enables splash and its interval has passed since
 * lastShowTime. init installs both hooks on the Application.
 */
package com.to.tosdk.helper;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.common.utils.TLog;
import com.to.base.config.FeatureSwitch;
import com.to.tosdk.AdActivity;
import com.to.tosdk.activity.InternalSplashAdActivity;

public class SplashAdHelper {
    /**
     * Written by the receiver and cleared by the next onActivityStarted, so one leave event gates
     * at most one launch check.
     */
    private static boolean fromHomeKey = false;
    /**
     * Epoch millis of the last shown splash, written by InternalSplashAdActivity.onAdShown; 0
     * means none yet, so the first interval check passes.
     */
    public static long lastShowTime = 0L;

    public static void init(Application application) {
        registerHomeReceiver(application);
        // These callbacks only log configuration and memory events and do not affect whether the
        // splash shows.
        application.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onConfigurationChanged(Configuration configuration) {
                TLog.d("SplashAdHelper", "onConfigurationChanged");
            }

            @Override
            public void onLowMemory() {
                TLog.d("SplashAdHelper", "onLowMemory");
            }

            @Override
            public void onTrimMemory(int level) {
                TLog.d("SplashAdHelper", "onTrimMemory", level);
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    TLog.d("SplashAdHelper", "TRIM_MEMORY_UI_HIDDEN");
                }
            }
        });

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                TLog.i("SplashAdHelper", "onActivityStarted " + activity.getLocalClassName(), fromHomeKey);
                // 只在通过 Home 键等离开应用后重新回到前台时展示
                boolean lastFromHomeKey = fromHomeKey;
                // Cleared before any check, so a start rejected below still uses up the leave
                // event.
                fromHomeKey = false;
                if (!lastFromHomeKey) return;

                // 第三方广告 SDK 的页面不展示
                String clzName = activity.getLocalClassName();
                // Matching is by substring of the local class name against five package prefixes;
                // an empty name is not rejected here.
                boolean needReject = !TextUtils.isEmpty(clzName)
                        && (clzName.contains("com.sigmob.sdk")
                        || clzName.contains("com.mintegral.msdk")
                        || clzName.contains("com.qq.e.ads")
                        || clzName.contains("com.kwad.sdk")
                        || clzName.contains("com.bytedance.sdk.openadsdk.activity"));
                if (needReject) return;

                // The SDK's own AdActivity screens are skipped as well.
                if (activity instanceof AdActivity) {
                    return;
                }

                // Example: with splashInterval 30, the splash launches only if at least 30000 ms
                // passed since lastShowTime; a null config disables it.
                if (FeatureSwitch.getConfig() != null
                        && FeatureSwitch.getConfig().splashEnabled
                        && ((System.currentTimeMillis() - lastShowTime) >= FeatureSwitch.getConfig().splashInterval * 1000)) {
                    TLog.i("SplashAdHelper", "show InternalSplashAd");
                    InternalSplashAdActivity.launch(activity);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                TLog.i("SplashAdHelper", "onActivityStopped " + activity.getLocalClassName());
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    private static void registerHomeReceiver(Context context) {
        // The platform sends this broadcast with a reason extra telling why system dialogs close.
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        HomeWatcherReceiver homeReceiver = new HomeWatcherReceiver();
        context.registerReceiver(homeReceiver, homeFilter);
    }

    public static class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            TLog.i("SplashAdHelper", "onReceive: action: " + action);
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // android.intent.action.CLOSE_SYSTEM_DIALOGS
                String reason = intent.getStringExtra("reason");
                TLog.i("SplashAdHelper", "reason: " + reason);
                // homekey, recentapps and assist mark the app as left; lock, any other reason and
                // a missing reason leave the flag unchanged.
                if ("homekey".equals(reason)) {
                    fromHomeKey = true;
                } else if ("recentapps".equals(reason)) {
                    fromHomeKey = true;
                } else if ("lock".equals(reason)) {
                    // 锁屏不处理
                } else if ("assist".equals(reason)) {
                    fromHomeKey = true;
                }
            }
        }
    }
}
