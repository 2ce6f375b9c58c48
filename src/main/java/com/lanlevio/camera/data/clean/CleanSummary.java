package com.lanlevio.camera.data.clean;

/**
 * What the junk scan found: a line naming the kinds of junk with their counts, and the total size.
 */
public class CleanSummary {

    private final String detailText;
    private final String sizeText;

    public CleanSummary(String detailText, String sizeText) {
        this.detailText = detailText;
        this.sizeText = sizeText;
    }

    public String getDetailText() {
        return detailText;
    }

    public String getSizeText() {
        return sizeText;
    }
}
