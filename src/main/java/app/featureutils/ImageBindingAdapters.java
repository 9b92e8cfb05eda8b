package app.featureutils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function0;

/**
 * Binding adapter that loads an image from the URL a LiveData holds into an image view. The error
 * view shows when the image can't be loaded and hides when it is; onDone runs when loading ends
 * either way.
 */
public final class ImageBindingAdapters {

    private ImageBindingAdapters() {
    }

    public static void bindImage(ImageView image, LiveData<String> source, View errorView, Function0<?> onDone) {
        String url = source != null ? source.getValue() : null;
        if (url == null || url.isEmpty()) {
            image.setImageDrawable(null);
            return;
        }
        Glide.with(image).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                errorView.setVisibility(View.VISIBLE);
                if (onDone != null) {
                    onDone.invoke();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                errorView.setVisibility(View.GONE);
                if (onDone != null) {
                    onDone.invoke();
                }
                return false;
            }
        }).into(image);
    }
}
