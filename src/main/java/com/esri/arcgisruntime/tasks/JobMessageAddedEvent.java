package com.esri.arcgisruntime.tasks;

import com.esri.arcgisruntime.concurrent.Job;

import java.util.EventObject;

/**
 * Tells that a job has reported a new message; the source is the job.
 */
public final class JobMessageAddedEvent extends EventObject {

  private final Job.Message mMessage;

  public JobMessageAddedEvent(Job source, Job.Message message) {
    super(source);
    mMessage = message;
  }

  @Override
  public Job getSource() {
    return (Job) super.getSource();
  }

  public Job.Message getMessage() {
    return mMessage;
  }
}
