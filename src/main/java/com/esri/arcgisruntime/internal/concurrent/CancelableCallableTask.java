package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A callable run on an executor and handed to callers as a ListenableFuture; cancelling it
 * interrupts the thread that runs it. Done listeners run when it completes, fails or is cancelled.
 *
 * @param <V> the result type
 */
public class CancelableCallableTask<V> extends FutureTask<V> implements ListenableFuture<V> {

  private final RunnableList mDoneListeners = new RunnableList();

  public CancelableCallableTask(Callable<V> callable) {
    super(callable);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return super.cancel(true);
  }

  @Override
  protected void done() {
    mDoneListeners.runAll();
  }

  @Override
  public void addDoneListener(Runnable listener) {
    mDoneListeners.add(listener);
  }

  @Override
  public boolean removeDoneListener(Runnable listener) {
    return mDoneListeners.remove(listener);
  }
}
