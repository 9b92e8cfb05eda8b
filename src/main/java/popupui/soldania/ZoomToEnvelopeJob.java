package popupui.soldania;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;

import kotlinx.coroutines.CoroutineScope;

import map.MapViewModel;

@vd.e_2(c = "com.esri.popupui.details.soldania.SoldaNiaResultsFragment$onCreateView$4$1", f = "SoldaNiaResultsFragment.kt", l = {}, m = "invokeSuspend")
public final class ZoomToEnvelopeJob extends vd.i_2 implements be.p_2 {
    public final Envelope $envelope;
    public final SoldaNiaResultsFragment this$0;

    public ZoomToEnvelopeJob(SoldaNiaResultsFragment soldaNiaResultsFragment, Envelope envelope, td.d_2<? super ZoomToEnvelopeJob> continuation) {
        super(2, (td.d_2) continuation);
        this.this$0 = soldaNiaResultsFragment;
        this.$envelope = envelope;
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation) {
        return (td.d_2<rd.o_2>) (td.d_2) new ZoomToEnvelopeJob(this.this$0, this.$envelope, (td.d_2) continuation);
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        return ((ZoomToEnvelopeJob) (Object) v((CoroutineScope) obj, (td.d_2) obj2)).y(rd.o_2.a);
    }

    // There is no suspension point, so the job completes in a single pass.
    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);
        MapViewModel mapController = this.this$0.getViewModel().mapController;
        Envelope envelope = this.$envelope;
        // Zoom the map to the envelope unless it is empty.
        if (!envelope.isEmpty()) {
            GeoView geoView = mapController.getGeoView();
            // With no geo view attached yet, the zoom is skipped and nothing is retried.
            if (geoView != null) {
                // 1.0F is the animation duration in seconds. The async result is not awaited.
                geoView.setViewpointAsync(new Viewpoint(envelope), 1.0F);
            }
        }
        return rd.o_2.a;
    }
}
