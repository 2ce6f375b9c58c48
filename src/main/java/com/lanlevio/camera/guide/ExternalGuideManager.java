/*
 * Decides whether an out-of-app guide popup may be shown for a position code, and sends analytics
 * events for each stage of that popup. shouldShow first needs the global feature switch and the
 * config for that position to be on. It then refuses when one of the app's own screens is in
 * front, when the stored show count has reached the configured maximum, or when the configured
 * interval has not passed since the last show. recordShow writes the count and time that those
 * checks read, so callers must call it after each real show for the limits to apply. The report
 * methods map the same four position codes to event names and send them through StatEvent.
 */
package com.lanlevio.camera.guide;

import android.app.Activity;

import com.lanlevio.camera.stat.StatEvent;
import com.lib.common.utils.SpUtils;
import com.lib.common.utils.TLog;
import com.to.base.ActivityStackManager;
import com.to.base.activity.ToTranslucentActivity;
import com.to.base.config.ExternalGuideConfig;
import com.to.base.config.FeatureSwitch;

public class ExternalGuideManager {
    /**
     * One preferences store shared by every static method here; recordShow writes the two keys
     * that getShowTimes and getLastShowTime read.
     */
    private static SpUtils cache = SpUtils.getInstance("camera_cache");

    public static boolean shouldShow(int adPos) {
        boolean switchOn = FeatureSwitch.isExternalGuideEnabled();
        ExternalGuideConfig.PopupConfig posConfig = null;
        // Only codes 6, 7, 8 and 9 select a config. Any other code leaves posConfig null, so
        // shouldShow falls through to the final false.
        switch (adPos) {
            case 6:
                posConfig = FeatureSwitch.getHomeGuideConfig();
                break;

            case 8:
                posConfig = FeatureSwitch.getNetworkGuideConfig();
                break;
            case 9:
                posConfig = FeatureSwitch.getChargeGuideConfig();
                break;
            case 7:
                posConfig = FeatureSwitch.getUnlockGuideConfig();
                break;
        }
        // The checks run in a fixed order, and the first one that fails decides the result; each
        // logs its own reason together with adPos.
        if (switchOn && posConfig != null && posConfig.enabled) {
            if (isAppInForeground()) {
                TLog.i("ExternalGuideManager", "应用内不弹出应用外引导弹窗", adPos);
                return false;
            }
            // Compares the stored counter, which in this class only recordShow increments, with
            // the configured cap; with a cap of 3 and a stored 3 the popup is refused.
            if (getShowTimes() >= FeatureSwitch.getMaxShowTimes()) {
                TLog.i("ExternalGuideManager", "应用外引导弹窗今天弹出已达到次数", adPos);
                return false;
            }
            // The interval is converted from minutes to milliseconds: 30 minutes gives 30*60*1000
            // = 1,800,000 ms. Because the test is "at most", a show exactly 1,800,000 ms after the
            // last one is still refused.
            if (System.currentTimeMillis() - getLastShowTime() <= FeatureSwitch.getShowIntervalMinutes()*60*1000) {
                TLog.i("ExternalGuideManager", "应用外引导弹窗时间间隔未满足", adPos);
                return false;
            }
            TLog.i("ExternalGuideManager", "应用外引导弹窗通过所有条件判断", adPos);
            return true;
        }
        TLog.i("ExternalGuideManager", "配置为关，不弹出应用外引导弹窗", adPos);
        return false;
    }

    /**
     * 获取外引导今天展示次数
     */
    private static int getShowTimes(){
        // Counter written only by recordShow in this class.
        return cache.getInt("sp_key_external_guide_show_times");
    }

    /**
     * App是否在前台
     */
    private static boolean isAppInForeground() {
        // Counts as foreground only when the stack manager reports foreground and the top activity
        // is none of the listed kinds. Those kinds are a ToTranslucentActivity, a class whose name
        // contains OnePxActivity, or a class under one of the three listed package prefixes. For
        // those, the method returns false so the guide can still show over them.
        if (ActivityStackManager.getInstance().isAppForeground()) {
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            com.lib.common.utils.TLog.i("ExternalGuideManager", "当前前台界面："+activity);
            String className = activity.getClass().getCanonicalName();
            if (activity instanceof ToTranslucentActivity || className.contains("OnePxActivity") || className.startsWith("com.qq.e.ads")
                    || className.startsWith("com.kwad.sdk") || className.startsWith("com.bytedance.sdk.openadsdk.activity")) {
                return false;
            }

            com.lib.common.utils.TLog.i("ExternalGuideManager", "App正处于前台，不展示!");
            return true;
        }
        return false;
    }

    /**
     * 记录外引导弹出次数、时间
     */
    public static void recordShow(){
        // The current time is stored before the count changes, so the next shouldShow measures its
        // interval from this call. The count is read, incremented and written back as separate
        // steps.
        cache.putLong("sp_key_external_guide_show_time",System.currentTimeMillis());
        int times = cache.getInt("sp_key_external_guide_show_times");
        cache.putInt("sp_key_external_guide_show_times",++times);
    }

    /**
     * 上报展示弹窗
     */
    public static void reportShowPopup(int adPos) {
        String envent = null;
        switch (adPos) {
            case 6:
                envent = "show_home_popup";
                break;
            case 7:
                envent = "show_unlock_popup";
                break;
            case 9:
                envent = "show_charge_popup";
                break;
            case 8:
                envent = "show_switch_network_popup";
                break;
        }
        // Position codes other than 6, 7, 8 and 9 leave the name null, and nothing is sent.
        if(envent!=null){
            StatEvent.create(envent).send();
        }
    }

    /**
     * 点击按钮，跳转页面
     */
    public static void reportTriggerPage(int adPos){
        // Uses the same position mapping as the other report methods; unmatched codes send no
        // event.
        String envent = null;
        switch (adPos) {
            case 6:
                envent = "trigger_page_from_home_popup";
                break;
            case 7:
                envent = "trigger_page_from_unlock_popup";
                break;
            case 9:
                envent = "trigger_page_from_charge_popup";
                break;
            case 8:
                envent = "trigger_page_from_switch_network_popup";
                break;
        }
        if(envent!=null){
            StatEvent.create(envent).send();
        }
    }

    /**
     * 点击弹窗
     */
    public static void reportClickPopup(int adPos) {
        // Same four-code mapping; the event names carry the click stage.
        String envent = null;
        switch (adPos) {
            case 6:
                envent = "click_home_popup";
                break;
            case 7:
                envent = "click_unlock_popup";
                break;
            case 9:
                envent = "click_charge_popup";
                break;
            case 8:
                envent = "click_switch_network_popup";
                break;
        }
        if(envent!=null){
            StatEvent.create(envent).send();
        }
    }

    /**
     * 展示跳转页面
     */
    public static void reportShowPage(int adPos){
        // Same four-code mapping; the event names carry the page-shown stage.
        String envent = null;
        switch (adPos) {
            case 6:
                envent = "show_page_from_home_popup";
                break;
            case 7:
                envent = "show_page_from_unlock_popup";
                break;
            case 9:
                envent = "show_page_from_charge_popup";
                break;
            case 8:
                envent = "show_page_from_switch_network_popup";
                break;
        }
        if(envent!=null){
            StatEvent.create(envent).send();
        }
    }

    /**
     * Reports an ad shown from the popup flow, using the same position mapping; unmatched codes
     * send nothing.
     */
    public static void reportShowAd(int adPos) {
        String envent = null;
        switch (adPos) {
            case 6:
                envent = "show_ad_from_home_popup";
                break;
            case 7:
                envent = "show_ad_from_unlock_popup";
                break;
            case 9:
                envent = "show_ad_from_charge_popup";
                break;
            case 8:
                envent = "show_ad_from_switch_network_popup";
                break;
        }
        if(envent!=null){
            StatEvent.create(envent).send();
        }
    }

    /**
     * 上次展示外引导时间
     */
    private static long getLastShowTime(){
        // Last time stored by recordShow, in System.currentTimeMillis milliseconds.
        return cache.getLong("sp_key_external_guide_show_time");
    }
}
