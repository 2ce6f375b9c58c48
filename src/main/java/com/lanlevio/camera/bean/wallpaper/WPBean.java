package com.lanlevio.camera.bean.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One video wallpaper: its video, its preview image and its category. A bean made with no data
 * (empty videoUrl) stands for an ad page. Parcelable for Intents; equal by id and video, so a
 * page loaded again is not added twice.
 */
public class WPBean implements Parcelable {
    public int id;
    public String videoUrl;
    public String imageUrl;
    public int category;

    public WPBean() {
    }

    protected WPBean(Parcel in) {
        id = in.readInt();
        videoUrl = in.readString();
        imageUrl = in.readString();
        category = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(videoUrl);
        dest.writeString(imageUrl);
        dest.writeInt(category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WPBean)) {
            return false;
        }
        WPBean other = (WPBean) o;
        return other.id == id && Objects.equals(other.videoUrl, videoUrl);
    }

    @Override
    public int hashCode() {
        return id;
    }

    public static final Creator<WPBean> CREATOR = new Creator<WPBean>() {
        @Override
        public WPBean createFromParcel(Parcel in) {
            return new WPBean(in);
        }

        @Override
        public WPBean[] newArray(int size) {
            return new WPBean[size];
        }
    };
}
