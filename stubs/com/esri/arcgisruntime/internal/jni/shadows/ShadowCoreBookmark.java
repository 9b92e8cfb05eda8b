/*
 * Stand-in for the native core's bookmarks (CoreBookmark's JNI methods) as far as the bookmarks sheet
 * reaches them: a bookmark of a name and a viewpoint (ShadowCoreViewpoint), held as a plain Java object; a
 * web map's bookmarks are read by ShadowCoreMap.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreBookmark;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreBookmark.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreBookmark {

  /** The object behind a bookmark's handle: its name and viewpoint. */
  static final class Bookmark {
    final String name;
    final ShadowCoreViewpoint.Viewpoint viewpoint;

    Bookmark(String name, ShadowCoreViewpoint.Viewpoint viewpoint) {
      this.name = name;
      this.viewpoint = viewpoint;
    }
  }

  static Bookmark bookmark(long handle) {
    return RuntimeCore.get(handle, Bookmark.class);
  }

  /** A new bookmark of no name and no viewpoint (the Java side makes one before it wraps a map's bookmark). */
  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new Bookmark("", null));
  }

  @Implementation
  protected static long nativeCreateWith(String name, long viewpointHandle) {
    return RuntimeCore.newHandle(new Bookmark(name, ShadowCoreViewpoint.viewpoint(viewpointHandle)));
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return bookmark(handle).name.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static long nativeGetViewpoint(long handle) {
    return RuntimeCore.newHandle(bookmark(handle).viewpoint);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
