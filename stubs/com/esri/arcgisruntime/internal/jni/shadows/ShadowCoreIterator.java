/*
 * Stand-in for the native core's iterators (CoreIterator's JNI methods): a walk over a list of
 * elements (each handed out as a new handle), its reset and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreIterator;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreIterator.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreIterator {

  /** The object behind an iterator's handle: the elements and the index of the next one. */
  static final class Iterator {
    final List<ShadowCoreElement.Element> elements;
    int next;

    Iterator(List<ShadowCoreElement.Element> elements) {
      this.elements = elements;
    }
  }

  private static Iterator iterator(long handle) {
    return RuntimeCore.get(handle, Iterator.class);
  }

  @Implementation
  protected static boolean nativeHasNext(long handle) {
    Iterator iterator = iterator(handle);
    return iterator.next < iterator.elements.size();
  }

  @Implementation
  protected static long nativeNext(long handle) {
    Iterator iterator = iterator(handle);
    return ShadowCoreElement.handle(iterator.elements.get(iterator.next++));
  }

  @Implementation
  protected static void nativeReset(long handle) {
    iterator(handle).next = 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
