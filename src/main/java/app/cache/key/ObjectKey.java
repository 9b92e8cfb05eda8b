/*
 * Wraps a non-null object as a cache key whose disk key bytes are the UTF-8 text of its
 * toString(), while equality and hashing defer to the object itself.
 */
package app.cache.key;

import app.auth.AuthSettings;
import java.security.MessageDigest;

import image.options.Key;

/** Uses an object's toString() implementation as a key. */
public final class ObjectKey implements Key {
  public final Object value;

  public ObjectKey(Object value) {
    AuthSettings.checkNotNull(value);
    this.value = value;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Two values that print alike give the same digest input even when equals tells them apart.
    messageDigest.update(value.toString().getBytes(Key.UTF_8));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + value + '}';
  }
}
