/*
 * Single-method listener that is given a CoreTileKey through onTileKey when it is called.
 */
package com.esri.arcgisruntime.internal.jni;

public interface TileRequestListener {
  public void onTileKey(CoreTileKey coreTileKey);
}
