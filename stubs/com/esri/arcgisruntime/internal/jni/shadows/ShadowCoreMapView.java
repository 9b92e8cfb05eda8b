/*
 * Stand-in for the native core's map views (CoreMapView's JNI methods), the runtime's 2D map
 * renderer as far as the map screen reaches it: a view of a size and density that holds its map (and
 * loads it and its operational layers),
 * its magnifier (switch, images, panning, where it shows), its background grid, its location display and its view insets and its rotation and scale callbacks (kept until released);
 * its viewpoint as set (center, scale, rotation; moves are at once, and tell the scale, rotation and
 * viewpoint callbacks), its visible area from its size and viewpoint, and screen and map points
 * converted by that viewpoint (96 DIPs an inch). The renderer can't be had: nothing is drawn, and the
 * view never rotates or zooms by itself.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMapView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMapView.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMapView {

  /** The object behind a map view's handle. */
  static final class MapView extends ShadowCoreGeoView.GeoView {
    int width;
    int height;
    final float unitsPerDip;
    final int usage;
    boolean magnifierEnabled;
    boolean magnifierPansMap;
    /** The screen point the magnifier last showed, or null before it showed. */
    double[] magnifierAt;
    ShadowCoreImage.Image magnifierFrame;
    ShadowCoreImage.Image magnifierMaster;
    ShadowCoreInsets.Insets viewInsets = new ShadowCoreInsets.Insets(0, 0, 0, 0);
    final ShadowCoreLocationDisplay.LocationDisplay locationDisplay = ShadowCoreLocationDisplay.create();
    ShadowCoreGeoModel.Model map;
    ShadowCoreBackgroundGrid.BackgroundGrid backgroundGrid;

    /** The viewpoint as set: the center (null before one is set), scale and rotation. */
    ShadowCorePoint.Point center;
    double scale = Double.NaN;
    double rotation;

    MapView(int width, int height, float unitsPerDip, int usage) {
      this.width = width;
      this.height = height;
      this.unitsPerDip = unitsPerDip;
      this.usage = usage;
    }

    /** Map units per screen pixel at the scale: meters (or degrees, for a geographic view) over 96 DIPs an inch. */
    double resolution() {
      double metersPerPixel = scale * METERS_PER_INCH / DIPS_PER_INCH / unitsPerDip;
      ShadowCoreSpatialReference.SpatialReference spatialReference = center.spatialReference;
      return spatialReference != null && ShadowCoreSpatialReference.isGeographic(spatialReference.wkid)
          ? metersPerPixel / METERS_PER_DEGREE : metersPerPixel;
    }

    /** The map point under a screen point (pixels from the view's top left), the map turned by its rotation. */
    ShadowCorePoint.Point toMap(double screenX, double screenY) {
      double dx = (screenX - width / 2.0) * resolution();
      double dy = (height / 2.0 - screenY) * resolution();
      double angle = Math.toRadians(rotation);
      return ShadowCorePoint.xy(center.x + dx * Math.cos(angle) + dy * Math.sin(angle),
          center.y - dx * Math.sin(angle) + dy * Math.cos(angle), center.spatialReference);
    }

    /** The screen point over a map point (the inverse of toMap). */
    double[] toScreen(ShadowCorePoint.Point point) {
      double angle = Math.toRadians(rotation);
      double mx = point.x - center.x;
      double my = point.y - center.y;
      double dx = (mx * Math.cos(angle) - my * Math.sin(angle)) / resolution();
      double dy = (mx * Math.sin(angle) + my * Math.cos(angle)) / resolution();
      return new double[] {width / 2.0 + dx, height / 2.0 - dy};
    }

    @Override
    void resize(int width, int height) {
      this.width = width;
      this.height = height;
    }

    @Override
    void apply(ShadowCoreViewpoint.Viewpoint viewpoint) {
      double oldScale = scale;
      double oldRotation = rotation;
      if (viewpoint.type == ShadowCoreViewpoint.CENTER_AND_SCALE) {
        // a scale or rotation set before any center keeps the view without one
        center = viewpoint.target != null ? inView((ShadowCorePoint.Point) viewpoint.target) : null;
        scale = viewpoint.scale;
      } else {
        ShadowCoreGeometry.Envelope extent = (ShadowCoreGeometry.Envelope) viewpoint.target;
        ShadowCorePoint.Point corner = inView(ShadowCorePoint.xy(extent.xmin, extent.ymin, extent.spatialReference));
        center = inView(ShadowCorePoint.xy((extent.xmin + extent.xmax) / 2, (extent.ymin + extent.ymax) / 2, extent.spatialReference));
        // the scale at which the extent fills the view (a view of no size is taken as one pixel)
        scale = 1;
        double perScale = resolution();
        scale = Math.max(2 * Math.abs(center.x - corner.x) / Math.max(width, 1), 2 * Math.abs(center.y - corner.y) / Math.max(height, 1)) / perScale;
      }
      rotation = viewpoint.rotation;
      Object listener = callbacks.get("scale");
      if (listener != null && Double.compare(oldScale, scale) != 0) {
        ((CoreMapView) listener).onScaleChanged();
      }
      listener = callbacks.get("rotation");
      if (listener != null && oldRotation != rotation) {
        ((CoreMapView) listener).onRotationChanged();
      }
      listener = callbacks.get("viewpoint");
      if (listener != null) {
        ((com.esri.arcgisruntime.internal.jni.CoreGeoView) listener).onViewpointChanged();
      }
    }

    /** A point in the view's spatial reference: that of the first center set (WGS84 and Web Mercator project). */
    private ShadowCorePoint.Point inView(ShadowCorePoint.Point point) {
      if (center == null || center.spatialReference == null || point.spatialReference == null) {
        return point;
      }
      return ShadowCoreGeometryEngine.project(point, center.spatialReference);
    }

    @Override
    ShadowCoreViewpoint.Viewpoint current(int type) {
      if (center == null) {
        return null;
      }
      return type == ShadowCoreViewpoint.BOUNDING_GEOMETRY
          ? new ShadowCoreViewpoint.Viewpoint(type, ShadowCoreGeometry.extentOf(visibleArea()), Double.NaN, rotation)
          : new ShadowCoreViewpoint.Viewpoint(ShadowCoreViewpoint.CENTER_AND_SCALE, center, scale, rotation);
    }

    /**
     * The polygon of the view's four corners on the map. A view of no size (its surface not made, as in the tests) is
     * taken as one pixel, as its viewpoint is: a viewpoint of an extent shows the square of the extent's longer side.
     */
    ShadowCoreGeometry.Multipart visibleArea() {
      ShadowCoreGeometry.Parts parts = new ShadowCoreGeometry.Parts(center.spatialReference);
      ShadowCoreGeometry.Part ring = new ShadowCoreGeometry.Part(center.spatialReference);
      double x = (width - Math.max(width, 1)) / 2.0;
      double y = (height - Math.max(height, 1)) / 2.0;
      ring.points.add(toMap(x, y));
      ring.points.add(toMap(width - x, y));
      ring.points.add(toMap(width - x, height - y));
      ring.points.add(toMap(x, height - y));
      parts.parts.add(ring);
      return new ShadowCoreGeometry.Multipart(ShadowCoreGeometry.POLYGON, parts);
    }
  }

  private static final double METERS_PER_INCH = 0.0254;
  private static final double DIPS_PER_INCH = 96;
  /** Meters in a degree along the equator of WGS84's semi-major axis. */
  private static final double METERS_PER_DEGREE = Math.PI * 6378137.0 / 180;

  private static MapView view(long handle) {
    return RuntimeCore.get(handle, MapView.class);
  }

  /**
   * The map shown (its model). As the renderer does, the view loads the map it is given, and once
   * the map has loaded, the map's operational layers; it draws nothing.
   */
  @Implementation
  protected static void nativeSetMap(long handle, long mapHandle) {
    ShadowCoreGeoModel.Model map = mapHandle == 0 ? null : ShadowCoreGeoModel.model(mapHandle);
    view(handle).map = map;
    if (map != null) {
      Runnable loadLayers = () -> {
        // a view with no viewpoint yet opens at the map's initial viewpoint
        if (view(handle).center == null && map.initialViewpoint != null) {
          view(handle).apply(map.initialViewpoint);
        }
        for (ShadowCoreElement.Element layer : new java.util.ArrayList<>(map.operationalLayers.elements)) {
          ((ShadowCoreLayer.Layer) layer.value).loadAndTell();
        }
      };
      if (map.loadStatus == ShadowCoreGeoModel.LOADED) {
        loadLayers.run();
      } else {
        map.whenLoaded.add(loadLayers);
        ShadowCoreGeoModel.load(map);
      }
    }
  }

  /** The grid shown behind the map; handle 0 clears it. */
  @Implementation
  protected static void nativeSetBackgroundGrid(long handle, long gridHandle) {
    view(handle).backgroundGrid = gridHandle == 0 ? null : ShadowCoreBackgroundGrid.grid(gridHandle);
  }

  @Implementation
  protected static long nativeCreate(int width, int height, float unitsPerDip, int geoViewUsage) {
    return RuntimeCore.newHandle(new MapView(width, height, unitsPerDip, geoViewUsage));
  }

  @Implementation
  protected static void nativeSetMagnifierEnabled(long handle, boolean value) {
    view(handle).magnifierEnabled = value;
  }

  @Implementation
  protected static void nativeSetMagnifierImages(long handle, long imageFrame, long imageMaster) {
    MapView view = view(handle);
    view.magnifierFrame = imageFrame != 0 ? RuntimeCore.get(imageFrame, ShadowCoreImage.Image.class) : null;
    view.magnifierMaster = imageMaster != 0 ? RuntimeCore.get(imageMaster, ShadowCoreImage.Image.class) : null;
  }

  @Implementation
  protected static void nativeSetAllowMagnifierToPanMap(long handle, boolean value) {
    view(handle).magnifierPansMap = value;
  }

  /** The magnifier shown over the screen point (above the finger, as the offset form shows it); nothing is drawn. */
  @Implementation
  protected static void nativeShowMagnifierWithOffsetAt(long handle, double[] xy) {
    view(handle).magnifierAt = xy.clone();
  }

  @Implementation
  protected static void nativeSetViewInsets(long handle, long viewInsets) {
    view(handle).viewInsets = viewInsets != 0 ? RuntimeCore.get(viewInsets, ShadowCoreInsets.Insets.class) : new ShadowCoreInsets.Insets(0, 0, 0, 0);
  }

  @Implementation
  protected static long nativeGetViewInsets(long handle) {
    return RuntimeCore.newHandle(view(handle).viewInsets);
  }

  /** Whether the insets still leave room in the view at its size (the insets are in DIPs, the size in pixels). */
  @Implementation
  protected static boolean nativeAreInsetsValidAfterResize(long handle) {
    MapView view = view(handle);
    ShadowCoreInsets.Insets insets = view.viewInsets;
    return (insets.left + insets.right) * view.unitsPerDip <= view.width
        && (insets.top + insets.bottom) * view.unitsPerDip <= view.height;
  }

  /** A handle to the view's location display; the first one given out is its id. */
  @Implementation
  protected static long nativeGetLocationDisplay(long handle) {
    ShadowCoreLocationDisplay.LocationDisplay display = view(handle).locationDisplay;
    long displayHandle = RuntimeCore.newHandle(display);
    if (display.instanceId == 0) {
      display.instanceId = displayHandle;
    }
    return displayHandle;
  }

  /** The scale as set; NaN before a viewpoint is set. */
  @Implementation
  protected static double nativeGetScale(long handle) {
    return view(handle).scale;
  }

  @Implementation
  protected static double nativeGetRotation(long handle) {
    return view(handle).rotation;
  }

  @Implementation
  protected static double nativeGetUnitsPerDIP(long handle) {
    MapView view = view(handle);
    return view.center != null ? view.resolution() * view.unitsPerDip : Double.NaN;
  }

  /** A new handle to the polygon the view shows; 0 before a viewpoint is set. */
  @Implementation
  protected static long nativeGetVisibleArea(long handle) {
    MapView view = view(handle);
    return view.center != null ? RuntimeCore.newHandle(view.visibleArea()) : 0;
  }

  /** A new handle to the map point under the screen point; 0 before a viewpoint is set. */
  @Implementation
  protected static long nativeScreenToLocation(long handle, double[] screenXy) {
    MapView view = view(handle);
    return view.center != null ? RuntimeCore.newHandle(view.toMap(screenXy[0], screenXy[1])) : 0;
  }

  /** The screen point over the map point (projected into the view's spatial reference); null before a viewpoint is set. */
  @Implementation
  protected static double[] nativeLocationToScreen(long handle, long point) {
    MapView view = view(handle);
    return view.center != null ? view.toScreen(view.inView(ShadowCorePoint.point(point))) : null;
  }

  @Implementation
  protected static long nativeSetViewpointCenterAsync(long handle, long center) {
    MapView view = view(handle);
    return ShadowCoreGeoView.moved(view, new ShadowCoreViewpoint.Viewpoint(ShadowCoreViewpoint.CENTER_AND_SCALE,
        ShadowCorePoint.point(center), view.scale, view.rotation));
  }

  @Implementation
  protected static long nativeSetViewpointCenterWithScaleAsync(long handle, long center, double scale) {
    return ShadowCoreGeoView.moved(view(handle), new ShadowCoreViewpoint.Viewpoint(ShadowCoreViewpoint.CENTER_AND_SCALE,
        ShadowCorePoint.point(center), scale, view(handle).rotation));
  }

  @Implementation
  protected static long nativeSetViewpointScaleAsync(long handle, double scale) {
    MapView view = view(handle);
    return ShadowCoreGeoView.moved(view, new ShadowCoreViewpoint.Viewpoint(ShadowCoreViewpoint.CENTER_AND_SCALE, view.center, scale, view.rotation));
  }

  @Implementation
  protected static long nativeSetViewpointRotationAsync(long handle, double degrees) {
    MapView view = view(handle);
    return ShadowCoreGeoView.moved(view, new ShadowCoreViewpoint.Viewpoint(ShadowCoreViewpoint.CENTER_AND_SCALE, view.center, view.scale, degrees));
  }

  @Implementation
  protected static long nativeSetViewpointGeometryAsync(long handle, long geometry) {
    return ShadowCoreGeoView.moved(view(handle), new ShadowCoreViewpoint.Viewpoint(ShadowCoreViewpoint.BOUNDING_GEOMETRY,
        ShadowCoreGeometry.extentOf(ShadowCoreGeometry.geometry(geometry)), Double.NaN, view(handle).rotation));
  }

  @Implementation
  protected static long nativeSetViewpointWithDurationAndCurveAsync(long handle, long viewpoint, float seconds, int curve) {
    return ShadowCoreGeoView.moved(view(handle), ShadowCoreViewpoint.viewpoint(viewpoint));
  }

  @Implementation
  protected static long nativeSetRotationChangedCallback(long handle, Object listener) {
    view(handle).callbacks.put("rotation", listener);
    return RuntimeCore.newHandle(new ShadowCoreGeoView.Callback("rotation", listener));
  }

  @Implementation
  protected static long nativeSetScaleChangedCallback(long handle, Object listener) {
    view(handle).callbacks.put("scale", listener);
    return RuntimeCore.newHandle(new ShadowCoreGeoView.Callback("scale", listener));
  }

  @Implementation
  protected static void nativeDestroyMapViewRotationChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.destroyCallback(handle, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyMapViewScaleChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.destroyCallback(handle, callbackHandle);
  }
}
