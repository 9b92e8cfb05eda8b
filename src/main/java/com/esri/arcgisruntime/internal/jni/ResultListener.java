package com.esri.arcgisruntime.internal.jni;

/**
 * Listener for job status results.
 */
public interface ResultListener {

  /**
   * Called with a result.
   *
   * @param status the job status
   */
  void onResult(CoreJobStatus status);
}
