package com.lanlevio.camera.model.event;

/**
 * Tells the home grid that a tool of this type ran at this time, and whether it cleaned.
 */
public class MainEntryEvent {
    public final int type;
    public final long time;
    public final boolean cleaned;

    public MainEntryEvent(int type, long time, boolean cleaned) {
        this.type = type;
        this.time = time;
        this.cleaned = cleaned;
    }
}
