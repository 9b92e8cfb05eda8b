package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreTileCache;
import com.esri.arcgisruntime.internal.jni.CoreTileKey;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

/**
 * The TileCache is a local tile package file or tile cache directory reference containing map tiles.
 */
public final class TileCache implements Loadable {

  /**
   * Defines the storage formats that may be used for a tile cache.
   */
  public enum StorageFormat {

    /**
     * The compact storage format.
     */
    COMPACT,

    /**
     * The compact v2 storage format.
     */
    COMPACT_V2,

    /**
     * The exploded storage format.
     */
    EXPLODED,

    /**
     * An unknown or unsupported storage format.
     */
    UNKNOWN
  }

  /**
   * Wrapped core tile cache; metadata and tile reads are delegated to it.
   */
  private final CoreTileCache mCoreTileCache;
  /**
   * Passes the load calls on to the core; built together with the core in the constructor.
   */
  private final LoadableDelegate mLoadableImpl;
  /**
   * Cached after the first getter call and never refreshed later.
   */
  private Envelope mFullExtent;
  private TileInfo mTileInfo;

  /**
   * Constructs a TileCache with the given local path to a tile package file or a tile cache directory. Use
   * {@link #getCacheStorageFormat()} to get the storage format of the tile cache.
   *
   * @param path local path to a tile package file or a tile cache directory.
   */
  public TileCache(String path) {
    // The path is passed to the core as is; unlike VectorTileCache, no null check happens first.
    this(new CoreTileCache(path));
  }

  /**
   * CoreTileCache constructor for internal use. Returns an instance of TileCache.
   *
   * @param coreTileCache the internal implementation of TileCache
   */
  private TileCache(CoreTileCache coreTileCache) {
    // assign local, core member
    mCoreTileCache = coreTileCache;

    // initialize delegation instance to fulfill Loadable
    mLoadableImpl = new LoadableDelegate(this, mCoreTileCache, null);
  }

  /**
   * Creates a TileCache passing in a CoreTileCache implementation. If internal CoreTileCache is null, a null TileCache
   * will be returned.
   *
   * @param coreTileCache the internal implementation of TileCache
   * @return an instance of TileCache that wraps an CoreTileCache
   */
  public static TileCache createFromInternal(CoreTileCache coreTileCache) {
    // Gives null when there is no core cache.
    return (coreTileCache != null) ? new TileCache(coreTileCache) : null;
  }

  /**
   * Adds a listener that is run when this object is done loading.
   *
   * @param doneLoadingListener the object to run
   */
  @Override
  public void addDoneLoadingListener(Runnable doneLoadingListener) {
    mLoadableImpl.addDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Adds a listener to be notified of changes to the {@link LoadStatus}.
   *
   * @param newLoadStatusChangedListener to be added
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener newLoadStatusChangedListener) {
    mLoadableImpl.addLoadStatusChangedListener(newLoadStatusChangedListener);
  }

  /**
   * Cancels loading this TileCache.
   */
  @Override
  public void cancelLoad() {
    mLoadableImpl.cancelLoad();
  }

  /**
   * Gets the storage format of this tile cache.
   *
   * @return the storage format of this tile cache.
   */
  public StorageFormat getCacheStorageFormat() {
    // Converted on every call, not cached.
    return CoreConverter.toStorageFormat(mCoreTileCache.getCacheStorageFormat());
  }

  /**
   * Gets the full extent of the data contained in this tile cache.
   *
   * @return the full extent of this tile cache
   */
  public Envelope getFullExtent() {
    // Loaded on the first call; if called before loading finishes, an early value may be cached.
    if (mFullExtent == null) {
      mFullExtent = Envelope.createFromInternal(mCoreTileCache.getFullExtent());
    }
    return mFullExtent;
  }

  /**
   * Gets the core tile cache.
   *
   * @return the core tile cache
   */
  public CoreTileCache getInternal() {
    return mCoreTileCache;
  }

  /**
   * Returns the latest load error of this object.
   *
   * @see #getLoadStatus() to check the load status.
   * @see #retryLoadAsync()
   * @see #loadAsync()
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableImpl.getLoadError();
  }

  /**
   * Returns the {@link LoadStatus} of this object, describing whether it is ready to be used.
   *
   * @see #addLoadStatusChangedListener(LoadStatusChangedListener)
   * @see #loadAsync() to load the object.
   * @see #cancelLoad() to cancel loading the object.
   * @see #retryLoadAsync() to retry loading an object.
   * @see #getLoadError()
   */
  @Override
  public LoadStatus getLoadStatus() {
    // Reads the status from the core object directly rather than through the load delegate.
    return CoreConverter.toLoadStatus(mCoreTileCache.getLoadStatus());
  }

  /**
   * Gets the path of the local tile cache package directory or file.
   *
   * @return the path of the local tile cache package directory or file.
   */
  public String getPath() {
    return mCoreTileCache.getPath();
  }

  /**
   * Gets the thumbnail of this tile cache.
   *
   * @return byte array of the thumbnail for this tile cache, or null if there is none
   */
  public byte[] getThumbnail() {

    // Stays null when the core returns no thumbnail image.
    byte[] thumbnailBytes = null;

    // get reference to thumbnail core image
    CoreImage coreImage = mCoreTileCache.getThumbnail();
    // The core image is disposed after its bytes are copied out; the returned Java array does not
    // depend on it.
    if (coreImage != null) { // if image reference is valid
      // get byte array representative of image data
      CoreByteArray coreByteArray = coreImage.getData();
      // The bytes are read out before dispose, so the array is filled before the image is
      // released.
      thumbnailBytes = coreByteArray.getBytes();
      coreByteArray.dispose();

      // dispose core image
      coreImage.dispose();
    }

    return thumbnailBytes;
  }

  /**
   * Uses a key for the tile (the level, row and column of the tile) and returns the byte array of the tile data.
   *
   * @param tileKey TileKey with level, row and column information of the tile
   * @return byte array of the tile data
   */
  public byte[] getTileData(TileKey tileKey) {
    // Checked before the key's getters are called.
    ArgumentChecks.checkNotNull(tileKey, "tileKey");

    // create tile key
    CoreTileKey coreTileKey = new CoreTileKey(tileKey.getLevel(), tileKey.getColumn(), tileKey.getRow());

    // get byte array representative of tile data
    CoreByteArray coreByteArray = mCoreTileCache.getTileData(coreTileKey);

    // get core byte array
    byte[] byteArray = null;
    // A missing tile gives null, not an empty array.
    if (coreByteArray != null) {
      byteArray = coreByteArray.getBytes();
      // Disposed only after the bytes are copied into a Java array.
      coreByteArray.dispose();
    }

    return byteArray;
  }

  /**
   * Gets information about the tiling scheme of this tile cache.
   *
   * @return the tiling scheme and format for this tile cache
   */
  public TileInfo getTileInfo() {
    // Built once on first call and then reused.
    if (mTileInfo == null) {
      mTileInfo = TileInfo.createFromInternal(mCoreTileCache.getTileInfo());
    }
    return mTileInfo;
  }

  /**
   * Returns whether the tile cache uses antialiasing.
   *
   * @return true if the tile cache uses antialiasing, otherwise false
   */
  public boolean isAntialiasing() {
    return mCoreTileCache.isAntialiasing();
  }

  /**
   * Loads this Loadable.
   *
   * @see com.esri.arcgisruntime.loadable
   */
  @Override
  public void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  /**
   * Removes a previously-added observer from the list of objects to be notified when finished loading.
   *
   * @param doneLoadingListener the object to remove
   * @return true if the object was removed, otherwise false
   * @see #addDoneLoadingListener(Runnable)
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
    return mLoadableImpl.removeDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Removes a previously-added LoadStatusChangedListener from the list of objects to be notified when the load status
   * changes.
   *
   * @param loadStatusChangedListener the object to remove
   * @return true if the object was removed, otherwise false
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Retries loading a TileCache.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableImpl.retryLoadAsync();
  }

  
}
