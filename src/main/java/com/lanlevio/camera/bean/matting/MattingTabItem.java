/*
 * Carries one template category tab, its id and title, through Parcels.
 */
package com.lanlevio.camera.bean.matting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One template category tab. Parcelable: the tab list travels in Intents.
 */
public class MattingTabItem implements Parcelable {
    public int id;
    public String title;

    /**
     * Reads id then title, the order writeToParcel writes them; changing one order without the
     * other mixes the fields up.
     */
    protected MattingTabItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this to rebuild tabs and tab arrays from a Parcel.
     */
    public static final Creator<MattingTabItem> CREATOR = new Creator<MattingTabItem>() {
        @Override
        public MattingTabItem createFromParcel(Parcel in) {
            return new MattingTabItem(in);
        }

        @Override
        public MattingTabItem[] newArray(int size) {
            return new MattingTabItem[size];
        }
    };
}
