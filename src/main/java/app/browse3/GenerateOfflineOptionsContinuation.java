/*
 * Suspension state for the view model's buildDownloadRequest coroutine. Its fields keep the item
 * id, title, geometry, portal item and view model across a suspension point. invokeSuspend resumes
 * the work by calling back into buildDownloadRequest with this same object.
 */
package app.browse3;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.portal.PortalItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: DownloadMapAreaViewModel.kt */
@DebugMetadata(c = "com.esri.browse.ondemand.DownloadMapAreaViewModel", f = "DownloadMapAreaViewModel.kt", l = 487, m = "generateOfflineOptions")
public final class GenerateOfflineOptionsContinuation extends ContinuationImpl {
    public String itemId;
    public int labelState;
    public Geometry geometry;
    public PortalItem portalItem;
    public Object result;
    public String title;
    public DownloadMapAreaViewModel viewModel;
    public final DownloadMapAreaViewModel this$0;

    public GenerateOfflineOptionsContinuation(DownloadMapAreaViewModel downloadMapAreaViewModel, Continuation<? super GenerateOfflineOptionsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = downloadMapAreaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the continuation as being resumed, so the callee reuses this
        // object and its saved label instead of starting over.
        this.labelState |= Integer.MIN_VALUE;
        return this.this$0.buildDownloadRequest(null, this);
    }
}
