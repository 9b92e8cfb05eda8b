/*
 * Stand-in for the native core's mobile map packages (CoreMobileMapPackage's JNI methods): a package
 * made from a path is an offline map in OfflineMapFolder's form, a folder or that folder zipped (a
 * .mmpk file). It loads on its own thread: its geodatabase opened (GeodatabaseFile), its map read from
 * map.json (ShadowCoreMap.readWebMap, its layers and tables over the geodatabase's tables; the map is
 * loaded and holds the package's item), its item from item.json (a portal item of ShadowCorePortalItem)
 * and its expiration from expiration.json (ShadowCoreExpiration); it fails with "file not found" when
 * nothing is at the path, else with a file error when the package can't be read, and as expired when its
 * expiration has passed and prevents access. Its load status and
 * error, the callbacks the Java package registers (status changes, done loading), its path and its
 * release are kept; closing it closes its geodatabase's file.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMobileMapPackage;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMobileMapPackage.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMobileMapPackage {

  /** LoadStatus2 values. */
  private static final int LOADED = 0;
  private static final int LOADING = 1;
  private static final int FAILED_TO_LOAD = 2;
  private static final int NOT_LOADED = 3;

  /** ErrorCode values. */
  private static final int COMMON_FILE = 13;
  private static final int COMMON_FILE_NOT_FOUND = 14;
  private static final int COMMON_EXPIRED = 26;

  /** The object behind a package's handle. */
  static final class MobileMapPackage {
    final String path;
    volatile int loadStatus = NOT_LOADED;
    volatile ShadowCoreError.Error loadError;
    final Map<String, Object> callbacks = new ConcurrentHashMap<>();
    /** What the package holds once read: its maps (ShadowCoreGeoModel models), item and expiration (null: none). */
    final ShadowCoreVector.Vector maps = new ShadowCoreVector.Vector(ElementType.MAP.getValue());
    ShadowCorePortalItem.Item item;
    JSONObject expiration;
    /** The geodatabase its maps' tables read, once read (null: none). */
    GeodatabaseFile.Geodatabase geodatabase;

    MobileMapPackage(String path) {
      this.path = path;
    }
  }

  private static MobileMapPackage mapPackage(long handle) {
    return RuntimeCore.get(handle, MobileMapPackage.class);
  }

  private static void setStatus(MobileMapPackage mapPackage, int status) {
    mapPackage.loadStatus = status;
    Object listener = mapPackage.callbacks.get("loadStatus");
    if (listener != null) {
      ((CoreMobileMapPackage) listener).onLoadStatusChanged(status);
    }
  }

  /** Reads the package on its own thread (see the top); the done callback gets the error, if any. */
  private static void load(MobileMapPackage mapPackage) {
    if (mapPackage.loadStatus == LOADING || mapPackage.loadStatus == LOADED || mapPackage.loadStatus == FAILED_TO_LOAD) {
      return;
    }
    setStatus(mapPackage, LOADING);
    Thread thread = new Thread(() -> {
      File file = new File(mapPackage.path);
      try {
        mapPackage.loadError = null;
        read(mapPackage, OfflineMapFolder.open(file));
      } catch (IOException | JSONException | RuntimeException e) {
        mapPackage.loadError = file.exists()
            ? new ShadowCoreError.Error(COMMON_FILE, 0, "File error.", "The mobile map package can't be read: " + mapPackage.path + ": " + e.getMessage())
            : new ShadowCoreError.Error(COMMON_FILE_NOT_FOUND, 0, "File not found.", mapPackage.path);
      }
      setStatus(mapPackage, mapPackage.loadError == null ? LOADED : FAILED_TO_LOAD);
      Object listener = mapPackage.callbacks.get("doneLoading");
      if (listener != null) {
        ((CoreMobileMapPackage) listener).onDoneLoading(RuntimeCore.handleOf(mapPackage.loadError));
      }
    }, "mobile map package load");
    thread.start();
  }

  /** The offline map's geodatabase, map, item and expiration. */
  private static void read(MobileMapPackage mapPackage, File folder) throws IOException, JSONException {
    JSONObject webMap = OfflineMapFolder.read(folder, OfflineMapFolder.MAP);
    if (webMap == null) {
      throw new IOException("no " + OfflineMapFolder.MAP);
    }
    JSONObject item = OfflineMapFolder.read(folder, OfflineMapFolder.ITEM);
    if (item != null) {
      mapPackage.item = ShadowCorePortalItem.item(ShadowCorePortalItem.nativeCreateWithJSON(item.toString(), 0));
    }
    mapPackage.expiration = OfflineMapFolder.read(folder, OfflineMapFolder.EXPIRATION);
    if (mapPackage.expiration != null && mapPackage.expiration.optString("type").equals("PREVENT_EXPIRED_ACCESS")
        && mapPackage.expiration.optLong("dateTime") < System.currentTimeMillis()) {
      // expired, and its expiration prevents access: the package doesn't load (its expiration can still be read)
      mapPackage.loadError = new ShadowCoreError.Error(COMMON_EXPIRED, 0, "Expired.", "The mobile map package has expired: " + mapPackage.path);
      return;
    }
    GeodatabaseFile.Geodatabase geodatabase = null;
    if (new File(folder, OfflineMapFolder.GEODATABASE).isFile()) {
      geodatabase = RuntimeCore.get(ShadowCoreGeodatabase.nativeCreateWithPath(new File(folder, OfflineMapFolder.GEODATABASE).getPath()), GeodatabaseFile.Geodatabase.class);
      geodatabase.loadAndTell();
      if (geodatabase.loadStatus != GeodatabaseFile.LOADED) {
        throw new IOException(geodatabase.loadError.additionalMessage);
      }
    }
    mapPackage.geodatabase = geodatabase;
    ShadowCoreGeoModel.Model map = ShadowCoreGeoModel.model(ShadowCoreMap.nativeCreate());
    ShadowCoreMap.readWebMap(map, webMap, geodatabase);
    map.item = mapPackage.item;
    map.loadStatus = ShadowCoreGeoModel.LOADED;
    mapPackage.maps.elements.add(new ShadowCoreElement.Element(ElementType.MAP, map));
  }

  @Implementation
  protected static long nativeCreateWithPath(String path) {
    return RuntimeCore.newHandle(new MobileMapPackage(path));
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(mapPackage(handle).callbacks, "doneLoading", listener);
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(mapPackage(handle).callbacks, "loadStatus", listener);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(mapPackage(handle).callbacks, "requestRequired", listener);
  }

  @Implementation
  protected static void nativeDestroyMobileMapPackageDoneLoadingCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(mapPackage(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyMobileMapPackageLoadStatusChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(mapPackage(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyMobileMapPackageRequestRequiredCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(mapPackage(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeLoad(long handle) {
    load(mapPackage(handle));
  }

  /** A failed load is tried again. */
  @Implementation
  protected static void nativeRetryLoad(long handle) {
    MobileMapPackage mapPackage = mapPackage(handle);
    if (mapPackage.loadStatus == FAILED_TO_LOAD) {
      mapPackage.loadStatus = NOT_LOADED;
    }
    load(mapPackage);
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return mapPackage(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    return RuntimeCore.handleOf(mapPackage(handle).loadError);
  }

  /** The package's item (a new handle to it), or none (0). */
  @Implementation
  protected static long nativeGetItem(long handle) {
    return RuntimeCore.handleOf(mapPackage(handle).item);
  }

  /** The package's expiration, or none (0). */
  @Implementation
  protected static long nativeGetExpiration(long handle) {
    return RuntimeCore.handleOf(mapPackage(handle).expiration);
  }

  /** The package's maps: an array of map elements. */
  @Implementation
  protected static long nativeGetMaps(long handle) {
    return RuntimeCore.newHandle(mapPackage(handle).maps);
  }

  /** A package has no locator here (the locator stays the engine's). */
  @Implementation
  protected static long nativeGetLocatorTask(long handle) {
    return 0;
  }

  @Implementation
  protected static byte[] nativeGetPath(long handle) {
    return mapPackage(handle).path.getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }

  /** Closes the package: its geodatabase's file is closed (its tables can't be read after it). */
  @Implementation
  protected static void nativeClose(long handle) {
    GeodatabaseFile.Geodatabase geodatabase = mapPackage(handle).geodatabase;
    if (geodatabase != null && geodatabase.database != null) {
      geodatabase.database.close();
    }
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
