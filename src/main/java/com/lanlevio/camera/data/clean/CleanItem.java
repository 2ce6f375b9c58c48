package com.lanlevio.camera.data.clean;

/**
 * One file offered for cleaning (a short video): its path, size, length and check state.
 */
public class CleanItem {

    private final long id;
    private final String path;
    private final long size;
    private final long duration;
    private final long dateModified;
    private boolean checked;

    public CleanItem(long id, String path, long size, long duration, long dateModified) {
        this.id = id;
        this.path = path;
        this.size = size;
        this.duration = duration;
        this.dateModified = dateModified;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    /** Last change, in seconds since the epoch. */
    public long getDateModified() {
        return dateModified;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
