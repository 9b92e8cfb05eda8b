/*
 * Presents the points of a geometry as a read-only java.util.List backed by a core point
 * collection. Size, emptiness and index lookups are delegated to the core, and get wraps each core
 * point in a new Point.
 */
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePointCollection;

import java.util.AbstractList;

/**
 * A read-only list of the points of a geometry.
 */
public final class ImmutablePointCollection extends AbstractList<Point> {

  private final CoreImmutablePointCollection mCoreImmutablePointCollection;

  public ImmutablePointCollection(CoreImmutablePointCollection coreImmutablePointCollection) {
    mCoreImmutablePointCollection = coreImmutablePointCollection;
  }

  public static ImmutablePointCollection createFromInternal(CoreImmutablePointCollection coreImmutablePointCollection) {
    return coreImmutablePointCollection != null ? new ImmutablePointCollection(coreImmutablePointCollection) : null;
  }

  @Override
  public Point get(int index) {
    // Java-side check, so an index equal to size, such as 4 for 4 points, throws
    // IndexOutOfBoundsException reporting both numbers.
    if (index < 0 || index >= size()) {
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
    }
    return Point.createFromInternal(mCoreImmutablePointCollection.getPoint(index));
  }

  @Override
  public int size() {
    return (int) mCoreImmutablePointCollection.getSize();
  }

  @Override
  public boolean isEmpty() {
    return mCoreImmutablePointCollection.isEmpty();
  }

  @Override
  public int indexOf(Object point) {
    // A non-Point argument gives -1 directly; a Point is looked up by its core point.
    return point instanceof Point ? (int) mCoreImmutablePointCollection.indexOf(((Point) point).getInternal()) : -1;
  }

  public SpatialReference getSpatialReference() {
    return SpatialReference.createFromInternal(mCoreImmutablePointCollection.getSpatialReference());
  }

  public CoreImmutablePointCollection getInternal() {
    return mCoreImmutablePointCollection;
  }
}
