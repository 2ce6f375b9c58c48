// Stand-in for CainCamera's media picker (com.cgfay.picker): the headless part that starts the
// system image picker and turns its answer into MediaData for the caller's selector.
package com.cgfay.picker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cgfay.picker.model.MediaData;
import com.cgfay.picker.selector.OnMediaSelector;
import com.lib.common.utils.DurationFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts ACTION_PICK (or ACTION_GET_CONTENT where nothing answers ACTION_PICK), resolves the chosen
 * item to a file path and hands it to the selector, then removes itself.
 */
public class PickerResultFragment extends Fragment {

    static final String TAG = "cgfay_picker_result";
    private static final int REQUEST_PICK = 0x5a1;

    String mimeType = "image/*";
    OnMediaSelector selector;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mimeType);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType(mimeType);
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(content, REQUEST_PICK);
            } catch (ActivityNotFoundException e2) {
                Log.w(TAG, "no image picker on this device", e2);
                remove();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Context context = getContext();
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                && context != null && selector != null) {
            String path = DurationFormatter.getPathFromUri(context, data.getData());
            if (path != null) {
                List<MediaData> items = new ArrayList<>();
                items.add(new MediaData(path));
                selector.onMediaSelect(context, items);
            }
        }
        remove();
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
