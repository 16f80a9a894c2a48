package images;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/** Loads recipe images (web or file:///android_asset/ addresses) into image views. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(Context context, String imageUrl, ImageView imageView) {
        Picasso.with(context).load(imageUrl).into(imageView);
    }
}
