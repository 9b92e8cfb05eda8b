/*
 * Stand-in for the state that the GIS runtime's native core library (libarcgisruntime) keeps for the
 * process: the objects behind the native handles its JNI classes hold, the licence and the
 * projection engine's data folder. The native core can't be had; the shadows in this package answer
 * the JNI calls that the program's start reaches from it. The licence check stays in force: no
 * licence string is taken, so the runtime stays at its unlicensed level.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLicenseLevel;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class RuntimeCore {

  /** The native objects that handles stand for; a handle is never 0 (0 means no object). */
  private static final Map<Long, Object> sObjects = new ConcurrentHashMap<>();

  private static final AtomicLong sNextHandle = new AtomicLong();

  /** The licence the runtime runs under: the stand-in takes no licence string, so it stays the unlicensed level. */
  static final class License {
    final CoreLicenseLevel level;

    License(CoreLicenseLevel level) {
      this.level = level;
    }
  }

  /** The folder of the projection engine's data files; null until set. */
  static volatile String sProjectionEngineDirectory;

  private RuntimeCore() {
  }

  /** Holds the object and gives the handle that stands for it. */
  static long newHandle(Object object) {
    long handle = sNextHandle.incrementAndGet();
    sObjects.put(handle, object);
    return handle;
  }

  /** The object a handle stands for. */
  static <T> T get(long handle, Class<T> type) {
    Object object = sObjects.get(handle);
    if (!type.isInstance(object)) {
      throw new IllegalStateException("No " + type.getSimpleName() + " for handle " + handle);
    }
    return type.cast(object);
  }

  /** Frees the object behind a handle. */
  static void destroy(long handle) {
    sObjects.remove(handle);
  }

  /** A new handle of the object; 0 (no object) for none. */
  static long handleOf(Object object) {
    return object != null ? newHandle(object) : 0;
  }

  /** The UTF-8 bytes of a text the core hands to its Java side; null for none. */
  static byte[] bytes(String text) {
    return text != null ? text.getBytes(StandardCharsets.UTF_8) : null;
  }

  /**
   * The licence the runtime runs under. The stand-in can verify no licence string, so it has taken
   * none: the runtime stays at DEVELOPER, the level it has with no licence set.
   */
  static License currentLicense() {
    return new License(CoreLicenseLevel.DEVELOPER);
  }
}
