/*
 * Holds the suspended state of the view model's switchToReferenceBasemapIfNecessary between its
 * suspension points. Its fields keep that method's locals across resumes. invokeSuspend stores the
 * resumed result and calls the method again on owner, passing this object, so execution continues
 * inside the same method.
 */
package app.browse3;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.Layer;

import java.io.File;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.browse.ondemand.DownloadMapAreaViewModel", f = "DownloadMapAreaViewModel.kt", l = {229, 246}, m = "switchToReferenceBasemapIfNecessary")
public final class SwitchBasemapContinuation extends ContinuationImpl {
    public DownloadMapAreaViewModel viewModel;
    public File file;
    public String referenceName;
    public Object current;
    public SpatialReference spatialReference;
    public Layer layer;
    public Iterator layerIterator;
    public Object result;
    // owner is the view model the method is re-entered on. viewModel is a separate saved local of
    // that method.
    public final DownloadMapAreaViewModel owner;
    public int flags;

    public SwitchBasemapContinuation(DownloadMapAreaViewModel downloadMapAreaViewModel, Continuation<? super SwitchBasemapContinuation> completion) {
        this.owner = downloadMapAreaViewModel;
        super((Continuation) completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets the re-entered method tell a resume from a fresh call, while
        // the lower bits of flags are left as they were.
        flags |= Integer.MIN_VALUE;
        return owner.switchToReferenceBasemapIfNecessary(this);
    }
}
