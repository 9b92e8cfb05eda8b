package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.AbstractList;

/**
 * A list view of a core vector or array; each element is converted when read, and an element added
 * is inserted into the core vector (a renderer's field names and unique values, which callers fill).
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
  public void add(int index, E element) {
    mCoreVector.insertElement(index, ElementFactory.toElement(element));
  }

  @Override
  public int size() {
    return (int) mCoreVector.getSize();
  }
}
