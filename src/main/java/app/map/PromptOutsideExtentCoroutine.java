/*
 * Coroutine body that shows an alert saying the location is outside the map extent. invoke builds
 * a fresh instance through create for each run and starts it with Unit. invokeSuspend then reads
 * the title and message strings, shows the dialog, and stores what showAlertDialog returns in the
 * fragment's actionBarHelper. The PromptDismissAction and PromptCancelAction passed along both set
 * that field back to null, so either callback clears the stored reference. The body never
 * suspends.
 */
package app.map;

import app.extensions.FragmentNavigationKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;
import com.esri.mapping.MapFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.esri.mapping.MapFragment$promptLocationOutsideMapExtent$1",
        f = "MapFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PromptOutsideExtentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public PromptOutsideExtentCoroutine(MapFragment<MapViewModel> mapFragment, Continuation<? super PromptOutsideExtentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mapFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other type throws
        // ClassCastException, although create itself only keeps the continuation.
        return ((PromptOutsideExtentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance tied to the same fragment.
        return new PromptOutsideExtentCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // If the coroutine was resumed with a failure, this rethrows it before any dialog is
        // shown.
        kotlin.ResultKt.throwOnFailure(obj);

        MapFragment<MapViewModel> promptLocationOutsideMapExtent = this.fragment;
        String title = promptLocationOutsideMapExtent.getString(R.string.location_outside_map_extent_title);
        // The checks throw if a string resource comes back null.
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.locat\u2026outside_map_extent_title)");
        String message = promptLocationOutsideMapExtent.getString(R.string.location_outside_map_extent_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.locat\u2026tside_map_extent_message)");
        // The returned dialog handle is stored so the dismiss and cancel callbacks can later clear
        // it.
        promptLocationOutsideMapExtent.actionBarHelper = FragmentNavigationKt.showAlertDialog(promptLocationOutsideMapExtent, title, message, new PromptDismissAction(promptLocationOutsideMapExtent), new PromptCancelAction(promptLocationOutsideMapExtent));

        return Unit.INSTANCE;
    }

    public final MapFragment<MapViewModel> fragment;
}
