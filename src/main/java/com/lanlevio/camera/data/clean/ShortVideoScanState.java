package com.lanlevio.camera.data.clean;

/**
 * Progress of the short video clean: the file being handled.
 */
public class ShortVideoScanState {

    public final String text;

    public ShortVideoScanState(String text) {
        this.text = text;
    }
}
