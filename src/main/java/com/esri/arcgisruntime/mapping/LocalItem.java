package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreLoadableImage;
import com.esri.arcgisruntime.internal.jni.CoreLocalItem;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * LocalItem represents an item which is located on the device. It does not represent the package
 * or file it was created from.
 */
public final class LocalItem extends Item {

    /**
     * Same object that is passed to the superclass, kept with its concrete type so the local-only
     * accessors below can be called without a cast.
     */
    private final CoreLocalItem mCoreLocalItem;

  @Override
  public CoreLocalItem getInternal() {
    return mCoreLocalItem;
  }

  /**
   * Private so instances come only from createFromInternal, which screens out a null core object.
   */
  private LocalItem(CoreLocalItem coreLocalItem) {
        super(coreLocalItem);
        mCoreLocalItem = coreLocalItem;
  }

  /**
   * Returns null when the core object is null, so callers can pass optional core results straight
   * through without checking first.
   */
  public static LocalItem createFromInternal(CoreLocalItem coreLocalItem) {
    if (coreLocalItem != null) {
      return new LocalItem(coreLocalItem);
    }
    return null;
  }

  /**
   * LocalItem enumeration representing the type of item from the possible types of
   * files on the device.
   */
  public enum Type {
    /**
     * The type of the local item is unknown.
     */
    UNKNOWN,
    /**
     * The type of the local item is a Mobile Map.
     */
    MOBILE_MAP,
    /**
     * The type of the local item is a Mobile Scene.
     */
    MOBILE_SCENE,
    /**
     * The type of the local item is a Mobile Map Package.
     */
    MOBILE_MAP_PACKAGE,
    /**
     * The type of the local item is a Mobile Scene Package.
     */
    MOBILE_SCENE_PACKAGE
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public void cancelLoad() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public InputStream fetchData() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public ListenableFuture<InputStream> fetchDataAsync() {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Fetches the thumbnail bytes of the item and returns the result as an array of bytes.
   * The returned object is an instance of {@link com.esri.arcgisruntime.concurrent.ListenableFuture}
   * which is resolved in a background thread, so the UI thread is not blocked by the task.
   * The result will be null if the item has no thumbnail.
   *
   * @return the thumbnail of the item. The result of the {@link ListenableFuture} object will be null if the item has no thumbnail.
   */
  @Override
  public ListenableFuture<byte[]> fetchThumbnailAsync() {

    // wrap the getThumbnail call in a task
    CancelableCallableTask<byte[]> task = new CancelableCallableTask<>(new Callable<byte[]>() {
      @Override
      public byte[] call() {
        return getThumbnailData();
      }
    });

    // Execute the task in the background
    BackgroundExecutor.getInstance().execute(task);

    // Return the task
    return task;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public LoadStatus getLoadStatus() {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Returns the ID for the original Portal item the local map file was generated from, if available.
   *
   * @return the originalPortalItemId string
   */
  public String getOriginalPortalItemID() {
    return mCoreLocalItem.getOriginalPortalItemId();
  }

  /**
   * Returns the file path of the item on disk.
   *
   * @return the file path
   */
  public String getPath() {
    return mCoreLocalItem.getPath();
  }

  /**
   * Gets the url of the Portal that hosted the original item, if available.
   *
   * @return the portal URL string
   */
  public String getPortalUrl() {
    return mCoreLocalItem.getPortalURL();
  }

  /**
   * Returns the thumbnail of the item as an array of bytes. The request is performed
   * synchronously on the calling thread. Use {@link #fetchThumbnailAsync()} to not block the UI thread.
   *
   * @return the thumbnail of the item, or null if there is none
   */
  @Override
  public byte[] getThumbnailData() {
    // Stays null when there is no thumbnail, no image or no byte array, so every missing step
    // gives the same null result.
    byte[] bytes = null;
    CoreLoadableImage thumbnail = mCoreLocalItem.getThumbnail();
    if (thumbnail != null) {
      CoreImage image = thumbnail.getImage();
      // The image can be null even when a thumbnail exists, so the byte array lookup is guarded
      // rather than assumed.
      CoreByteArray byteArray = image == null ? null : image.getByteArray();
      // The bytes are copied out before any native object is destroyed, because the byte array
      // cannot be read after destroy.
      bytes = byteArray != null ? byteArray.getBytes() : null;
      // All three native wrappers are released here on every path that created them, so repeated
      // calls do not hold native memory.
      thumbnail.destroy();
      if (image != null) {
        image.destroy();
      }
      if (byteArray != null) {
        byteArray.destroy();
      }
    }
    // Null means no thumbnail; an empty array is returned only if the native byte array itself is
    // empty.
    return bytes;
  }

  /**
   * Returns the local item type which can be used as a hint to files which produced the item.
   *
   * @return the local item's type.
   */
  public Type getType() {
    // The core type is mapped to the public Type enum; values with no match depend on the
    // converter.
    return CoreConverter.convertEnum(mCoreLocalItem.getType(), Type.class);
  }

  @Override
  public void loadAsync() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public void retryLoadAsync() {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Sets the thumbnail data cached in the local map file.
   *
   * @param bytes the thumbnail bytes of the item, or null to clear it
   */
  @Override
  public void setThumbnailData(byte[] bytes) {
    // A null argument passes null to the core object, which clears the stored thumbnail instead of
    // writing an empty image.
    CoreImage image = bytes == null ? null : new CoreImage(bytes);
    mCoreLocalItem.setThumbnailWithImage(image);
    // The temporary native image is destroyed right after handing it over, so the core object must
    // not depend on this wrapper staying alive.
    if (image != null) {
      image.destroy();
    }
  }

  /**
   * Updates the local item properties in any cached thumbnail or original Portal item information
   * within the local map file.
   */
  @Override
  public ListenableFuture<Void> updateItemPropertiesAsync() {
    // The core result element is ignored; the future only signals completion or failure of the
    // update.
    return new ConvertingFuture<Void>(mCoreLocalItem.updateItemPropertiesAsync()) {
      @Override
      public Void convert(CoreElement element) {
        return null;
      }
    };
  }
}
