package com.esri.arcgisruntime.tasks;

/**
 * Listens for the messages a job reports.
 */
public interface JobMessageAddedListener {

  void onJobMessageAdded(JobMessageAddedEvent jobMessageAddedEvent);
}
