/*
 * Ties an optional progress view to an image load, showing it when loading starts and hiding it
 * once the drawable is ready. The optional callback runs on both events, and a null view or
 * callback is skipped.
 */
package app.popup2;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.functions.Function0;

import imageload.ImageLoadListener;

import kotlin.Unit;

public final class ImageLoadCallback implements ImageLoadListener<Drawable> {
  public final View view;
  public final Function0<Unit> callback;

  public ImageLoadCallback(View view, Function0<Unit> callback) {
    this.view = view;
    this.callback = callback;
  }

  @Override
  public final void onResourceReady(Drawable resource) {
    View progressView = this.view;
    if (progressView != null) {
      // GONE rather than INVISIBLE, so the progress view also gives up its layout space.
      progressView.setVisibility(View.GONE);
    }

    if (callback != null) {
      callback.invoke();
    }

  }

  @Override
  public final void onLoadStarted() {
    // Here the callback runs before the progress view is shown, the reverse of the
    // ready order.
    if (callback != null) {
      callback.invoke();
    }

    View progressView = this.view;
    if (progressView != null) {
      progressView.setVisibility(View.VISIBLE);
    }

  }
}
