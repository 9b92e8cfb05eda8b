package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreVectorTileStyle;

/**
 * Describes the style of a vector tiled service.
 */
public final class VectorTileStyle {

  private final CoreVectorTileStyle mCoreVectorTileStyle;

  /**
   * Reached only through createFromInternal, which never passes null.
   */
  private VectorTileStyle(CoreVectorTileStyle coreVectorTileStyle) {
    mCoreVectorTileStyle = coreVectorTileStyle;
  }
  
  /**
   * A null core style gives null; getDefaultStyle then keeps asking the core object on each call.
   */
  public static VectorTileStyle createFromInternal(CoreVectorTileStyle coreVectorTileStyle) {
    return coreVectorTileStyle != null ? new VectorTileStyle(coreVectorTileStyle) : null;
  }

  /**
   * The same core object this wrapper holds.
   */
  public CoreVectorTileStyle getInternal() {
    return mCoreVectorTileStyle;
  }

  /**
   * Gets the source URI that refers to the vector tiled data of this style.
   *
   * @return A string representing the source URI of this style source.
   */
  public String getSourceUri() {
    // Read directly on every call with no caching, since a string needs no wrapper.
    return mCoreVectorTileStyle.getSourceUri();
  }

  /**
   * Gets the specification version of this style.
   *
   * @return A string representing the specification version of this style.
   */
  public String getVersion() {
    return mCoreVectorTileStyle.getVersion();
  }
}
