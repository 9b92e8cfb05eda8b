/*
 * Keeps a native-backed list in step with ListChangedListener subscribers. Each add, insert,
 * remove or clear, and each element the native vector reports as added, becomes an ADDED or
 * REMOVED event. The event goes first to the optional internal listener and then to every
 * registered adapter. Bulk operations raise the shared suppression counter, so the single-element
 * paths stay silent and one event listing the whole batch is sent afterwards. Events name the
 * wrapper list given at construction, or this list when none is given.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.ElementListener;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableNativeList<E> extends NativeList<E> implements ListenableList<E> {

  @Override
  public boolean add(E e) {
    // The index is taken before the add, so it is the new element's position: a list of size 3
    // gives index 3.
    final int index = size();
    boolean modified = super.add(e);
    if (mSuppressEventsCount == 0) {
      List<E> addedItems = new ArrayList<>();
      addedItems.add(e);
      fireAdded(index, addedItems);
    }
    return modified;
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    int index = size();
    boolean modified;
    try {
      // Raising the counter inside try and lowering it in finally keeps it balanced even if the
      // native add throws.
      ++mSuppressEventsCount;
      modified = super.addAll(collection);
    } finally {
      --mSuppressEventsCount;
    }

    // dispatch the event
    fireAdded(index, new ArrayList<>(collection));

    return modified;
  }

  private final ListenableList<E> mWrapper;

  private final CoreVector mCoreVector;

  /**
   * This optional listener is passed at construction, and it gets each event before the registered
   * adapters.
   */
  private final ListChangedListener<E> mInternalListChangedListener;

  // Internal set of listeners
  private final List<ChangedListenerAdapter<E>> mListenerList = new CopyOnWriteArrayList<>();

  // Internal listener to update wrapper whenever an element is added to the native list.
  private final ElementListener mCoreElementAddedCallbackListener = new ElementListener() {

    @SuppressWarnings("unchecked")
    @Override
    public void onElement(long index, CoreElement coreElement) {
      // When not suppressed, the reported element is built and inserted into mElements at the
      // native index, so the local elements match the vector before listeners run.
      if (mSuppressEventsCount == 0) {
        E element = (E) ElementFactory.create(coreElement);
        mElements.add((int) index, element);
        List<E> l = new ArrayList<>();
        l.add(element);
        fireAdded(index, l);
      }
    }
  };

  public ObservableNativeList(ListenableList<E> list, CoreVector coreVector) {
    this(list, coreVector, null);
  }

  public ObservableNativeList(ListenableList<E> list, CoreVector coreVector,
                              ListChangedListener<E> listChangedListener) {
    super(coreVector);
    // Callers with no wrapper of their own pass null: the list itself is then the events' source.
    mWrapper = list != null ? list : this;
    mCoreVector = coreVector;
    // Registering here means additions made on the native side also reach listeners, through the
    // callback above.
    mCoreVector.setElementAddedListener(mCoreElementAddedCallbackListener);
    mInternalListChangedListener = listChangedListener;
  }

  private void fireAdded(long index, List<E> added) {
    // With nobody listening, no event object or read-only copy is built.
    if (mInternalListChangedListener == null && mListenerList.isEmpty()) {
      return;
    }
    ListChangedEvent<E> event = new ListChangedEvent<>(mWrapper, (int) index, Collections.unmodifiableList(added),
        ListChangedEvent.Action.ADDED);
    dispatchEvent(event);
  }

  private void fireRemoved(long index, List<E> removed) {
    if (mInternalListChangedListener == null && mListenerList.isEmpty()) {
      return;
    }
    ListChangedEvent<E> event = new ListChangedEvent<>(mWrapper, (int) index, Collections.unmodifiableList(removed),
        ListChangedEvent.Action.REMOVED);
    dispatchEvent(event);
  }

  private void dispatchEvent(ListChangedEvent<E> event) {
    if (mInternalListChangedListener != null) {
      mInternalListChangedListener.listChanged(event);
    }
    if (!mListenerList.isEmpty()) {
      // The copy-on-write list lets a listener add or remove listeners during dispatch without a
      // ConcurrentModificationException; the loop sees the snapshot taken when it began.
      for (ChangedListenerAdapter<E> listener : mListenerList) {
        listener.onListChanged(event);
      }
    }
  }

  @Override
  public void addListChangedListener(ListChangedListener<E> listChangedListener) {
    ArgumentChecks.checkNotNull(listChangedListener, "listener");
    ListenerAdapter<E> listener = new ListenerAdapter<>(listChangedListener);
    mListenerList.add(listener);
  }

  @Override
  public void add(int index, E element) {
    super.add(index, element);
    if (mSuppressEventsCount == 0) {
      List<E> addedItems = new ArrayList<>();
      addedItems.add(element);
      fireAdded(index, addedItems);
    }
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> c) {
    boolean modified;
    try {
      ++mSuppressEventsCount;
      modified = super.addAll(index, c);
    } finally {
      --mSuppressEventsCount;
    }
    // dispatch the event
    fireAdded(index, new ArrayList<>(c));
    return modified;
  }

  @Override
  public void clear() {
    ArrayList<E> itemsAfterClear = null;
    // The items are copied before clearing so that the REMOVED event can list them at index 0;
    // clearing an empty list sends nothing.
    if (this.size() > 0) {
      itemsAfterClear = new ArrayList<>(this);
    }

    super.clear();

    if (itemsAfterClear != null) {
      fireRemoved(0,itemsAfterClear);
    }
  }

  @Override
  public E remove(int index) {
    E removedItem = super.remove(index);
    if (mSuppressEventsCount == 0) {
      List<E> removedItems = new ArrayList<>();
      removedItems.add(removedItem);
      fireRemoved(index, removedItems);
    }
    return removedItem;
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    // Calling getClass throws NullPointerException for a null collection before anything is
    // removed.
    c.getClass();
    boolean modified = false;
    if (!c.isEmpty()) {
      List<E> removed = new ArrayList<>();
      try {
        ++mSuppressEventsCount;
        for (Iterator<E> it = iterator(); it.hasNext(); ) {
          E next = it.next();
          if (c.contains(next)) {
            it.remove();
            removed.add(next);
            modified = true;
          }
        }
      } finally {
        --mSuppressEventsCount;
      }
      if (modified) {
        // Matches can come from scattered positions, so the event gives index -1 instead of one
        // start index.
        fireRemoved(-1L, removed);
      }
    }
    return modified;
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener<E> listChangedListener) {
    ArgumentChecks.checkNotNull(listChangedListener, "listener");
    for (ChangedListenerAdapter<E> listener : mListenerList) {
      // Adapters are matched by the identity of the wrapped listener, and only the first match is
      // removed, so a listener added twice needs two calls.
      if(listener.getListener() == listChangedListener) {
        return mListenerList.remove(listener);
      }
    }
    return false;
  }
}
