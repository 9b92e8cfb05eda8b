package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.Future;

/**
 * A {@link Future} that runs listeners when it is done.
 *
 * @param <V> the type of the result
 */
public interface ListenableFuture<V> extends Future<V> {

  /**
   * Adds a listener run once the future is done; if it is done already, the listener runs at once.
   *
   * @param listener the listener
   */
  void addDoneListener(Runnable listener);

  /**
   * Removes a listener added by {@link #addDoneListener(Runnable)}.
   *
   * @param listener the listener
   * @return true if the listener was removed
   */
  boolean removeDoneListener(Runnable listener);
}
