/*
 * Stand-in for the tile counter's native count of vector tiles (VectorTileUtility's JNI method):
 * walks the tile map's index (see ShadowVectorTileMap) from level 0 down to the level given as
 * `buffer` (the caller passes the level of detail to export) and counts, at each level, the tiles
 * that lie in the extent. Level 0 is one tile of numColumns x numRows pixels at the tile info's
 * resolution, its upper left corner at the origin; each level halves the resolution.
 */
package com.esri.tilecounter.shadows;

import com.esri.tilecounter.Envelope;
import com.esri.tilecounter.VectorTileInfo;
import com.esri.tilecounter.VectorTileUtility;

import org.json.JSONArray;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = VectorTileUtility.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowVectorTileUtility {

  @Implementation
  protected long nativeComputeTileCount(Envelope extent, int buffer, VectorTileInfo tileInfo, long tileMapHandle) {
    Object index = ShadowVectorTileMap.index(tileMapHandle);
    double width = tileInfo.getNumColumns() * tileInfo.getResolution();
    double height = tileInfo.getNumRows() * tileInfo.getResolution();
    return count(index, 0, buffer, tileInfo.getOriginX(), tileInfo.getOriginY(), width, height, extent);
  }

  /** The tiles of a node and those below it, down to the last level, that lie in the extent. */
  private static long count(Object node, int level, int lastLevel, double left, double top, double width,
      double height, Envelope extent) {
    if (!ShadowVectorTileMap.hasTile(node) || left >= extent.getXMax() || left + width <= extent.getXMin()
        || top <= extent.getYMin() || top - height >= extent.getYMax()) {
      return 0;
    }
    long total = 1;
    if (level < lastLevel && node instanceof JSONArray) {
      JSONArray children = (JSONArray) node;
      double w = width / 2;
      double h = height / 2;
      for (int i = 0; i < 4; i++) {
        total += count(children.opt(i), level + 1, lastLevel, left + (i % 2) * w, top - (i / 2) * h, w, h, extent);
      }
    }
    return total;
  }
}
