// Stand-in for CainCamera's media picker selector listener (com.cgfay.picker); name kept as the
// app's callers use it.
package com.cgfay.picker.uc6e8;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cgfay.picker.model.MediaData;

import java.util.List;

/**
 * Receives the media the user chose in the picker.
 */
public interface uada4_2 {
    void 궤(@NonNull Context context, @NonNull List<MediaData> items);
}
