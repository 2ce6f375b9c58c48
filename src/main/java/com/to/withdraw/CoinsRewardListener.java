package com.to.withdraw;

/** Receives the answer of a coins reward request: the new balance, or the reason it failed. */
public interface CoinsRewardListener {
    void onResult(String result);
}
