/*
 * Wraps one of two deferred image jobs as a Callable so either can run on an executor: kind picks
 * the job, and first and second carry its two arguments.
 */
package com.esri.arcgisruntime.layers;

import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.view.ImageFrame;

import java.util.concurrent.Callable;

public final class ImageCallable
    implements Callable {
  public final int kind;
  public final Object first;
  public final Object second;

  public ImageCallable(int i, Object obj, Object obj1) {
    kind = i;
    first = obj;
    second = obj1;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return ImageTiledLayer.fetchTile((ImageTiledLayer) first, (TileKey) second);

      // Every kind other than 0 lands here, so first must be a BitmapDrawable and second an
      // Envelope, or the casts throw ClassCastException.
      default:
        return ImageFrame.createSync((BitmapDrawable) first, (Envelope) second);
    }
  }
}
