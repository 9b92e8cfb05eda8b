package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.Collection;

/**
 * A list over a core vector that calls onChanged after every change, for owners whose core object keeps its own copy
 * of the list and has to be given the whole vector again.
 */
public abstract class NativeCallbackList<E> extends NativeList<E> {

  private final CoreVector mCoreVector;

  public NativeCallbackList(CoreVector coreVector) {
    super(coreVector);
    mCoreVector = coreVector;
  }

  /**
   * Called after each change made through this list.
   */
  public abstract void onChanged();

  public CoreVector getCoreList() {
    return mCoreVector;
  }

  @Override
  public boolean add(E e) {
    boolean modified = super.add(e);
    onChanged();
    return modified;
  }

  @Override
  public void add(int index, E element) {
    super.add(index, element);
    onChanged();
  }

  // addAll(Collection) goes through this one
  @Override
  public boolean addAll(int index, Collection<? extends E> c) {
    boolean modified = super.addAll(index, c);
    onChanged();
    return modified;
  }

  @Override
  public E set(int index, E element) {
    E old = super.set(index, element);
    onChanged();
    return old;
  }

  @Override
  public E remove(int index) {
    E removed = super.remove(index);
    onChanged();
    return removed;
  }

  @Override
  public void clear() {
    super.clear();
    onChanged();
  }
}
