package app.cache.key;

import java.security.MessageDigest;

import image.options.Key;

/** Provides a unique, empty cache key. */
public final class EmptySignature implements Key {
  /**
   * Shared instance; it has no state, so one object serves every use.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  /**
   * Adds no bytes, so it leaves the digest as it is and only other key parts count.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // no additional id, so no key data
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
