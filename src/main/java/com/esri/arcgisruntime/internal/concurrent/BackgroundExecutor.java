package com.esri.arcgisruntime.internal.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared pool that runs the runtime's background work (requests, downloads, image loads).
 * Its threads are daemons, so they never keep the process alive.
 */
public final class BackgroundExecutor {

  private static final AtomicInteger THREAD_COUNT = new AtomicInteger();

  private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
    @Override
    public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, "ArcGISRuntime-background-" + THREAD_COUNT.incrementAndGet());
      thread.setDaemon(true);
      return thread;
    }
  });

  /** Thumbnail downloads get their own pool, so they do not queue behind other work. */
  private static final ExecutorService THUMBNAIL_EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
    @Override
    public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, "ArcGISRuntime-thumbnail-" + THREAD_COUNT.incrementAndGet());
      thread.setDaemon(true);
      return thread;
    }
  });

  private BackgroundExecutor() {
  }

  public static ExecutorService getInstance() {
    return EXECUTOR;
  }

  public static ExecutorService getThumbnailExecutor() {
    return THUMBNAIL_EXECUTOR;
  }
}
