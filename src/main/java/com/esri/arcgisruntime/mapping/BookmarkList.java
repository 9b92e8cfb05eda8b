/*
 * A Bookmark list that meets the ListenableList contract by handing every call, list operations
 * and listener registration alike, to one ObservableNativeList built over the native vector given
 * at construction. Keeping all state in that delegate means this class holds no data of its own,
 * and changes and listener calls all go through the same object.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A listenable list of Bookmarks, backed by a native vector.
 */
public final class BookmarkList implements ListenableList<Bookmark> {

  /**
   * Implementation of {@link ListenableList} to support {@link BookmarkList}.
   */
  private final ObservableNativeList<Bookmark> mListenableListImpl;

  /**
   * Create a new bookmark list, backed by the native core object.
   */
  public BookmarkList(CoreVector coreVector) {
    // The field is final and set only here, so every method below reaches this same delegate and
    // the vector passed in.
    mListenableListImpl = new ObservableNativeList<>(this, coreVector);
  }

  // ListenableList<Bookmark> interface (all methods of java.util.List, plus listeners):

  @Override
  public void addListChangedListener(ListChangedListener<Bookmark> listener) {
    // Listeners live in the delegate, so to detach one, call removeListChangedListener on this
    // same list with the same listener object.
    mListenableListImpl.addListChangedListener(listener);
  }

  @Override
  public void clear() {
    mListenableListImpl.clear();
  }

  @Override
  public boolean contains(Object item) {
    return mListenableListImpl.contains(item);
  }

  @Override
  public boolean containsAll(Collection<?> container) {
    return mListenableListImpl.containsAll(container);
  }

  @Override
  public int indexOf(Object item) {
    return mListenableListImpl.indexOf(item);
  }

  @Override
  public boolean isEmpty() {
    return mListenableListImpl.isEmpty();
  }

  @Override
  public Iterator<Bookmark> iterator() {
    return mListenableListImpl.iterator();
  }

  @Override
  public int lastIndexOf(Object item) {
    return mListenableListImpl.lastIndexOf(item);
  }

  @Override
  public boolean removeAll(Collection<?> container) {
    return mListenableListImpl.removeAll(container);
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener<Bookmark> listener) {
    return mListenableListImpl.removeListChangedListener(listener);
  }

  @Override
  public boolean retainAll(Collection<?> container) {
    return mListenableListImpl.retainAll(container);
  }

  @Override
  public int size() {
    return mListenableListImpl.size();
  }

  @Override
  public List<Bookmark> subList(int start, int end) {
    // Following java.util.List, start is inclusive and end exclusive: subList(1, 3) covers the
    // bookmarks at indexes 1 and 2.
    return mListenableListImpl.subList(start, end);
  }

  @Override
  public boolean addAll(int index, Collection<? extends Bookmark> container) {
    return mListenableListImpl.addAll(index, container);
  }

  @Override
  public ListIterator<Bookmark> listIterator() {
    return mListenableListImpl.listIterator();
  }

  @Override
  public Object[] toArray() {
    return mListenableListImpl.toArray();
  }

  @Override
  public boolean addAll(Collection<? extends Bookmark> container) {
    return mListenableListImpl.addAll(container);
  }

  @Override
  public Bookmark get(int index) {
    return mListenableListImpl.get(index);
  }

  @Override
  public ListIterator<Bookmark> listIterator(int i) {
    // As java.util.List defines it, the first call to next() returns the element at index i, and i
    // may equal size() to start past the end.
    return mListenableListImpl.listIterator(i);
  }

  /**
   * Remove bookmark at the specified index.
   *
   * @param index to remove item at
   * @return Bookmark removed
   */
  @Override
  public Bookmark remove(int index) {
    // This overload is chosen only for an int argument; passing a Bookmark selects remove(Object),
    // which returns a boolean instead of the removed element.
    return mListenableListImpl.remove(index);
  }

  @Override
  public Bookmark set(int index, Bookmark element) {
    // As java.util.List defines it, the returned value is the bookmark that was at index before
    // the replacement.
    return mListenableListImpl.set(index, element);
  }

  @Override
  public <T> T[] toArray(T[] array) {
    return mListenableListImpl.toArray(array);
  }

  @Override
  public void add(int index, Bookmark element) {
    // Following java.util.List, index may equal size() to append, and later elements shift one
    // place right.
    mListenableListImpl.add(index, element);
  }

  @Override
  public boolean remove(Object item) {
    return mListenableListImpl.remove(item);
  }

  @Override
  public boolean add(Bookmark item) {
    return mListenableListImpl.add(item);
  }
}
