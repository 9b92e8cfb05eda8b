package com.esri.arcgisruntime.internal.concurrent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The done listeners of a load or task. Once runAll has run, a runnable added later runs at once;
 * reset makes the list wait for the next runAll again, keeping its runnables.
 */
public final class RunnableList {

  private final List<Runnable> mRunnables = new CopyOnWriteArrayList<>();

  private boolean mDone;

  public void add(Runnable runnable) {
    boolean runNow;
    synchronized (this) {
      mRunnables.add(runnable);
      runNow = mDone;
    }
    if (runNow) {
      runnable.run();
    }
  }

  public boolean remove(Runnable runnable) {
    return mRunnables.remove(runnable);
  }

  public void runAll() {
    Runnable[] runnables;
    synchronized (this) {
      mDone = true;
      runnables = mRunnables.toArray(new Runnable[0]);
    }
    for (Runnable runnable : runnables) {
      runnable.run();
    }
  }

  public synchronized void reset() {
    mDone = false;
  }
}
