/*
 * Holds the saved state of BrowseViewModel.openMap while it is suspended; invokeSuspend stores the
 * delivered result and re-enters openMap with this object as its continuation.
 */
package app.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state for the suspending {@code openMap} call.
 */
@DebugMetadata(c = "com.esri.browse.BrowseViewModel", f = "BrowseViewModel.kt", l = {1174}, m = "openMap")
public final class OpenMapContinuation extends ContinuationImpl {

	public final BrowseViewModel viewModel;
	public Object result;
	public int resumeFlags;
	public BrowseViewModel callerViewModel;

	public OpenMapContinuation(BrowseViewModel viewModel, Continuation<? super OpenMapContinuation> continuation) {
		super((Continuation) continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit tells openMap that it is resuming with this object rather than starting
		// anew.
		this.resumeFlags |= Integer.MIN_VALUE;
		return viewModel.openMap(null, this);
	}
}
