// Stand-in for CainCamera's picked media item (com.cgfay.picker.model.MediaData).
package com.cgfay.picker.model;

/**
 * One picked media item, by its file path.
 */
public class MediaData {

    private final String path;

    public MediaData(String path) {
        this.path = path;
    }

    /** The item's file path. */
    public String getPath() {
        return path;
    }
}
