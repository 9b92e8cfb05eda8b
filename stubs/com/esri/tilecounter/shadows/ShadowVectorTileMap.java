/*
 * Stand-in for the tile counter's native library (libnative-tile-count) as far as VectorTileMap
 * reaches it: loading the library does nothing, and a tile map is read from the bytes given (a
 * vector tile service's tile map, JSON text with its "index") into a plain Java tree of its tiles.
 * A node of the index is 0 (no tile), 1 (a tile with no tiles below it) or an array of the four
 * tiles below it (upper left, upper right, lower left, lower right).
 */
package com.esri.tilecounter.shadows;

import com.esri.tilecounter.VectorTileMap;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = VectorTileMap.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowVectorTileMap {

  /** The tile maps behind the handles. */
  private static final Map<Long, Object> sIndexes = new ConcurrentHashMap<>();

  private static final AtomicLong sNextHandle = new AtomicLong();

  @Implementation
  protected static void __staticInitializer__() {
  }

  @Implementation
  protected long nativeCreateTileMap(byte[] data) {
    try {
      Object index = new JSONObject(new String(data, StandardCharsets.UTF_8)).get("index");
      long handle = sNextHandle.incrementAndGet();
      sIndexes.put(handle, index);
      return handle;
    } catch (JSONException e) {
      throw new IllegalArgumentException("Not a tile map: " + e.getMessage(), e);
    }
  }

  /** The index of the tile map behind a handle: 0, 1 or a JSONArray of four nodes. */
  static Object index(long handle) {
    Object index = sIndexes.get(handle);
    if (index == null) {
      throw new IllegalStateException("No tile map for handle " + handle);
    }
    return index;
  }

  /** Whether a node of the index holds a tile. */
  static boolean hasTile(Object node) {
    return node instanceof JSONArray || (node instanceof Number && ((Number) node).intValue() != 0);
  }
}
