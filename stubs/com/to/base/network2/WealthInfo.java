package com.to.base.network2;

import com.google.gson.Gson;

/**
 * Stand-in for the maker's SDK wealth record (com.to.base.network2.WealthInfo): the user's coins
 * as the backend stand-in answers them ({"coins": balance, "amount": last reward}).
 */
public class WealthInfo {
    public long coins;
    public long amount;

    /** null when json is not a wealth record. */
    public static WealthInfo fromJson(String json) {
        try {
            return new Gson().fromJson(json, WealthInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
