/*
 * Stand-in for the native core's graphics overlays (CoreGraphicsOverlay's JNI methods) as far as the
 * map screen reaches them: a new overlay and its id, holding its graphics (a vector of graphic elements, see
 * ShadowCoreVector), its rendering mode and popup definition, whether it is visible, its renderer and
 * minimum scale as set, the extent of its graphics, and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGraphicsOverlay.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGraphicsOverlay {

  /** The object behind an overlay's handle. */
  static final class GraphicsOverlay {
    final ShadowCoreVector.Vector graphics = new ShadowCoreVector.Vector(ElementType.GRAPHIC.getValue());
    int renderingMode;
    long instanceId;
    ShadowCorePopupDefinition.PopupDefinition popupDefinition;
    boolean visible = true;
    /** Its renderer as set, or null, and the scale beyond which it is not drawn (0: none). */
    ShadowCoreRenderer.Renderer renderer;
    double minScale;
  }

  private static GraphicsOverlay overlay(long handle) {
    return RuntimeCore.get(handle, GraphicsOverlay.class);
  }

  @Implementation
  protected static long nativeCreate() {
    GraphicsOverlay overlay = new GraphicsOverlay();
    long handle = RuntimeCore.newHandle(overlay);
    // The first handle of an overlay is its id; handles handed out later for it keep that id.
    overlay.instanceId = handle;
    return handle;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return overlay(handle).instanceId;
  }

  /** A new handle to the overlay's own graphics vector. */
  @Implementation
  protected static long nativeGetGraphics(long handle) {
    return RuntimeCore.newHandle(overlay(handle).graphics);
  }

  @Implementation
  protected static void nativeSetRenderingMode(long handle, int renderingMode) {
    overlay(handle).renderingMode = renderingMode;
  }

  @Implementation
  protected static void nativeSetPopupDefinition(long handle, long definition) {
    overlay(handle).popupDefinition = definition != 0 ? RuntimeCore.get(definition, ShadowCorePopupDefinition.PopupDefinition.class) : null;
  }

  @Implementation
  protected static long nativeGetPopupDefinition(long handle) {
    return RuntimeCore.handleOf(overlay(handle).popupDefinition);
  }

  /** The stand-in's graphics carry no selection, so an overlay has none to clear. */
  @Implementation
  protected static void nativeClearSelection(long handle) {
    overlay(handle);
  }

  /** Whether the overlay shows (a new overlay does). */
  @Implementation
  protected static boolean nativeGetIsVisible(long handle) {
    return overlay(handle).visible;
  }

  @Implementation
  protected static void nativeSetIsVisible(long handle, boolean visible) {
    overlay(handle).visible = visible;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  /** A new handle to the envelope around its graphics' geometries; an empty envelope when none has one. */
  @Implementation
  protected static long nativeGetExtent(long handle) {
    java.util.List<Object> points = new java.util.ArrayList<>();
    ShadowCoreSpatialReference.SpatialReference spatialReference = null;
    for (ShadowCoreElement.Element element : overlay(handle).graphics.elements) {
      Object geometry = ((ShadowCoreGraphic.Graphic) element.value).geometry;
      ShadowCoreGeometry.Envelope extent = geometry != null ? ShadowCoreGeometry.extentOf(geometry) : null;
      if (extent != null) {
        points.addAll(ShadowCoreGeometry.pointsOf(extent));
        spatialReference = extent.spatialReference;
      }
    }
    if (points.isEmpty()) {
      return RuntimeCore.newHandle(new ShadowCoreGeometry.Envelope(Double.NaN, Double.NaN, Double.NaN, Double.NaN, null));
    }
    ShadowCoreGeometry.Part part = new ShadowCoreGeometry.Part(spatialReference);
    for (Object point : points) {
      part.points.add((ShadowCorePoint.Point) point);
    }
    ShadowCoreGeometry.Parts parts = new ShadowCoreGeometry.Parts(spatialReference);
    parts.parts.add(part);
    return RuntimeCore.newHandle(ShadowCoreGeometry.extentOf(new ShadowCoreGeometry.Multipart(ShadowCoreGeometry.POLYLINE, parts)));
  }

  /** A renderer set on the overlay (the tracks layer's direction arrows), held as given. */
  @Implementation
  protected static void nativeSetRenderer(long handle, long renderer) {
    overlay(handle).renderer = renderer != 0 ? ShadowCoreRenderer.renderer(renderer) : null;
  }

  @Implementation
  protected static void nativeSetMinScale(long handle, double minScale) {
    overlay(handle).minScale = minScale;
  }
}
