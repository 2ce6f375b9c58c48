/*
 * Shows a full-screen splash ad over the app and finishes itself once the ad ends, fails to load,
 * or is not shown before a timeout. onCreate loads the ad through AdManager with this activity as
 * the SplashAdListener and posts a delayed timeout to a WeakHandler. The close, skip and
 * load-failure callbacks and the handler messages route to goNext, which finishes the activity. A
 * show failure only sets adFailed, which onResume then acts on. goNext is deferred while the
 * activity is paused and held back while a download confirmation dialog is up.
 */
package com.to.tosdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.to.adsdk.AdManager;
import com.to.adsdk.AdRequest;
import com.to.adsdk.callback.SplashAdListener;
import com.to.adsdk.config.AppConfig;
import com.to.adsdk.view.ToSplashContainerLayout;
import com.to.base.common.DisplayConfig;
import com.lib.common.utils.TLog;
import com.to.base.common.WeakHandler;
import com.to.base.ui.widget.CircleCountDownProgressbar;
import com.to.tosdk.R;
import com.to.tosdk.helper.SplashAdHelper;

import adsdk.core.api.AdSessionManager;
import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;

public class InternalSplashAdActivity extends AppCompatActivity implements WeakHandler.MessageCallback, SplashAdListener {
    private ToSplashContainerLayout splashContainer;
    private CircleCountDownProgressbar countDownView;
    /**
     * Carries the timeout and load-failure messages to handleMessage; goNext clears every queued
     * message before finishing, so no timeout runs afterwards.
     */
    private final WeakHandler handler = new WeakHandler(this);
    /**
     * Set by onAdFailed; onResume treats it as a request to leave, so a show failure takes effect
     * on the next resume.
     */
    public boolean adFailed = false;
    /**
     * Records a goNext call that arrived while paused so onResume can replay it.
     */
    private boolean goNextPending = false;
    private boolean paused = false;
    /**
     * Set when the ad is displayed; the timeout message leaves the activity open once it is true.
     */
    public boolean adShown = false;
    /**
     * True while the download confirmation dialog is showing; goNext returns without finishing
     * during that window.
     */
    private boolean adDownloading;
    /**
     * Lets dismissing the download dialog finish the activity when the ad has already closed.
     */
    private boolean adClosed;
    /**
     * Stored by onAdReady and read in onAdShown to decide whether the countdown is shown.
     */
    private boolean countDownHidden;

    private void requestDefaultSplashAd() {
        loadSplashAd("6adc94a835bb");
    }

    /**
     * Finishes unless something must keep the activity up: while paused the request is remembered
     * for onResume, and while the download dialog is open it returns outright and relies on
     * onDialogDismiss to call again. Otherwise pending messages are cleared and the countdown
     * stopped before finish.
     */
    private void goNext() {
        if (paused) {
            goNextPending = true;
            return;
        }
        if (adDownloading) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        if (countDownView != null)
            countDownView.stop();
        finish();
    }

    private void initViews() {
        splashContainer = findViewById(R.id.splash_container);
        countDownView = findViewById(R.id.count_down_view);
        // While the confirm dialog is up, goNext is held back; on dismissal an ad that already
        // closed finishes the activity.
        splashContainer.setAdDownloadConfirmCallback(new ToSplashContainerLayout.AdDownloadConfirmCallback() {
            @Override
            public void onDialogShow() {
                adDownloading = true;
            }

            @Override
            public void onDialogDismiss() {
                adDownloading = false;
                if (adClosed) {
                    goNext();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.to_activity_internal_splash);
        initViews();

        // The container and countdown views are passed into the ad load, so initViews has to run
        // first.
        requestDefaultSplashAd();

        // 超时后仍未展示广告则直接关闭
        Message message = new Message();
        message.what = 3;
        // Delay is SEND_MSG_TIME, 3000 ms.
        handler.sendMessageDelayed(message, SEND_MSG_TIME);
        AdSessionManager.getInstance().prepare();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed by returning true; every other key goes to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While this is true, goNext only records goNextPending.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Replays a goNext deferred during the pause, or leaves after a show failure.
        if (goNextPending || adFailed) {
            goNext();
        }
    }

    @Override
    public void onAdClicked(AdEvent adEvent) { }

    @Override
    public void onAdClosed(AdEvent adEvent) {
        // Set before goNext so that if the download dialog blocks this call, its dismissal still
        // finishes the activity.
        adClosed = true;
        goNext();
    }

    @Override
    public void onAdShown(AdEvent adEvent) {
        adShown = true;
        // Countdown visibility follows the flag from onAdReady; when visible it is also started.
        if (!countDownHidden) {
            countDownView.setVisibility(View.VISIBLE);
            countDownView.start();
        } else {
            countDownView.setVisibility(View.GONE);
        }
        // SplashAdHelper compares this stamp with the configured interval before launching the
        // splash again.
        SplashAdHelper.lastShowTime = System.currentTimeMillis();
    }

    @Override
    public void onAdFailed(AdEvent adEvent) {
        adFailed = true;
    }

    @Override
    public void onAdSkipped(AdEvent adEvent) {
        goNext();
    }

    @Override
    public void onAdReady(AppConfig config, AdEvent adEvent, boolean isCountDownHidden) {
        this.countDownHidden = isCountDownHidden;
    }

    @Override
    public void onAdLoadFailed(AdError adError, AdEvent adEvent) {
        // Load failure is posted as message 1 instead of calling goNext directly, so it runs
        // through handleMessage on the handler's thread.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    // 加载开屏广告
    private void loadSplashAd(String adId) {
        // Builds a request from the ad id plus display size and orientation from DisplayConfig,
        // then gives AdManager the countdown view, container and this listener.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setAdId(adId);
        builder.setSize(DisplayConfig.SIZE);
        builder.setOrientation(DisplayConfig.ORIENTATION);
        builder.setName("切换闪屏");
        AdRequest request = builder.build();

        AdManager adManager = AdManager.getInstance();
        adManager.loadSplashAd(this, request, countDownView, splashContainer, this);

        TLog.d("InternalSplashAdActivity", "loadSplashAd", adId);
    }

    /**
     * SplashAdHelper calls this when the app returns to the foreground.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, InternalSplashAdActivity.class);
        activity.startActivity(intent);
    }

    private static final long SEND_MSG_TIME = 3000L;

    @Override
    public void handleMessage(Message msg) {
        // Message 1 finishes after a load failure, 3 is the timeout and finishes only when no ad
        // was shown, and 2 reloads the default ad.
        switch (msg.what) {
            case 1:
                TLog.d("InternalSplashAdActivity", "MSG_GO_NEXT", "goNext");
                goNext();
                break;
            case 3:
                if (!adShown) {
                    TLog.d("InternalSplashAdActivity", "MSG_TIME_OUT", "goNext");
                    goNext();
                }
                break;
            case 2:
                requestDefaultSplashAd();
                break;
        }
    }
}
