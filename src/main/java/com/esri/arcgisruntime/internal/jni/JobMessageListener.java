package com.esri.arcgisruntime.internal.jni;

/**
 * Callback receiving each message added to a job.
 */
public interface JobMessageListener {
  void onJobMessage(CoreJobMessage jobMessage);
}
