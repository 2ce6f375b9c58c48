// Stand-in for the CainCamera fork's preview aspect ratios.
package com.cgfay.camera.model;

/** Preview shape: height over width in portrait. */
public enum AspectRatio {
    Ratio_16_9(16f / 9f);

    public final float ratio;

    AspectRatio(float ratio) {
        this.ratio = ratio;
    }
}
