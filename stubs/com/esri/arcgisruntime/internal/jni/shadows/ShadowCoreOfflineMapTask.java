/*
 * Stand-in for the native core's offline map task (CoreOfflineMapTask's JNI methods) over a web map's
 * portal item, as far as the map areas' jobs reach it: the task holds the item; its preplanned map areas
 * are the items the portal relates to the web map (`content/items/ID/relatedItems`, relationship
 * Map2Area), fetched by the item's Java side (a request of ShadowCoreRequest, with the portal's
 * credential), each a map area of its item (ShadowCorePreplannedMapArea) with its packages (the items
 * related to the area by Area2Package). Downloading an area is a job
 * (ShadowCoreJob) that writes an offline map into the download folder (OfflineMapFolder.write): the web
 * map (the item's data, fetched the same way) with the features its layers' services return within the
 * area's extent, and the area's item, its geodatabase recording the update mode asked for, over the reference basemap on
 * the device the parameters name (its folder and file); its result is that offline map. Generating an on-demand area's
 * offline map is such a job for the extent of the area of interest given, its item the item info given (with the web map
 * item's type keywords where it sets none).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.ElementType;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = com.esri.arcgisruntime.internal.jni.CoreOfflineMapTask.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreOfflineMapTask {

  /** An offline map task of the core: the handle of its web map's portal item. */
  static final class OfflineMapTask {
    final long portalItem;

    OfflineMapTask(long portalItem) {
      this.portalItem = portalItem;
    }
  }

  /** An offline map written by a job: its folder. */
  static final class OfflineMap {
    final File folder;

    OfflineMap(File folder) {
      this.folder = folder;
    }
  }

  private static OfflineMapTask task(long handle) {
    return RuntimeCore.get(handle, OfflineMapTask.class);
  }

  /** Has the portal item's Java side fetch the URI (with its portal's credential) and waits for the response. */
  static byte[] fetch(long portalItem, String uri) throws Exception {
    return ShadowCoreRequest.await(response -> ShadowCorePortalItem.item(portalItem).requestCallback
        .onRequestRequired(RuntimeCore.newHandle(new ShadowCoreRequest.Request(uri, response))));
  }

  /** The items the portal relates to the item of the id by the relationship, fetched through the web map's portal item. */
  static JSONArray relatedItems(long webMap, String itemId, String relationship) throws Exception {
    String uri = ShadowCorePortalItem.item(webMap).portal.url + "/sharing/rest/content/items/" + itemId
        + "/relatedItems?relationshipType=" + relationship + "&direction=forward";
    return new JSONObject(new String(fetch(webMap, uri), StandardCharsets.UTF_8)).getJSONArray("relatedItems");
  }

  @Implementation
  protected static long nativeCreateWithPortalItem(long portalItem) {
    return RuntimeCore.newHandle(new OfflineMapTask(portalItem));
  }

  /** The task needs nothing loaded of its own: its item is loaded by the app before it asks. */
  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    task(handle);
    return 0;
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyOfflineMapTaskRequestRequiredCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeSetEnsureOnlineMapHasRequestHandlerCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyOfflineMapTaskEnsureOnlineMapHasRequestHandlerCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyOfflineMapTaskLoadStatusChangedCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyOfflineMapTaskDoneLoadingCallback(long handle, long callbackHandle) {
  }

  /** The task makes no map of its own from its item (its online map is none). */
  @Implementation
  protected static long nativeGetOnlineMap(long handle) {
    task(handle);
    return 0;
  }

  @Implementation
  protected static long nativeGetPortalItem(long handle) {
    return RuntimeCore.newHandle(ShadowCorePortalItem.item(task(handle).portalItem));
  }

  /**
   * The web map's map areas: the items its portal relates to it by Map2Area, in the portal's order, each with
   * its packages (the items the portal relates to the area by Area2Package), fetched on a thread of the task's own.
   */
  @Implementation
  protected static long nativeGetPreplannedMapAreasAsync(long handle) {
    long webMap = task(handle).portalItem;
    ShadowCorePortalItem.Item webMapItem = ShadowCorePortalItem.item(webMap);
    return ShadowCoreTask.onThread("preplanned map areas", () -> {
      JSONArray items = relatedItems(webMap, webMapItem.itemId, "Map2Area");
      // (the items are made with a handle of the web map item's portal)
      long portal = RuntimeCore.newHandle(webMapItem.portal);
      ShadowCoreVector.Vector areas = new ShadowCoreVector.Vector(ElementType.PREPLANNEDMAPAREA.getValue());
      for (int i = 0; i < items.length(); i++) {
        ShadowCorePreplannedMapArea.Area area = new ShadowCorePreplannedMapArea.Area(
            ShadowCorePortalItem.nativeCreateWithJSON(items.getJSONObject(i).toString(), portal));
        JSONArray packages = relatedItems(webMap, items.getJSONObject(i).getString("id"), "Area2Package");
        for (int j = 0; j < packages.length(); j++) {
          area.packages.elements.add(new ShadowCoreElement.Element(ElementType.PORTALITEM,
              ShadowCorePortalItem.item(ShadowCorePortalItem.nativeCreateWithJSON(packages.getJSONObject(j).toString(), portal))));
        }
        areas.elements.add(new ShadowCoreElement.Element(ElementType.PREPLANNEDMAPAREA, area));
      }
      RuntimeCore.destroy(portal);
      return new ShadowCoreElement.Element(ElementType.ARRAY, areas);
    });
  }

  /** The area's download: a job (type 8, a preplanned area's download) writing the web map's offline map of the area's extent, with the update mode asked for. */
  @Implementation
  protected static long nativeDownloadPreplannedOfflineMapWithParameters(long handle, long parameters, String path) {
    long webMap = task(handle).portalItem;
    ShadowCoreDownloadPreplannedOfflineMapParameters.Parameters download = ShadowCoreDownloadPreplannedOfflineMapParameters.parameters(parameters);
    JSONObject area = ShadowCorePortalItem.item(download.area.portalItem).json;
    int updateMode = download.updateMode;
    File basemap = basemap(download.referenceBasemapDirectory, download.referenceBasemapFilename);
    return ShadowCoreJob.newJob(new ShadowCoreJob.Job(8, () -> {
      OfflineMap offlineMap = write(webMap, new File(path), area, ShadowCorePreplannedMapArea.extent(area), basemap);
      OfflineMapFolder.recordUpdateMode(new File(path), updateMode);
      return offlineMap;
    }));
  }

  /**
   * An on-demand area's offline map: a job (type 5, an offline map's generation) writing the web map's offline map of
   * the extent of the parameters' area of interest (in WGS84, the stand-in services' features' own), its item the
   * parameters' item info (the web map item's type keywords where the item info sets none).
   */
  @Implementation
  protected static long nativeGenerateOfflineMap(long handle, long parameters, String path) throws Exception {
    long webMap = task(handle).portalItem;
    ShadowCoreGenerateOfflineMapParameters.Parameters generate = ShadowCoreGenerateOfflineMapParameters.parameters(parameters);
    JSONObject extent = ShadowCoreGeometry.toJson(ShadowCoreGeometry.extentOf(
        ShadowCoreGeometryEngine.project(generate.areaOfInterest, new ShadowCoreSpatialReference.SpatialReference(4326))));
    JSONObject item = generate.itemInfo != null ? new JSONObject(generate.itemInfo.json.toString()) : null;
    if (item != null && !item.has("typeKeywords")) {
      // the item info sets no type keywords: the offline map's item takes the web map item's
      item.put("typeKeywords", ShadowCorePortalItem.item(webMap).json.optJSONArray("typeKeywords"));
    }
    File basemap = basemap(generate.referenceBasemapDirectory, generate.referenceBasemapFilename);
    return ShadowCoreJob.newJob(new ShadowCoreJob.Job(5, () -> write(webMap, new File(path), item, extent, basemap)));
  }

  /** The reference basemap on the device the parameters name (its folder and file), or null when they name none. */
  private static File basemap(String directory, String filename) {
    return directory != null && filename != null ? new File(directory, filename) : null;
  }

  /**
   * Writes the offline map of the web map's item into the folder: the web map (the item's data) with its layers' features within the
   * extent, over the reference basemap on the device (null: none).
   */
  static OfflineMap write(long webMap, File folder, JSONObject item, JSONObject extent, File basemap) throws Exception {
    ShadowCorePortalItem.Item webMapItem = ShadowCorePortalItem.item(webMap);
    byte[] data = fetch(webMap, webMapItem.portal.url + "/sharing/rest/content/items/" + webMapItem.itemId + "/data");
    OfflineMapFolder.write(folder, new JSONObject(new String(data, StandardCharsets.UTF_8)), item, extent, basemap);
    return new OfflineMap(folder);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
