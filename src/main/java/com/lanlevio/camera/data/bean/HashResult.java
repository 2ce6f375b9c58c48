/*
 * Holds one photo for the similar-photo search. Album name, album id and path are fixed when it is
 * built; hash, average, id, size and the check state can be set later.
 */
package com.lanlevio.camera.data.bean;

/**
 * A photo with its average hash (16 hex digits over an 8x8 grey thumbnail), the album it is in,
 * its size and check state.
 */
public class HashResult {

    /**
     * Not final: setHash may replace the hash passed to the constructor.
     */
    private String hash;
    private final String groupName;
    private final long groupId;
    private final String path;
    private int average;
    /**
     * Stays 0 until setId is called; size likewise stays 0 until setSize.
     */
    private long id;
    private long size;
    private long duration;
    /**
     * Starts unchecked (false) until setChecked is called.
     */
    private boolean checked;

    public HashResult(String hash, String groupName, long groupId, String path) {
        this.hash = hash;
        this.groupName = groupName;
        this.groupId = groupId;
        this.path = path;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public String getPath() {
        return path;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
