package com.esri.arcgisruntime.mapping.popup;

import android.graphics.Bitmap;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Manages the creation, deletion and fetching of {@link PopupAttachment}s of an {@link ArcGISFeature}.
 * <p>
 * You can use {@link #applyChangesAsync()} to persist edits made to {@code PopupAttachment}s to an {@code
 * ArcGISFeature}.
 */
public final class PopupAttachmentManager {

    private ArcGISFeature mArcGISFeature;
    private List<PopupAttachment> mMutableAttachments = new CopyOnWriteArrayList<>();
    private List<PopupAttachment> mDeletedAttachments = new ArrayList<>();

    /**
     * Constructs a {@link PopupAttachmentManager} using the provided {@link ArcGISFeature}.
     *
     * @param arcGISFeature the {@code ArcGISFeature} whose attachments are managed
     */
    public PopupAttachmentManager(ArcGISFeature arcGISFeature) {
        ArgumentChecks.checkNotNull(arcGISFeature, "arcGISFeature");

        mArcGISFeature = arcGISFeature;
    }

    /**
     * Adds an {@link Attachment} from an input stream. The new {@link PopupAttachment} will have an {@link
     * PopupAttachment#getEditState() EditState} of {@link PopupAttachment.EditState#ADDED ADDED}.
     *
     * @param fileName    the name of the file
     * @param contentType the contentType of the file
     * @param data        the data of the file
     * @return the editable attachment
     * @throws IOException if reading the data or temp file creation fails
     */
    public PopupAttachment addAttachment(
            String fileName,
            String contentType,
            InputStream data) throws IOException {
        PopupAttachment attachment = new PopupAttachment(FileUtils.readBytes(data), fileName, contentType);
        addMutableAttachment(attachment);
        return attachment;
    }

    /**
     * Adds an {@link Attachment} from a {@link Bitmap}.
     * <p>
     * The new {@link PopupAttachment} will have an {@link PopupAttachment#getEditState() EditState} of {@link
     * PopupAttachment.EditState#ADDED ADDED}.
     *
     * @param fileName    the name of the file
     * @param image       the image data to compress
     * @param compression the method used to compress the image
     * @return the editable attachment
     * @throws IOException if temp file creation fails
     * @see Bitmap
     */
    public PopupAttachment addAttachment(
            String fileName,
            Bitmap image,
            Bitmap.CompressFormat compression) throws IOException {
        ArgumentChecks.checkNotNull(image, "image");

        String contentType;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(compression, 100, stream);
        if (compression == Bitmap.CompressFormat.PNG) {
            contentType = "image/png";
        } else {
            contentType = "image/jpeg";
        }
        PopupAttachment attachment = new PopupAttachment(stream.toByteArray(), fileName, contentType);
        addMutableAttachment(attachment);
        return attachment;
    }

    private void addMutableAttachment(final PopupAttachment mutableAttachment) {
        mMutableAttachments.add(mutableAttachment);
    }

    /**
     * Apply the operations made to the attachments to the current {@link ArcGISFeature}. All operations are
     * attempted, also after one of them failed.
     *
     * @return a future that completes with {@code null} if all operations were completed successfully, or fails with
     * the last error that occurred
     */
    @SuppressWarnings("unchecked")
    public ListenableFuture<Void> applyChangesAsync() {
        CancelableCallableTask<Void> task = new CancelableCallableTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Exception exception = null;
                Future<Attachment> future;
                for (PopupAttachment popupAttachment : mMutableAttachments) {
                    switch (popupAttachment.getEditState()) {
                        case ADDED:
                            byte[] data = null;
                            try {
                                data = FileUtils.readFileBytes(new File(popupAttachment.getFilePath()));
                            } catch (IOException exc) {
                                exception = exc;
                            }
                            if (data != null) {
                                future =
                                        mArcGISFeature.addAttachmentAsync(
                                                data, popupAttachment.getContentType(), popupAttachment.getName());

                                try {
                                    // Set the attachments state once its been committed to the server.
                                    popupAttachment.setAttachment(future.get());
                                    popupAttachment.setEditState(PopupAttachment.EditState.ORIGINAL);
                                } catch (ExecutionException e) {
                                    exception = e;
                                }
                            }
                            break;
                    }
                }

                List<Attachment> deletedAttachments = new ArrayList<>();
                for (PopupAttachment attachment : mDeletedAttachments) {
                    if (attachment.getEditState() == PopupAttachment.EditState.DELETED &&
                            attachment.getAttachment() != null) {
                        deletedAttachments.add(attachment.getAttachment());
                    }
                }

                if (!deletedAttachments.isEmpty()) {
                    Future<?> deleteFuture = mArcGISFeature.deleteAttachmentsAsync(deletedAttachments);
                    try {
                        deleteFuture.get();
                        mDeletedAttachments.clear();
                    } catch (ExecutionException e) {
                        exception = e;
                    }
                }

                if (exception != null) {
                    throw exception;
                }
                return null;
            }
        });

        BackgroundExecutor.getInstance().execute(task);
        return task;

    }

    /**
     * Delete an attachment. The deletion of the {@link PopupAttachment} is applied when {@link #applyChangesAsync()}
     * is called.
     *
     * @param attachment the attachment to remove
     */
    public void deleteAttachment(PopupAttachment attachment) {
        if (attachment == null || !mMutableAttachments.contains(attachment)) {
            return;
        } else {
            // If the attachment is marked for adding then deleting it should just try and remove it.
            if (attachment.getEditState() != PopupAttachment.EditState.ADDED) {
                mDeletedAttachments.add(attachment);
            }
            attachment.setEditState(PopupAttachment.EditState.DELETED);
            mMutableAttachments.remove(attachment);
        }
    }

    /**
     * Fetch attachments from the {@link ArcGISFeature}.
     * <ul>
     * <li>If there are no attachments in the manager yet, all fetched attachments are added.</li>
     * <li>Otherwise, fetched attachments whose id is not in the list yet are appended to it.</li>
     * </ul>
     *
     * @return a future for the list of {@link PopupAttachment}s of the manager
     */
    @SuppressWarnings("unchecked")
    public ListenableFuture<List<PopupAttachment>> fetchAttachmentsAsync() {
        CancelableCallableTask<List<PopupAttachment>> task = new CancelableCallableTask<>(
                new Callable<List<PopupAttachment>>() {
                    @Override
                    public List<PopupAttachment> call() throws InterruptedException, ExecutionException {
                        List<Attachment> attachments = mArcGISFeature.fetchAttachmentsAsync().get();
                        synchronized (mMutableAttachments) {
                            // If there are no current mutable or deleted attachments, then all attachments are
                            // from the server.
                            if (mMutableAttachments.size() == 0 && mDeletedAttachments.isEmpty()) {
                                for (Attachment attachment : attachments) {
                                    mMutableAttachments.add(new PopupAttachment(attachment));
                                }
                                // If local edits have been made, this will not retrieve the same attachments twice.
                            } else {
                                for (Attachment attachment : attachments) {
                                    boolean shouldAdd = true;
                                    for (PopupAttachment attachmentIter : mMutableAttachments) {
                                        Attachment existing = attachmentIter.getAttachment();
                                        if (existing != null && attachment.getId() == existing.getId()) {
                                            shouldAdd = false;
                                            break;
                                        }
                                    }
                                    for (PopupAttachment deletedIter : mDeletedAttachments) {
                                        Attachment deleted = deletedIter.getAttachment();
                                        if (deleted != null && attachment.getId() == deleted.getId()) {
                                            shouldAdd = false;
                                            break;
                                        }
                                    }
                                    if (shouldAdd) {
                                        mMutableAttachments.add(new PopupAttachment(attachment));
                                    }
                                }
                            }
                        }
                        return mMutableAttachments;
                    }
                });

        BackgroundExecutor.getInstance().execute(task);
        return task;
    }

    /**
     * Traverses the attachments returned by {@link #getAttachments()}. If an attachment is of content type
     * {@code "image/jpg"}, {@code "image/jpeg"}, {@code "image/pjpeg"}, {@code "image/png"}, {@code "image/gif"},
     * {@code "video/quicktime"} or of {@link PopupAttachment#getType() type} {@link PopupAttachment.Type#DOCUMENT}, it
     * will be added to a list. The list is sorted based on the PopupAttachment's name.
     *
     * @return a sorted list of the filtered attachments in the attachment manager
     */
    public List<PopupAttachment> filterAttachments() {
        List<PopupAttachment> filteredAttachments = new ArrayList<>();
        for (PopupAttachment attachment : new CopyOnWriteArrayList<>(mMutableAttachments)) {
            if (attachment.getContentType().equals("image/jpg") ||
                    attachment.getContentType().equals("image/jpeg") ||
                    attachment.getContentType().equals("image/pjpeg") ||
                    attachment.getContentType().equals("image/png") ||
                    attachment.getContentType().equals("image/gif") ||
                    attachment.getContentType().equals("video/quicktime") ||
                    attachment.getType() == PopupAttachment.Type.DOCUMENT) {
                filteredAttachments.add(attachment);
            }
        }

        Collections.sort(filteredAttachments, new Comparator<PopupAttachment>() {
            @Override
            public int compare(PopupAttachment o1, PopupAttachment o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });

        return filteredAttachments;
    }

    /**
     * Returns a List of popupAttachments of the {@link ArcGISFeature} object.
     *
     * @return a list of currently mutable attachments.
     */
    public List<PopupAttachment> getAttachments() {
        return new CopyOnWriteArrayList<>(mMutableAttachments);
    }

    /**
     * Gets the Deleted Attachments of the Attachment Manager.
     */
    public static List<PopupAttachment> getDeletedAttachments(PopupAttachmentManager attachmentManager) {
        return attachmentManager.mDeletedAttachments;
    }

    /**
     * Gets the mutable attachments of the attachment manager.
     *
     * @param attachmentManager the attachment manager
     * @return the list of attachments that is mutable
     */
    public static List<PopupAttachment> getMutableAttachments(PopupAttachmentManager attachmentManager) {
        return attachmentManager.mMutableAttachments;
    }

    /**
     * Reverts all unapplied changes to the manager.
     */
    public void revertChanges() {
        CopyOnWriteArrayList<PopupAttachment> tempAttachments = new CopyOnWriteArrayList<>(mMutableAttachments);
        mMutableAttachments.clear();
        for (PopupAttachment attachment : tempAttachments) {
            if (attachment.getEditState() == PopupAttachment.EditState.ORIGINAL) {
                mMutableAttachments.add(attachment);
            }
        }

        CopyOnWriteArrayList<PopupAttachment> deletedAttachments = new CopyOnWriteArrayList<>(mDeletedAttachments);
        mDeletedAttachments.clear();
        for (PopupAttachment attachment : deletedAttachments) {
            attachment.setEditState(PopupAttachment.EditState.ORIGINAL);
            mMutableAttachments.add(attachment);
        }
    }

    /**
     * Gets the feature that the attachment manager is managing.
     *
     * @param attachmentManager the attachment manager
     * @return the feature that the attachment manager is managing
     */
    public static ArcGISFeature getFeature(PopupAttachmentManager attachmentManager) {
        return attachmentManager.mArcGISFeature;
    }
}
