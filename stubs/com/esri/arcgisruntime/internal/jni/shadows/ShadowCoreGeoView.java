/*
 * Stand-in for the native core's geo views (CoreGeoView's JNI methods), the part of the runtime's
 * map renderer that the map screen reaches: a view's graphics overlays (a vector of overlay
 * elements, see ShadowCoreVector), whether its attribution text shows and the callbacks the Java view registers on it,
 * whether the user touches it, whether its drawing is paused (never: no surface is made) and a redraw
 * asked for, and the viewpoints set on it (a map view moves to them at once, see
 * ShadowCoreMapView). Nothing is drawn: the renderer can't be had, so no draw or navigation is ever
 * called back, and before a viewpoint is set a view has no current viewpoint. A map view identifies the graphics of an
 * overlay at a screen point (ShadowCoreIdentifyGraphicsOverlayResult), and the features of a feature layer there
 * (ShadowCoreIdentifyLayerResult).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeoView.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeoView {

  /** The object behind a geo view's handle: its overlays and its callbacks by kind. */
  static class GeoView {
    final ShadowCoreVector.Vector graphicsOverlays = new ShadowCoreVector.Vector(ElementType.GRAPHICSOVERLAY.getValue());
    final Map<String, Object> callbacks = new ConcurrentHashMap<>();
    boolean attributionTextVisible = true;
    boolean interacting;

    /** Moves the view to the viewpoint; only a map view can. */
    void apply(ShadowCoreViewpoint.Viewpoint viewpoint) {
      throw new UnsupportedOperationException("only a map view takes a viewpoint here");
    }

    /** The view's size in pixels (the Java view tells it once its surface is laid out); only a map view has one here. */
    void resize(int width, int height) {
      throw new UnsupportedOperationException("only a map view is sized here");
    }

    /** The view's current viewpoint of the type; null before one is set. */
    ShadowCoreViewpoint.Viewpoint current(int type) {
      return null;
    }
  }

  /** A callback registered on a view (or on any object that keeps its Java side's listeners by kind), by the kind of change it is told of. */
  static final class Callback {
    final String kind;
    final Object listener;

    Callback(String kind, Object listener) {
      this.kind = kind;
      this.listener = listener;
    }

    /** Keeps the listener in the callbacks under its kind; the handle given stands for the callback. */
    static long set(Map<String, Object> callbacks, String kind, Object listener) {
      callbacks.put(kind, listener);
      return RuntimeCore.newHandle(new Callback(kind, listener));
    }

    /** Drops the callback's listener from the callbacks and frees its handle. */
    static void destroy(Map<String, Object> callbacks, long callbackHandle) {
      Callback callback = RuntimeCore.get(callbackHandle, Callback.class);
      callbacks.remove(callback.kind, callback.listener);
      RuntimeCore.destroy(callbackHandle);
    }

    /** Tells the Java side's listeners (of its type) kept under "loadStatus" and "doneLoading", as the two consumers do. */
    static <T> void tellLoad(Map<String, Object> callbacks, Class<T> type, Consumer<T> status, Consumer<T> done) {
      Object statusListener = callbacks.get("loadStatus");
      if (statusListener != null) {
        status.accept(type.cast(statusListener));
      }
      Object doneListener = callbacks.get("doneLoading");
      if (doneListener != null) {
        done.accept(type.cast(doneListener));
      }
    }
  }

  static GeoView view(long handle) {
    return RuntimeCore.get(handle, GeoView.class);
  }

  private static long setCallback(long handle, String kind, Object listener) {
    return Callback.set(view(handle).callbacks, kind, listener);
  }

  static void destroyCallback(long handle, long callbackHandle) {
    Callback.destroy(view(handle).callbacks, callbackHandle);
  }

  /** A new handle to the view's own overlay vector. */
  @Implementation
  protected static long nativeGetGraphicsOverlays(long handle) {
    return RuntimeCore.newHandle(view(handle).graphicsOverlays);
  }

  /**
   * Identifies the overlay's visible graphics at a map view's screen point: those whose geometry lies within the
   * tolerance (DIPs) of the map point under it, in the plane, at most the number asked for; each with a popup of the
   * overlay's definition when it has one, and listed as graphics unless only popups are asked for. A task done at once.
   */
  @Implementation
  protected static long nativeIdentifyGraphicsOverlayWithMaxResults(long handle, long graphicsOverlayHandle,
      double[] point, double tolerance, boolean returnPopupsOnly, int maximumResults) {
    ShadowCoreGraphicsOverlay.GraphicsOverlay overlay = RuntimeCore.get(graphicsOverlayHandle, ShadowCoreGraphicsOverlay.GraphicsOverlay.class);
    ShadowCoreMapView.MapView view = RuntimeCore.get(handle, ShadowCoreMapView.MapView.class);
    ShadowCorePoint.Point at = view.toMap(point[0], point[1]);
    double reach = tolerance * view.resolution() * view.unitsPerDip;
    ShadowCoreVector.Vector graphics = new ShadowCoreVector.Vector(ElementType.GRAPHIC.getValue());
    ShadowCoreVector.Vector popups = new ShadowCoreVector.Vector(ElementType.POPUP.getValue());
    for (ShadowCoreElement.Element element : overlay.graphics.elements) {
      ShadowCoreGraphic.Graphic graphic = (ShadowCoreGraphic.Graphic) element.value;
      if (graphics.elements.size() + popups.elements.size() >= maximumResults || !graphic.visible || graphic.geometry == null
          || ShadowCoreGeometry.extentOf(graphic.geometry) == null
          || ShadowCoreGeometryEngine.nearest(ShadowCoreGeometryEngine.project(graphic.geometry, at.spatialReference), at)[2] > reach) {
        continue;
      }
      if (!returnPopupsOnly) {
        graphics.elements.add(element);
      }
      if (overlay.popupDefinition != null) {
        popups.elements.add(new ShadowCoreElement.Element(ElementType.POPUP, new ShadowCorePopup.Popup(element, overlay.popupDefinition)));
      }
    }
    ShadowCoreTask.Task task = new ShadowCoreTask.Task();
    long taskHandle = ShadowCoreTask.newTask(task);
    task.complete(new ShadowCoreElement.Element(ElementType.IDENTIFYGRAPHICSOVERLAYRESULT,
        new ShadowCoreIdentifyGraphicsOverlayResult.Result(overlay, graphics, popups)), null);
    return taskHandle;
  }

  @Implementation
  protected static void nativeSetIsAttributionTextVisible(long handle, boolean value) {
    view(handle).attributionTextVisible = value;
  }

  @Implementation
  protected static boolean nativeGetIsAttributionTextVisible(long handle) {
    return view(handle).attributionTextVisible;
  }

  @Implementation
  protected static long nativeSetAttributionChangedCallback(long handle, Object listener) {
    return setCallback(handle, "attribution", listener);
  }

  @Implementation
  protected static long nativeSetDrawRequestedCallback(long handle, Object listener) {
    return setCallback(handle, "drawRequested", listener);
  }

  @Implementation
  protected static long nativeSetDrawStatusChangedCallback(long handle, Object listener) {
    return setCallback(handle, "drawStatus", listener);
  }

  @Implementation
  protected static long nativeSetLayerViewStateChangedCallback(long handle, Object listener) {
    return setCallback(handle, "layerViewState", listener);
  }

  @Implementation
  protected static long nativeSetNavigationChangedCallback(long handle, Object listener) {
    return setCallback(handle, "navigation", listener);
  }

  @Implementation
  protected static long nativeSetSpatialReferenceChangedCallback(long handle, Object listener) {
    return setCallback(handle, "spatialReference", listener);
  }

  @Implementation
  protected static long nativeSetTimeExtentChangedCallback(long handle, Object listener) {
    return setCallback(handle, "timeExtent", listener);
  }

  @Implementation
  protected static long nativeSetViewpointChangedCallback(long handle, Object listener) {
    return setCallback(handle, "viewpoint", listener);
  }

  @Implementation
  protected static void nativeDestroyGeoViewAttributionChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewDrawRequestedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewDrawStatusChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewLayerViewStateChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewNavigationChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewSpatialReferenceChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewTimeExtentChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewViewpointChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  /** The viewpoint set last, of the type asked (0 before one is set). */
  @Implementation
  protected static long nativeGetCurrentViewpoint(long handle, int viewpointType) {
    return RuntimeCore.handleOf(view(handle).current(viewpointType));
  }

  @Implementation
  protected static void nativeSetViewpoint(long handle, long viewpoint) {
    view(handle).apply(ShadowCoreViewpoint.viewpoint(viewpoint));
  }

  /** The view moves at once (nothing is animated); the task ends with true. */
  static long moved(GeoView view, ShadowCoreViewpoint.Viewpoint viewpoint) {
    view.apply(viewpoint);
    ShadowCoreTask.Task task = new ShadowCoreTask.Task();
    long taskHandle = ShadowCoreTask.newTask(task);
    task.complete(new ShadowCoreElement.Element(ElementType.BOOL, true), null);
    return taskHandle;
  }

  @Implementation
  protected static long nativeSetViewpointAsync(long handle, long viewpoint) {
    return moved(view(handle), ShadowCoreViewpoint.viewpoint(viewpoint));
  }

  @Implementation
  protected static long nativeSetViewpointWithDurationAsync(long handle, long viewpoint, float duration) {
    return moved(view(handle), ShadowCoreViewpoint.viewpoint(viewpoint));
  }

  @Implementation
  protected static void nativeResize(long handle, int width, int height) {
    view(handle).resize(width, height);
  }

  /**
   * Identifies a layer at a screen point of a map view: the features of a visible, loaded feature layer
   * (its table queried with the layer's definition expression) whose geometry (not an empty one) lies within the
   * tolerance (DIPs at the view's scale) of the map point under the screen point, at most the maximum
   * asked for (0: no limit), listed unless only popups are asked for, with a popup each (its table's popup
   * definition) when the layer's popups are on. A task, done at once, whose result is the layer's identify result.
   */
  static long identify(long handle, long layerHandle, double[] point, double tolerance, boolean returnPopupsOnly, int maximumResults) {
    ShadowCoreMapView.MapView view = (ShadowCoreMapView.MapView) view(handle);
    ShadowCoreLayer.Layer layer = ShadowCoreLayer.layer(layerHandle);
    return ShadowCoreFeatureTable.done(() -> {
      ShadowCoreIdentifyLayerResult.Result result = new ShadowCoreIdentifyLayerResult.Result(layer);
      if (layer instanceof ShadowCoreFeatureLayer.FeatureLayer && layer.visible && layer.loadStatus == GeodatabaseFile.LOADED) {
        ShadowCoreFeatureLayer.FeatureLayer featureLayer = (ShadowCoreFeatureLayer.FeatureLayer) layer;
        if (featureLayer.popupEnabled || !returnPopupsOnly) {
          ShadowCorePoint.Point tapped = view.toMap(point[0], point[1]);
          double reach = tolerance * view.unitsPerDip * view.resolution();
          GeodatabaseFile.Query query = new GeodatabaseFile.Query();
          query.whereClause = featureLayer.definitionExpression;
          int found = 0;
          for (GeodatabaseFile.Feature feature : featureLayer.table.query(query)) {
            if (feature.geometry == null || ShadowCoreGeometry.pointsOf(feature.geometry).isEmpty()
                || ShadowCoreGeometryEngine.nearest(ShadowCoreGeometryEngine.project(feature.geometry, tapped.spatialReference), tapped)[2] > reach) {
              continue;
            }
            if (maximumResults > 0 && found == maximumResults) {
              result.transferLimitExceeded = true;
              break;
            }
            found++;
            ShadowCoreElement.Element element = new ShadowCoreElement.Element(ElementType.FEATURE, feature);
            if (!returnPopupsOnly) {
              result.geoElements.elements.add(element);
            }
            if (featureLayer.popupEnabled) {
              ShadowCorePopupDefinition.PopupDefinition definition = featureLayer.table.popupDefinition;
              result.popups.elements.add(new ShadowCoreElement.Element(ElementType.POPUP, new ShadowCorePopup.Popup(element,
                  definition != null ? definition : new ShadowCorePopupDefinition.PopupDefinition())));
            }
          }
        }
      }
      return new ShadowCoreElement.Element(ElementType.IDENTIFYLAYERRESULT, result);
    });
  }

  @Implementation
  protected static long nativeIdentifyLayer(long handle, long layerHandle, double[] point, double tolerance, boolean returnPopupsOnly) {
    return identify(handle, layerHandle, point, tolerance, returnPopupsOnly, 0);
  }

  @Implementation
  protected static long nativeIdentifyLayerWithMaxResults(long handle, long layerHandle, double[] point, double tolerance,
      boolean returnPopupsOnly, int maximumResults) {
    return identify(handle, layerHandle, point, tolerance, returnPopupsOnly, maximumResults);
  }

  /** Whether the user is touching the view; the view answers nothing else from it. */
  @Implementation
  protected static void nativeSetIsInteracting(long handle, boolean interacting) {
    view(handle).interacting = interacting;
  }

  /**
   * Whether the view's drawing is paused: the core pauses it when the view's surface goes
   * (GeoViewBase.pause), and no surface is ever made here, so it never is.
   */
  @Implementation
  protected static boolean nativeIsPaused(long handle) {
    view(handle);
    return false;
  }

  /** A redraw asked for (a magnifier closed): nothing is drawn. */
  @Implementation
  protected static void nativePulse(long handle) {
    view(handle);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
