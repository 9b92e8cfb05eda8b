package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeResult;

/**
 * Reports tile cache file size and number of tiles.
 *
 * @see EstimateTileCacheSizeJob
 */
public final class EstimateTileCacheSizeResult {

  /**
   * Every getter reads through to this internal object, so the values always match what it
   * reports.
   */
  private final CoreEstimateTileCacheSizeResult mCoreEstimateTileCacheSizeResult;

  /**
   * Private, so the null check in createFromInternal is the only way in. This keeps the getters
   * from dereferencing a null internal result.
   */
  private EstimateTileCacheSizeResult(
          CoreEstimateTileCacheSizeResult coreEstimateTileCacheSizeResult) {

    mCoreEstimateTileCacheSizeResult = coreEstimateTileCacheSizeResult;
  }

  /**
   * A null internal result gives a null wrapper, so callers must check for null before reading
   * sizes.
   */
  public static EstimateTileCacheSizeResult createFromInternal(
          CoreEstimateTileCacheSizeResult coreEstimateTileCacheSizeResult) {

    return (coreEstimateTileCacheSizeResult != null) ?
            new EstimateTileCacheSizeResult(coreEstimateTileCacheSizeResult) :
            null;
  }

  /**
   * Gets an estimate of the size of the tile cache.
   *
   * @return an estimate of the size of the tile cache
   */
  public long getFileSize() {

    // The value is read from the internal result on every call and is not cached.
    return mCoreEstimateTileCacheSizeResult.getFileSize();
  }

  public CoreEstimateTileCacheSizeResult getInternal() {
    return mCoreEstimateTileCacheSizeResult;
  }

  /**
   * Gets an estimate of the number of tiles in the tile cache.
   *
   * @return an estimate of the number of tiles in the tile cache
   */
  public long getTileCount() {

    // Like getFileSize, this reads the internal object each time rather than holding a copy.
    return mCoreEstimateTileCacheSizeResult.getTileCount();
  }
}
