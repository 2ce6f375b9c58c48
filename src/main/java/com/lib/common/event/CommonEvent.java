package com.lib.common.event;

/** An EventBus signal that carries only a code. */
public class CommonEvent {

    private final int code;

    public CommonEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
