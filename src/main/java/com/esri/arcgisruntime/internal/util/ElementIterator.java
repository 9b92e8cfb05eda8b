/*
 * Walks a native iterator and turns each native element into its Java object, choosing the
 * conversion by the element's reported type. The iterator is single-pass and read-only; after
 * close() releases the native side, hasNext and next throw IllegalStateException.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreIterator;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.util.Iterator;

/**
 * Iterator delegating to a CoreIterator
 */
public final class ElementIterator<T> implements Iterator<T> {
  private final CoreIterator mCoreIterator;

  public ElementIterator(CoreIterator coreIterator) {
    ArgumentChecks.checkNotNull(coreIterator, "coreIterator");
    mCoreIterator = coreIterator;
  }

  /*
   * This iterator can only be used once.
   * When a new iterator is returned from calling iterator() on the enclosing class all previous iterators
   * are invalidated
   */
  private boolean mIsInvalid = false;

  private void checkNotInvalidated() {
    if (mIsInvalid) {
      throw new IllegalStateException(
          "This iterator cannot be used anymore because it has been replaced by a new iterator returned from a call to iterator()");
    }
  }

  /**
   * Explicitly close the iterator to release resources.
   */
  public void close() {
    // The invalid flag is set before dispose, so any later call fails on the flag instead of
    // reaching the released native iterator.
    mCoreIterator.close();
    mIsInvalid = true;
    mCoreIterator.dispose();
  }

  @Override
  public boolean hasNext() {
    checkNotInvalidated();
    return mCoreIterator.hasNext();
  }

  @SuppressWarnings("unchecked")
  @Override
  public T next() {
    checkNotInvalidated();

    CoreElement coreElement = mCoreIterator.next();
    // A null native element comes back as null rather than as an exception, so callers should rely
    // on hasNext to stop.
    if(coreElement != null) {
      ElementType elementType = coreElement.getObjectType();
      switch (elementType) {
        case FEATURE:
          return (T)CoreConverter.convert(coreElement.getFeature());
        case STATISTICRECORD:
          return (T)StatisticRecord.createFromInternal(coreElement.getStatisticRecord());
        case LOCALFEATUREEDIT:
          return (T)LocalFeatureEdit.createFromInternal(coreElement.getLocalFeatureEdit());
        default:
          // Any type other than feature, statistic record or local feature edit is rejected, even
          // though the native iterator produced it.
          throw new UnsupportedOperationException(elementType + " is not supported yet.");
      }
    }
    return null;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Not implemented");
  }
}
