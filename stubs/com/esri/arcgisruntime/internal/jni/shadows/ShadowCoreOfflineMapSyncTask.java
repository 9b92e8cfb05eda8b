/*
 * Stand-in for the native core's offline map sync task (CoreOfflineMapSyncTask's JNI methods) over an
 * offline map opened from OfflineMapFolder's form: made with the map, it loads at once and tells its
 * update capabilities (ShadowCoreOfflineMapUpdateCapabilities: sync when a geodatabase syncs with its services,
 * OfflineMapFolder.syncs); its check for updates (on a thread of its
 * own) compares each of the map's geodatabases' last sync, or download, with its service layers' last
 * edit dates (OfflineMapFolder.updatesSize); its sync job (ShadowCoreJob, of type
 * OFFLINEMAPSYNCJOB) syncs each geodatabase of the map's layers and tables that records its services
 * (OfflineMapFolder.sync: edits up as the direction allows from a geodatabase that syncs, the area's features down), its result the
 * edits each layer's and table's service refused.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncTask;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreOfflineMapSyncTask.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreOfflineMapSyncTask {

  /** SyncDirection values: download 1, upload 2, both 3. */
  private static final int DOWNLOAD = 1;
  private static final int UPLOAD = 2;
  /** JobType.OFFLINEMAPSYNCJOB. */
  private static final int OFFLINE_MAP_SYNC_JOB = 7;

  /** A sync task: its map, whether loaded, and the callbacks of its Java side. */
  static final class SyncTask {
    final ShadowCoreGeoModel.Model map;
    int loadStatus = GeodatabaseFile.NOT_LOADED;
    final Map<String, Object> callbacks = new java.util.concurrent.ConcurrentHashMap<>();

    SyncTask(ShadowCoreGeoModel.Model map) {
      this.map = map;
    }
  }

  /** A sync's result: each layer's and table's refused edits (OfflineMapSyncLayerResult elements by layer and by table). */
  static final class Result {
    final ShadowCoreDictionary.Dictionary layerResults = new ShadowCoreDictionary.Dictionary(ElementType.LAYER.getValue(), ElementType.OFFLINEMAPSYNCLAYERRESULT.getValue());
    final ShadowCoreDictionary.Dictionary tableResults = new ShadowCoreDictionary.Dictionary(ElementType.FEATURETABLE.getValue(), ElementType.OFFLINEMAPSYNCLAYERRESULT.getValue());
    boolean hasErrors;
  }

  /** A layer's or table's result: the edits its service refused. */
  static final class LayerResult {
    final List<ShadowCoreServiceFeatureTable.EditResult> editErrors;

    LayerResult(List<ShadowCoreServiceFeatureTable.EditResult> editErrors) {
      this.editErrors = editErrors;
    }
  }

  private static SyncTask task(long handle) {
    return RuntimeCore.get(handle, SyncTask.class);
  }

  @Implementation
  protected static long nativeCreateWithMap(long map) {
    return RuntimeCore.newHandle(new SyncTask(ShadowCoreGeoModel.model(map)));
  }

  private static long setCallback(long handle, String kind, Object listener) {
    return ShadowCoreGeoView.Callback.set(task(handle).callbacks, kind, listener);
  }

  private static void destroyCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(task(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return setCallback(handle, "doneLoading", listener);
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return setCallback(handle, "loadStatus", listener);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return setCallback(handle, "requestRequired", listener);
  }

  @Implementation
  protected static void nativeDestroyOfflineMapSyncTaskDoneLoadingCallback(long handle, long callbackHandle) {
    destroyCallback(handle, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyOfflineMapSyncTaskLoadStatusChangedCallback(long handle, long callbackHandle) {
    destroyCallback(handle, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyOfflineMapSyncTaskRequestRequiredCallback(long handle, long callbackHandle) {
    destroyCallback(handle, callbackHandle);
  }

  /** Loads at once (the map is open); a loaded task tells no status change. */
  @Implementation
  protected static void nativeLoad(long handle) {
    SyncTask task = task(handle);
    if (task.loadStatus != GeodatabaseFile.LOADED) {
      task.loadStatus = GeodatabaseFile.LOADED;
      Object status = task.callbacks.get("loadStatus");
      if (status != null) {
        ((CoreOfflineMapSyncTask) status).onLoadStatusChanged(task.loadStatus);
      }
    }
    Object done = task.callbacks.get("doneLoading");
    if (done != null) {
      ((CoreOfflineMapSyncTask) done).onDoneLoading(0);
    }
  }

  @Implementation
  protected static void nativeRetryLoad(long handle) {
    nativeLoad(handle);
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return task(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    return 0;
  }

  @Implementation
  protected static long nativeGetMap(long handle) {
    return RuntimeCore.newHandle(task(handle).map);
  }

  /** The portal items it needs to reach (to ask for credentials): none here. */
  @Implementation
  protected static long nativeGetPortalItems(long handle) {
    task(handle);
    return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.PORTALITEM.getValue()));
  }

  /** The geodatabases of the map's layers and tables that record their edits (OfflineMapFolder's replicas). */
  private static Set<GeodatabaseFile.Geodatabase> replicas(ShadowCoreGeoModel.Model map) {
    List<GeodatabaseFile.Table> tables = new ArrayList<>();
    for (ShadowCoreElement.Element element : map.operationalLayers.elements) {
      if (element.value instanceof ShadowCoreFeatureLayer.FeatureLayer) {
        tables.add(((ShadowCoreFeatureLayer.FeatureLayer) element.value).table);
      }
    }
    for (ShadowCoreElement.Element element : map.tables.elements) {
      tables.add((GeodatabaseFile.Table) element.value);
    }
    Set<GeodatabaseFile.Geodatabase> replicas = new LinkedHashSet<>();
    for (GeodatabaseFile.Table table : tables) {
      if (table.geodatabase != null && table.geodatabase.replica) {
        replicas.add(table.geodatabase);
      }
    }
    return replicas;
  }

  /**
   * Its update capabilities (ShadowCoreOfflineMapUpdateCapabilities): sync when a geodatabase of the map's layers or tables
   * syncs with its services (OfflineMapFolder.syncs), scheduled updates when one was downloaded for them.
   */
  @Implementation
  protected static long nativeGetUpdateCapabilities(long handle) {
    Set<GeodatabaseFile.Geodatabase> replicas = replicas(task(handle).map);
    return RuntimeCore.newHandle(new ShadowCoreOfflineMapUpdateCapabilities.Capabilities(replicas.stream().anyMatch(OfflineMapFolder::syncs),
        replicas.stream().anyMatch(OfflineMapFolder::scheduledUpdates)));
  }

  /** Its check for updates: the updates of its geodatabases' areas (OfflineMapFolder.updatesSize), an updates info (ShadowCoreOfflineMapUpdatesInfo). */
  @Implementation
  protected static long nativeCheckForUpdatesAsync(long handle) {
    Set<GeodatabaseFile.Geodatabase> replicas = replicas(task(handle).map);
    return ShadowCoreTask.onThread("check for updates", () -> {
      long size = 0;
      for (GeodatabaseFile.Geodatabase geodatabase : replicas) {
        size += OfflineMapFolder.updatesSize(geodatabase);
      }
      return new ShadowCoreElement.Element(ElementType.OFFLINEMAPUPDATESINFO, new ShadowCoreOfflineMapUpdateCapabilities.UpdatesInfo(size));
    });
  }

  /** A sync job of the map's geodatabases with the parameters' direction (ShadowCoreOfflineMapSyncParameters). */
  @Implementation
  protected static long nativeSyncOfflineMap(long handle, long parameters) {
    ShadowCoreGeoModel.Model map = task(handle).map;
    int direction = RuntimeCore.get(parameters, ShadowCoreOfflineMapSyncParameters.Parameters.class).syncDirection;
    return ShadowCoreJob.newJob(new ShadowCoreJob.Job(OFFLINE_MAP_SYNC_JOB, () -> sync(map, direction)));
  }

  /** Syncs each geodatabase of the map's layers and tables that records its services, then gives each layer's and table's refused edits. */
  private static Result sync(ShadowCoreGeoModel.Model map, int direction) throws Exception {
    Map<Object, GeodatabaseFile.Table> layers = new LinkedHashMap<>();
    for (ShadowCoreElement.Element element : map.operationalLayers.elements) {
      if (element.value instanceof ShadowCoreFeatureLayer.FeatureLayer) {
        layers.put(element.value, ((ShadowCoreFeatureLayer.FeatureLayer) element.value).table);
      }
    }
    List<GeodatabaseFile.Table> tables = new ArrayList<>();
    for (ShadowCoreElement.Element element : map.tables.elements) {
      tables.add((GeodatabaseFile.Table) element.value);
    }
    Map<String, List<ShadowCoreServiceFeatureTable.EditResult>> refused = new LinkedHashMap<>();
    for (GeodatabaseFile.Geodatabase geodatabase : replicas(map)) {
      Map<String, List<ShadowCoreServiceFeatureTable.EditResult>> results = OfflineMapFolder.sync(geodatabase, direction != DOWNLOAD && OfflineMapFolder.syncs(geodatabase), direction != UPLOAD);
      results.forEach((name, errors) -> refused.put(geodatabase.path + "/" + name, errors));
    }
    Result result = new Result();
    for (Map.Entry<Object, GeodatabaseFile.Table> layer : layers.entrySet()) {
      put(result, result.layerResults, new ShadowCoreElement.Element(ElementType.LAYER, layer.getKey()), layer.getValue(), refused);
    }
    for (GeodatabaseFile.Table table : tables) {
      put(result, result.tableResults, new ShadowCoreElement.Element(ElementType.FEATURETABLE, table), table, refused);
    }
    return result;
  }

  private static void put(Result result, ShadowCoreDictionary.Dictionary results, ShadowCoreElement.Element key, GeodatabaseFile.Table table,
      Map<String, List<ShadowCoreServiceFeatureTable.EditResult>> refused) {
    List<ShadowCoreServiceFeatureTable.EditResult> errors = table.geodatabase != null ? refused.get(table.geodatabase.path + "/" + table.name) : null;
    if (errors != null) {
      results.keys.put(key.value, key);
      results.values.put(key.value, new ShadowCoreElement.Element(ElementType.OFFLINEMAPSYNCLAYERRESULT, new LayerResult(errors)));
      result.hasErrors |= !errors.isEmpty();
    }
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
