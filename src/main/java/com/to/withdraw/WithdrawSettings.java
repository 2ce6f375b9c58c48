package com.to.withdraw;

/** The host's settings for the withdraw SDK; the host sets none here. */
public class WithdrawSettings {
}
