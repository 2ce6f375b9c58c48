package com.lanlevio.camera.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos whose hashes lie within the similarity distance of the group's first photo.
 */
public class PhotoGroup {

    private final List<HashResult> items = new ArrayList<>();
    private boolean checked;
    private boolean expanded;
    private long duration;

    public List<HashResult> getItems() {
        return items;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public long getDuration() {
        return duration;
    }
}
