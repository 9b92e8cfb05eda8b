package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A modifiable list over a core vector. The elements are kept in mElements as Java objects; every
 * change is made to the core vector as well.
 */
public class NativeList<E> extends AbstractList<E> {

  protected final List<E> mElements = new ArrayList<>();

  // Above zero while this list changes the core vector itself, so that the core's element-added
  // callback does not add the element to mElements a second time.
  protected int mSuppressEventsCount;

  private final CoreVector mCoreVector;

  public NativeList(CoreVector coreVector) {
    ArgumentChecks.checkNotNull(coreVector, "coreVector");
    mCoreVector = coreVector;
    long size = coreVector.getSize();
    for (long i = 0; i < size; i++) {
      mElements.add(ElementFactory.<E>fromElement(coreVector.getElement(i)));
    }
  }

  @Override
  public E get(int index) {
    return mElements.get(index);
  }

  @Override
  public int size() {
    return mElements.size();
  }

  // add/addAll/remove/clear below don't call each other through overridable methods, so a subclass
  // sees exactly one call per change.
  @Override
  public boolean add(E e) {
    insert(mElements.size(), e);
    return true;
  }

  @Override
  public void add(int index, E element) {
    insert(index, element);
  }

  @Override
  public boolean addAll(Collection<? extends E> c) {
    return addAll(mElements.size(), c);
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> c) {
    int i = index;
    for (E e : new ArrayList<>(c)) {
      insert(i++, e);
    }
    return !c.isEmpty();
  }

  @Override
  public E set(int index, E element) {
    E old = removeAt(index);
    insert(index, element);
    return old;
  }

  @Override
  public E remove(int index) {
    return removeAt(index);
  }

  @Override
  public void clear() {
    mElements.clear();
    ++mSuppressEventsCount;
    try {
      mCoreVector.removeAll();
    } finally {
      --mSuppressEventsCount;
    }
  }

  private void insert(int index, E element) {
    mElements.add(index, element);
    ++mSuppressEventsCount;
    try {
      mCoreVector.insertElement(index, ElementFactory.toElement(element));
    } finally {
      --mSuppressEventsCount;
    }
  }

  private E removeAt(int index) {
    E removed = mElements.remove(index);
    mCoreVector.removeElement(index);
    return removed;
  }
}
