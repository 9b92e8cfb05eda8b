package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLFolder;

/**
 * A container for filing other KML Nodes.
 *
 * @see KmlDocument
 * @see KmlDataset
 */
public final class KmlFolder extends KmlContainer {

  /**
   * Same cache scheme as KmlDocument: one KmlFolder wrapper for each CoreKMLFolder.
   */
  private static final WrapperCache.WrapperCallback<CoreKMLFolder, KmlFolder> WRAPPER_CALLBACK =
      new WrapperCache.WrapperCallback<CoreKMLFolder, KmlFolder>() {
        @Override
        public KmlFolder create(CoreKMLFolder coreNative) {
          return new KmlFolder(coreNative, false);
        }
      };

  private static final WrapperCache<CoreKMLFolder, KmlFolder> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  public KmlFolder() {
    // Cached at once so that core lookups return this instance.
    this(new CoreKMLFolder(), true);
  }

  private KmlFolder(CoreKMLFolder coreKMLFolder, boolean shouldAddToCache) {
    super(coreKMLFolder);
    if (shouldAddToCache) {
      WRAPPER_CACHE.put(this, coreKMLFolder);
    }
  }

  /**
   * Creates a KmlFolder wrapper from an existing internal CoreKMLFolder object by looking up in the wrapper cache.
   */
  public static KmlFolder createFromInternal(CoreKMLFolder coreKMLFolder) {
    return (coreKMLFolder != null) ? WRAPPER_CACHE.get(coreKMLFolder) : null;
  }
}
