package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipart;

/**
 * The base class of geometries made of one or more parts, such as polylines and polygons.
 */
public abstract class Multipart extends Geometry {

  private ImmutablePartCollection mParts;

  /**
   * Creates a multipart geometry from the current geometry of the given builder.
   *
   * @param multipartBuilder the builder
   */
  protected Multipart(MultipartBuilder multipartBuilder) {
    this((CoreMultipart) multipartBuilder.getInternal().toGeometry());
  }

  protected Multipart(CoreMultipart coreMultipart) {
    mCoreGeometry = coreMultipart;
  }

  /**
   * Gets the parts of this geometry.
   *
   * @return the parts
   */
  public ImmutablePartCollection getParts() {
    if (mParts == null) {
      mParts = ImmutablePartCollection.createFromInternal(getInternal().getParts());
    }
    return mParts;
  }

  @Override
  public CoreMultipart getInternal() {
    return (CoreMultipart) mCoreGeometry;
  }
}
