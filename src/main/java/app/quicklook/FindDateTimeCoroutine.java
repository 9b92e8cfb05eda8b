/*
 * Reads the date stored in a media item's file metadata and turns it into display text from the
 * view model's date and time formats, returning null when no usable date is found. The coroutine
 * runtime calls invoke, which builds a fresh instance through create and runs invokeSuspend; the
 * body has no suspension points, so it finishes in one pass.
 */
package app.quicklook;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.esri.utilities.attachments.QuickLookItem;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.esri.utilities.attachments.QuickLookViewModel$findDateTime$2", f = "QuickLookViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindDateTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuickLookViewModel viewModel;
    public final QuickLookItem item;

    public FindDateTimeCoroutine(QuickLookViewModel quickLookViewModel, QuickLookItem quickLookItem, Continuation<? super FindDateTimeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = quickLookViewModel;
        this.item = quickLookItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance bound to the given continuation, then starts the body
        // with Unit as the initial result.
        return ((FindDateTimeCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

   @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FindDateTimeCoroutine(viewModel, item, (Continuation) continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        final QuickLookViewModel quickLookViewModel = this.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(obj);
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // The file path is parsed as a URI and opened through the view model's context; if
            // setting the source throws, the outer catch returns null.
            mediaMetadataRetriever.setDataSource(quickLookViewModel.context, Uri.parse(this.item.getFilePath()));
            quickLookViewModel.getClass();
            String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
            Date date = null;
            if (extractMetadata != null) {
                try {
                    // The suffix "000Z", matched in any case, becomes "+00:00" before parsing, so
                    // a value ending ".000Z" reaches the pattern as ".+00:00"; any parse failure
                    // leaves date null.
                    date = new SimpleDateFormat("yyyyMMdd'T'HHmmss'.'Z").parse(StringsKt.replace(extractMetadata, "000Z", "+00:00", true));
                } catch (Exception unused) {
                }
            }
            if (date == null) {
                str = null;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(quickLookViewModel.dateFormat.format(date));
                sb.append(' ');
                sb.append(quickLookViewModel.timeFormat.format(date));
                // The result is the formatted date, one space, then the formatted time.
                str = sb.toString();
            }
            return str;
        } catch (Exception unused2) {
            return null;
        } finally {
            // The retriever is released on every path, including the null returns, and a failure
            // while releasing is ignored so it cannot replace the result.
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception unused3) {
                }
            }
        }
    }

}
