package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.RunnableList;
import com.esri.arcgisruntime.internal.io.util.FileDownloader;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A file downloading task that downloads a file from the specified URL.
 */
public final class FileDownloadTask implements RemoteResource {

  /**
   * Used for creating the download URL of a portal item's data.
   */
  private static final String PORTAL_ITEM_DATA_ENDPOINT = "%s/sharing/rest/content/items/%s/data";

  /**
   * Fixed at construction; for a portal item it is derived from the portal URI and item id.
   */
  private final String mRequestUrl;
  private final String mFileNameWithPath;
  private final UUID mId;
  private final RunnableList mTaskDoneRunners;
  private final List<ListenerRunner<TaskStatusChangedListener, TaskStatusChangedEvent>>
      mTaskStatusChangedRunners;
  private final List<ListenerRunner<ProgressChangedListener, ProgressChangedEvent>>
      mProgressChangedRunners;
  /**
   * Guards mStatus and mError transitions; listener notification is done outside it so callbacks
   * cannot deadlock against start or pause.
   */
  private final Object mStatusLock;

  private PortalItem mPortalItem;
  private Credential mCredential;
  private ArcGISRuntimeException mError;
  private Status mStatus;
  private ProgressInfo mProgressInfo;
  private FileDownloader mFileDownloadHelper;
  private ListenableFuture<?> mDownloadFileFuture;
  private RequestConfiguration mRequestConfiguration;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Initializes an instance of {@code FileDownloadTask} with the specified URL and local file determination.
   *
   * @param url              the url to download
   * @param fileNameWithPath the path as well as the filename where to store the file
   * @throws IllegalArgumentException
   *           - if the specified url or local file name is empty.
   */
  public FileDownloadTask(String url, String fileNameWithPath) {
    mStatus = Status.NOT_STARTED;
    mStatusLock = new Object();
    mId = UUID.randomUUID();
    mTaskDoneRunners = new RunnableList();
    mTaskStatusChangedRunners = new CopyOnWriteArrayList<>();
    mProgressChangedRunners = new CopyOnWriteArrayList<>();

    ArgumentChecks.checkNotEmpty(url, "url");
    ArgumentChecks.checkNotEmpty(fileNameWithPath, "fileNameWithPath");

    mRequestUrl = url;
    mFileNameWithPath = fileNameWithPath;
  }

  /**
   * Initializes an instance of {@code FileDownloadTask} with the specified portal item and local file determination.
   *
   * @param portalItem       the portal item to download
   * @param fileNameWithPath the path as well as the filename where to store the file
   * @throws IllegalArgumentException if the specified portalItem or local file name is empty.
   */
  public FileDownloadTask(PortalItem portalItem, String fileNameWithPath) {
    mStatus = Status.NOT_STARTED;
    mStatusLock = new Object();
    mId = UUID.randomUUID();
    mTaskDoneRunners = new RunnableList();
    mTaskStatusChangedRunners = new CopyOnWriteArrayList<>();
    mProgressChangedRunners = new CopyOnWriteArrayList<>();

    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    ArgumentChecks.checkNotEmpty(fileNameWithPath, "fileNameWithPath");

    mPortalItem = portalItem;
    mFileNameWithPath = fileNameWithPath;
    mRequestUrl = buildDataUrl(portalItem.getPortal().getUri(), mPortalItem.getItemId());
  }

  private String buildDataUrl(String baseUrl, String itemId) {
    // Both values are inserted as given, with no encoding and no trailing-slash trimming, so a
    // base ending in "/" yields a doubled slash.
    return String.format(PORTAL_ITEM_DATA_ENDPOINT, baseUrl, itemId);
  }

  /**
   * Adds a listener to be notified of progress change events.
   *
   * @param progressChangedListener the progress changed listener to be added
   * @throws IllegalArgumentException if {@code progressChangedListener} is {@code null}
   */
  public void addProgressChangedListener(final ProgressChangedListener progressChangedListener) {
    ArgumentChecks.checkNotNull(progressChangedListener, "listener");
    mProgressChangedRunners.add(new ListenerRunner<ProgressChangedListener, ProgressChangedEvent>(
        progressChangedListener) {

      @Override
      public void handle(ProgressChangedEvent event) {
        progressChangedListener.progressChanged(event);
      }
    });
  }

  /**
   * Adds a listener to be notified when the task is done. The task can be done in two scenarios:
   * <ul>
   * <li>completed - this may have been successful or otherwise; check the {@link #getError() error} property and/or
   * {@link #getStatus() status} to determine whether the task was successful.</li>
   * <li>cancelled - this could have occurred on the calling thread before the task was started, or on another thread
   * while the task was in progress.</li>
   * </ul>
   *
   * @param runnable a runnable
   */
  public void addTaskDoneListener(Runnable runnable) {
    mTaskDoneRunners.add(runnable);
  }

  /**
   * Adds a listener to be notified of status change events.
   *
   * @param taskStatusChangedListener a listener to add to the task
   * @throws IllegalArgumentException if {@code taskStatusChangedListener} is {@code null}
   */
  public void addTaskStatusChangedListener(final TaskStatusChangedListener taskStatusChangedListener) {
    ArgumentChecks.checkNotNull(taskStatusChangedListener, "listener");
    mTaskStatusChangedRunners
        .add(new ListenerRunner<TaskStatusChangedListener, TaskStatusChangedEvent>(taskStatusChangedListener) {

          @Override
          public void handle(TaskStatusChangedEvent event) {
            taskStatusChangedListener.taskStatusChanged(event);
          }
        });
  }

  /**
   * Notifies all registered {@link TaskStatusChangedListener TaskStatusChangedListeners} with a
   * {@link TaskStatusChangedEvent TaskStatusChangedEvent}.
   */
  private void notifyTaskStatusChanged() {
    // Skips building the event when nobody listens; the copy-on-write list lets listeners be added
    // or removed while this loop runs.
    if (!mTaskStatusChangedRunners.isEmpty()) {
      // The event captures mStatus at this moment, which may already differ from the transition
      // that triggered the call.
      TaskStatusChangedEvent ev = new TaskStatusChangedEvent(this, mStatus);
      for (ListenerRunner<TaskStatusChangedListener, TaskStatusChangedEvent> runner : mTaskStatusChangedRunners) {
        runner.dispatch(ev);
      }
    }
  }

  /**
   * Cancels the task.
   *
   * @return {@code true} if the task was cancelled, {@code false} otherwise
   */
  public boolean cancel() {

    boolean isFileDownloadCancelled = false;

      // Before start there is no future, so cancel returns false and leaves the status unchanged.
      if (mDownloadFileFuture != null) {
        isFileDownloadCancelled = mDownloadFileFuture.cancel(true);
      }

    return isFileDownloadCancelled;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    Credential credential = mCredential;
    // An explicit credential always wins; otherwise a portal item task falls back to its portal's
    // credential, and a URL task returns null.
    if (credential == null && mPortalItem != null) {
      credential = mPortalItem.getPortal().getCredential();
    }
    return credential;
  }

  /**
   * Returns the error encountered during the file download. If this is {@code null} then the file download completed
   * successfully, otherwise this is a reason why the download failed.
   *
   * @return an {@link com.esri.arcgisruntime.ArcGISRuntimeException ArcGISRuntimeException}
   */
  public ArcGISRuntimeException getError() {
    return mError;
  }

  /**
   * Returns the file destination of the downloaded file
   *
   * @return the file destination of the downloaded file
   */
  public String getFileDestination() { return mFileNameWithPath; }

  /**
   * Returns the {@link UUID} of this file download task instance.
   *
   * @return the {@link UUID} of this file download task instance
   */
  public UUID getId() {
    return mId;
  }

  /**
   * Gets information about the amount of data downloaded for the desired file.
   *
   * @return a ProgressInfo object
   */
  public ProgressInfo getProgress() {
    return mProgressInfo;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Returns the current status of the task.
   *
   * @return file download status
   */
  public Status getStatus() {
    return mStatus;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getUri() {
    return  mRequestUrl;
  }

  /**
   * Pauses the file download task if it is started, and stops the running download.
   *
   * @return {@code true} if the task was successfully paused.
   */
  public boolean pause() {

    boolean success = false;
    boolean notify = false;
    synchronized (mStatusLock) {
      // Only a started task can be paused; in any other state the status stays as is and false is
      // returned.
      if (mStatus == Status.STARTED) {
        success = true;
        notify = true;
        mStatus = Status.PAUSED;
      }
    }
    if (notify) {
      // Listeners are told about PAUSED before the download is cancelled, so the done listener
      // sees PAUSED and does not mark the task failed.
      notifyTaskStatusChanged();
    }
    // The running download is cancelled even when the status was not STARTED, though success is
    // still false in that case.
    if (mDownloadFileFuture != null) {
      mDownloadFileFuture.cancel(true);
    }

    return success;
  }

  /**
   * Removes a listener from being notified of progress change events.
   *
   * @param progressChangedListener the ProgressChangedListener to be removed
   * @return <code>true</code> if the progressChangedListener was successfully removed, <code>false</code> otherwise
   */
  public boolean removeProgressChangedListener(ProgressChangedListener progressChangedListener) {
    return ListenerRunner.removeListener(mProgressChangedRunners, progressChangedListener);
  }

  /**
   * Removes a listener from being notified when the task is done.
   *
   * @param runnable a runnable
   * @return <code>true</code> if the runnable was successfully removed, <code>false</code> otherwise
   */
  public boolean removeTaskDoneListener(Runnable runnable) {
    return mTaskDoneRunners.remove(runnable);
  }

  /**
   * Removes a listener from being notified of status changed events.
   *
   * @param taskStatusChangedListener listener to be removed
   * @return <code>true</code> if the taskStatusChangedListener was successfully removed, <code>false</code> otherwise
   */
  public boolean removeTaskStatusChangedListener(TaskStatusChangedListener taskStatusChangedListener) {
    return ListenerRunner.removeListener(mTaskStatusChangedRunners, taskStatusChangedListener);
  }

  /**
   * {@inheritDoc}
   *
   * @param credential To be used for this task.
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * {@inheritDoc}
   *
   * @param requestConfiguration defining HTTP request configuration.
   * @see RequestConfiguration
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Starts the file download, or resumes it after being paused. It does nothing if the task is already started or
   * has succeeded.
   *
   * @return {@code true} if the task was started or resumed, {@code false} otherwise
   */
  public boolean start() {

    synchronized (mStatusLock) {
      // A failed, paused or not-started task may start again; a running or succeeded one may not,
      // so a finished download is never redone.
      if (mStatus == Status.STARTED || mStatus == Status.SUCCEEDED) {
        return false;
      }

      // Clearing the previous error matters because the done listener derives FAILED or SUCCEEDED
      // purely from whether mError is null.
      mError = null;
      mStatus = Status.STARTED;
    }
    // Listeners see STARTED before the downloader is created, so they are notified even if
    // creating it later throws.
    notifyTaskStatusChanged();

    // create file download helper instance and register ProgressChangedListener
    mFileDownloadHelper =  new FileDownloader(null, this, mRequestUrl, null, mFileNameWithPath);

    // Start or resume downloading while updating ProgressChangedListener and start running tasks
    mFileDownloadHelper.setProgressListener(new FileDownloader.ProgressListener() {

      // Runs on the downloader's thread; each call replaces mProgressInfo, and canPause is always
      // reported as false.
      @Override public void onProgress(long bytesRead, long downloadSize) {

        // update the download size information
        mProgressInfo = new ProgressInfo(bytesRead, downloadSize, false);

        if (!mProgressChangedRunners.isEmpty()) {
          ProgressChangedEvent ev = new ProgressChangedEvent(FileDownloadTask.this, mProgressInfo);
          for (ListenerRunner<ProgressChangedListener, ProgressChangedEvent> runner : mProgressChangedRunners) {
            runner.dispatch(ev);
          }
        }
      }
    });

    // download file asynchronously
    final ListenableFuture<?> downloadFileFuture = mFileDownloadHelper.downloadAsync();
    mDownloadFileFuture = downloadFileFuture;

    // The done listener runs on cancellation too; a pause-triggered cancel is told apart by the
    // PAUSED status checked under the lock.
    mDownloadFileFuture.addDoneListener(new Runnable() {

      @Override public void run() {

        synchronized (mStatusLock) {

          // file download pause may have occurred while download was executing
          if (mStatus == Status.PAUSED || downloadFileFuture != mDownloadFileFuture) {
             // Returning here leaves the status PAUSED and skips both the status notification and
             // the task-done listeners.
             return;
          }

          try {
            // Only called to surface the outcome; a cancellation not caused by pause also ends up
            // here as an exception and so as FAILED.
            downloadFileFuture.get();
          } catch (Exception e) {
            mError = new ArcGISRuntimeException(ArcGISRuntimeException.ERROR_CODE_CHECK_CAUSE,
                ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER,"Check getCause() for further error information.", null,e);
          }

          // The outcome is decided inside the lock so a concurrent pause or start cannot
          // interleave between reading the error and setting the status.
          mStatus = mError != null ? Status.FAILED : Status.SUCCEEDED;
        }

        notifyTaskStatusChanged();
        // Task-done listeners run after the status listeners, once the final status is set.
        mTaskDoneRunners.runAll();
      }
    });

    return true;
  }

  /**
   * Enumerates the possible statuses of a file download task.
   */
  public enum Status {
    /**
     * STARTED and SUCCEEDED block start; PAUSED is only reachable from STARTED.
     */
    NOT_STARTED, STARTED, PAUSED, SUCCEEDED, FAILED
  }

  /**
   * Contains information about the amount of data downloaded for the desired file.
   */
  public static class ProgressInfo {

    private final boolean mCanPause;
    private final long mBytesRead;
    private final long mDownloadSize;

    private ProgressInfo(long bytesRead, long downloadSize, boolean canPause) {
      mBytesRead = bytesRead;
      mDownloadSize = downloadSize;
      mCanPause = canPause;
    }

    /**
     * Returns whether the download can be paused.
     *
     * @return a boolean
     */
    public boolean canPause() {
      return mCanPause;
    }

    /**
     * Returns the amount of data downloaded in bytes
     *
     * @return a long
     */
    public long getBytesRead() {
      return mBytesRead;
    }

    /**
     * Returns the size of the file to download in bytes
     *
     * @return a long
     */
    public long getDownloadSize() {
      return mDownloadSize;
    }
  }

  /**
   * Obtains notifications about file download progress.
   */
  public static final class ProgressChangedEvent extends EventObject {

    private final FileDownloadTask mSource;

    private final ProgressInfo mProgressInfo;

    /**
     * Returns the source of this event.
     */
    @Override
    public FileDownloadTask getSource() {
      return mSource;
    }

    public ProgressChangedEvent(FileDownloadTask task, ProgressInfo progressInfo) {
      super(task);
      mSource = task;
      mProgressInfo = progressInfo;
    }

    /**
     * Returns a ProgressInfo object that contains information about the progress of the task.
     *
     * @return a ProgressInfo object
     */
    public ProgressInfo getProgress() {
      return mProgressInfo;
    }
  }

  /**
   * A listener for obtaining the notifications about file download progress.
   */
  public static interface ProgressChangedListener extends EventListener {

    /**
     * This method is called when progress on the file download task has been updated.
     *
     * @param event information about the event
     */
    public void progressChanged(ProgressChangedEvent event);
  }

  /**
   * Obtains notifications about file download task status changes.
   */
  public static final class TaskStatusChangedEvent extends EventObject {

    private final FileDownloadTask mSource;

    private final Status mStatus;

    /**
     * Returns the source of this event.
     */
    @Override
    public FileDownloadTask getSource() {
      return mSource;
    }

    /**
     * Constructs a new {@code TaskStatusChangedEvent}, whose source is the specified {@code FileDownloadTask}, with the
     * specified status.
     *
     * @param task   source of this event
     * @param status status of the task
     */
    public TaskStatusChangedEvent(FileDownloadTask task, Status status) {
      super(task);
      mSource = task;
      mStatus = status;
    }

    /**
     * Returns the status of the file download at the time of notification.
     *
     * @return the status of the file download at the time of notification
     */
    public Status getStatus() {
      return mStatus;
    }
  }

  /**
   * A listener for file download task status changes going on in this {@code FileDownloadTask}.
   */
  public interface TaskStatusChangedListener extends EventListener {

    /**
     * Method that is called when the status of the file download task changes.
     *
     * @param event information about the event
     */
    public void taskStatusChanged(TaskStatusChangedEvent event);
  }
}
