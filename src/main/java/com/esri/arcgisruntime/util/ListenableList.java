package com.esri.arcgisruntime.util;

import java.util.List;

/**
 * A list that tells listeners about the items added to or removed from it.
 *
 * @param <E> the type of the list's items
 */
public interface ListenableList<E> extends List<E> {

  void addListChangedListener(ListChangedListener<E> listener);

  boolean removeListChangedListener(ListChangedListener<E> listener);
}
