/*
 * Copies a local media file into the device's shared MediaStore and returns a Boolean result. It
 * inserts a row carrying the item's title and MIME type into the audio, video or image collection,
 * then streams the file's bytes into that row. Most failures after the insert delete the row again
 * and return FALSE. The body never suspends, so invoke runs it to the end through a fresh instance
 * from create.
 */
package app.quicklook;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.esri.utilities.attachments.QuickLookItem;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.utilities.attachments.QuickLookFragmentKt$saveToDevice$2", f = "QuickLookFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveToDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuickLookItem item;
    public final Context context;

   public SaveToDeviceCoroutine(QuickLookItem dataItem, Context context, Continuation<? super SaveToDeviceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.item = dataItem;
        this.context = context;
    }

   @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call binds a new instance to the caller's continuation and starts it with Unit.
        return ((SaveToDeviceCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveToDeviceCoroutine(item, context, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OutputStream outputStream;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        ContentValues contentValues = new ContentValues();
        QuickLookItem item = this.item;
        contentValues.put("_display_name", item.getTitle());
        contentValues.put("mime_type", item.getContentType());
        // From API level 29 the primary external volume is named explicitly; older releases use
        // the generic external volume name.
        String str = Build.VERSION.SDK_INT >= 29 ? "external_primary" : "external";
        // Pick the MediaStore collection from the item's MIME type
        Uri externalContentUri = item.getContentType().toLowerCase(Locale.ROOT).startsWith("audio") ? MediaStore.Audio.Media.getContentUri(str) : item.getContentType().toLowerCase(Locale.ROOT).startsWith("video") ? MediaStore.Video.Media.getContentUri(str) : item.getContentType().toLowerCase(Locale.ROOT).startsWith("image") ? MediaStore.Images.Media.getContentUri(str) : null;
        // Matching is case-insensitive, so "Video/MP4" goes to the video collection; types outside
        // the three prefixes, such as "application/pdf", return FALSE before any row is inserted.
        if (externalContentUri == null) {
            return Boolean.FALSE;
        }
        // The row is inserted before the source file is checked, so a missing file removes the new
        // row again.
        Uri insert2 = context.getContentResolver().insert(externalContentUri, contentValues);
        if (insert2 != null) {
            // Here the item's path is treated as a plain filesystem path and turned into a file
            // URI below for the resolver.
            File file = new File(item.getFilePath());
            if (!file.exists()) {
                context.getContentResolver().delete(insert2, null, null);
                return Boolean.FALSE;
            }
            Uri fromFile = Uri.fromFile(file);
            InputStream openInputStream;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver == null) {
                    return Boolean.TRUE;
                }
                openInputStream = contentResolver.openInputStream(fromFile);
                if (openInputStream == null) {
                    return Boolean.TRUE;
                }
            } catch (Exception e) {
                // Failing to open the source removes the inserted row, so no empty entry stays in
                // the MediaStore.
                context.getContentResolver().delete(insert2, null, null);
                return Boolean.FALSE;
            }
            try {
                try {
                    // The destination is the inserted row's own URI, so the bytes land in the new
                    // MediaStore entry.
                    outputStream = context.getContentResolver().openOutputStream(insert2);
                    if (outputStream != null) {
                        try {
                            // The file is copied in buffered chunks, so its size is not bounded
                            // by available heap.
                            ByteStreamsKt.copyTo(openInputStream, outputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                // closeFinally closes the output and attaches any close failure to
                                // the copy exception, which is then rethrown to the outer handler.
                                CloseableKt.closeFinally(outputStream, th);
                                throw th2;
                            }
                        }
                    }
                    CloseableKt.closeFinally(outputStream, null);
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } catch (Throwable th4) {
                        // The input is closed the same way when the output side fails, and the
                        // first exception keeps propagating.
                        CloseableKt.closeFinally(openInputStream, th3);
                        throw th4;
                    }
                }
                CloseableKt.closeFinally(openInputStream, null);
                // Reached only after the copy step and both closes finished without throwing.
                return Boolean.TRUE;
            } catch (Exception e) {
                // Any Exception from opening, copying or closing deletes the partly written row
                // and reports FALSE.
                context.getContentResolver().delete(insert2, null, null);
                return Boolean.FALSE;
            }
        }
        // A null result from insert means no row was created, so there is nothing to delete.
        return Boolean.FALSE;
    }

}
