// Stand-in for CainCamera's album record (com.cgfay.picker.model.AlbumData).
package com.cgfay.picker.model;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * An album read from a row of the album loader's cursor: its cover is that row's image.
 */
public class AlbumData {

    private final Uri coverUri;

    private AlbumData(Uri coverUri) {
        this.coverUri = coverUri;
    }

    /** The album at the cursor's current row. */
    public static AlbumData valueOf(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
        return new AlbumData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
    }

    /** The cover image's content uri. */
    public Uri getCoverUri() {
        return coverUri;
    }
}
