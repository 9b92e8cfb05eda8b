package app.featureutils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import app.popup2.ImageLoadCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function0;

/**
 * Binding adapter that loads an image from the URL a LiveData holds into an image view. The given
 * view shows while the image loads and hides once it is ready (it stays when the load fails);
 * onDone runs as the load starts and when the image is ready (ImageLoadCallback).
 */
public final class ImageBindingAdapters {

    private ImageBindingAdapters() {
    }

    @SuppressWarnings("unchecked")
    public static void bindImage(ImageView image, LiveData<String> source, View loadView, Function0 onDone) {
        String url = source != null ? source.getValue() : null;
        if (url == null || url.isEmpty()) {
            Glide.with(image).clear(image);
            image.setImageDrawable(null);
            return;
        }
        ImageLoadCallback listener = new ImageLoadCallback(loadView, onDone);
        Glide.with(image).load(url).into(new DrawableImageViewTarget(image) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                listener.onLoadStarted();
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                listener.onResourceReady(resource);
            }
        });
    }
}
