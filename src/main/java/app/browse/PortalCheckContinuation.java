/*
 * Holds the suspended state of fetchPortalItem. When resumed, it stores the incoming result and
 * sets the sign bit of label to mark a resumption. It then re-enters fetchPortalItem with this
 * continuation, so execution continues from the saved label rather than from the null argument.
 */
package app.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.browse.BrowseViewModel", f = "BrowseViewModel.kt", l = {1201}, m = "portalCheck")
public final class PortalCheckContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final BrowseListViewModel viewModel;

    public PortalCheckContinuation(BrowseListViewModel browseListViewModel, Continuation<? super PortalCheckContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = browseListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchPortalItem(null, this);
    }
}
