/*
 * Downloads a popup image into the app cache as a background coroutine body. It reads the image
 * URL from the media item, opens a URL connection, and copies the whole response into
 * cache/images/image.jpg. It returns that file, or null when there is no URL or any step throws.
 */
package popup.details;

import com.esri.popupui.details.PopupMediaFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.AppLogger;
import popup.elements.ImagePopupElementItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

@DebugMetadata(c = "com.esri.popupui.details.PopupMediaFragment$saveToCache$2", f = "PopupMediaFragment.kt", l = {}, m = "invokeSuspend")
final public class SaveImageToCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
	final public ImagePopupElementItem mediaItem;
	final public PopupMediaFragment fragment;
	public SaveImageToCacheTask(
		PopupMediaFragment fragment,
		ImagePopupElementItem mediaItem,
		Continuation $completion
	) {
		super(2, $completion);
		this.mediaItem = mediaItem;
		this.fragment = fragment;
	}
	
	// Builds a fresh task for the given scope and continuation and runs it once with Unit.
	@Override final public Object invoke(Object scope, Object completion) {
		final var create = (SaveImageToCacheTask)(Object)create((CoroutineScope)scope, (Continuation)completion);
		return create.invokeSuspend(Unit.INSTANCE);
	}
	
	// Each coroutine start gets its own instance carrying the same fragment and media item.
	@Override final public Continuation<Unit> create(Object value, Continuation<?> $completion) {
		final var p1 = mediaItem;
		final var p2 = fragment;
		return (Continuation<Unit>)(Continuation)(new SaveImageToCacheTask(p2, p1, $completion));
	}
	
	@Override final public Object invokeSuspend(Object $result) {
		ResultKt.throwOnFailure($result);
		final var url = this.mediaItem.getImageUrl().getValue();
		// With no URL yet, the task returns null without touching the cache.
		if( url == null ) return null;
		try {
			// The fragment must still be attached for requireContext to succeed; otherwise the
			// exception is caught below.
			final var cacheDir = new File(this.fragment.requireContext().getCacheDir(), "images");
			cacheDir.mkdirs();
			// The stream comes from the URL's default connection handler.
			final InputStream input = new URL(url).openConnection().getInputStream();
			if( input != null ) {
				// the stream is closed the way Kotlin's use {} closes it
				Throwable failure = null;
				try {
					// Every call writes to the same file name, so a later save replaces the
					// earlier image.
					try( final var fileOutputStream = new FileOutputStream(cacheDir + "/image.jpg") ) {
						// Reads the entire response into memory before writing it.
						byte[] bytes = ByteStreamsKt.readBytes(input);
						fileOutputStream.write(bytes);
					}
				} catch( Throwable e ) {
					// The failure is kept so that closeFinally can attach any close error to it
					// rather than replacing it.
					failure = e;
					throw e;
				} finally {
					CloseableKt.closeFinally(input, failure);
				}
			}
			
			// The path is returned even when the connection gave no stream and nothing was
			// written.
			return new File(cacheDir, "image.jpg");
		} catch( Exception e ) {
			final var it = e;
			final var logger = AppLogger.INSTANCE;
			// Written with the message only (the mask 6 of log$default), so the category and error take their
			// defaults.
			AppLogger.log(it.getMessage());
			return null;
		}
	}
}
