package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreTileKey;

/**
 * Defines the row, column and level of a tile.
 */
public final class TileKey {

  /**
   * Holds level, column and row; the getters read from here and nothing is cached.
   */
  private final CoreTileKey mCoreTileKey;

  /**
   * Constructs a tile key with the given level, column and row.
   *
   * @param level  tile key level
   * @param column tile key column
   * @param row    tile key row
   */
  public TileKey(int level, int column, int row) {
    // The values are passed to the core as is, with no range check in this class.
    this(new CoreTileKey(level, column, row));
  }

  /**
   * Constructor for internal use only.
   *
   * @param coreTileKey the internal implementation of TileKey
   */
  private TileKey(CoreTileKey coreTileKey) {
    // Only reached through the public constructor or createFromInternal after its null check.
    mCoreTileKey = coreTileKey;
  }

  /**
   * Creates a TileKey passing in a CoreTileKey implementation. If internal CoreTileKey is null, a null TileKey
   * will be returned.
   *
   * @param coreTileKey the internal implementation of CoreTileKey
   * @return an instance of TileKey that wraps an CoreTileKey
   */
  public static TileKey createFromInternal(CoreTileKey coreTileKey) {
    // A null core key gives a null TileKey.
    return (coreTileKey != null) ? new TileKey(coreTileKey) : null;
  }

  /**
   * Get the column for this tile.
   *
   * @return column
   */
  public int getColumn() {
    return mCoreTileKey.getColumn();
  }

  /**
   * Get the level for this tile.
   *
   * @return level
   */
  public int getLevel() {
    return mCoreTileKey.getLevel();
  }

  /**
   * Get the row for this tile.
   *
   * @return row
   */
  public int getRow() {
    return mCoreTileKey.getRow();
  }

}
