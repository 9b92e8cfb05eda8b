package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import image.options.ResourceTransformer;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transformation that leaves the resource unchanged; the shared instance in TRANSFORMATION is meant for reuse.
 */
public final class UnitTransformation<T> implements ResourceTransformer<T> {
  public static final UnitTransformation TRANSFORMATION = new UnitTransformation();

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
  }

  @Override
  public final Resource transform(Context context, Resource resource, int i, int i2) {
    // Returns the same resource it was given, so the width and height arguments are ignored.
    return resource;
  }
}
