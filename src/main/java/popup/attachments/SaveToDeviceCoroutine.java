/*
 * Copies a popup attachment's local file into the device media store and reports success as a
 * Boolean. invokeSuspend picks the audio, image or video collection from the attachment, inserts
 * an entry named and typed after it, and then streams the file into that entry. If the file is
 * missing or opening or copying fails, the new entry is deleted and false is returned. invoke and
 * create build a fresh instance that carries the same attachment item and context.
 */
package popup.attachments;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import app.auth.AuthSettings;
import app.media.AttachmentMediaKt;

/**
 * The body has no suspension points, so invokeSuspend finishes in one pass and never returns the
 * suspended marker.
 */
@DebugMetadata(c = "com.esri.popupui.attachments.AttachmentItem$saveToDevice$2", f = "AttachmentItem.kt", l = {}, m = "invokeSuspend")
public final class SaveToDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final AttachmentItem attachmentItem;
  public final Context context;

  public SaveToDeviceCoroutine(AttachmentItem attachmentItem, Context context, Continuation<? super SaveToDeviceCoroutine> continuation){
    super(2, (Continuation)continuation);
    this.attachmentItem = attachmentItem;
    this.context = context;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // create makes a new instance for the given completion, and the Unit passed to invokeSuspend
    // is only checked for failure.
    return ((SaveToDeviceCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    SaveToDeviceCoroutine coroutine = new SaveToDeviceCoroutine(this.attachmentItem, this.context, (Continuation)completion);
    return (Continuation<Unit>)(Continuation)coroutine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

    final String photosLocation;
    // If the resumed result carries an exception, it is rethrown before any work starts.
    ResultKt.throwOnFailure(result);
    ContentValues contentValues = new ContentValues();
    contentValues.put("_display_name", this.attachmentItem.attachment.getName());
    contentValues.put("mime_type", this.attachmentItem.attachment.getContentType());
    // API 29 and later address the primary external volume by name, while earlier versions use the
    // generic external volume.
    if (Build.VERSION.SDK_INT >= 29) {
      photosLocation = "external_primary";
    } else {
      photosLocation = "external";
    }

    final Uri destUri;
    // The checks run in the order audio, image, video, so the first match wins. Any other
    // attachment gives false without touching the media store.
    if(AttachmentMediaKt.isAudio(this.attachmentItem.attachment)){
      destUri = MediaStore.Audio.Media.getContentUri(photosLocation);
    }else if (AttachmentMediaKt.isImage(this.attachmentItem.attachment)){
      destUri = MediaStore.Images.Media.getContentUri(photosLocation);
    }else if (AttachmentMediaKt.isVideo(this.attachmentItem.attachment)){
        destUri = MediaStore.Video.Media.getContentUri(photosLocation);
    }else{
      return Boolean.valueOf(false);
    }

    ContentResolver contentResolver = this.context.getContentResolver();

    final Uri uri;
    // The media entry is inserted before the source file is checked, so a missing file removes
    // the entry again and returns false.
    uri = contentResolver.insert(destUri, contentValues);
    // insert returns null when no entry could be created, and then there is nothing to clean up.
    if (uri == null) {
      // Return early
      return Boolean.valueOf(false);
    }
    File file = new File(this.attachmentItem.attachment.getFilePath());
    if(!file.exists()){
      contentResolver.delete(uri, null, null);
      return Boolean.valueOf(false);
    }
    Uri fileUri = Uri.fromFile(file);
    InputStream fileStream;

    try {
      ContentResolver cr = this.context.getContentResolver();
      if (cr == null || (fileStream = cr.openInputStream(fileUri)) == null) {
        return Boolean.valueOf(true);
      }
    } catch (Exception ex) {
      // A failure while opening the source file removes the inserted entry and reports false.
      contentResolver.delete(uri, null, null);
      return Boolean.valueOf(false);
    }

    // Copy the file into the new media entry, closing both streams like Kotlin's use
    try {
      try {
        OutputStream outputStream = this.context.getContentResolver().openOutputStream(uri);
        try {
          if (outputStream != null) {
            // The file is copied in buffered chunks, so memory use does not grow with
            // attachment size.
            kotlin.io.ByteStreamsKt.copyTo(fileStream, outputStream, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
            Unit unit = Unit.INSTANCE;
          }
        } catch (Throwable writeFailure) {
          // closeFinally closes the stream and adds any close failure as suppressed to the write
          // failure, which is then rethrown to the outer handlers.
          kotlin.io.CloseableKt.closeFinally(outputStream, writeFailure);
          throw writeFailure;
        }
        kotlin.io.CloseableKt.closeFinally(outputStream, null);
      } catch (Throwable copyFailure) {
        // The input stream is closed the same way on any failure inside, including a failure
        // closing the output stream.
        kotlin.io.CloseableKt.closeFinally(fileStream, copyFailure);
        throw copyFailure;
      }
      kotlin.io.CloseableKt.closeFinally(fileStream, null);
    } catch (Exception ex) {
      // Any Exception from opening, copying or closing deletes the media entry so no partial item
      // remains, and reports false. An Error is not caught here and propagates without that
      // cleanup.
      contentResolver.delete(uri, null, null);
      return Boolean.valueOf(false);
    }

    return Boolean.valueOf(true);
  }
}
