// Stand-in for CainCamera's album loader (com.cgfay.picker.loader).
package com.cgfay.picker.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

/**
 * Loads the device's images from the media store, newest first, so the first row is the album's
 * latest picture.
 */
public final class AlbumDataLoader {

    private static final String[] PROJECTION = {MediaStore.Images.Media._ID};

    private AlbumDataLoader() {
    }

    public static Loader<Cursor> getImageLoader(Context context) {
        return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }
}
