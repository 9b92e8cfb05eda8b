package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ExceptionWrapper;
import com.esri.arcgisruntime.internal.io.handler.request.AbstractRequest;
import com.esri.arcgisruntime.internal.io.handler.request.AttachmentRequest;
import com.esri.arcgisruntime.internal.io.handler.request.BodyRequest;
import com.esri.arcgisruntime.internal.io.handler.request.FutureRequest;
import com.esri.arcgisruntime.internal.io.handler.request.RawResponse;
import com.esri.arcgisruntime.internal.io.util.FileDownloader;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreFileRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.jni.HttpOperation;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.io.RemoteResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts CoreRequests on the matching request handler. Each started task stays in mPendingRequests
 * from the time its future exists until that future is done.
 */
public final class RequestHandler {

  private final List<RequestTask> mPendingRequests = new ArrayList<>();

  /**
   * Same as enqueueRequestWithFlag(), except that false is passed on to the request handler.
   */
  public void handleRequest(CoreRequest coreRequest, RemoteResource remoteResource) {
    ArgumentChecks.checkNotNull(coreRequest, "coreRequest");
    ArgumentChecks.checkNotNull(remoteResource, "remoteResource");

    RequestTask requestTask = new RequestTask(coreRequest, remoteResource);
    requestTask.execute(false);
  }

  /**
   * Enqueue and execute a request with the request flag set to true.
   *
   * @param coreRequest the core request
   * @param remoteResource for the request
   */
  public void enqueueRequestWithFlag(CoreRequest coreRequest, RemoteResource remoteResource) {
    ArgumentChecks.checkNotNull(coreRequest, "coreRequest");
    ArgumentChecks.checkNotNull(remoteResource, "remoteResource");

    RequestTask requestTask = new RequestTask(coreRequest, remoteResource);
    requestTask.execute(true);
  }

  public final class RequestTask {
    private final CoreRequest mCoreRequest;
    private final RemoteResource mRemoteResource;

    private FileDownloader mFileDownloadHelper = null;

    public RequestTask(CoreRequest coreRequest, RemoteResource remoteResource) {
      mCoreRequest = coreRequest;
      mRemoteResource = remoteResource;
    }

    /**
     * The flag is passed unchanged to the handler's setUseAuthTypeTokenRatherThanNone(...). Any exception thrown while building or
     * starting the request is reported to the core request with status -1. Tracking starts only if
     * a future was produced.
     */
    public void execute(boolean useAuthTypeRatherThanNone) {
      ListenableFuture<?> requestFuture = null;
      CoreDictionary parameters = mCoreRequest.getParameters();
      Map<String, String> queryParams = ElementFactory.createMap(parameters);
      // The query map is built from parameters before they are disposed.
      if (parameters != null) {
        parameters.dispose();
      }
      try {
        switch (mCoreRequest.getObjectType()) {
          case FILEREQUEST:
            // Download request
            CoreFileRequest fileRequest = (CoreFileRequest) mCoreRequest;
            requestFuture = download(fileRequest, queryParams);
            break;

          default:
            // Service request
            switch (mCoreRequest.getHTTPOperation()) {
              case MULTIPARTPOST:
                // Only the first attachment is sent.
                CoreArray attachments = mCoreRequest.getAttachments();
                try {
                  // A missing or empty attachment array throws here. The catch below reports this
                  // to the core request with status -1.
                  if (attachments == null || attachments.getSize() <= 0) {
                    throw new UnsupportedOperationException(
                        "A MULTIPARTPOST request must have an attachment");
                  }
                  // Only index 0 is read, even if the array holds more entries.
                  CoreRequestAttachment attachment = attachments.at(0).getRequestAttachment();
                  AbstractRequest<byte[]> attachRequest = new AttachmentRequest(
                      mCoreRequest, mRemoteResource, mCoreRequest.getURI(), queryParams, attachment);
                  attachRequest.setUseAuthTypeTokenRatherThanNone(useAuthTypeRatherThanNone);
                  requestFuture = send(attachRequest, mCoreRequest);
                } finally {
                  // This runs on success and on failure, after the handler has been built from the
                  // attachment.
                  if (attachments != null) {
                    attachments.dispose();
                  }
                }
                break;

              case RAWPOST:
                BodyRequest postRequest = new BodyRequest(mCoreRequest, mRemoteResource,
                    mCoreRequest.getURI(), mCoreRequest.getBody().getBytes(),
                    mCoreRequest.getContentType());
                postRequest.setUseAuthTypeTokenRatherThanNone(useAuthTypeRatherThanNone);
                requestFuture = send(postRequest, mCoreRequest);
                break;

              case POST:
              // POST and every other method share this branch. The last constructor argument is
              // true only for POST.
              default:
                FutureRequest pendingRequest = new FutureRequest(mCoreRequest, mRemoteResource,
                    mCoreRequest.getURI(), queryParams, mCoreRequest.getHTTPOperation() == HttpOperation.POST);
                pendingRequest.setUseAuthTypeTokenRatherThanNone(useAuthTypeRatherThanNone);
                requestFuture = send(pendingRequest, mCoreRequest);
            }
        }
      } catch (Exception e) {
        // Status -1 and null data mark a failure that happened before any future existed.
        mCoreRequest.handleResponse(null, "", -1, e);
      } finally {
        // With no future, nothing is tracked and the core request gets no cancel callback.
        if (requestFuture != null) {
          track(requestFuture);
        }
      }
    }

    /**
     * Track a request future until it is done.
     *
     * @param future the request future
     */
    private void track(ListenableFuture<?> future) {
      // After this block and until the done listener is invoked (when the request
      // is done) we will be tracking a new request
      synchronized(mPendingRequests) {
        // Lock the same list object that is being modified, so this add and the removal in untrack()
        // are serialized.
        mPendingRequests.add(this);
      }

      // Since we don't know when CoreRequest will be finished, add a callback to the
      // future that will be invoked upon completion, and then toss out all traces of
      // the request we are tracking.
      future.addDoneListener(() -> untrack());

      // Let the core request cancel the future.
      mCoreRequest.setCancelRequestCallback(() -> future.cancel(true));
    }

    /**
     * Stop tracking a request because it has been cancelled or completed.
     */
    private void untrack() {
      synchronized(mPendingRequests) {
        mPendingRequests.remove(this);
      }
    }

    private ListenableFuture<?> send(AbstractRequest<?> pendingRequest, CoreRequest coreRequest) {
      // When the future completes, the core request receives either the bytes or the unwrapped
      // exception.
      ListenableFuture<?> future = pendingRequest.executeAsync();
      future.addDoneListener(() -> {
        byte[] data = null;
        Throwable exception;
        try {
          Object result = future.get();
          data = result instanceof RawResponse ? ((RawResponse) result).getContent() : (byte[]) result;
          exception = null;
        } catch (Exception e) {
          exception = ExceptionWrapper.unwrap(e);
        }
        RequestCompletionHandler.complete(coreRequest, data, exception);
      });
      return future;
    }

    private ListenableFuture<?> download(CoreFileRequest fileRequest, Map<String, String> params) {
      mFileDownloadHelper = new FileDownloader(
          mCoreRequest, mRemoteResource, mCoreRequest.getURI(), params, fileRequest.getFilePath());
      // Total is set before received on every progress update.
      mFileDownloadHelper.setProgressListener((received, total) -> {
        fileRequest.setTotalBytesToReceive(total);
        fileRequest.setCurrentBytesReceived(received);
      });

      // Start the download
      ListenableFuture<?> future = mFileDownloadHelper.downloadAsync();

      future.addDoneListener(() -> {
        Throwable error;
        try {
          future.get();
          error = null;
        } catch (Exception e) {
          error = ExceptionWrapper.unwrap(e);
        }
        // File requests always report null data. Only the error, or null on success, is passed on.
        RequestCompletionHandler.complete(fileRequest, null, error);
      });
      return future;
    }
  }

  // Other names callers use for handleRequest.
  public void handle(CoreRequest coreRequest, RemoteResource remoteResource) { handleRequest(coreRequest, remoteResource); }
  public void enqueueRequest(CoreRequest coreRequest, RemoteResource remoteResource) { handleRequest(coreRequest, remoteResource); }
  public void dispatch(CoreRequest coreRequest, RemoteResource remoteResource) { handleRequest(coreRequest, remoteResource); }
  public void execute(CoreRequest coreRequest, RemoteResource remoteResource) { handleRequest(coreRequest, remoteResource); }
  public void processRequest(CoreRequest coreRequest, RemoteResource remoteResource) { handleRequest(coreRequest, remoteResource); }
  public void sendRequest(CoreRequest coreRequest, RemoteResource remoteResource) { handleRequest(coreRequest, remoteResource); }
  public void process(CoreRequest coreRequest, RemoteResource remoteResource) { handleRequest(coreRequest, remoteResource); }
}
