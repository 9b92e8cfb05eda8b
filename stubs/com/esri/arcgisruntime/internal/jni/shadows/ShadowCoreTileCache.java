/*
 * Stand-in for the native core's tile caches (CoreTileCache's JNI methods): a tile package on the
 * device read from its own metadata (TilePackage: a .tpkx's root.json and iteminfo.json, a .tpk's
 * conf.xml, conf.cdi and esriinfo/iteminfo.xml, a vector tile package's .vtpk p12/root.json and
 * esriinfo/iteminfo.xml, ShadowCoreVectorTileCache): its name (its item info's title), its full
 * extent and spatial reference; its path. It loads at once (a file that is no such package fails);
 * no thumbnail and no tiles are read: drawing is the renderer's work. A tiled layer made from it is
 * ShadowCoreArcGISTiledLayer's.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreTileCache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@Implements(value = CoreTileCache.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreTileCache {

  /** A tile package: its path and, once read, its name, spatial reference, full extent (and a vector tile package's description). */
  static final class TilePackage {
    final String path;
    int loadStatus = GeodatabaseFile.NOT_LOADED;
    ShadowCoreError.Error loadError;
    final Map<String, Object> callbacks = new java.util.concurrent.ConcurrentHashMap<>();
    String name = "";
    int wkid;
    ShadowCoreGeometry.Envelope fullExtent;
    /** A vector tile package's description of its tiles (as a vector tile service gives it), else null. */
    JSONObject service;

    TilePackage(String path) {
      this.path = path;
    }

    /** Reads the package's metadata once; a file that can't be read as a tile package fails the load. */
    synchronized void load() {
      if (loadStatus == GeodatabaseFile.LOADED) {
        return;
      }
      try (ZipFile zip = new ZipFile(path)) {
        JSONObject root = zip.getEntry("root.json") != null ? json(zip, "root.json") : json(zip, "p12/root.json");
        Document conf = xml(zip, "conf.xml");
        if (root != null) {
          service = path.toLowerCase(java.util.Locale.ROOT).endsWith(".vtpk") ? root : null;
          JSONObject tileInfo = root.optJSONObject("tileInfo");
          JSONObject reference = root.optJSONObject("spatialReference") != null ? root.optJSONObject("spatialReference")
              : tileInfo.getJSONObject("spatialReference");
          wkid = ShadowCoreSpatialReference.fromJson(reference).wkid;
          JSONObject extent = root.optJSONObject("fullExtent") != null ? root.optJSONObject("fullExtent") : root.optJSONObject("initialExtent");
          fullExtent = extent != null ? (ShadowCoreGeometry.Envelope) ShadowCoreGeometry.fromJson(extent.toString(), new ShadowCoreSpatialReference.SpatialReference(wkid)) : null;
          name = root.optString("name", "");
        } else if (conf != null) {
          wkid = Integer.parseInt(text(conf.getDocumentElement(), "WKID"));
          Document cdi = xml(zip, "conf.cdi");
          if (cdi != null) {
            Element envelope = cdi.getDocumentElement();
            fullExtent = new ShadowCoreGeometry.Envelope(Double.parseDouble(text(envelope, "XMin")), Double.parseDouble(text(envelope, "YMin")),
                Double.parseDouble(text(envelope, "XMax")), Double.parseDouble(text(envelope, "YMax")), new ShadowCoreSpatialReference.SpatialReference(wkid));
          }
        } else {
          throw new IOException("No tile package: " + path);
        }
        // its title as its item info gives it (iteminfo.json, or esriinfo/iteminfo.xml)
        JSONObject itemInfo = json(zip, "iteminfo.json");
        Document itemInfoXml = xml(zip, "esriinfo/iteminfo.xml");
        String title = itemInfo != null ? itemInfo.optString("title", itemInfo.optString("name", ""))
            : itemInfoXml != null ? text(itemInfoXml.getDocumentElement(), "title") : "";
        if (title != null && !title.isEmpty()) {
          name = title;
        }
        loadError = null;
        loadStatus = GeodatabaseFile.LOADED;
      } catch (Exception e) {
        loadError = new ShadowCoreError.Error(14, 0, "File not found.", path + ": " + e.getMessage());
        loadStatus = GeodatabaseFile.FAILED_TO_LOAD;
      }
    }

    /** The package's entry of that name, or a .tpk's cache file of that name in its layer's folder (v101/LAYER/NAME), or null. */
    private static ZipEntry entry(ZipFile zip, String fileName) {
      ZipEntry found = zip.getEntry(fileName);
      for (Enumeration<? extends ZipEntry> entries = zip.entries(); found == null && entries.hasMoreElements(); ) {
        ZipEntry entry = entries.nextElement();
        if (entry.getName().startsWith("v101/") && entry.getName().endsWith("/" + fileName)) {
          found = entry;
        }
      }
      return found;
    }

    private static JSONObject json(ZipFile zip, String fileName) throws Exception {
      ZipEntry entry = entry(zip, fileName);
      if (entry == null) {
        return null;
      }
      try (InputStream in = zip.getInputStream(entry)) {
        return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }
    }

    private static Document xml(ZipFile zip, String fileName) throws Exception {
      ZipEntry entry = entry(zip, fileName);
      if (entry == null) {
        return null;
      }
      try (InputStream in = zip.getInputStream(entry)) {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      }
    }

    /** The text of the element's first descendant of that name, or null. */
    private static String text(Element element, String tag) {
      NodeList found = element.getElementsByTagName(tag);
      return found.getLength() > 0 ? found.item(0).getTextContent().trim() : null;
    }
  }

  static TilePackage tilePackage(long handle) {
    return RuntimeCore.get(handle, TilePackage.class);
  }

  @Implementation
  protected static long nativeCreateWithPath(String path) {
    return RuntimeCore.newHandle(new TilePackage(path));
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  @Implementation
  protected static byte[] nativeGetPath(long handle) {
    return RuntimeCore.bytes(tilePackage(handle).path);
  }

  /** No thumbnail is read from the package (0: none). */
  @Implementation
  protected static long nativeGetThumbnail(long handle) {
    tilePackage(handle);
    return 0;
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(tilePackage(handle).callbacks, "loadStatus", listener);
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(tilePackage(handle).callbacks, "doneLoading", listener);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(tilePackage(handle).callbacks, "requestRequired", listener);
  }

  @Implementation
  protected static void nativeDestroyTileCacheLoadStatusChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(tilePackage(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyTileCacheDoneLoadingCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(tilePackage(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyTileCacheRequestRequiredCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(tilePackage(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeLoad(long handle) {
    TilePackage tiles = tilePackage(handle);
    tiles.load();
    ShadowCoreGeoView.Callback.tellLoad(tiles.callbacks, CoreTileCache.class, cache -> cache.onLoadStatusChanged(tiles.loadStatus),
        cache -> cache.onDoneLoading(RuntimeCore.handleOf(tiles.loadError)));
  }

  @Implementation
  protected static void nativeRetryLoad(long handle) {
    nativeLoad(handle);
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return tilePackage(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    return RuntimeCore.handleOf(tilePackage(handle).loadError);
  }
}
