/*
 * Schedules and shows a guide popup outside the app. scheduleGuide checks ExternalGuideManager for
 * the type, then sets an alarm whose one-shot PendingIntent starts this activity in a fresh task
 * with the type in its extras, and reports the trigger. The activity reads the type from its
 * intent and picks guide config 6 or 7 in initView, finishing for any other type or a missing
 * config. It then fills the title, content and action texts and records the show. Tapping the root
 * opens AccelerateActivity with the type as source id, while the close button just finishes.
 */
package com.lanlevio.camera.view.activity.external;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.guide.ExternalGuideManager;
import com.lanlevio.camera.logic.launch.GuideIntentHelper;
import com.lanlevio.camera.view.activity.clean.AccelerateActivity;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.TLog;
import com.to.base.config.FeatureSwitch;
import com.to.base.config.GuideConfig;
import com.to.tosdk.ActivityTag;

import java.util.Calendar;
import java.util.Random;

public class ExternalGuideActivity extends BaseActivity implements ActivityTag {

    public static void scheduleGuide(Context context,
                                     int type) {
        // When the manager declines, nothing is scheduled and no trigger is reported.
        if (ExternalGuideManager.shouldShow(type)) {
            Intent intent = new Intent(context, ExternalGuideActivity.class);
            GuideIntentHelper.putGuideType(intent, type);
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
            // removes any activities already in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_ONE_SHOT: this PendingIntent can be sent only once; from S it must say it is immutable.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Calendar calendar = Calendar.getInstance();
            // The trigger is the current time, so the alarm fires right away, and RTC_WAKEUP wakes
            // the device if it is asleep.
            long triggerAtTime = calendar.getTimeInMillis();
            // set() may be deferred by the system; setExact keeps the trigger at the given time, but
            // from S only when the user allows exact alarms (otherwise it throws).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent);
            }
            ExternalGuideManager.reportTriggerPage(type);
        }
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_action)
    TextView mTvAction;

    /**
     * Set from the launching intent in onCreate and onNewIntent. It selects the config in initView
     * and serves as the source id and report key in onAction.
     */
    private int guideType;
    // Replaces a "[min-max]" range in the text with a random number within it
    private String replaceRandomRange(String contentStr) {
        try {
            // Only the first "[" and the first "]" are used. Example: "Freed [1-3] GB" gives
            // targetStr "[1-3]", formatStr "Freed %s GB", num1 1 and num2 3. nextInt(3)+1 then
            // falls in 1..3, giving for instance "Freed 2 GB".
            if (contentStr.contains("-") && contentStr.contains("[") && contentStr.contains("]")) {
                int start = contentStr.indexOf("[");
                int end = contentStr.indexOf("]");
                String targetStr = contentStr.substring(start, end + 1);//[1-3]
                String formatStr = contentStr.replace(targetStr, "%s");
                String rangeStr = targetStr.replace("[", "").replace("]", "");
                //1-3
                String[] numbers = rangeStr.split("-");
                int num1 = Integer.valueOf(numbers[0]);
                int num2 = Integer.valueOf(numbers[1]);
                Random random = new Random();
                // If num2 is below num1, the bound is not positive and nextInt throws. That case,
                // a non-numeric part or a missing second number all land in the catch, and the
                // text is returned unchanged.
                int result = random.nextInt((num2 - num1) + 1) + num1;
                String resultStr = formatStr.replace("%s", result + "");
                TLog.log("dev_test", start, end, targetStr, formatStr, rangeStr, numbers, num1, num2, result, resultStr);
                return resultStr;
            }
        } catch (Exception ex) {
        }
        return contentStr;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so the type is already set for any overridden method the
        // base class calls during creation.
        guideType = GuideIntentHelper.getGuideType(getIntent());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        guideType = GuideIntentHelper.getGuideType(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_external_guide;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        GuideConfig.Entry entry = null;
        switch (guideType) {
            case 6:
                entry = FeatureSwitch.getGuideConfig6();
                break;
            case 7:
                entry = FeatureSwitch.getGuideConfig7();
                break;
            default:
                break;
        }
        // Any type other than 6 or 7, or a null config entry, closes the popup without recording a
        // show.
        if (entry == null) {
            finish();
            return;
        }
        mTvTitle.setText(Html.fromHtml(entry.title));
        // When set, randomContent takes priority and is parsed as HTML after its range is filled;
        // plain content is set as-is.
        if (TextUtils.isEmpty(entry.randomContent)) {
            mTvContent.setText(entry.content);
        } else {
            mTvContent.setText(Html.fromHtml(replaceRandomRange(entry.randomContent)));
        }
        mTvAction.setText(entry.actionText);
        ExternalGuideManager.recordShow();
        ExternalGuideManager.reportShowPopup(guideType);
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @OnClick(R.id.tv_close)
    public void onClose() {
        finish();
    }

    @OnClick(R.id.root)
    public void onAction() {
        AccelerateActivity.startWithSourceId(this, guideType);
        ExternalGuideManager.reportClickPopup(guideType);

        finish();

        // overridePendingTransition自定义转场动画
        overridePendingTransition(R.anim.anim_in_from_right, R.anim.anim_out_to_left);
    }
}
