package com.lanlevio.camera.bean.camera;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One detected face: estimated age, gender ("Male" or "Female") and landmarks in the image's
 * pixel coordinates.
 */
public class FaceInfo implements Serializable {
    private int age;
    private String gender;
    @SerializedName("landmark")
    public LankmarkDTO mLandmark;

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }
}
