package com.lanlevio.camera.api.result;

/**
 * Ageing answer: imgUrl is the face aged to currentAge, moreOldImgUrl the same face at moreOldAge.
 */
public class FaceTransformAgeingResult extends FaceTransformResult {
    public int currentAge;
    public String moreOldImgUrl;
    public int moreOldAge;
}
