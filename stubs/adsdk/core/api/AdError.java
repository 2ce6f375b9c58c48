package adsdk.core.api;

/**
 * Stand-in for the ad SDK's error (adsdk.core.api.AdError): why a load gave no ad. Here no ad
 * inventory can be had, so every load ends with {@link #NO_FILL}.
 */
public class AdError {
    /** No ad was available for the request. */
    public static final int NO_FILL = 20001;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError noFill() {
        return new AdError(NO_FILL, "no fill");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
