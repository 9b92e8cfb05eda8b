/*
 * Suspend block that zooms the results fragment's map to a captured envelope. invoke builds a
 * fresh instance through create and runs invokeSuspend at once; the body never suspends and only
 * starts the viewpoint change, which finishes asynchronously. The map view is looked up through
 * the fragment's view model when the block runs, not when it is built.
 */
package popupui.soldania;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;

import kotlinx.coroutines.CoroutineScope;

import app.map.MapViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.popupui.details.soldania.SoldaNiaResultsFragment$onCreateView$4$1", f = "SoldaNiaResultsFragment.kt", l = {}, m = "invokeSuspend")
public final class ZoomToEnvelopeJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Envelope $envelope;
    public final SoldaNiaResultsFragment this$0;

    public ZoomToEnvelopeJob(SoldaNiaResultsFragment soldaNiaResultsFragment, Envelope envelope, kotlin.coroutines.Continuation<? super ZoomToEnvelopeJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = soldaNiaResultsFragment;
        this.$envelope = envelope;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The scope argument is dropped; only the fragment and envelope move into the new
        // instance.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ZoomToEnvelopeJob(this.this$0, this.$envelope, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ZoomToEnvelopeJob) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Read at run time, so whichever map view model the fragment's view model holds then
        // receives the zoom.
        MapViewModel mapController = this.this$0.getViewModel().getMapViewModel();
        Envelope envelope = this.$envelope;
        // Zoom the map to the envelope unless it is empty.
        if (!envelope.isEmpty()) {
            GeoView geoView = mapController.getMapView();
            // Without a map view the block simply ends; the zoom is not retried.
            if (geoView != null) {
                // Viewpoint(envelope) frames the whole envelope, and the 1.0F argument animates
                // the move over one second; the returned future is not kept, so a failed move goes
                // unreported.
                geoView.setViewpointAsync(new Viewpoint(envelope), 1.0F);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
