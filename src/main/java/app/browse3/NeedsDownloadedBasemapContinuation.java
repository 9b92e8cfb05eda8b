/*
 * Suspension state for DownloadMapAreaViewModel.needsDownloadedBasemap, holding the view model, a
 * url carried across the suspension point, the step label and the resumed result.
 */
package app.browse3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.browse.ondemand.DownloadMapAreaViewModel", f = "DownloadMapAreaViewModel.kt", l = {389}, m = "needsDownloadedBasemap")
public final class NeedsDownloadedBasemapContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final DownloadMapAreaViewModel this$0;
    public String url;

    public NeedsDownloadedBasemapContinuation(DownloadMapAreaViewModel downloadMapAreaViewModel, Continuation<? super NeedsDownloadedBasemapContinuation> continuation) {
        super(continuation);
        this.this$0 = downloadMapAreaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit set in label marks this call as a resumption. The static method is
        // re-entered with the view model and this object, so it continues from its saved step.
        return DownloadMapAreaViewModel.needsDownloadedBasemap(this.this$0, (String) null, this);
    }
}
