package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.io.handler.request.c_2;
import com.esri.arcgisruntime.internal.io.handler.request.k_2;
import com.esri.arcgisruntime.internal.io.handler.request.r_2;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreFileRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.jni.s3_2;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.i_2;
import com.esri.arcgisruntime.io.RemoteResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts CoreRequests on the matching request handler. Each started task stays in mPendingRequests
 * from the time its future exists until that future is done.
 */
public final class a_2 {

  private final List<b_2> mPendingRequests = new ArrayList<>();

  /**
   * Same as b(), except that false is passed on to the request handler.
   */
  public void a(CoreRequest coreRequest, RemoteResource remoteResource) {
    ArgumentChecks.checkNotNull(coreRequest, "coreRequest");
    ArgumentChecks.checkNotNull(remoteResource, "remoteResource");

    b_2 requestTask = new b_2(coreRequest, remoteResource);
    requestTask.a(false);
  }

  /**
   * Enqueue and execute a request with the request flag set to true.
   *
   * @param coreRequest the core request
   * @param remoteResource for the request
   */
  public void b(CoreRequest coreRequest, RemoteResource remoteResource) {
    ArgumentChecks.checkNotNull(coreRequest, "coreRequest");
    ArgumentChecks.checkNotNull(remoteResource, "remoteResource");

    b_2 requestTask = new b_2(coreRequest, remoteResource);
    requestTask.a(true);
  }

  public final class b_2 {
    private final CoreRequest mCoreRequest;
    private final RemoteResource mRemoteResource;

    private com.esri.arcgisruntime.internal.io.util.a_2 mFileDownloadHelper = null;

    public b_2(CoreRequest coreRequest, RemoteResource remoteResource) {
      mCoreRequest = coreRequest;
      mRemoteResource = remoteResource;
    }

    /**
     * The flag is passed unchanged to the handler's b(...). Any exception thrown while building or
     * starting the request is reported to the core request with status -1. Tracking starts only if
     * a future was produced.
     */
    public void a(boolean useAuthTypeRatherThanNone) {
      ListenableFuture<?> requestFuture = null;
      CoreDictionary parameters = mCoreRequest.p();
      Map<String, String> queryParams = i_2.a(parameters);
      // The query map is built from parameters before parameters.a() is called on them.
      if (parameters != null) {
        parameters.a();
      }
      try {
        switch (mCoreRequest.o()) {
          case FILEREQUEST:
            // Download request
            CoreFileRequest fileRequest = (CoreFileRequest) mCoreRequest;
            requestFuture = a(fileRequest, queryParams);
            break;

          default:
            // Service request
            switch (mCoreRequest.l()) {
              case MULTIPARTPOST:
                // Only the first attachment is sent.
                CoreArray attachments = mCoreRequest.getHandle();
                try {
                  // A missing or empty attachment array throws here. The catch below reports this
                  // to the core request with status -1.
                  if (attachments == null || attachments.d() <= 0) {
                    throw new UnsupportedOperationException(
                        "A MULTIPARTPOST request must have an attachment");
                  }
                  // Only index 0 is read, even if the array holds more entries.
                  CoreRequestAttachment attachment = attachments.a(0L).O1();
                  c_2<byte[]> attachRequest = new com.esri.arcgisruntime.internal.io.handler.request.a_2(
                      mCoreRequest, mRemoteResource, mCoreRequest.q(), queryParams, attachment);
                  attachRequest.b(useAuthTypeRatherThanNone);
                  requestFuture = a(attachRequest, mCoreRequest);
                } finally {
                  // This runs on success and on failure, after the handler has been built from the
                  // attachment.
                  if (attachments != null) {
                    attachments.a();
                  }
                }
                break;

              case RAWPOST:
                k_2 postRequest = new k_2(mCoreRequest, mRemoteResource,
                    mCoreRequest.q(), mCoreRequest.g().c(),
                    mCoreRequest.getHandle());
                postRequest.b(useAuthTypeRatherThanNone);
                requestFuture = a(postRequest, mCoreRequest);
                break;

              case POST:
              // POST and every other method share this branch. The last constructor argument is
              // true only for POST.
              default:
                r_2 pendingRequest = new r_2(mCoreRequest, mRemoteResource,
                    mCoreRequest.q(), queryParams, mCoreRequest.l() == s3_2.POST);
                pendingRequest.b(useAuthTypeRatherThanNone);
                requestFuture = a(pendingRequest, mCoreRequest);
            }
        }
      } catch (Exception e) {
        // Status -1 and null data mark a failure that happened before any future existed.
        mCoreRequest.release(null, "", -1, e);
      } finally {
        // With no future, nothing is tracked and the core request gets no cancel callback.
        if (requestFuture != null) {
          b(requestFuture);
        }
      }
    }

    /**
     * Track a request future until it is done.
     *
     * @param future the request future
     */
    private void b(ListenableFuture<?> future) {
      // After this block and until the done listener is invoked (when the request
      // is done) we will be tracking a new request
      synchronized(a_2.a(a_2.this)) {
        // Lock the same list object that is being modified, so this add and the removal in a() are
        // serialized.
        a_2.a(a_2.this).add(this);
      }

      // Since we don't know when CoreRequest will be finished, add a callback to the
      // future that will be invoked upon completion, and then toss out all traces of
      // the request we are tracking.
      future.addDoneListener(() -> a());

      // Let the core request cancel the future.
      mCoreRequest.release(new d_2(future, 0));
    }

    /**
     * Stop tracking a request because it has been cancelled or completed.
     */
    private void a() {
      synchronized(a_2.a(a_2.this)) {
        a_2.a(a_2.this).remove(this);
      }
    }

    private ListenableFuture<?> a(c_2<byte[]> pendingRequest, CoreRequest coreRequest) {
      // When the future completes, the core request receives either the bytes or the unwrapped
      // exception.
      ListenableFuture<byte[]> future = pendingRequest.e();
      future.addDoneListener(() -> {
        byte[] data = null;
        Throwable exception;
        try {
          data = future.get();
          exception = null;
        } catch (Exception e) {
          exception = com.esri.arcgisruntime.internal.concurrent.a_2.a(e);
        }
        com.esri.arcgisruntime.internal.requestable.b_2.a(coreRequest, data, exception);
      });
      return future;
    }

    private ListenableFuture<?> a(CoreFileRequest fileRequest, Map<String, String> params) {
      mFileDownloadHelper = new com.esri.arcgisruntime.internal.io.util.a_2(
          mCoreRequest, mRemoteResource, mCoreRequest.q(), params, fileRequest.t());
      // Total is set before received on every progress update.
      mFileDownloadHelper.a((received, total) -> {
        fileRequest.d(total);
        fileRequest.c(received);
      });

      // Start the download
      ListenableFuture<?> future = mFileDownloadHelper.b();

      future.addDoneListener(() -> {
        Throwable error;
        try {
          future.get();
          error = null;
        } catch (Exception e) {
          error = com.esri.arcgisruntime.internal.concurrent.a_2.a(e);
        }
        // File requests always report null data. Only the error, or null on success, is passed on.
        com.esri.arcgisruntime.internal.requestable.b_2.a(fileRequest, null, error);
      });
      return future;
    }

    private static void a(ListenableFuture future) {
      future.cancel(true);
    }

    public static void d(ListenableFuture future) {
      a(future);
    }
  }

  /**
   * Exposes the list to the inner class, which also uses it as the lock for every add and remove.
   */
  public static List a(a_2 instance) {
    return instance.mPendingRequests;
  }
}
