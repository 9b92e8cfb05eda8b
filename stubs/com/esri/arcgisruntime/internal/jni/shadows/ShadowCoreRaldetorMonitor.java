/*
 * Stand-in for the native core's monitors of location alerts (CoreRaldetorMonitor's JNI methods): a
 * monitor of a fence alert (ShadowCoreFenceRaldetor), its notice, status and warning callbacks, its
 * start and stop, status and release. Started, it listens to the feed's location data source and
 * checks each location against each fence graphic (read through the graphic's Java geometry), or each
 * feature of a feature fence's table that its where clause keeps (the table loaded and queried once, at the start; one
 * that can't be loaded or queried fails the start, the monitor's status telling it): a point
 * fence holds the locations within its buffer distance of it, a polygon fence those inside it or
 * within the buffer distance of its edges. Distances are in meters: planar in a projected system,
 * and in a geographic one (WGS84) on a plane tangent at the location. A location is first projected
 * into the fence's spatial reference where they differ. Going from outside to inside is entering,
 * the reverse leaving; the first location only enters. The alert's rule chooses which are noticed.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGraphic;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreRaldetorMonitor;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreRaldetorMonitor.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreRaldetorMonitor {

  /** The mean radius of the earth, in meters. */
  private static final double EARTH_RADIUS = 6371008.8;

  /** The object behind a monitor's handle. */
  static final class Monitor {
    final ShadowCoreFenceRaldetor.Raldetor raldetor;
    Object notificationListener;
    Object statusListener;
    /** A CoreRaldetorMonitorStatus value: 0 stopped, 2 started, 3 failed to start. */
    int status;
    LocationDataSource source;
    LocationDataSource.LocationChangedListener listener;
    /** Whether the last location was in each fence graphic or feature. */
    final Map<Object, Boolean> inside = new IdentityHashMap<>();
    /** A feature fence's features, as queried at the start. */
    final List<Object> features = new ArrayList<>();

    Monitor(ShadowCoreFenceRaldetor.Raldetor raldetor) {
      this.raldetor = raldetor;
    }
  }

  private static Monitor monitor(long handle) {
    return RuntimeCore.get(handle, Monitor.class);
  }

  @Implementation
  protected static long nativeCreateWithRaldetor(long raldetor) {
    return RuntimeCore.newHandle(new Monitor(RuntimeCore.get(raldetor, ShadowCoreFenceRaldetor.Raldetor.class)));
  }

  @Implementation
  protected static long nativeSetNotificationCallback(long handle, Object callback) {
    monitor(handle).notificationListener = callback;
    return RuntimeCore.newHandle(new ShadowCoreGeoView.Callback("notification", callback));
  }

  @Implementation
  protected static long nativeSetStatusChangedCallback(long handle, Object callback) {
    monitor(handle).statusListener = callback;
    return RuntimeCore.newHandle(new ShadowCoreGeoView.Callback("status", callback));
  }

  /** The stand-in gives no warnings. */
  @Implementation
  protected static long nativeSetWarningChangedCallback(long handle, Object callback) {
    monitor(handle);
    return RuntimeCore.newHandle(new ShadowCoreGeoView.Callback("warning", callback));
  }

  @Implementation
  protected static void nativeDestroyRaldetorMonitorNotificationCallback(long handle, long callbackHandle) {
    monitor(handle).notificationListener = null;
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyRaldetorMonitorStatusChangedCallback(long handle, long callbackHandle) {
    monitor(handle).statusListener = null;
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyRaldetorMonitorWarningChangedCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static int nativeGetStatus(long handle) {
    return monitor(handle).status;
  }

  /** Listens to the feed's data source (the Java source behind its handle); started at once. */
  @Implementation
  protected static long nativeStart(long handle) {
    Monitor monitor = monitor(handle);
    ShadowCoreTask.Task task = new ShadowCoreTask.Task();
    long taskHandle = ShadowCoreTask.newTask(task);
    if (monitor.source == null && monitor.raldetor.fence instanceof ShadowCoreFeatureFenceParameters.FeatureFence) {
      ShadowCoreFeatureFenceParameters.FeatureFence fence = (ShadowCoreFeatureFenceParameters.FeatureFence) monitor.raldetor.fence;
      // the fence's table loaded first (its load ended before the query: a service table's load answers later), as the engine's monitor loads it
      fence.table.loadAndWait();
      GeodatabaseFile.Query query = new GeodatabaseFile.Query();
      query.whereClause = fence.whereClause != null ? fence.whereClause : "";
      monitor.features.clear();
      try {
        monitor.features.addAll(fence.table.query(query));
      } catch (RuntimeException e) {
        // a table that can't be loaded or queried (its service unreachable: a failed table's query fails too) fails the
        // start: its status tells it, and the task ends with the error
        setStatus(monitor, 3);
        task.complete(null, e);
        return taskHandle;
      }
    }
    if (monitor.source == null) {
      Object core = RuntimeCore.get(monitor.raldetor.feed.dataSource, ShadowCoreLocationDataSource.LocationDataSource.class)
          .callbacks.get("location");
      monitor.source = LocationDataSource.createFromInternal((CoreLocationDataSource) core);
      monitor.listener = event -> check(monitor, event.getLocation());
      monitor.source.addLocationChangedListener(monitor.listener);
    }
    setStatus(monitor, 2);
    task.complete(null, null);
    return taskHandle;
  }

  @Implementation
  protected static void nativeStop(long handle) {
    Monitor monitor = monitor(handle);
    if (monitor.source != null) {
      monitor.source.removeLocationChangedListener(monitor.listener);
      monitor.source = null;
    }
    monitor.inside.clear();
    setStatus(monitor, 0);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  private static void setStatus(Monitor monitor, int status) {
    monitor.status = status;
    if (monitor.statusListener != null) {
      ((CoreRaldetorMonitor) monitor.statusListener).onStatusChanged(status);
    }
  }

  /** Checks a location against each fence and notices the entries and exits the rule asks for. */
  private static void check(Monitor monitor, LocationDataSource.Location location) {
    Point position = location != null ? location.getPosition() : null;
    if (position == null || Double.isNaN(position.getX()) || Double.isNaN(position.getY())) {
      return;
    }
    boolean features = monitor.raldetor.fence instanceof ShadowCoreFeatureFenceParameters.FeatureFence;
    double bufferDistance = features ? ((ShadowCoreFeatureFenceParameters.FeatureFence) monitor.raldetor.fence).bufferDistance
        : ((ShadowCoreGraphicFenceParameters.Fence) monitor.raldetor.fence).bufferDistance;
    for (Object graphic : features ? monitor.features : ((ShadowCoreGraphicFenceParameters.Fence) monitor.raldetor.fence).graphics) {
      Geometry geometry = features
          ? Geometry.createFromInternal(CoreGeometry.fromHandle(RuntimeCore.newHandle(((GeodatabaseFile.Feature) graphic).geometry)))
          : Graphic.createFromInternal(CoreGraphic.fromHandle(RuntimeCore.newHandle(graphic))).getGeometry();
      boolean in = distance(geometry, position) <= bufferDistance;
      Boolean was = monitor.inside.put(graphic, in);
      if (was == null ? !in : was == in) {
        continue;
      }
      // FenceNotificationType: 0 entered, 1 exited; FenceRuleType: 0 enter, 1 exit, 2 either
      int type = in ? 0 : 1;
      if (monitor.raldetor.ruleType == 2 || monitor.raldetor.ruleType == type) {
        Object listener = monitor.notificationListener;
        if (listener != null) {
          ((CoreRaldetorMonitor) listener).onNotification(
              RuntimeCore.newHandle(new ShadowCoreFenceRaldetorNotificationInfo.Notice(type, graphic)));
        }
      }
    }
  }

  /** The distance in meters from the position to the fence's geometry; 0 inside a polygon. */
  private static double distance(Geometry fence, Point position) {
    SpatialReference reference = fence.getSpatialReference();
    Point at = reference != null && position.getSpatialReference() != null
        && reference.getWkid() != position.getSpatialReference().getWkid()
        ? (Point) GeometryEngine.project(position, reference) : position;
    boolean geographic = reference != null && reference.getWkid() == 4326;
    // meters per unit along x and y: on a plane tangent at the position for degrees
    double my = geographic ? EARTH_RADIUS * Math.PI / 180 : 1;
    double mx = geographic ? my * Math.cos(Math.toRadians(at.getY())) : 1;
    if (fence instanceof Point) {
      return Math.hypot((((Point) fence).getX() - at.getX()) * mx, (((Point) fence).getY() - at.getY()) * my);
    }
    boolean inside = false;
    double nearest = Double.POSITIVE_INFINITY;
    for (ImmutablePart part : ((Polygon) fence).getParts()) {
      List<Point> ring = new ArrayList<>();
      for (Point vertex : part.getPoints()) {
        ring.add(vertex);
      }
      for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
        double xi = (ring.get(i).getX() - at.getX()) * mx;
        double yi = (ring.get(i).getY() - at.getY()) * my;
        double xj = (ring.get(j).getX() - at.getX()) * mx;
        double yj = (ring.get(j).getY() - at.getY()) * my;
        if ((yi > 0) != (yj > 0) && 0 < (xj - xi) * (0 - yi) / (yj - yi) + xi) {
          inside = !inside;
        }
        nearest = Math.min(nearest, toSegment(xi, yi, xj, yj));
      }
    }
    return inside ? 0 : nearest;
  }

  /** The distance from the origin to the segment. */
  private static double toSegment(double x1, double y1, double x2, double y2) {
    double dx = x2 - x1;
    double dy = y2 - y1;
    double length = dx * dx + dy * dy;
    double t = length == 0 ? 0 : Math.max(0, Math.min(1, -(x1 * dx + y1 * dy) / length));
    return Math.hypot(x1 + t * dx, y1 + t * dy);
  }
}
