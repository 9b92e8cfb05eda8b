package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreSourceObjectPosition;

/**
 * A position along a particular source object of a network.
 */
public final class SourceObjectPosition {

  /**
   * Every field lives in the core object. The setters write straight through, so there is nothing
   * to keep in sync on the Java side.
   */
  private final CoreSourceObjectPosition mCoreSourceObjectPosition;

  /**
   * Constructs a SourceObjectPosition object with a source index, source object ID and a position.
   *
   * @param sourceIndex the source index
   * @param sourceObjectId the source object ID
   * @param position the position
   */
  public SourceObjectPosition(int sourceIndex, long sourceObjectId, double position) {
    // The public constructor builds a new core object from the three values. createFromInternal
    // wraps an existing one instead.
    this(new CoreSourceObjectPosition(sourceIndex, sourceObjectId, position));
  }

  /**
   * Creates a SourceObjectPosition from an internal object.
   *
   * @param coreSourceObjectPosition the internal object
   * @return a new SourceObjectPosition, or {@code null} if the internal object is {@code null}
   */
  public static SourceObjectPosition createFromInternal(
      CoreSourceObjectPosition coreSourceObjectPosition) {
    // A null core object gives null rather than a wrapper whose calls would fail.
    return coreSourceObjectPosition != null ? new SourceObjectPosition(coreSourceObjectPosition) : null;
  }

  private SourceObjectPosition(CoreSourceObjectPosition coreSourceObjectPosition) {
    mCoreSourceObjectPosition = coreSourceObjectPosition;
  }

  /**
   * Returns the internal instance.
   *
   * @return the internal instance
   */
  public CoreSourceObjectPosition getInternal() {
    return mCoreSourceObjectPosition;
  }

  /**
   * Returns the position along the source object.
   *
   * @return the position
   */
  public double getPosition() {
    return mCoreSourceObjectPosition.getPosition();
  }

  /**
   * Returns the source index.
   *
   * @return the source index
   */
  public int getSourceIndex() {
    return mCoreSourceObjectPosition.getSourceIndex();
  }

  /**
   * Returns the source object ID.
   *
   * @return the source object ID
   */
  public long getSourceObjectId() {
    return mCoreSourceObjectPosition.getSourceObjectId();
  }

  /**
   * Sets the position along the source object.
   *
   * @param position the position
   */
  public void setPosition(double position) {
    mCoreSourceObjectPosition.setPosition(position);
  }

  /**
   * Sets the source index.
   *
   * @param sourceIndex the source index
   */
  public void setSourceIndex(int sourceIndex) {
    mCoreSourceObjectPosition.setSourceIndex(sourceIndex);
  }

  /**
   * Sets the source object ID.
   *
   * @param sourceObjectId the source object ID
   */
  public void setSourceObjectId(long sourceObjectId) {
    mCoreSourceObjectPosition.setSourceObjectId(sourceObjectId);
  }

}
