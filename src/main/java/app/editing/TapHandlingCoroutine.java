/*
 * Coroutine that handles a confirmed single tap on the map. It converts the tap to a screen point
 * and, when a map view exists and averaging is not in progress, launches SelectVertexCoroutine
 * with that point on the view model scope. It never suspends itself; invoke creates an instance
 * for the continuation and runs the body at once.
 */
package app.editing;

import android.graphics.Point;
import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;

@DebugMetadata(
        c = "com.esri.fieldmaps.editing.EditFeatureInteractionHandler$initialize$1$onSingleTapConfirmed$1",
        f = "EditFeatureInteractionHandler.kt",
        l = {},
        m = "invokeSuspend")
public final class TapHandlingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditFeatureSheetController handler;

    public final MotionEvent event;

    public TapHandlingCoroutine(final EditFeatureSheetController handler, final MotionEvent event, final Continuation<? super TapHandlingCoroutine> completion) {
        this.handler = handler;
        this.event = event;
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final EditFeatureViewModel viewModel = this.handler.viewModel;
        final MotionEvent it = this.event;
        // Screen coordinates are truncated to whole pixels, so a tap at (120.7, 45.2) becomes
        // (120, 45).
        final Point screenPoint = new Point((int) it.getX(), (int) it.getY());
        final MapView mapView = viewModel.mainViewModel.getMapView();
        // Without a map view the tap is dropped silently.
        if (mapView != null) {
            // Taps are ignored while averaging
            if (Intrinsics.areEqual(viewModel.isAveraging.getValue(), Boolean.TRUE)) {
                return Unit.INSTANCE;
            }

            // Vertex selection runs as a separate coroutine, so this one finishes right after
            // launching it.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SelectVertexCoroutine(viewModel, mapView, screenPoint, null), 3);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((TapHandlingCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // Each create copies the captured controller and motion event into a new instance.
        return (Continuation<Unit>) (Continuation) (new TapHandlingCoroutine(this.handler, this.event, (Continuation) completion));
    }
}
