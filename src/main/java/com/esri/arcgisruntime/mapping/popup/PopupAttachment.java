package com.esri.arcgisruntime.mapping.popup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.concurrent.ExceptionWrapper;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.mapping.popup.PopupLoader;
import com.esri.arcgisruntime.internal.requestable.RequestCompletionHandler;
import com.esri.arcgisruntime.internal.util.FileUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Wraps an {@link Attachment} of a popup.
 * <p>
 * Unlike {@code Attachment}s, {@code PopupAttachment}s can be added and edited locally.
 * <p>
 * To make these edits persist, you can use {@link PopupAttachmentManager}.
 */
public final class PopupAttachment implements Loadable {

    /**
     * Represents the type of attachments.
     */
    public enum Type {
        /**
         * The attachment content type starts with "image".
         */
        IMAGE,
        /**
         * The attachment content type starts with "video".
         */
        VIDEO,
        /**
         * The attachment content type is one of {@code application/pdf}, {@code text/html},
         * {@code application/msword}, {@code application/vnd.openxmlformats-officedocument.wordprocessingml.document},
         * {@code application/vnd.ms-powerpoint},
         * {@code application/vnd.openxmlformats-officedocument.presentationml.presentation},
         * {@code application/vnd.ms-excel}, {@code application/vnd.openxmlformats-officedocument.spreadsheetml.sheet}.
         */
        DOCUMENT,
        /**
         * The attachment type is neither {@code Type.IMAGE}, {@code Type.VIDEO}, or {@code Type.DOCUMENT}.
         */
        OTHER
    }

    /**
     * Describes the edit state of a {@code PopupAttachment}.
     */
    public enum EditState {
        /**
         * Use to describe an attachment that is in its original state.
         */
        ORIGINAL,
        /**
         * Use to describe an attachment that was added locally.
         */
        ADDED,
        /**
         * Use to describe an attachment that was deleted locally.
         */
        DELETED,
    }

    // Maps fetched attachments to the paths of their cached files.
    private final static Map<Attachment, String> sFilepaths = Collections.synchronizedMap(new HashMap<Attachment, String>());

    private Attachment mAttachment;
    private String mFilePath;
    private String mContentType;
    private String mName;
    private int mSize;
    private EditState mEditState;

    // list of local attachment requests to run that wait on the fetch operation
    private final List<CoreRequest> mPendingRequests = new ArrayList<>();

    private final PopupLoader mCorePopupAttachment = new PopupLoader();
    private final LoadableDelegate mLoadableInner = new LoadableDelegate(this, mCorePopupAttachment,
            new RequestListener() {
                @Override
                public void onRequest(CoreRequest coreRequest) {
                    // wait to be started after the fetch finishes.
                    ListenableFuture<Void> fetchFuture;
                    synchronized (PopupAttachment.this) {
                        fetchFuture = getFetchFuture(PopupAttachment.this);
                    }
                    if (fetchFuture != null) {
                        RequestCompletionHandler.handleRequest(coreRequest, fetchFuture, mPendingRequests);
                    }
                }
            });

    private PopupAttachment() {
    }

    /**
     * Constructs a {@code PopupAttachment} for an {@code Attachment} already in a geodatabase.
     * <p>
     * The {@link #getEditState() edit state} of the new {@code PopupAttachment} will be {@link EditState#ORIGINAL}.
     */
    public PopupAttachment(Attachment attachment) {
        this();
        mAttachment = attachment;
        mEditState = EditState.ORIGINAL;
    }

    /**
     * Constructs a {@code PopupAttachment} for a {@code byte} array.
     * <p>
     * The {@link #getEditState() edit state} of the new {@code PopupAttachment} will be {@link EditState#ADDED}.
     *
     * @param data        the byte array of the attachment data
     * @param name        the name of the attachment
     * @param contentType the contentType of the attachment
     */
    public PopupAttachment(byte[] data, String name, String contentType) throws IOException {
        this();
        mSize = data.length;
        mName = name;
        mContentType = contentType;
        mEditState = EditState.ADDED;
        mFilePath = writeToTempFile(data, name, FileUtils.extensionForMimeType(contentType));
    }

    /**
     * Returns the type of the {@code PopupAttachment}.
     *
     * @return the type of the {@code PopupAttachment}
     */
    // Determines the attachment type based upon it's contentType.
    public Type getType() {
        String type = getContentType().toLowerCase();
        if (type.startsWith("image")) {
            return Type.IMAGE;
        } else if (type.startsWith("video")) {
            return Type.VIDEO;
        } else if (type.equals("application/pdf") // pdf
                || type.equals("application/vnd.ms-excel") // XLS
                || type.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")// XLSX
                || type.equals("application/msword") // DOC
                || type.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document") // DOCX
                || type.equals("application/vnd.ms-powerpoint") // PPT
                || type.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation") // PPTX
                || type.equals("text/html")) {
            return Type.DOCUMENT;
        }
        return Type.OTHER;
    }

    /**
     * Returns the content type of the {@code PopupAttachment}. An example of a content type is
     * {@code "application/octet-stream"}.
     *
     * @return the content type
     */
    public String getContentType() {
        if (mAttachment != null) {
            return mAttachment.getContentType();
        } else {
            return mContentType;
        }
    }

    /**
     * Returns the name of the {@code PopupAttachment}.
     *
     * @return the name of the attachment
     */
    public String getName() {
        if (mAttachment != null) {
            return mAttachment.getName();
        } else {
            return mName;
        }
    }

    /**
     * Returns the size of the {@code PopupAttachment}. The size is the length of the attachment in bytes.
     *
     * @return the size of the attachment
     */
    public long getSize() {
        if (mAttachment != null) {
            return mAttachment.getSize();
        } else {
            return mSize;
        }
    }

    /**
     * Returns if the {@code PopupAttachment} is local data. {@code true} if the data has been fetched or is local data.
     *
     * @return {@code true} if data has been fetched, {@code false} otherwise
     */
    public boolean isLocal() {
        return mAttachment == null || mAttachment.hasFetchedData();
    }

    /**
     * Returns the edit state of a {@code PopupAttachment}.
     *
     * @return the edit state of the attachment
     * @see EditState
     */
    public EditState getEditState() {
        return mEditState;
    }

    /**
     * Creates a thumbnail of the {@code PopupAttachment} with the provided width and height.
     * <p>
     * If it is a {@link Type#VIDEO} attachment, a thumbnail of the video will be extracted. The specified
     * width and height is parsed to determine the {@link MediaStore.Images.Thumbnails#MICRO_KIND MICRO_KIND} or
     * {@link MediaStore.Images.Thumbnails#MINI_KIND MINI_KIND} kind as defined by
     * {@link ThumbnailUtils#createVideoThumbnail(String, int)}.
     *
     * @param width  the width of the thumbnail, in pixels
     * @param height the height of the thumbnail, in pixels
     * @return a future for the {@code Bitmap} of the thumbnail of the attachment; it fails with an
     * {@code IllegalStateException} if the {@code PopupAttachment} has no data, or with an
     * {@code UnsupportedOperationException} if it is neither an image nor a video
     */
    public ListenableFuture<Bitmap> createThumbnailAsync(int width, int height) {
        CancelableCallableTask<Bitmap> task = new CancelableCallableTask<>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws IOException {
                Bitmap bitmap;
                File file;
                File dir;
                Type type = getType();
                if (getTempPath(PopupAttachment.this) == null) {
                    throw new IllegalStateException("Null path to temporary file");
                } else if (type != Type.IMAGE && type != Type.VIDEO) {
                    throw new UnsupportedOperationException(
                            "Thumbnail creation can only be done to attachments of type IMAGE or VIDEO");
                }

                file = new File(getTempPath(PopupAttachment.this));
                dir = file.getParentFile();
                String fileName = file.getName();
                String filePrefix = fileName.substring(0, fileName.indexOf("."));
                String filePostfix = fileName.substring(fileName.indexOf(".") + 1, fileName.length());
                File thumbnailFile = new File(dir,
                        String.format("%s_%dx%d.%s", filePrefix, width, height, filePostfix));
                if (thumbnailFile.exists()) {
                    // If the thumbnail already exists, don't create it again.
                    return BitmapFactory.decodeFile(thumbnailFile.getAbsolutePath());
                } else {
                    if (getType() == Type.IMAGE) {
                        Bitmap tmpBm = BitmapFactory.decodeFile(getTempPath(PopupAttachment.this));
                        bitmap = ThumbnailUtils.extractThumbnail(tmpBm, width, height);
                    } else { // Video
                        int tmpWidth = width, tmpHeight = height;
                        int kind = MediaStore.Images.Thumbnails.MINI_KIND;
                        if (tmpWidth == tmpHeight || (tmpWidth <= 96 && tmpHeight <= 96)) {
                            kind = MediaStore.Images.Thumbnails.MICRO_KIND;
                        }
                        bitmap = ThumbnailUtils.createVideoThumbnail(getTempPath(PopupAttachment.this), kind);
                    }
                    if (bitmap != null && thumbnailFile.createNewFile()) {
                        // Write bitmap to thumbnail cache if bitmap was actually created.
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress("png".equalsIgnoreCase(filePostfix)
                                        ? Bitmap.CompressFormat.PNG
                                        : Bitmap.CompressFormat.JPEG, 100,
                                stream);
                        byte[] byteArray = stream.toByteArray();
                        try (FileOutputStream out = new FileOutputStream(thumbnailFile)) {
                            out.write(byteArray);
                        }
                    }
                }
                return bitmap;
            }
        });
        BackgroundExecutor.getInstance().execute(task);
        return task;
    }

    /**
     * Creates a full image from the {@code PopupAttachment}. This will only work if the PopupAttachment is of type
     * {@link Type#IMAGE}.
     *
     * @return the full image from the attachment
     * @throws UnsupportedOperationException if the {@code PopupAttachment} is not of type {@link Type#IMAGE}
     * @throws IllegalStateException         if the {@code PopupAttachment} has no data
     */
    public ListenableFuture<Bitmap> createFullImageAsync() {
        if (mFilePath == null) {
            throw new IllegalStateException("Null path to temporary file");
        } else if (getType() != Type.IMAGE) {
            throw new UnsupportedOperationException("Thumbnail creation can only be done to attachments of type IMAGE");
        }

        CancelableCallableTask<Bitmap> task = new CancelableCallableTask<>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return BitmapFactory.decodeFile(getTempPath(PopupAttachment.this));
            }
        });
        BackgroundExecutor.getInstance().execute(task);
        return task;
    }

    /**
     * Returns the backing {@code Attachment} of the {@code PopupAttachment}. The {@code Attachment} will be {@code
     * null} if the {@code PopupAttachment}s {@link #getEditState() EditState} is {@link EditState#ADDED ADDED}.
     *
     * @return the backing attachment
     */
    public Attachment getAttachment() {
        return mAttachment;
    }

    /*
     * Sets the core Attachment.
     */
    public void setAttachment(Attachment attachment) {
        mAttachment = attachment;
    }

    /**
     * Returns the file path of the {@code PopupAttachment}.
     *
     * @return the file path of the attachment
     */
    public String getFilePath() {
        return mFilePath;
    }

    /**
     * Writes the byte array to a temporary file.
     *
     * @param content  the byte array to write to the file
     * @param filePath the name of the file; anything from its first dot on is dropped
     * @param fileExt  the extension to append to the file name
     * @return the absolute path of the written file
     */
    private String writeToTempFile(byte[] content, String filePath, String fileExt) throws IOException {
        FileOutputStream out = null;
        File directory = null;
        String path = null;
        boolean fileCreationError = true;
        int count = 0;
        do {
            String random = FileUtils.getEnvironmentTempDir();

            // Append the current time and a random number to get a unique directory name.
            Random generator = new Random();
            int i = generator.nextInt(1000);

            // Creates a directory in the temporary directory.
            directory = new File(random, Long.toString(System.currentTimeMillis()) + i);
            if (directory.mkdirs()) {
                fileCreationError = false;
                if (filePath.contains(".")) {
                    filePath = filePath.substring(0, filePath.indexOf("."));
                }

                File file = new File(directory, String.format("%s.%s", filePath, fileExt));
                file.createNewFile();
                path = file.getAbsolutePath();
            }
            count++;
        } while (fileCreationError && count < 5);

        try {
            // Write content to specified file.
            out = new FileOutputStream(path);
            out.write(content);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException exception) { /* Nothing to do */ }
            }
        }
        return path;
    }

    /**
     * Cache the data of attachments that haven't been fetched yet.
     *
     * @throws IOException if fetching or writing the data fails
     */
    // Runs on a background thread.
    private void cacheData() throws IOException {
        if (mAttachment != null) {
            if (mAttachment.hasFetchedData()) {
                mFilePath = sFilepaths.get(mAttachment);
            }
            if (!mAttachment.hasFetchedData() || StringUtils.isEmpty(mFilePath)) {
                Future<InputStream> future = mAttachment.fetchDataAsync();
                try {
                    // Close inputstream after the data has been extracted from the stream.
                    try (InputStream inputStream = future.get()) {
                        mFilePath = writeToTempFile(FileUtils.readBytes(inputStream), getName(),
                                FileUtils.extensionForMimeType(getContentType()));
                        sFilepaths.put(mAttachment, mFilePath);
                    }
                } catch (Exception e) {
                    throw new IOException(e instanceof ExecutionException ? e.getCause() : e);
                }
            }
        }
        ExceptionWrapper.clearInterrupt();
    }

    /*
     * Fetches async and calls CacheData.
     */
    private ListenableFuture<Void> fetchAsync() {
        final CancelableCallableTask<Void> task = new CancelableCallableTask<>(new Callable<Void>() {
            @Override
            public Void call() throws IOException {
                cacheAttachmentData(PopupAttachment.this);
                return null;
            }
        });
        // Tell CorePopup attachment the fetch has completed and whether or not it was successful.
        task.addDoneListener(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                try {
                    task.get();
                } catch (Exception e) {
                    error = e;
                    if (e instanceof ExecutionException) {
                        error = e.getCause();
                    }
                }
                getCoreAttachment(PopupAttachment.this).setLoadUserDefinedFailure(error);
            }
        });
        BackgroundExecutor.getInstance().execute(task);
        return task;
    }

    /**
     * Gets the file path to the temporary file.
     *
     * @return the path to the temporary file
     */
    public static String getTempPath(PopupAttachment attachment) {
        return attachment.mFilePath;
    }

    /**
     * Starts fetching the data of the given attachment.
     */
    public static ListenableFuture<Void> getFetchFuture(PopupAttachment attachment) {
        return attachment.fetchAsync();
    }

    /**
     * Gets the list of requests waiting on a fetch.
     */
    public static List<CoreRequest> getPendingRequests(PopupAttachment attachment) {
        return attachment.mPendingRequests;
    }

    /**
     * Caches the data of the given attachment.
     */
    public static void cacheAttachmentData(PopupAttachment attachment) throws IOException {
        attachment.cacheData();
    }

    public static PopupLoader getCoreAttachment(PopupAttachment attachment) {
        return attachment.mCorePopupAttachment;
    }

    /*
     * Overrides for the loadable interface.
     */

    /**
     * Adds a listener to be run when popup attachment finishes loading.
     *
     * @param runnable to add
     */
    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    /**
     * Adds a listener to be notified when the load status of a popup attachment changes.
     *
     * @param loadStatusChangedListener to add
     */
    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    /**
     * Cancels the loading of popup attachment.
     */
    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * Returns the error that occurred while loading popup attachment.
     *
     * @return error that occurred while loading popup attachment
     */
    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * Returns the current load status of popup attachment. To respond to changes in the load status, add a listener
     * using {@link #addLoadStatusChangedListener(LoadStatusChangedListener)}.
     *
     * @return popup attachment's current {@link LoadStatus}
     */
    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    /**
     * Asynchronously loads popup attachment.
     */
    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * Removes the specified listener if it exists.
     *
     * @param runnable to remove
     * @return {@code true} if the specified listener existed and was removed, {@code false} if it was not found
     */
    @Override
    public boolean removeDoneLoadingListener(Runnable runnable) {
        return mLoadableInner.removeDoneLoadingListener(runnable);
    }

    /**
     * Removes the specified listener if it exists.
     *
     * @param loadStatusChangedListener to remove
     * @return {@code true} if the specified listener existed and was removed, {@code false} if it was not found
     */
    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    /**
     * Retries loading popup attachment.
     */
    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * Sets the EditState of the attachment. This allows this class to be used by PopupAttachmentManager to apply edits
     * to the database.
     *
     * @param state the edit state
     */
    public void setEditState(EditState state) {
        mEditState = state;
    }
}
