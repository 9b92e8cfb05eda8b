package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.concurrent.ExceptionWrapper;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestCompletionHandler;
import com.esri.arcgisruntime.internal.util.FileUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Loads the bytes for a request with a "raw" or local file URI on a background thread.
 */
public final class ImageRequestLoader {
    /**
     * Reads the bytes for one core request on a background thread and hands the result back to the
     * same request.
     */
    private ImageToRawByteConverter mImageToRawByteConverter;
    private CoreRequest mCoreRequest;

    public ImageRequestLoader(CoreRequest request, ImageToRawByteConverter imageToRawByteConverter) {
        this.mCoreRequest = request;
        this.mImageToRawByteConverter = imageToRawByteConverter;
    }

    public void execute() {
        // The task is submitted before the cancel callback is registered, so a cancel that arrives
        // between the two steps does not reach the task.
        Callable loadRaw = new RawCallable();
        CancelableCallableTask callableTask = new CancelableCallableTask(loadRaw);
        BackgroundExecutor.getInstance().execute(callableTask);
        mCoreRequest.setCancelRequestCallback(() -> cancelTask(callableTask));
    }

    /**
     * Reads the bytes from the converter for a "raw" URI, otherwise from the file at the URI.
     *
     * @return returns the image byte array
     * @throws IOException if the bytes cannot be read
     */
    public byte[] loadBytes() throws IOException {
        // A converter is used only when one is present and the URI starts with "raw"; any other
        // URI is read as a file path.
        if (mImageToRawByteConverter == null || !mCoreRequest.getURI().startsWith("raw")) {
            return FileUtils.readFileBytesFromPath(mCoreRequest.getURI());
        }
        return mImageToRawByteConverter.convert();
    }

    private static <V> void cancelTask(CancelableCallableTask<V> callableTask) {
        // Passing true also interrupts the task if it is already running.
        callableTask.cancel(true);
    }

    /**
     * Loads the bytes and reports the result or error to the request.
     */
    private final class RawCallable implements Callable<byte[]> {

        @Override
        public byte[] call() {
            // Exactly one of the bytes or the throwable is set, and the request is completed
            // either way, so it never waits on a failed read.
            byte[] bytes = null;
            Throwable outThrowable = null;
            try {
                bytes = loadBytes();
            } catch (Exception e) {
                outThrowable = ExceptionWrapper.unwrap(e);
            }
            RequestCompletionHandler.complete(mCoreRequest, bytes, outThrowable);
            return bytes;
        }
    }
}
