/*
 * Holds the saved state of MapListViewModel.handleUrlSchemeContentUri while that suspending call
 * is paused; each resume stores the delivered result and calls back into the method with this
 * object, so it continues from where it stopped.
 */
package app.browse;

import android.content.ContentResolver;
import android.content.res.Resources;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.browse.MapListViewModel", f = "MapListViewModel.kt", l = {425, 441, 441}, m = "handleUrlSchemeContentUri")
public final class HandleUrlSchemeContinuation extends ContinuationImpl {

	public final MapListViewModel viewModel;
	public Object result;
	public int resumeFlags;
	public ContentResolver contentResolver;
	public Resources resources;
	public Object firstState;
	public Object secondState;

	public HandleUrlSchemeContinuation(MapListViewModel viewModel, Continuation<? super HandleUrlSchemeContinuation> continuation) {
		super((Continuation) continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit of resumeFlags marks this continuation as being resumed rather than
		// freshly created.
		this.resumeFlags |= Integer.MIN_VALUE;
		return viewModel.handleUrlSchemeContentUri(null, this);
	}
}
