package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLDocument;

/**
 * A container for Keyhole Markup Language (KML) nodes.
 */
public final class KmlDocument extends KmlContainer {

  /**
   * Builds wrappers for core documents met in native trees; false keeps the constructor from
   * putting them in the cache a second time.
   */
  private static final WrapperCache.WrapperCallback<CoreKMLDocument, KmlDocument> WRAPPER_CALLBACK =
      new WrapperCache.WrapperCallback<CoreKMLDocument, KmlDocument>() {
        @Override
        public KmlDocument create(CoreKMLDocument coreNative) {
          return new KmlDocument(coreNative, false);
        }
      };

  private static final WrapperCache<CoreKMLDocument, KmlDocument> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  public KmlDocument() {
    // A document created by the user goes into the cache at once, so lookups from the core return
    // this same instance.
    this(new CoreKMLDocument(), true);
  }

  private KmlDocument(CoreKMLDocument coreKMLDocument, boolean shouldAddToCache) {
    super(coreKMLDocument);
    if (shouldAddToCache) {
      WRAPPER_CACHE.put(this, coreKMLDocument);
    }
  }

  /**
   * Creates a KmlDocument wrapper from an existing internal CoreKMLDocument object by looking up in the wrapper cache.
   */
  public static KmlDocument createFromInternal(CoreKMLDocument coreKMLDocument) {
    return (coreKMLDocument != null) ? WRAPPER_CACHE.get(coreKMLDocument) : null;
  }

}
