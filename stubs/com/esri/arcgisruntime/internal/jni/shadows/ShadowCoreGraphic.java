/*
 * Stand-in for the native core's graphics (CoreGraphic's JNI methods) as far as a popup of a graphic
 * reaches them: a new graphic, its attributes (a dictionary of any values by name), a point set as its
 * geometry, the id that tells one native graphic from another, and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGraphic;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGraphic.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGraphic {

  /** The object behind a graphic's handle. */
  static final class Graphic {
    long instanceId;
    /** The point geometry set on the graphic (x, y, z, m, has z, has m, spatial reference handle); null when none. */
    double[] point;
    /** The handle of the graphic's symbol; 0 when none. */
    long symbol;
    final ShadowCoreDictionary.Dictionary attributes =
        new ShadowCoreDictionary.Dictionary(ElementType.STRING.getValue(), ElementType.VARIANT.getValue());
  }

  @Implementation
  protected static long nativeCreate() {
    Graphic graphic = new Graphic();
    long handle = RuntimeCore.newHandle(graphic);
    // The first handle of a graphic is its id; handles handed out later for it keep that id.
    graphic.instanceId = handle;
    return handle;
  }

  /** A new graphic of a point and a symbol (the symbol's handle kept as the graphic's). */
  @Implementation
  protected static long nativeCreateWithGeometryAndSymbol(long geometry, long symbol) {
    long handle = nativeCreate();
    ShadowCorePoint.Point point = ShadowCorePoint.point(geometry);
    nativeSetPointGeometry(handle, point.x, point.y, point.z, point.m, point.hasZ, point.hasM,
        point.spatialReference != null ? RuntimeCore.newHandle(point.spatialReference) : 0L);
    RuntimeCore.get(handle, Graphic.class).symbol = symbol;
    return handle;
  }

  @Implementation
  protected static long nativeGetAttributes(long p0) {
    return RuntimeCore.newHandle(RuntimeCore.get(p0, Graphic.class).attributes);
  }

  /** Keeps a point geometry set on the graphic (its coordinates, flags and spatial reference handle). */
  @Implementation
  protected static void nativeSetPointGeometry(long p0, double x, double y, double z, double m, boolean hasZ, boolean hasM, long spatialReference) {
    RuntimeCore.get(p0, Graphic.class).point = new double[] {x, y, z, m, hasZ ? 1 : 0, hasM ? 1 : 0, spatialReference};
  }

  /**
   * The graphic's geometry: none (0) for a graphic whose geometry was never set; a point set on it has no
   * native geometry object to hand out here.
   */
  @Implementation
  protected static long nativeGetGeometry(long p0) {
    if (RuntimeCore.get(p0, Graphic.class).point != null) {
      throw new UnsupportedOperationException("a graphic's point geometry has no native stand-in to hand out");
    }
    return 0L;
  }

  @Implementation
  protected static long nativeGetInstanceId(long p0) {
    return RuntimeCore.get(p0, Graphic.class).instanceId;
  }

  @Implementation
  public static void nativeDestroy(long p0) {
    RuntimeCore.destroy(p0);
  }
}
