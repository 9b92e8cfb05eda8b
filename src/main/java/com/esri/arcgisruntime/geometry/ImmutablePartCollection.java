/*
 * Presents the parts of a multipart geometry as a read-only java.util.List backed by a core part
 * collection. Size, emptiness and index lookups are delegated to the core, and get wraps the core
 * part in a new ImmutablePart each time. getPartsAsPoints walks this list and each part's points
 * to flatten them.
 */
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePartCollection;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The read-only list of the parts of a multipart geometry.
 */
public final class ImmutablePartCollection extends AbstractList<ImmutablePart> {

  private final CoreImmutablePartCollection mCoreImmutablePartCollection;

  public ImmutablePartCollection(CoreImmutablePartCollection coreImmutablePartCollection) {
    mCoreImmutablePartCollection = coreImmutablePartCollection;
  }

  public static ImmutablePartCollection createFromInternal(CoreImmutablePartCollection coreImmutablePartCollection) {
    return coreImmutablePartCollection != null ? new ImmutablePartCollection(coreImmutablePartCollection) : null;
  }

  @Override
  public ImmutablePart get(int index) {
    // Checked here so that a bad index throws IndexOutOfBoundsException with index and size; for a
    // 3-part collection, index 3 fails.
    if (index < 0 || index >= size()) {
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
    }
    // Each call creates a new wrapper, so two gets of the same index return different objects.
    return ImmutablePart.createFromInternal(mCoreImmutablePartCollection.getPart(index));
  }

  @Override
  public int size() {
    return (int) mCoreImmutablePartCollection.getSize();
  }

  @Override
  public boolean isEmpty() {
    return mCoreImmutablePartCollection.isEmpty();
  }

  @Override
  public int indexOf(Object part) {
    // Anything that is not an ImmutablePart gives -1 without asking the core.
    return part instanceof ImmutablePart
        ? (int) mCoreImmutablePartCollection.indexOf(((ImmutablePart) part).getInternal()) : -1;
  }

  /**
   * Gets the points of all parts, part after part.
   *
   * @return the points
   */
  public Iterable<Point> getPartsAsPoints() {
    List<Point> points = new ArrayList<>();
    // Iterates through AbstractList's iterator, which uses get and size; parts of 2 and 3 points
    // give 5 points, the first part's first.
    for (ImmutablePart part : this) {
      for (Point point : part.getPoints()) {
        points.add(point);
      }
    }
    return points;
  }

  public SpatialReference getSpatialReference() {
    return SpatialReference.createFromInternal(mCoreImmutablePartCollection.getSpatialReference());
  }

  public CoreImmutablePartCollection getInternal() {
    return mCoreImmutablePartCollection;
  }
}
