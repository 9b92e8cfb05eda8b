/*
 * Suspend block that redraws a results view model's contents overlay from a list of geometries.
 * invoke builds a fresh instance through create, which keeps the list in L$0, then runs
 * invokeSuspend at once; the body never suspends. Each run empties the overlay before adding one
 * graphic per geometry.
 */
package popupui.soldania;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.popupui.details.soldania.SoldaNiaResultsViewModel$geometries$2$1$1", f = "SoldaNiaResultsViewModel.kt", l = {}, m = "invokeSuspend")
public final class GeometryGraphicsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final SoldaNiaResultsViewModel this$0;

    public GeometryGraphicsJob(SoldaNiaResultsViewModel soldaNiaResultsViewModel, kotlin.coroutines.Continuation<? super GeometryGraphicsJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = soldaNiaResultsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        GeometryGraphicsJob geometryGraphicsJob = new GeometryGraphicsJob(this.this$0, (kotlin.coroutines.Continuation) continuation);
        // The list is kept here because invokeSuspend receives only the resume result, not the
        // call's argument.
        geometryGraphicsJob.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) geometryGraphicsJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call gets its own instance, so repeated calls do not share L$0.
        return ((GeometryGraphicsJob) (Object) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block is resumed with a failed result.
        kotlin.ResultKt.throwOnFailure(obj);
        List<Geometry> list = (List) this.L$0;
        // Clearing first makes each list replace the previous graphics; without it, geometries
        // from earlier lists would stay drawn beside the new ones.
        this.this$0.getContentsOverlay().getGraphics().clear();
        // A null list fails here, after the overlay has already been cleared, so the overlay is
        // left empty.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        SoldaNiaResultsViewModel soldaNiaResultsViewModel = this.this$0;
        // Each geometry gets the symbol matching its shape.
        for (Geometry geometry : list) {
            GraphicsOverlay contentsOverlay = soldaNiaResultsViewModel.getContentsOverlay();
            // Polygons take the fill symbol, polylines the line symbol, and every other geometry,
            // points and envelopes included, the marker symbol; a list of one polygon and one
            // point adds two graphics, one filled and one marked.
            Graphic graphic = new Graphic(geometry, geometry instanceof Polygon ? soldaNiaResultsViewModel.getFillSymbol() : geometry instanceof Polyline ? soldaNiaResultsViewModel.getLineSymbol() : soldaNiaResultsViewModel.getMarkerSymbol());
            contentsOverlay.getGraphics().add(graphic);
        }
        return kotlin.Unit.INSTANCE;
    }
}
