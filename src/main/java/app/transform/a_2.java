package app.transform;

import com.bumptech.glide.d_2;

import java.security.MessageDigest;

import image.options.l_2;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transformation that leaves the resource unchanged; the shared instance in b is meant for reuse.
 */
public final class a_2<T> implements l_2<T> {
  public static final a_2 b = new a_2();

  @Override
  public final void a(MessageDigest messageDigest) {
  }

  @Override
  public final Resource b(d_2 context, Resource resource, int i, int i2) {
    // Returns the same resource it was given, so the width and height arguments are ignored.
    return resource;
  }
}
