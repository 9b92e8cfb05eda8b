package com.esri.arcgisruntime.internal.concurrent;

import java.util.concurrent.ExecutionException;

/**
 * Helpers for exceptions that come out of futures and background threads.
 */
public final class ExceptionWrapper {

  private ExceptionWrapper() {
  }

  /**
   * Returns the exception a future failed with: the cause behind any ExecutionException layers.
   */
  public static Throwable unwrap(Throwable throwable) {
    Throwable result = throwable;
    while (result instanceof ExecutionException && result.getCause() != null) {
      result = result.getCause();
    }
    return result;
  }

  /**
   * Clears the calling thread's interrupted flag.
   */
  public static void clearInterrupt() {
    Thread.interrupted();
  }
}
