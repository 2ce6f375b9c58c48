// Stand-in for the CainCamera fork's Glide media loader.
package media.image.glide.loader.impl;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Loads album pictures into views. */
public class GlideMediaLoader {
    /** A centre-cropped thumbnail with rounded corners of radius px. */
    public void loadRoundThumbnail(Context context, ImageView imageView, Object media, int placeholder, int radius) {
        Glide.with(context)
                .load(media)
                .apply(new RequestOptions().placeholder(placeholder).transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
