/*
 * Coroutine body that turns a captured photo file into a JPEG attachment on the feature. It
 * records the chosen photo size for analytics, and downscales and re-encodes the image when the
 * size has scaled dimensions, copying EXIF data with the new dimensions. It then adds the file
 * through the attachment manager. Decoding, writing and attaching failures are returned as
 * Result.Failure rather than thrown.
 */
package app.editing;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.exifinterface.media.ExifInterface;

import com.esri.arcgisruntime.mapping.popup.PopupAttachment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

import app.analytics4.Analytics;
import app.files.FileUtils;
import app.media.ExifUtils;
import app.settings3.AttachmentSize;
import app.ui.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem$addAttachment$4", f = "EditFeatureAttachmentsItem.kt", l = {}, m = "invokeSuspend")
public final class PhotoAttachmentAdder extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result<? extends PopupAttachment, ? extends Exception>>, Object> {
    // Selects both the analytics label and, through getScaledSize, whether and to what dimensions
    // the photo is scaled.
    public final AttachmentSize size;
    // The photo as captured; it is read for decoding and EXIF, and deleted after a successful add.
    public final File tempFile;
    public final EditFeatureAttachmentsItem attachmentsItem;
    // File name without extension; ".jpg" is appended before attaching.
    public final String baseName;

    public PhotoAttachmentAdder(AttachmentSize attachmentSize, File file, EditFeatureAttachmentsItem editFeatureAttachmentsItem, String str, Continuation<? super PhotoAttachmentAdder> continuation) {
        super(2, (Continuation) continuation);
        this.size = attachmentSize;
        this.tempFile = file;
        this.attachmentsItem = editFeatureAttachmentsItem;
        this.baseName = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Result<? extends PopupAttachment, ? extends Exception>> continuation) {
        return ((PhotoAttachmentAdder) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PhotoAttachmentAdder(this.size, this.tempFile, this.attachmentsItem, this.baseName, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AttachmentSize size = this.size;
        switch (size) {
            case Actual:
                Analytics.track(Analytics.INSTANCE, "Photo Size", "Actual", null, null, 12);
                break;
            case Small:
                Analytics.track(Analytics.INSTANCE, "Photo Size", "Small", null, null, 12);
                break;
            case Medium:
                Analytics.track(Analytics.INSTANCE, "Photo Size", "Medium", null, null, 12);
                break;
            case Large:
                Analytics.track(Analytics.INSTANCE, "Photo Size", "Large", null, null, 12);
                break;
            case ExtraLarge:
                Analytics.track(Analytics.INSTANCE, "Photo Size", "Extra Large", null, null, 12);
                break;
            default:
                break;
        }
        // A null scaled size means no resizing: the captured file is attached as it is.
        Size scaledSize = size.getScaledSize();
        EditFeatureAttachmentsItem attachmentsItem = this.attachmentsItem;
        File tempFile = this.tempFile;
        File file;
        if (scaledSize != null) {
            Bitmap bitmap;
            try {
                // The decoder receives the target width and height. The EXIF tags below use the
                // bitmap's own dimensions, not these targets.
                bitmap = app.util.ImageUtils.decodeScaledBitmap(tempFile.getPath(), scaledSize.getWidth(), scaledSize.getHeight());
            } catch (Exception e) {
                return new Result.Failure<>(e);
            }
            try {
                // A random UUID name in the FileUtils temp directory keeps each scaled copy apart
                // from the captured file and from other runs.
                file = new File(FileUtils.getTempDirectory(attachmentsItem.context), UUID.randomUUID().toString());
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    // Quality 100 is the maximum JPEG quality, so any size reduction comes from
                    // scaling alone. Try-with-resources closes the stream before EXIF is written.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                }
            } catch (Exception e) {
                return new Result.Failure<>(e);
            }
            // Carries the original EXIF data over with the new dimensions; failures are ignored.
            try {
                // EXIF is read from the original file because a JPEG encoded from a Bitmap carries
                // none of it.
                ExifInterface exif = new ExifInterface(tempFile.getPath());
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                exif.setAttribute("ImageLength", String.valueOf(height));
                exif.setAttribute("ImageWidth", String.valueOf(width));
                exif.setAttribute("PixelYDimension", String.valueOf(height));
                exif.setAttribute("PixelXDimension", String.valueOf(width));
                ExifUtils.writeAttributes(exif, file);
            } catch (Exception ignored) {
            }
        } else {
            file = tempFile;
        }
        // For example, a base name of "IMG_1" gives the attachment name "IMG_1.jpg".
        String fileName = this.baseName + ".jpg";
        try {
            PopupAttachment attachment;
            // The input stream is closed before the files are deleted.
            try (FileInputStream stream = new FileInputStream(file.getPath())) {
                attachment = attachmentsItem.attachmentManager.addAttachment(fileName, "image/jpeg", stream);
            }
            // Deletion happens only after addAttachment returns. When no scaling was done, file
            // and tempFile are the same file, so the second delete finds nothing.
            tempFile.delete();
            file.delete();
            return new Result.Success<>(attachment);
        } catch (Exception e) {
            return new Result.Failure<>(e);
        }
    }
}
