package com.lanlevio.camera.viewmodel.main;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.logic.ad.InterstitialAdPreloadEvent;
import com.lanlevio.camera.logic.ad.RewardVideoAdPreloadEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen's start-up loading: after the given delay it asks MainActivity to preload the
 * interstitial shown when leaving feature pages and the reward video that unlocks the effects.
 */
public class MainViewModel extends ViewModel {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadDelayed(long delayMillis) {
        handler.postDelayed(this::load, delayMillis);
    }

    private void load() {
        EventBus.getDefault().post(new InterstitialAdPreloadEvent(AdScene.INTERSTITIAL_VIDEO_IN_APP));
        EventBus.getDefault().post(new RewardVideoAdPreloadEvent(AdScene.REWARD_VIDEO_FUNC_UNLOCK));
    }

    @Override
    protected void onCleared() {
        handler.removeCallbacksAndMessages(null);
    }
}
