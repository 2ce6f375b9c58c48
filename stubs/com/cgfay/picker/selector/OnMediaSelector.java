// Stand-in for CainCamera's media picker selector listener (com.cgfay.picker).
package com.cgfay.picker.selector;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cgfay.picker.model.MediaData;

import java.util.List;

/**
 * Receives the media the user chose in the picker.
 */
public interface OnMediaSelector {
    void onMediaSelect(@NonNull Context context, @NonNull List<MediaData> items);
}
