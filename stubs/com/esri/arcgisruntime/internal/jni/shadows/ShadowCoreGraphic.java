/*
 * Stand-in for the native core's graphics (CoreGraphic's JNI methods) as far as the map screen's
 * overlays, markup and popups reach them: a new graphic, of a geometry and a symbol, its attributes
 * (a dictionary of any values by name), its geometry (a plain value, see ShadowCoreGeometry) and
 * symbol as set, whether it is visible or selected and its z index, the id that tells one native
 * graphic from another, and its release.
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
    /** The geometry set on the graphic (a ShadowCoreGeometry value); null when none. */
    Object geometry;
    /** The graphic's symbol (a ShadowCoreSymbol object); null when none. */
    ShadowCoreSymbol.Symbol symbol;
    boolean visible = true;
    boolean selected;
    int zIndex;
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

  private static Graphic graphic(long handle) {
    return RuntimeCore.get(handle, Graphic.class);
  }

  @Implementation
  protected static long nativeCreateWithGeometry(long geometry) {
    long handle = nativeCreate();
    nativeSetGeometry(handle, geometry);
    return handle;
  }

  @Implementation
  protected static long nativeCreateWithGeometryAndSymbol(long geometry, long symbol) {
    long handle = nativeCreateWithGeometry(geometry);
    nativeSetSymbol(handle, symbol);
    return handle;
  }

  @Implementation
  protected static long nativeGetAttributes(long p0) {
    return RuntimeCore.newHandle(graphic(p0).attributes);
  }

  @Implementation
  protected static void nativeSetGeometry(long handle, long geometry) {
    graphic(handle).geometry = geometry != 0 ? ShadowCoreGeometry.geometry(geometry) : null;
  }

  /** Keeps a point geometry set on the graphic (its coordinates, flags and spatial reference). */
  @Implementation
  protected static void nativeSetPointGeometry(long p0, double x, double y, double z, double m, boolean hasZ, boolean hasM, long spatialReference) {
    graphic(p0).geometry = new ShadowCorePoint.Point(x, y, z, m, hasZ, hasM,
        spatialReference != 0 ? RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class) : null);
  }

  /** A new handle to the graphic's geometry; 0 when it has none. */
  @Implementation
  protected static long nativeGetGeometry(long p0) {
    return RuntimeCore.handleOf(graphic(p0).geometry);
  }

  @Implementation
  protected static void nativeSetSymbol(long handle, long symbol) {
    graphic(handle).symbol = symbol != 0 ? RuntimeCore.get(symbol, ShadowCoreSymbol.Symbol.class) : null;
  }

  /** A new handle to the graphic's symbol; 0 when it has none. */
  @Implementation
  protected static long nativeGetSymbol(long handle) {
    ShadowCoreSymbol.Symbol symbol = graphic(handle).symbol;
    return symbol != null ? ShadowCoreSymbol.handle(symbol) : 0L;
  }

  @Implementation
  protected static boolean nativeGetIsVisible(long handle) {
    return graphic(handle).visible;
  }

  @Implementation
  protected static void nativeSetIsVisible(long handle, boolean visible) {
    graphic(handle).visible = visible;
  }

  @Implementation
  protected static boolean nativeGetIsSelected(long handle) {
    return graphic(handle).selected;
  }

  @Implementation
  protected static void nativeSetIsSelected(long handle, boolean selected) {
    graphic(handle).selected = selected;
  }

  @Implementation
  protected static int nativeGetZIndex(long handle) {
    return graphic(handle).zIndex;
  }

  @Implementation
  protected static void nativeSetZIndex(long handle, int zIndex) {
    graphic(handle).zIndex = zIndex;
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
