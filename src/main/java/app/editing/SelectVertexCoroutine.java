/*
 * Selects the vertex of the edited multipart geometry nearest to a screen tap, if it is close
 * enough, and then refreshes the view model's feedback graphics. It runs in one step without
 * suspending. It reads the crosshair graphic's geometry and writes the chosen point and part
 * indices back to the view model.
 */
package app.editing;

import android.graphics.Point;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.ProximityResult;
import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.featureutils.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$selectVertex$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectVertexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditFeatureViewModel viewModel;
    public final MapView mapView;
    public final Point point;

    public SelectVertexCoroutine(EditFeatureViewModel editFeatureViewModel, MapView mapView, Point point, Continuation<? super SelectVertexCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = editFeatureViewModel;
        this.mapView = mapView;
        this.point = point;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectVertexCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SelectVertexCoroutine(this.viewModel, this.mapView, this.point, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only a Multipart geometry has vertices to pick; any other geometry, or null, leaves the
        // selection unchanged.
        Geometry geometry = this.viewModel.getCrosshairGraphic().getGeometry();
        Multipart multiPart = geometry instanceof Multipart ? (Multipart) geometry : null;
        if (multiPart == null) {
            return Unit.INSTANCE;
        }
        // The tap is converted from screen pixels to map coordinates to find the nearest vertex,
        // which is then converted back so the distance checked below is in screen pixels.
        ProximityResult nearestVertexToPoint = GeometryEngine.nearestVertex(multiPart, this.mapView.screenToLocation(this.point));
        Point vertexScreenPoint = this.mapView.locationToScreen(nearestVertexToPoint.getCoordinate());
        // Only select a vertex close enough to the tapped point
        if (Math.hypot(vertexScreenPoint.x - this.point.x, vertexScreenPoint.y - this.point.y) <= 22.0d) {
            // The point index goes into pendingCount, which FeatureEditState also reads as the
            // selected vertex index. Both long indices are narrowed to int.
            this.viewModel.pendingCount = (int) nearestVertexToPoint.getPointIndex();
            this.viewModel.partIndex = (int) nearestVertexToPoint.getPartIndex();
            // Runs only after both indices are set, so the redraw sees a consistent selection.
            this.viewModel.updateFeedbackGraphics();
        }
        return Unit.INSTANCE;
    }
}
