package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.jni.ReadyListener;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A ListenableFuture over a native task: the task's result element is turned into the public
 * result by convert, once, on the first get; a task error comes out of get as an
 * ExecutionException whose cause is the ArcGISRuntimeException.
 *
 * @param <V> the result type
 */
public abstract class ConvertingFuture<V> implements ListenableFuture<V> {

  private final CoreTask mCoreTask;

  private final RunnableList mDoneListeners = new RunnableList();

  private final CountDownLatch mDoneLatch = new CountDownLatch(1);

  private final AtomicBoolean mCompleted = new AtomicBoolean(false);

  // held here because the task holds its callback only weakly
  private final ReadyListener mTaskCompletedListener = new ReadyListener() {
    @Override
    public void onReady() {
      onTaskCompleted();
    }
  };

  private boolean mResultRead;

  private V mResult;

  private ExecutionException mException;

  public ConvertingFuture(CoreTask coreTask) {
    mCoreTask = coreTask;
    coreTask.setTaskCompletedCallback(mTaskCompletedListener);
    // the task may have finished before the callback was set
    if (coreTask.isDone()) {
      onTaskCompleted();
    }
  }

  /**
   * Turns the task's result element into the public result.
   */
  public abstract V convert(CoreElement element);

  private void onTaskCompleted() {
    if (mCompleted.compareAndSet(false, true)) {
      mDoneLatch.countDown();
      mDoneListeners.runAll();
    }
  }

  @Override
  public void addDoneListener(Runnable listener) {
    mDoneListeners.add(listener);
  }

  @Override
  public boolean removeDoneListener(Runnable listener) {
    return mDoneListeners.remove(listener);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return mCoreTask.cancel();
  }

  @Override
  public boolean isCancelled() {
    return mCoreTask.isCanceled();
  }

  @Override
  public boolean isDone() {
    return mCoreTask.isDone();
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    mDoneLatch.await();
    return getResult();
  }

  @Override
  public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    if (!mDoneLatch.await(timeout, unit)) {
      throw new TimeoutException();
    }
    return getResult();
  }

  private synchronized V getResult() throws ExecutionException {
    if (mCoreTask.isCanceled()) {
      throw new CancellationException();
    }
    if (!mResultRead) {
      mResultRead = true;
      CoreError error = mCoreTask.getError();
      if (error != null) {
        mException = new ExecutionException(ArcGISRuntimeException.createFromInternal(error));
        error.dispose();
      } else {
        try {
          mResult = convert(mCoreTask.getElement());
        } catch (RuntimeException e) {
          mException = new ExecutionException(e);
        }
      }
    }
    if (mException != null) {
      throw mException;
    }
    return mResult;
  }
}
