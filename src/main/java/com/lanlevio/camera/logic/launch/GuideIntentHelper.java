package com.lanlevio.camera.logic.launch;

import android.content.Intent;

/**
 * Puts into and reads from intents what started a screen: the launch source, the guide popup
 * type and the guide source id. A missing value reads as 0.
 */
public final class GuideIntentHelper {
    private static final String KEY_LAUNCH_SOURCE = "intent_key_launch_source";
    private static final String KEY_GUIDE_TYPE = "intent_key_guide_type";
    private static final String KEY_SOURCE_ID = "intent_key_source_id";

    private GuideIntentHelper() {
    }

    public static void putLaunchSource(Intent intent, int launchSource) {
        intent.putExtra(KEY_LAUNCH_SOURCE, launchSource);
    }

    public static int getLaunchSource(Intent intent) {
        return intent.getIntExtra(KEY_LAUNCH_SOURCE, 0);
    }

    public static void putGuideType(Intent intent, int guideType) {
        intent.putExtra(KEY_GUIDE_TYPE, guideType);
    }

    public static int getGuideType(Intent intent) {
        return intent.getIntExtra(KEY_GUIDE_TYPE, 0);
    }

    public static void putSourceId(Intent intent, int sourceId) {
        intent.putExtra(KEY_SOURCE_ID, sourceId);
    }

    public static int getSourceId(Intent intent) {
        return intent.getIntExtra(KEY_SOURCE_ID, 0);
    }
}
