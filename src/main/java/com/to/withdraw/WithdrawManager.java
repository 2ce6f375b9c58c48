/*
 * Holds the withdraw module's configuration in static fields and grants coin rewards through
 * NetworkApi. init stores coin name, icon, user, channel, widget layout and coin rate, runs
 * helper, location, widget and external-withdraw setup and sets initSuccess; getCoinsReward
 * returns early until that flag is set. Rewards are converted by coinRate into server units before
 * the request, and the account balance is converted back for the listener after the wealth update.
 */
package com.to.withdraw;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.to.base.ContextHolder;
import com.to.base.account.AccountManager;
import com.lib.common.utils.ClickUtils;
import com.lib.common.utils.TLog;
import com.lib.common.utils.ToastUtils;
import com.to.base.location.LocationHelper;
import com.to.base.network2.NetworkApi;
import com.to.base.network2.RequestCallback;
import com.to.base.network2.WealthInfo;
import com.to.withdraw.external.ExternalWithdrawManager;
import com.to.withdraw.helper.ToWidgetManager;
import com.to.withdraw.helper.WithdrawHelper;

import java.math.BigDecimal;

public class WithdrawManager {

    /**
     * The JVM initialises this holder once, on the first getInstance call, which makes the
     * singleton lazy.
     */
    private static class InstanceHolder {
        private static final WithdrawManager instance = new WithdrawManager();
    }

    public static WithdrawManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Display coins per 10000 server units; 10000 means one-to-one, and both directions divide
     * 10000 by it.
     */
    public static float coinRate = 10000;
    public static int statusCode = -1;
    public static String userId;
    public static String channel;
    @DrawableRes
    private static int coinIconRes;
    private static String coinName;
    public static WithdrawSettings settings;
    public static WithdrawCallback callback;
    public static boolean initSuccess;
    @LayoutRes
    public static int widgetLayoutRes;

    public static Drawable getCoinDrawable() {
        // An icon id of -1 selects the bundled default; a missing resource returns null instead of
        // throwing.
        int iconRes = coinIconRes;
        if (iconRes == -1) iconRes = R.drawable.to_ic_wd_coin;
        try {
            return ContextCompat.getDrawable(ContextHolder.getContext(), iconRes);
        } catch (Resources.NotFoundException e){
            e.printStackTrace();
            return null;
        }
    }

    public static String getCoinName() {
        // A null or empty name falls back to the default string resource.
        if (TextUtils.isEmpty(coinName)) {
            return ContextHolder.getContext().getString(R.string.to_wd_default_coin_text);
        }
        return coinName;
    }

    public void init(String coinName, @DrawableRes int iconRes, String userId, String channel, int layoutRes, float rate){
        com.to.withdraw.WithdrawManager.coinName = coinName;
        com.to.withdraw.WithdrawManager.coinIconRes = iconRes;
        com.to.withdraw.WithdrawManager.userId = userId;
        com.to.withdraw.WithdrawManager.channel = channel;
        com.to.withdraw.WithdrawManager.widgetLayoutRes = layoutRes;
        com.to.withdraw.WithdrawManager.coinRate = rate;

        WithdrawHelper.init();
        LocationHelper.getInstance().requestLocation();
        TLog.i("ToSdk", "requestLocation end");
        // Set after the fields and helpers so getCoinsReward is accepted from here on.
        initSuccess = true;
        ToWidgetManager.getInstance().refresh();
        ExternalWithdrawManager.getInstance().init();
    }

    private WithdrawManager() {}

    public void getCoinsReward(float reward, @NonNull CoinsRewardListener listener) {
        // Without init it only logs, and the listener is never called.
        if (!initSuccess) {
            TLog.d("ToSdk", "ToWithdrawManager", "mInitSuccess failed");
            return;
        }
        TLog.d("ToSdk", "ToWithdrawManager", "getCoinsReward");
        String appId = AccountManager.getInstance().getAppId();
        // A missing appId shows a toast and also leaves the listener uncalled.
        if (TextUtils.isEmpty(appId)) {
            ToastUtils.show("appId为空, 未初始化");
            return;
        }
        // Zero or negative rewards are answered through the listener with no request made.
        if (reward <= 0) {
            if (listener != null) {
                listener.onResult("领取金币必须大于0");
            }
            return;
        }

        // Filled with the user id, or left empty when no user info is loaded.
        String adId = "";
        if (AccountManager.getInstance().getUserInfo() != null) {
            adId = AccountManager.getInstance().getUserInfo().getId();
        }
        // Example: coinRate 100 and reward 5 give 5 * (10000 / 100) = 500; the int cast drops
        // fractions, so coinRate 3 and reward 1 give 3333.
        int amount = (int) (reward * (10000 / coinRate));
        NetworkApi.requestCoinsReward(appId, adId, String.valueOf(amount), new RequestCallback<String>() {

            @Override
            public void onSuccess(int code, String data) {
                // When parsing yields a value the account is updated before the balance is read,
                // so the listener sees the new total.
                WealthInfo wealthInfo = WealthInfo.fromJson(data);
                if (wealthInfo != null) {
                    AccountManager.getInstance().updateWealth(wealthInfo);
                }
                if (listener != null) {
                    String coinLeft;
                    float coinLeftVal = AccountManager.getInstance().getCoins();
                    // Whole numbers are printed when coinRate is exactly 10000, two decimals
                    // otherwise.
                    String format = 10000 - coinRate == 0 ? "%.0f" : "%.2f";
                    // Example: with coinRate 100 a balance of 12300 units becomes 123, cut to two
                    // places by ROUND_DOWN and formatted as 123.00; with coinRate 10000 a balance
                    // of 500 prints as 500.
                    coinLeftVal = coinLeftVal / (10000 / coinRate);
                    coinLeftVal = BigDecimal.valueOf(coinLeftVal).setScale(2, BigDecimal.ROUND_DOWN).floatValue();
                    coinLeft = String.format(format, coinLeftVal);
                    listener.onResult(ClickUtils.format(coinLeft));
                }
                // 刷新 widget 数值
                ToWidgetManager.getInstance().refresh();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (listener != null) {
                    listener.onResult(msg);
                }
            }
        });
    }
}
