package com.to.base.network2;

/**
 * Stand-in for the maker's SDK remote config (com.to.base.network2.WithdrawRemoteConfig): the
 * user agreement and privacy policy pages, as the backend stand-in serves them.
 */
public class WithdrawRemoteConfig {
    private String userAgreementUrl;
    private String privacyPolicyUrl;

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }
}
