package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.AbstractList;

/**
 * A read-only list view of a core vector or array; each element is converted when read.
 */
public final class CacheFileResolver<E> extends AbstractList<E> {

  private final CoreVector mCoreVector;

  public CacheFileResolver(CoreVector coreVector) {
    ArgumentChecks.checkNotNull(coreVector, "coreVector");
    mCoreVector = coreVector;
  }

  @Override
  public E get(int index) {
    return ElementFactory.fromElement(mCoreVector.getElement(index));
  }

  @Override
  public int size() {
    return (int) mCoreVector.getSize();
  }
}
