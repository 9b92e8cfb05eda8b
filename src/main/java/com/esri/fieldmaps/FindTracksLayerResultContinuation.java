/*
 * Watches the section list of a timed-out identify and passes the first tracks result it finds to
 * a callback. Each emitted list triggers invoke, which makes a new instance through create
 * carrying the same found flag, timeout state and callback, then runs invokeSuspend. The found
 * flag is one shared Ref.BooleanRef. Once any instance has delivered a result, every later
 * emission skips the lookup, whichever instance handles it.
 */
package com.esri.fieldmaps;

import app.identify2.IdentifySection;
import app.identify2.IdentifyState;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import app.tracks.identify.TracksIdentifyResult;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModelKt$findTracksLayerResult$4$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindTracksLayerResultContinuation extends SuspendLambda implements Function2<List<? extends IdentifySection>, Continuation<? super Unit>, Object> {
    // Receives the tracks result; shared by every instance built from this one.
    public final Function1<TracksIdentifyResult, Unit> $callback;
    // Shared with findTracksLayerResult and with every copy create makes; set to true only once
    // the callback has run.
    public final Ref.BooleanRef $found;
    // Timed-out state whose results the lookup reads; the emitted list parameter is not used, and
    // the current sections value is read from here instead.
    public final IdentifyState.Timeout $this_findTracksLayerResult;

    public FindTracksLayerResultContinuation(Ref.BooleanRef booleanRef, IdentifyState.Timeout timeout, Function1<? super TracksIdentifyResult, Unit> function1, Continuation<? super FindTracksLayerResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$found = booleanRef;
        this.$this_findTracksLayerResult = timeout;
        this.$callback = (Function1<TracksIdentifyResult, Unit>) function1;
    }

    @Override
    public final Object invoke(List<? extends IdentifySection> list, Continuation<? super Unit> continuation) {
        return ((FindTracksLayerResultContinuation) (Object) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FindTracksLayerResultContinuation(this.$found, this.$this_findTracksLayerResult, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean booleanValue;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Ref.BooleanRef booleanRef = this.$found;
        // The callback fires at most once, on the first update that holds a tracks result.
        if (!booleanRef.element) {
            // findTracksLayer returns null when the sections value is null or holds no tracks
            // result, and either case leaves found false.
            TracksIdentifyResult findTracksLayer = MainViewModelKt.findTracksLayer(this.$this_findTracksLayerResult.results);
            if (findTracksLayer == null) {
                booleanValue = false;
            } else {
                this.$callback.invoke(findTracksLayer);
                booleanValue = true;
            }
            // Example: the first emission has no tracks result, so found stays false; the second
            // has one, so the callback runs and found becomes true; a third emission then does
            // nothing.
            booleanRef.element = booleanValue;
        }
        return Unit.INSTANCE;
    }
}
