/*
 * Stand-in for the native core's maps and scenes (CoreGeoModel's JNI methods, which CoreMap inherits)
 * as far as a map reaches them: the id that tells one native map from another, its operational layers, tables and bookmarks (vectors of the
 * vector stand-in), its callbacks, its load (a map made from a portal item reads the item's web map,
 * fetched by its Java side; any other map loads at once), load status and error, and its release. Tests that make a map name it in their @Config(shadows = ...)
 * with ShadowCoreMap and ShadowCoreVector.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeoModel.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeoModel {

  /** The object behind a map's handle. */
  static final class Model {
    long instanceId;
    final ShadowCoreVector.Vector operationalLayers = new ShadowCoreVector.Vector(ElementType.LAYER.getValue());
    final ShadowCoreVector.Vector tables = new ShadowCoreVector.Vector(ElementType.FEATURETABLE.getValue());
    final ShadowCoreVector.Vector bookmarks = new ShadowCoreVector.Vector(ElementType.BOOKMARK.getValue());
    final ShadowCoreVector.Vector utilityNetworks = new ShadowCoreVector.Vector(ElementType.VARIANT.getValue());
    /** The basemap set on the map (a ShadowCoreBasemap model), or null. */
    ShadowCoreBasemap.Model basemap;
    /** The item the map was made from (a ShadowCorePortalItem item), or null. */
    ShadowCorePortalItem.Item item;
    /** The spatial reference the map was made with (a ShadowCoreSpatialReference object), or null. */
    ShadowCoreSpatialReference.SpatialReference spatialReference;
    /** The scales set as the map's limits (0: none). */
    double minScale;
    double maxScale;
    /** The map's floor definition, read from its web map (Floors), or null. */
    Floors.Definition floorDefinition;
    /** Its alvevex info (ShadowCoreAlvevexInfo), made when first asked for. */
    ShadowCoreAlvevexInfo.Definition alvevexInfo;
    /** The web map's keys the runtime doesn't read (its applicationProperties), or null. */
    JSONObject unsupportedJson;
    /** Its web map's version, or null. */
    String version;
    /** The viewpoint the map opens at (a web map's initial state), or null. */
    ShadowCoreViewpoint.Viewpoint initialViewpoint;
    /** LoadStatus2: NOTLOADED until loaded. */
    int loadStatus = NOT_LOADED;
    ShadowCoreError.Error loadError;
    /** The Java side's callbacks (its CoreGeoModel wrapper) of load status, done loading and requests. */
    Object statusListener;
    Object doneListener;
    Object requestListener;
    /** What waits for the map's load (a map view loads the map's layers once the map has loaded). */
    final List<Runnable> whenLoaded = new CopyOnWriteArrayList<>();
  }

  /** LoadStatus2 values. */
  static final int LOADED = 0;
  static final int LOADING = 1;
  static final int FAILED_TO_LOAD = 2;
  static final int NOT_LOADED = 3;

  /** A callback registered on a map. */
  static final class Callback {
    final Object listener;

    Callback(Object listener) {
      this.listener = listener;
    }
  }

  static Model model(long handle) {
    return RuntimeCore.get(handle, Model.class);
  }

  @Implementation
  protected static long nativeGetOperationalLayers(long handle) {
    return RuntimeCore.newHandle(model(handle).operationalLayers);
  }

  @Implementation
  protected static long nativeGetTables(long handle) {
    return RuntimeCore.newHandle(model(handle).tables);
  }

  @Implementation
  protected static long nativeGetBookmarks(long handle) {
    return RuntimeCore.newHandle(model(handle).bookmarks);
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return model(handle).instanceId;
  }

  /** The basemap set on the map (a new handle to it), or 0 when none is set. */
  @Implementation
  protected static long nativeGetBasemap(long handle) {
    return RuntimeCore.handleOf(model(handle).basemap);
  }

  /** The item the map was made from (a new handle to it), or 0 when it was made from none. */
  @Implementation
  protected static long nativeGetItem(long handle) {
    return RuntimeCore.handleOf(model(handle).item);
  }

  /** The viewpoint the map opens at, or none (0). */
  @Implementation
  protected static long nativeGetInitialViewpoint(long handle) {
    return RuntimeCore.handleOf(model(handle).initialViewpoint);
  }

  @Implementation
  protected static void nativeSetInitialViewpoint(long handle, long viewpoint) {
    model(handle).initialViewpoint = viewpoint != 0 ? ShadowCoreViewpoint.viewpoint(viewpoint) : null;
  }

  /** The map's alvevex info, the same each time: the alerts its web map names (ShadowCoreAlvevexInfo.read), or none. */
  @Implementation
  protected static long nativeGetAlvevexInfo(long handle) {
    return RuntimeCore.newHandle(ShadowCoreAlvevexInfo.of(model(handle)));
  }

  /** The map's floor definition (read from its web map's floor info, Floors), or none (0). */
  @Implementation
  protected static long nativeGetFloorDefinition(long handle) {
    return RuntimeCore.handleOf(model(handle).floorDefinition);
  }

  /** The map's floor manager (made for its floor definition, the same each time): none without one (0). */
  @Implementation
  protected static long nativeGetFloorManager(long handle) {
    Floors.Definition definition = model(handle).floorDefinition;
    if (definition == null) {
      return 0;
    }
    long manager = RuntimeCore.newHandle(definition.manager);
    if (definition.manager.instanceId == 0) {
      definition.manager.instanceId = manager;
    }
    return manager;
  }

  @Implementation
  protected static void nativeSetBasemap(long handle, long value) {
    model(handle).basemap = value == 0 ? null : ShadowCoreBasemap.model(value);
  }

  /** The version of the map's web map spec, read as it loads (null before, or for a map made here). */
  @Implementation
  protected static byte[] nativeGetVersion(long handle) {
    return RuntimeCore.bytes(model(handle).version);
  }

  /** The spatial reference the map was made with; otherwise none (0): no layer or basemap gives it one here. */
  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    return RuntimeCore.handleOf(model(handle).spatialReference);
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return model(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    return RuntimeCore.handleOf(model(handle).loadError);
  }

  @Implementation
  protected static void nativeLoad(long handle) {
    load(model(handle));
  }

  @Implementation
  protected static void nativeRetryLoad(long handle) {
    Model model = model(handle);
    if (model.loadStatus == FAILED_TO_LOAD) {
      model.loadStatus = NOT_LOADED;
    }
    load(model);
  }

  /**
   * Loads the map: one made from a portal item asks its Java side for the item's data (its web map,
   * `<sharing URL>/content/items/<id>/data`, a request of ShadowCoreRequest) and reads it
   * (ShadowCoreMap.readWebMap), or fails with the fetch's error; any other map is loaded at once.
   */
  static void load(Model model) {
    synchronized (model) {
      if (model.loadStatus == LOADING) {
        return;
      }
      if (model.loadStatus != LOADED) {
        if (model.item != null) {
          status(model, LOADING);
          String uri = model.item.portal.url + "/sharing/rest/content/items/" + model.item.itemId + "/data";
          long request = RuntimeCore.newHandle(new ShadowCoreRequest.Request(uri, (data, error) -> {
            try {
              if (error != null) {
                throw error;
              }
              ShadowCoreMap.readWebMap(model, new JSONObject(new String(data, StandardCharsets.UTF_8)));
              model.loadError = null;
              status(model, LOADED);
            } catch (Throwable failure) {
              model.loadError = new ShadowCoreError.Error(0, 0, String.valueOf(failure.getMessage()), "");
              status(model, FAILED_TO_LOAD);
            }
            done(model);
          }));
          ((CoreGeoModel) model.requestListener).onRequestRequired(request);
          return;
        }
        status(model, LOADED);
      }
    }
    done(model);
  }

  private static void status(Model model, int status) {
    model.loadStatus = status;
    if (model.statusListener instanceof CoreGeoModel) {
      ((CoreGeoModel) model.statusListener).onLoadStatusChanged(status);
    }
  }

  private static void done(Model model) {
    if (model.doneListener instanceof CoreGeoModel) {
      ((CoreGeoModel) model.doneListener).onDoneLoading(RuntimeCore.handleOf(model.loadError));
    }
    if (model.loadStatus == LOADED) {
      for (Runnable waiting : model.whenLoaded) {
        model.whenLoaded.remove(waiting);
        waiting.run();
      }
    }
  }

  @Implementation
  protected static long nativeSetBasemapChangedCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new Callback(listener));
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    model(handle).doneListener = listener;
    return RuntimeCore.newHandle(new Callback(listener));
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    model(handle).statusListener = listener;
    return RuntimeCore.newHandle(new Callback(listener));
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    model(handle).requestListener = listener;
    return RuntimeCore.newHandle(new Callback(listener));
  }

  @Implementation
  protected static void nativeDestroyGeoModelBasemapChangedCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoModelDoneLoadingCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoModelLoadStatusChangedCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoModelRequestRequiredCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
