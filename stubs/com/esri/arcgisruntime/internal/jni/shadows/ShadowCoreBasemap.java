/*
 * Stand-in for the native core's basemaps (CoreBasemap's JNI methods) as far as a new empty basemap
 * and a basemap made from a portal item (a web map of the portal's basemap gallery) reach them: the
 * id that tells one native basemap from another, its item, its name, its base and reference layers
 * (vectors of the vector stand-in), its callbacks, its load (one made from an item asks its Java
 * side for the item's web map and reads its baseMap's vector tile layers,
 * ShadowCoreArcGISVectorTiledLayer; any other basemap loads at once; an offline map's basemap of a
 * tile package on the device is read with its map), its load status and error, and its release.
 * Tests that make a basemap name it in their @Config(shadows = ...) with ShadowCoreVector.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreBasemap.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreBasemap {

  /** The object behind a basemap's handle. */
  static final class Model {
    long instanceId;
    final ShadowCoreVector.Vector baseLayers = new ShadowCoreVector.Vector(ElementType.LAYER.getValue());
    final ShadowCoreVector.Vector referenceLayers = new ShadowCoreVector.Vector(ElementType.LAYER.getValue());
    /** The item the basemap was made from (a ShadowCorePortalItem item), or null. */
    ShadowCorePortalItem.Item item;
    /** Its name (its web map's baseMap title, read with the map), or null. */
    String name;
    /** LoadStatus2: NOTLOADED until loaded. */
    int loadStatus = ShadowCoreGeoModel.NOT_LOADED;
    ShadowCoreError.Error loadError;
    /** Its Java side (the CoreBasemap wrapper) as the callbacks were registered. */
    CoreBasemap statusListener;
    CoreBasemap doneListener;
    CoreBasemap requestListener;
  }

  static Model model(long handle) {
    return RuntimeCore.get(handle, Model.class);
  }

  @Implementation
  protected static long nativeCreate() {
    Model model = new Model();
    long handle = RuntimeCore.newHandle(model);
    // The first handle of a basemap is its id; handles handed out later for it keep that id.
    model.instanceId = handle;
    return handle;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return model(handle).instanceId;
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return RuntimeCore.bytes(model(handle).name);
  }

  @Implementation
  protected static long nativeGetBaseLayers(long handle) {
    return RuntimeCore.newHandle(model(handle).baseLayers);
  }

  @Implementation
  protected static long nativeGetReferenceLayers(long handle) {
    return RuntimeCore.newHandle(model(handle).referenceLayers);
  }

  /** A basemap made from an item (a web map) holds the item. */
  @Implementation
  protected static long nativeCreateWithItem(long itemHandle) {
    long handle = nativeCreate();
    model(handle).item = ShadowCorePortalItem.item(itemHandle);
    return handle;
  }

  @Implementation
  protected static long nativeGetItem(long handle) {
    return RuntimeCore.handleOf(model(handle).item);
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return model(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    return RuntimeCore.handleOf(model(handle).loadError);
  }

  /**
   * Loads the basemap: one made from an item asks its Java side for the item's data (its web map,
   * a request of ShadowCoreRequest) and reads it (readBaseMap), or fails with the fetch's error; any
   * other basemap is loaded at once.
   */
  @Implementation
  protected static void nativeLoad(long handle) {
    Model model = model(handle);
    synchronized (model) {
      if (model.loadStatus == ShadowCoreGeoModel.LOADING || model.loadStatus == ShadowCoreGeoModel.LOADED) {
        return;
      }
      status(model, ShadowCoreGeoModel.LOADING);
      if (model.item == null) {
        status(model, ShadowCoreGeoModel.LOADED);
        done(model);
        return;
      }
    }
    String uri = model.item.portal.url + "/sharing/rest/content/items/" + model.item.itemId + "/data";
    model.requestListener.onRequestRequired(RuntimeCore.newHandle(new ShadowCoreRequest.Request(uri, (data, error) -> {
      try {
        if (error != null) {
          throw error;
        }
        readBaseMap(model, new JSONObject(new String(data, StandardCharsets.UTF_8)).getJSONObject("baseMap"));
        status(model, ShadowCoreGeoModel.LOADED);
      } catch (Throwable failure) {
        model.loadError = new ShadowCoreError.Error(0, 0, String.valueOf(failure.getMessage()), "");
        status(model, ShadowCoreGeoModel.FAILED_TO_LOAD);
      }
      done(model);
    })));
  }

  /**
   * Reads a web map's baseMap: its vector tile layers (layerType VectorTileLayer), each a vector
   * tiled layer of its URL with its id, title, visibility and opacity, a reference layer when marked
   * so; an offline map's layer of a tile package on the device (OfflineMapFolder: its file in "path")
   * a tiled layer, or a vector tiled layer, of that package; layers of other kinds have no stand-in and
   * are left out.
   */
  static void readBaseMap(Model model, JSONObject baseMap) throws org.json.JSONException {
    JSONArray layers = baseMap.getJSONArray("baseMapLayers");
    for (int i = 0; i < layers.length(); i++) {
      JSONObject json = layers.getJSONObject(i);
      if (json.has("path")) {
        long tiles = ShadowCoreTileCache.nativeCreateWithPath(json.getString("path"));
        long layer = json.optString("layerType").equals("VectorTileLayer")
            ? ShadowCoreArcGISVectorTiledLayer.nativeCreateWithVectorTileCache(tiles) : ShadowCoreArcGISTiledLayer.nativeCreateWithTileCache(tiles);
        ShadowCoreVector.addAndTell(model.baseLayers, new ShadowCoreElement.Element(ElementType.LAYER, ShadowCoreLayer.layer(layer)));
        continue;
      }
      if (!json.optString("layerType").equals("VectorTileLayer")) {
        continue;
      }
      ShadowCoreArcGISVectorTiledLayer.VectorTiledLayer layer = new ShadowCoreArcGISVectorTiledLayer.VectorTiledLayer(json.getString("url"));
      layer.id = json.optString("id");
      layer.name = json.optString("title");
      layer.visible = json.optBoolean("visibility", true);
      layer.opacity = (float) json.optDouble("opacity", 1);
      ShadowCoreLayer.newLayer(layer);
      ShadowCoreVector.addAndTell(json.optBoolean("isReference") ? model.referenceLayers : model.baseLayers,
          new ShadowCoreElement.Element(ElementType.LAYER, layer));
    }
  }

  private static void status(Model model, int status) {
    model.loadStatus = status;
    if (model.statusListener != null) {
      model.statusListener.onLoadStatusChanged(status);
    }
  }

  private static void done(Model model) {
    if (model.doneListener != null) {
      model.doneListener.onDoneLoading(RuntimeCore.handleOf(model.loadError));
    }
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    model(handle).doneListener = (CoreBasemap) listener;
    return RuntimeCore.newHandle(new ShadowCoreGeoModel.Callback(listener));
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    model(handle).statusListener = (CoreBasemap) listener;
    return RuntimeCore.newHandle(new ShadowCoreGeoModel.Callback(listener));
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    model(handle).requestListener = (CoreBasemap) listener;
    return RuntimeCore.newHandle(new ShadowCoreGeoModel.Callback(listener));
  }

  @Implementation
  protected static void nativeDestroyBasemapDoneLoadingCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyBasemapLoadStatusChangedCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyBasemapRequestRequiredCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
