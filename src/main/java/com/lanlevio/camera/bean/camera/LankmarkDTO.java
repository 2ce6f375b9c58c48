package com.lanlevio.camera.bean.camera;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Face landmarks, in image pixels: the face contour at eye level (1) and at the chin (9), the left
 * eyebrow's and the right eye's upper right quarter points.
 */
public class LankmarkDTO implements Serializable {
    @SerializedName("contour_left1")
    public Point mContourLeft1;
    @SerializedName("contour_right1")
    public Point mContourRight1;
    @SerializedName("contour_left9")
    public Point mContourLeft9;
    @SerializedName("contour_right9")
    public Point mContourRight9;
    @SerializedName("left_eyebrow_upper_right_quarter")
    public Point mLeftEyebrowUpperRightQuarter;
    @SerializedName("right_eye_upper_right_quarter")
    public Point mRightEyeUpperRightQuarter;

    /**
     * The points that are present, for drawing.
     */
    public List<Point> getKeyPoints() {
        List<Point> points = new ArrayList<>();
        for (Point point : new Point[]{mContourLeft1, mContourRight1, mContourLeft9, mContourRight9,
                mLeftEyebrowUpperRightQuarter, mRightEyeUpperRightQuarter}) {
            if (point != null) {
                points.add(point);
            }
        }
        return points;
    }

    public static class Point implements Serializable {
        public int x;
        public int y;
    }
}
