package com.lanlevio.camera.bean.matting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cut-out template: thumbnail, background and model images, and how often it
 * was used. Parcelable for Intents and fragment arguments; equal by id, so a page loaded again
 * is not added twice.
 */
public class MattingBean implements Parcelable {
    public int id;
    public String name;
    public String thumbUrl;
    public String bgUrl;
    public String modelUrl;
    public int useNum;

    protected MattingBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        thumbUrl = in.readString();
        bgUrl = in.readString();
        modelUrl = in.readString();
        useNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(thumbUrl);
        dest.writeString(bgUrl);
        dest.writeString(modelUrl);
        dest.writeInt(useNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MattingBean && ((MattingBean) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public static final Creator<MattingBean> CREATOR = new Creator<MattingBean>() {
        @Override
        public MattingBean createFromParcel(Parcel in) {
            return new MattingBean(in);
        }

        @Override
        public MattingBean[] newArray(int size) {
            return new MattingBean[size];
        }
    };
}
