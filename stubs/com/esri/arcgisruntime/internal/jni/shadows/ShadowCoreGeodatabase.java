/*
 * Stand-in for the native core's geodatabases (CoreGeodatabase's JNI methods) as far as the tracking
 * job reaches them: a geodatabase made from its path (GeodatabaseFile: a plain SQLite file), its
 * load on the caller's thread with the callbacks its Java wrapper registers, its feature tables by
 * name (the same table each time, its first handle its id), its path, its service URL and sync id (an offline map's
 * geodatabase's record of its service and replica, OfflineMapFolder; a plain file holds none), an offline map's area
 * (the extent its geodatabase recorded), its close and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeodatabase;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeodatabase.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeodatabase {

  private static GeodatabaseFile.Geodatabase geodatabase(long handle) {
    return RuntimeCore.get(handle, GeodatabaseFile.Geodatabase.class);
  }

  @Implementation
  protected static long nativeCreateWithPath(String path) {
    GeodatabaseFile.Geodatabase geodatabase = new GeodatabaseFile.Geodatabase(path);
    geodatabase.instanceId = RuntimeCore.newHandle(geodatabase);
    return geodatabase.instanceId;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return geodatabase(handle).instanceId;
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(geodatabase(handle).callbacks, "doneLoading", listener);
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(geodatabase(handle).callbacks, "loadStatus", listener);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(geodatabase(handle).callbacks, "requestRequired", listener);
  }

  @Implementation
  protected static long nativeSetTransactionStatusChangedCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(geodatabase(handle).callbacks, "transactionStatus", listener);
  }

  @Implementation
  protected static void nativeDestroyGeodatabaseDoneLoadingCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(geodatabase(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyGeodatabaseLoadStatusChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(geodatabase(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyGeodatabaseRequestRequiredCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(geodatabase(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyGeodatabaseTransactionStatusChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(geodatabase(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeLoad(long handle) {
    geodatabase(handle).loadAndTell();
  }

  /** A failed load is tried again. */
  @Implementation
  protected static void nativeRetryLoad(long handle) {
    geodatabase(handle).loadAndTell();
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return geodatabase(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    return RuntimeCore.handleOf(geodatabase(handle).loadError);
  }

  @Implementation
  protected static byte[] nativeGetPath(long handle) {
    return geodatabase(handle).path.getBytes(StandardCharsets.UTF_8);
  }

  /** The feature service its tables' service layers belong to (OfflineMapFolder's record of them); none for a file made by no service. */
  @Implementation
  protected static byte[] nativeGetServiceURL(long handle) {
    GeodatabaseFile.Geodatabase geodatabase = geodatabase(handle);
    String layer = geodatabase.replica
        ? android.database.DatabaseUtils.stringForQuery(geodatabase.database, "SELECT ifnull(min(url), '') FROM service_layers", null) : "";
    return layer.isEmpty() ? null : layer.substring(0, layer.lastIndexOf('/')).getBytes(StandardCharsets.UTF_8);
  }

  /** A new handle to its sync id, the replica id its service gave it (OfflineMapFolder's replica record); 0 when it has none. */
  @Implementation
  protected static long nativeGetSyncId(long handle) {
    GeodatabaseFile.Geodatabase geodatabase = geodatabase(handle);
    if (!geodatabase.replica) {
      return 0;
    }
    try (android.database.Cursor replica = geodatabase.database.rawQuery("SELECT * FROM replica", null)) {
      int column = replica.getColumnIndex("sync_id");
      return replica.moveToNext() && column >= 0 && !replica.isNull(column) ? RuntimeCore.newHandle(ShadowCoreGUID.parse(replica.getString(column))) : 0;
    }
  }

  /** The area an offline map's geodatabase was made for (its replica's extent); none (0) for another or one of all features. */
  @Implementation
  protected static long nativeGetGenerateGeodatabaseGeometry(long handle) throws org.json.JSONException {
    GeodatabaseFile.Geodatabase geodatabase = geodatabase(handle);
    String extent = geodatabase.replica
        ? android.database.DatabaseUtils.stringForQuery(geodatabase.database, "SELECT ifnull(extent, '') FROM replica", null) : "";
    return extent.isEmpty() ? 0 : RuntimeCore.newHandle(ShadowCoreGeometry.fromJson(extent, null));
  }

  /** A new handle to the table of that name; 0 when the geodatabase has none. */
  @Implementation
  protected static long nativeGetGeodatabaseFeatureTable(long handle, String name) {
    GeodatabaseFile.Table table = geodatabase(handle).tables.get(name);
    if (table == null) {
      return 0;
    }
    long tableHandle = RuntimeCore.newHandle(table);
    if (table.instanceId == 0) {
      table.instanceId = tableHandle;
    }
    return tableHandle;
  }

  /** Closes the file; the geodatabase's tables can't be read after it. */
  @Implementation
  protected static void nativeClose(long handle) {
    GeodatabaseFile.Geodatabase geodatabase = geodatabase(handle);
    if (geodatabase.database != null) {
      geodatabase.database.close();
    }
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
