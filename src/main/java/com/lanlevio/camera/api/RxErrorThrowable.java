package com.lanlevio.camera.api;

/**
 * The one error type that network results end in (see ResponseTransformer). errorCode is the
 * server's own code when it answered with one (-1: the face service found no face), else one of
 * the local codes below, or the HTTP status.
 */
public class RxErrorThrowable extends Exception {
    public static final int FACE_ERROR = -1;
    public static final int PARSE_ERROR = -2;
    public static final int UNKNOWN_ERROR = -3;
    public static final int NETWORK_ERROR = -4;

    public int errorCode;

    public RxErrorThrowable(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public RxErrorThrowable(int errorCode, Throwable cause) {
        super(cause.getMessage(), cause);
        this.errorCode = errorCode;
    }
}
