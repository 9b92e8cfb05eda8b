package com.esri.arcgisruntime.concurrent;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.RunnableList;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreJob;
import com.esri.arcgisruntime.internal.jni.CoreJobMessage;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.ActionListener3;
import com.esri.arcgisruntime.internal.jni.CoreJobStatus;
import com.esri.arcgisruntime.internal.jni.DoneListener;
import com.esri.arcgisruntime.internal.jni.JobMessageListener;
import com.esri.arcgisruntime.internal.jni.NotifyListener2;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.jni.ResultListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.JobMessageAddedEvent;
import com.esri.arcgisruntime.tasks.JobMessageAddedListener;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Represents an asynchronous task. A Job has a collection of messages describing the current status of the asynchronous 
 * task, a user specified {@linkplain #getCredential() credential} and 
 * {@linkplain #getRequestConfiguration() request configuration}.
 */
public abstract class Job implements RemoteResource, JsonSerializable {
  /**
   * Shared by every Job. start() registers a job here under the core job's handle while holding
   * this object's lock, and the job-done callback passes the same key back to the cache.
   */
  private static final Map<Long, Job> WRAPPER_CACHE = new ConcurrentHashMap<>();

  /**
   * Specifies the origin of a message.
   */
  public enum MessageSource {
    /**
     * Indicates a message from the client.
     */
    CLIENT,

    /**
     * Indicates a message from the service.
     */
    SERVICE
  }

  /**
   * Specifies the severity of a message.
   */
  public enum MessageSeverity {
    /**
     * Indicates an informational-only message.
     */
    INFO,

    /**
     * Indicates a warning message.
     */
    WARNING,

    /**
     * Indicates an error message.
     */
    ERROR,

    /**
     * Indicates an unknown severity.
     */
    UNKNOWN
  }

  /**
   * Specifies the status of a job.
   */
  public enum Status {
    /**
     * This job has not been started yet.
     */
    NOT_STARTED,

    /**
     * This job has been started and is processing.
     */
    STARTED,

    /**
     * This job has been paused.
     */
    PAUSED,

    /**
     * This job completed successfully.
     */
    SUCCEEDED,

    /**
     * This job failed. Call {@link Job#getError()} to retrieve the error.
     */
    FAILED,

    /**
     * This job is in the process of canceling.
     */
    CANCELING
  }

  private final RequestHandler mRequestHandler = new RequestHandler();

  private String mUri;
  protected Credential mCredential;
  protected RequestConfiguration mRequestConfiguration;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  private ArcGISRuntimeException mError;

  private final RunnableList mJobDoneRunners = new RunnableList();
  /**
   * CopyOnWriteArrayList lets the callbacks below iterate a snapshot. Listeners can be added or
   * removed from another thread, or from inside a callback, without a
   * ConcurrentModificationException. A listener removed during a dispatch may still run for that
   * event.
   */
  private final List<ListenerRunner<Runnable, Void>> mJobChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<Runnable, Void>> mProgressChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<JobMessageAddedListener, JobMessageAddedEvent>> mMessageAddedRunners =
      new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<Runnable, Void>> mStatusChangedRunners = new CopyOnWriteArrayList<>();

  private final CoreJob mCoreJob;

  /**
   * Java runs field initialisers, including the listener fields declared further down, before this
   * body. So none of the six callbacks registered here is null.
   */
  public Job(CoreJob coreJob) {
    mCoreJob = coreJob;

    mCoreJob.addRequestRequiredListener(mCoreRequestRequiredCallbackListener);
    mCoreJob.setJobDoneCallback(mCoreJobDoneCallbackListener);
    mCoreJob.setJobChangedCallback(mCoreJobChangedCallbackListener);
    mCoreJob.setProgressChangedCallback(mCoreProgressChangedCallbackListener);
    mCoreJob.setStatusChangedCallback(mCoreJobStatusChangedCallbackListener);
    mCoreJob.setMessageAddedCallback(mCoreMessageAddedCallbackListener);
  }

  public static CoreJob getCoreJob(Job job) {
    return job.mCoreJob;
  }

  public static Map<Long, Job> getWrapperCache() {
    return WRAPPER_CACHE;
  }

  /**
   * Converts from the JSON representation of this job to a Java Job object.
   *
   * @param json a string of JSON, as generated by the {@code toJson} method of some previous Job object
   * @return the deserialized Java Job object
   */
  public static Job fromJson(String json) {
    ArgumentChecks.checkNotEmpty(json, "json");
    return CoreConverter.convert(CoreJob.fromJson(json));
  }

  /**
   * Adds a listener that will be called when the job changes.
   *
   * @param listener the listener
   * @deprecated
   */
  @Deprecated
  public void addJobChangedListener(Runnable listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    mJobChangedRunners.add(new ListenerRunner<Runnable, Void>(listener) { @Override public void handle(Void event) { listener.run(); } });
  }

  /**
   * Adds a listener that will be called once this object has completed processing.
   *
   * @param listener the listener
   */
  public void addJobDoneListener(Runnable listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    mJobDoneRunners.add(listener);
  }

  /**
   * Adds a listener that will be called when a job message has been added.
   *
   * @param listener the listener
   */
  public void addJobMessageAddedListener(JobMessageAddedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    mMessageAddedRunners.add(new ListenerRunner<JobMessageAddedListener, JobMessageAddedEvent>(listener) {
      @Override
      public void handle(JobMessageAddedEvent event) {
        listener.onJobMessageAdded(event);
      }
    });
  }

  /**
   * Adds a listener that will be called when the progress of this job has changed.
   * 
   * @param listener job progress listener
   */
  public void addProgressChangedListener(Runnable listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    mProgressChangedRunners.add(new ListenerRunner<Runnable, Void>(listener) { @Override public void handle(Void event) { listener.run(); } });
  }

  /**
   * Adds a listener that will be called when a new state has been reported by this job. For a list of possible job 
   * statuses, see {@link Status}.
   * 
   * @param listener job status listener
   */
  public void addStatusChangedListener(Runnable listener){
    ArgumentChecks.checkNotNull(listener, "listener");
    mStatusChangedRunners.add(new ListenerRunner<Runnable, Void>(listener) { @Override public void handle(Void event) { listener.run(); } });
  }

  /**
   * Requests cancellation of this job.
   *
   * @return true if the job is canceled successfully, otherwise false
   * @deprecated Use cancelAsync() instead.
   */
  @Deprecated
  public boolean cancel() {
    return mCoreJob.cancel();
  }

  /**
   * Cancels the execution of this job. Because cancellation is asynchronous, this method returns a 
   * ListenableFuture which any threads can wait for by calling get() on the ListenableFuture object.
   *
   * @return a ListenableFuture whose value is true if the job is canceled successfully, otherwise false
   */
  public ListenableFuture<Boolean> cancelAsync() {
    return new ConvertingFuture<Boolean>(mCoreJob.cancelAsync()) {
      @Override
      public Boolean convert(CoreElement coreElement) {
        return coreElement.getBool();
      }
    };
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Gets the error that happened when the job was executed.
   *
   * @return the error
   */
  public ArcGISRuntimeException getError() {
    // Only a non-null conversion result is cached. While it yields null, each call asks the core
    // job again. Once cached, the same exception object is returned from then on.
    if (mError == null) {
      mError = ArcGISRuntimeException.createFromInternal(mCoreJob.getError());
    }
    return mError;
  }

  public CoreJob getInternal() {
    return mCoreJob;
  }

  /**
   * Gets a list of messages describing the current state of the job.
   *
   * @return the list of job messages object
   */
  public List<Message> getMessages() {
    return ListConverter.toList(mCoreJob.getMessages());
  }

  /**
   * Returns the progress of the job.
   *
   * @return the progress of the job
   */
  public int getProgress() {
    return mCoreJob.getProgress();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Returns the resulting object of the job.
   *
   * @return an object containing the result of this job
   */
  public abstract Object getResult();

  /**
   * Returns the service generated job identifier for the job.
   *
   * @return job identifier
   */
  public String getServerJobId() {
    return mCoreJob.getServerJobId();
  }

  /**
   * Returns the current status of the job.
   *
   * @return the job status
   */
  public Status getStatus() {
    return CoreConverter.convert(mCoreJob.getStatus());
  }

  @Override
  public Map<String, Object> getUnknownJson() {
    // Nothing in this class assigns these fields any other way, so callers always get an empty,
    // read-only map rather than null.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnknownJson;
  }

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnsupportedJson;
  }

  @Override
  public String getUri() {
    return mUri;
  }

  private final RequestListener mCoreRequestRequiredCallbackListener = new RequestListener() {
    @Override
    public void onRequest(CoreRequest request) {
      onRequestRequired(request);
    }
  };

  public void onRequestRequired(CoreRequest request) {
    // When the current URI is empty, the request's URI becomes the job URI, and the
    // comparison below sees that value.
    if (StringUtils.isEmpty(getUri())) {
      setUri(request.getURI());
    }

    // Reuse this if we can - otherwise create a basic resource for the request URI
    RemoteResource resource = getCredential() != null
        && !ContentLengthReader.isSameResource(getUri(), request.getURI()) ?
        new HttpRemoteResource(request.getURI(), null, getRequestConfiguration()) :
        this;
    // Without a credential, the job itself is always the resource. With a credential, a request
    // whose URI l_2.a does not match gets a new c_2 resource. That resource is built without this
    // job's credential but keeps its request configuration.
    mRequestHandler.handleRequest(request, resource);
  }

  private final ActionListener3 mCoreJobDoneCallbackListener = new ActionListener3() {
    @Override
    public void onAction() {
      // The finally block makes the cache call run even if a done listener throws.
      try {
        mJobDoneRunners.runAll();
      } finally {
        getWrapperCache().remove(getCoreJob(Job.this).getHandle());
      }
    }
  };

  private final DoneListener mCoreJobChangedCallbackListener = new DoneListener() {
    @Override
    public void onDone() {
      for (ListenerRunner<Runnable, Void> runner : mJobChangedRunners) {
        runner.dispatch(null);
      }
    }
  };

  private final NotifyListener2 mCoreProgressChangedCallbackListener = new NotifyListener2() {
    @Override
    public void onNotify() {
      for (ListenerRunner<Runnable, Void> runner : mProgressChangedRunners) {
        runner.dispatch(null);
      }
    }
  };

  private final ResultListener mCoreJobStatusChangedCallbackListener = new ResultListener() {
    @Override
    public void onResult(CoreJobStatus coreJobStatus) {
      // The reported status is not passed on. Listeners must call getStatus() to read it.
      for (ListenerRunner<Runnable, Void> runner : mStatusChangedRunners) {
        runner.dispatch(null);
      }
    }
  };

  private final JobMessageListener mCoreMessageAddedCallbackListener = coreJobMessage ->
      dispatchMessageAdded(coreJobMessage);

  private void dispatchMessageAdded(CoreJobMessage coreJobMessage) {
    // Each core message takes exactly one path. It is either wrapped into a JobMessage for the
    // listeners, or passed to dispose() when there are none.
    if (!mMessageAddedRunners.isEmpty()) {
      // The listeners exist, create the event object and deliver it
      Message jobMessage = Message.createFromInternal(coreJobMessage);
      JobMessageAddedEvent event = new JobMessageAddedEvent(this, jobMessage);
      for (ListenerRunner<JobMessageAddedListener, JobMessageAddedEvent> runner : mMessageAddedRunners) {
        runner.dispatch(event);
      }
    } else {
      // No listeners
      coreJobMessage.dispose();
    }
  }

  /**
   * Pauses the running job.
   *
   * @return true if this job has been paused, otherwise false
   */
  public boolean pause() {
    return mCoreJob.pause();
  }

  /**
   * Removes a listener that was previously added via addJobChangedListener(Runnable).
   *
   * @param listener the listener
   * @return true if the listener is successfully removed, false otherwise
   * @deprecated
   */
  @Deprecated
  public boolean removeJobChangedListener(Runnable listener) {
    // The wrapped listener is compared by reference (==), so only the same instance given to the
    // add method is removed. If it was added twice, each call removes at most one wrapper. The
    // same holds for the progress and status removals below.
    for (ListenerRunner<Runnable, Void> runner : mJobChangedRunners) {
      if (runner.getListener() == listener) {
        return mJobChangedRunners.remove(runner);
      }
    }
    return false;
  }

  /**
   * Removes a listener that was previously set to be called when this object has completed processing.
   *
   * @param listener the listener
   * @return true if the specified listener was registered and removed, otherwise false
   */
  public boolean removeJobDoneListener(Runnable listener) {
    return mJobDoneRunners.remove(listener);
  }

  /**
   * Removes a listener that was previously set to be called when a job message has been added.
   *
   * @param listener the listener
   * @return true if the listener is successfully removed, false otherwise
   */
  public boolean removeJobMessageAddedListener(JobMessageAddedListener listener) {
    // Message listeners are matched by removeListener, not by the loop used for the Runnable lists.
    return ListenerRunner.removeListener(mMessageAddedRunners, listener);
  }

  /**
   * Removes a listener that was previously added via addProgressChangedListener(Runnable).
   *
   * @param listener progress listener to remove
   * @return true if the specified listener was registered and removed, otherwise false
   */
  public boolean removeProgressChangedListener(Runnable listener) {
    for (ListenerRunner<Runnable, Void> runner : mProgressChangedRunners) {
      if (runner.getListener() == listener) {
        return mProgressChangedRunners.remove(runner);
      }
    }
    return false;
  }

  /**
   * Removes a listener that was previously added via addStatusChangedListener(Runnable).
   *
   * @param listener listener to remove
   * @return true if the specified listener was registered and removed, otherwise false
   */
  public boolean removeStatusChangedListener(Runnable listener) {
    for (ListenerRunner<Runnable, Void> runner : mStatusChangedRunners) {
      if (runner.getListener() == listener) {
        return mStatusChangedRunners.remove(runner);
      }
    }
    return false;
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Sets the URI of the Job.
   *
   * @param uri a String
   * @deprecated
   */
  @Deprecated
  public void setUri(String uri) {
    mUri = uri;
  }

  /**
   * Starts the job. When the job has finished processing, call {@link #getResult()} to get the result of the job.
   *
   * @return true if this job is successfully started, otherwise false
   */
  public boolean start() {
    // This might be the first time we start the job locally. We keep a new global hard reference to it
    // here.
    synchronized (WRAPPER_CACHE) {
      // The job is registered only while the core status is NOTSTARTED, so resuming after a pause
      // adds no second entry. Holding the cache lock makes the status check, the registration and
      // the core job's start() one step relative to start() on any other job.
      if (mCoreJob.getStatus() == CoreJobStatus.NOTSTARTED) {
        WRAPPER_CACHE.put(mCoreJob.getHandle(), this);
      }

      return mCoreJob.start();
    }
  }

  @Override
  public String toJson() {
    return mCoreJob.toJson();
  }

  /**
   * A job message contains information about the status of a job. A job message includes the severity of the message,
   * the message's content, its source and a timestamp.
   */
  public static final class Message {

    private final CoreJobMessage mCoreJobMessage;

    private Message(CoreJobMessage coreJobMessage) {
      mCoreJobMessage = coreJobMessage;
    }

    public static Message createFromInternal(CoreJobMessage coreJobMessage) {
      // A null core message gives a null Message rather than a wrapper around null.
      return coreJobMessage != null ? new Message(coreJobMessage) : null;
    }

    public CoreJobMessage getInternal() {
      return mCoreJobMessage;
    }

    /**
     * The content of the job message.
     *
     * @return The content of the job message.
     */
    public String getMessage() {
      return mCoreJobMessage.getMessage();
    }

    /**
     * The severity of the message.
     *
     * @return The severity of the message.
     */
    public MessageSeverity getSeverity() {
      return CoreConverter.convert(mCoreJobMessage.getSeverity());
    }

    /**
     * Specifies the message's source, either CLIENT or SERVICE.
     *
     * @return The source of the message.
     */
    public MessageSource getSource() {
      return CoreConverter.convert(mCoreJobMessage.getSource());
    }

    /**
     * The timestamp of the job message.
     *
     * @return The timestamp of the job message.
     */
    public Calendar getTimestamp() {
      return CoreConverter.toCalendar(mCoreJobMessage.getTimestamp());
    }
  }

}
