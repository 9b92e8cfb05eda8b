package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

/**
 * A list of sublayers for an {@link ArcGISSublayer}.
 */
public final class SublayerList implements ListenableList<ArcGISSublayer> {

  /**
   * The only state. Every list operation is forwarded to it, including listener registration.
   */
  private final ObservableNativeList<ArcGISSublayer> mListenableListImpl;

  public SublayerList(CoreVector coreVector) {
    // The implementation is given this wrapper as its owner, so it can refer to the public list
    // rather than to itself.
    mListenableListImpl = new ObservableNativeList<>(this, coreVector);
    for (ArcGISSublayer sublayer : mListenableListImpl) {
      // walks the list once; the elements themselves are not used here
    }
  }

  /**
   * Adds a {@link ListChangedListener} to the list. The {@link ListChangedListener#onListChanged} callback will be
   * invoked when this list has changed.
   *
   * @param listener listener to add
   */
  @Override
  public void addListChangedListener(ListChangedListener<ArcGISSublayer> listener) {
    // The listener is called for changes made through any of the mutating methods below, since
    // they all go through the same implementation.
    mListenableListImpl.addListChangedListener(listener);
  }

  @Override
  public void add(int index, ArcGISSublayer element) {
    mListenableListImpl.add(index, element);
  }

  @Override
  public boolean add(ArcGISSublayer element) {
    return mListenableListImpl.add(element);
  }

  @Override
  public boolean addAll(int index, java.util.Collection<? extends ArcGISSublayer> elements) {
    return mListenableListImpl.addAll(index, elements);
  }

  @Override
  public boolean addAll(java.util.Collection<? extends ArcGISSublayer> elements) {
    return mListenableListImpl.addAll(elements);
  }

  /**
   * Clears all elements from the list.
   */
  @Override
  public void clear() {
    mListenableListImpl.clear();
  }

  @Override
  public boolean contains(Object object) {
    return mListenableListImpl.contains(object);
  }

  @Override
  public boolean containsAll(java.util.Collection<?> elements) {
    return mListenableListImpl.containsAll(elements);
  }

  @Override
  public ArcGISSublayer get(int index) {
    return mListenableListImpl.get(index);
  }

  @Override
  public int indexOf(Object object) {
    return mListenableListImpl.indexOf(object);
  }

  @Override
  public boolean isEmpty() {
    return mListenableListImpl.isEmpty();
  }

  @Override
  public java.util.Iterator<ArcGISSublayer> iterator() {
    return mListenableListImpl.iterator();
  }

  @Override
  public int lastIndexOf(Object object) {
    return mListenableListImpl.lastIndexOf(object);
  }

  @Override
  public java.util.ListIterator<ArcGISSublayer> listIterator(int index) {
    return mListenableListImpl.listIterator(index);
  }

  @Override
  public java.util.ListIterator<ArcGISSublayer> listIterator() {
    return mListenableListImpl.listIterator();
  }

  @Override
  public ArcGISSublayer remove(int index) {
    // Removes by position. remove(Object) below removes by equality.
    return mListenableListImpl.remove(index);
  }

  /**
   * Removes the given object from the list.
   *
   * @param object object to remove
   * @return {@code true} if an element was removed and {@code false} if nothing was removed
   */
  @Override
  public boolean remove(Object object) {
    return mListenableListImpl.remove(object);
  }

  @Override
  public boolean removeAll(java.util.Collection<?> elements) {
    return mListenableListImpl.removeAll(elements);
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener<ArcGISSublayer> listener) {
    return mListenableListImpl.removeListChangedListener(listener);
  }

  @Override
  public boolean retainAll(java.util.Collection<?> elements) {
    return mListenableListImpl.retainAll(elements);
  }

  @Override
  public ArcGISSublayer set(int index, ArcGISSublayer element) {
    return mListenableListImpl.set(index, element);
  }

  @Override
  public int size() {
    return mListenableListImpl.size();
  }

  @Override
  public java.util.List<ArcGISSublayer> subList(int fromIndex, int toIndex) {
    // Returns whatever view the implementation gives. Changes through it are not routed through
    // this class.
    return mListenableListImpl.subList(fromIndex, toIndex);
  }

  @Override
  public Object[] toArray() {
    return mListenableListImpl.toArray();
  }

  @Override
  public <T> T[] toArray(T[] array) {
    return mListenableListImpl.toArray(array);
  }
}
