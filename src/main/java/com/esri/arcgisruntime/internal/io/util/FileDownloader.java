package com.esri.arcgisruntime.internal.io.util;

import org.apache.hc.core5.http.ClassicHttpResponse;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.io.handler.request.ChunkedRequest;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.internal.io.handler.request.RequestResponse;
import com.esri.arcgisruntime.internal.io.handler.request.StreamRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.FileUtils;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Downloads a file from a URL to a local path, providing progress of the download through a {@link ProgressListener}.
 * <p>
 * Use this class to perform asynchronous downloads of files that can be very large. At any point the downloader can
 * be canceled to stop the download.
 */
public final class FileDownloader {
 
  public interface ProgressListener {

    /**
     * Invoked to provide the current progress of the download.
     *
     * @param bytesRead    number of bytes downloaded
     * @param download size in bytes of the file to downloaded
     */
    void onProgress(long bytesRead, long download);
  }
  
  public FileDownloader(CoreRequest coreRequest, RemoteResource remoteResource, String requestUrl,
                        Map<String, String> params, String downloadPath) {

    mCoreRequest = coreRequest;
    mRequestUrl = requestUrl;
    mRequestParameters = params;
    mFilePath = downloadPath;
    mRemoteResource = remoteResource;
  }

  /**
   * Download the file asynchronously and returns a Future
   */
  public ListenableFuture<?> downloadAsync() {
    CancelableCallableTask<?> future = new CancelableCallableTask<>(new Callable<Void>() {

      @Override
      public Void call() throws IOException, InterruptedException {
        download();
        return null;
      }
    });

    BackgroundExecutor.getInstance().execute(future);
    return future;
  }

  public void setProgressListener(ProgressListener progressListener) {
    mProgressListener = progressListener;
  }

  /**
   * Downloads into a temp file first, so the requested path only receives a finished download,
   * then moves or copies it into place.
   */
  private Long download() throws IOException, InterruptedException {
    File requestedFile = new File(mFilePath);
    mFileName = requestedFile.getName();

    // The temp file name is prefixed with the target file name; createTempFile adds a unique part,
    // so concurrent downloads of the same name do not clash.
    File tempDownloadFile = File.createTempFile(mFileName, null, new File(FileUtils.getEnvironmentTempDir()));

    long bytesDownloaded;

    try {
      // A negative count means the chunked download failed and nothing from it is kept; the
      // streamed request then overwrites the temp file from the start.
      bytesDownloaded = downloadChunked(tempDownloadFile);
      if (bytesDownloaded < 0) {
        // The chunked download failed, fall back to a single streamed request.
        bytesDownloaded = downloadStreamed(tempDownloadFile);
      }

      // renameTo can fail, for example across file systems, so the copy keeps the download from
      // being lost.
      if (!tempDownloadFile.renameTo(requestedFile)) {
        // The file could not be renamed, copy instead
        FileUtils.copyFile(tempDownloadFile, requestedFile);
      }
    } finally {
      // Runs on success and failure; after a successful rename the temp file no longer exists and
      // delete has nothing to remove.
      tempDownloadFile.delete();
    }

    return bytesDownloaded;
  }

  /**
   * Returns the total bytes written, or -1 if any chunk failed or an IOException occurred.
   */
  private long downloadChunked(File downloadedFile) throws InterruptedException {
    boolean continueDownloading = true;
    long totalBytesDownloaded = 0;
    long contentStart = 0;

    try (FileOutputStream fileOutputStream = FileUtils.openOutputStream(downloadedFile)) {
      while (continueDownloading) {
        ArgumentChecks.throwIfInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");
        // Each chunk is a new request starting at the offset the previous response reported,
        // beginning at 0.
        ChunkedRequest chunkedRequest = new ChunkedRequest(mCoreRequest, mRemoteResource, mRequestUrl,
                mRequestParameters, false, contentStart);
        RequestResponse result = chunkedRequest.getResult();
        // An unsuccessful chunk ends the loop and the method returns -1, even if the response
        // reports more chunks.
        continueDownloading = result.hasMoreData();
        contentStart = result.getNextStartByte();

        if (result.hasData()) {
          // The total size comes from each successful chunk response, so listeners see the
          // server-reported size rather than a guess.
          mDownloadSize = result.getTotalBytes();
          totalBytesDownloaded += result.getContentLength();
          fileOutputStream.write(result.getContent());
          notifyProgress(totalBytesDownloaded);
        } else {
          // error occurred
          return -1;
        }
      }
    } catch (IOException e) {
      // error occurred
      return -1;
    }
    return totalBytesDownloaded;
  }

  /**
   * Fallback used when chunked download fails; the download size comes from the response's content
   * length through the callback.
   */
  private long downloadStreamed(File downloadedFile) throws IOException, InterruptedException {
    long totalBytesDownloaded = 0;
    int bytesRead;
    byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

    StreamRequest request = new StreamRequest(mCoreRequest, mRemoteResource,
        mRequestUrl, mRequestParameters, false,
        response -> {
          setDownloadSize(response);
        });

    try (FileOutputStream outputStream = FileUtils.openOutputStream(downloadedFile);
         InputStream responseStream = request.getResult()) {
      // Checked once before the first read as well as after each read, so a cancel issued before
      // the stream is read stops the download without writing anything.
      ArgumentChecks.throwIfInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");
      while (EOF != (bytesRead = responseStream.read(buffer))) {
        ArgumentChecks.throwIfInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");
        outputStream.write(buffer, 0, bytesRead);
        totalBytesDownloaded += bytesRead;
        notifyProgress(totalBytesDownloaded);
      }
    }

    return totalBytesDownloaded;
  }

  private static final int EOF = -1;
  private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

  private final CoreRequest mCoreRequest;
  private Map<String, String> mRequestParameters;
  private String mFilePath;
  private RemoteResource mRemoteResource;
  private ProgressListener mProgressListener;
  private String mRequestUrl;

  private String mFileName;
  /**
   * Volatile because it is written on the download thread and read when notifying progress,
   * possibly from listeners on other threads.
   */
  private volatile long mDownloadSize;

  private void setDownloadSize(ClassicHttpResponse response) {
    mDownloadSize = ContentLengthReader.readContentLength(response);
  }

  private void notifyProgress(long currentProgress) {
    // Copied to a local so a listener set or cleared concurrently cannot turn into a null call
    // between check and use.
    ProgressListener progressListener = mProgressListener;
    if (progressListener != null) {
      progressListener.onProgress(currentProgress, mDownloadSize);
    }
  }

}
