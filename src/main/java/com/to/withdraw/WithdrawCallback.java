package com.to.withdraw;

/** The host's callback for the withdraw SDK's events; the host sets none here. */
public interface WithdrawCallback {
}
