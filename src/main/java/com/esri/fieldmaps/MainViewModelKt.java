/*
 * Finds a tracks result inside an identify state and hands it to a callback. findTracksLayerResult
 * branches on the state type: multiple results and timeouts are searched with findTracksLayer, a
 * single result is checked directly, and empty or unknown states call nothing. A timeout that has
 * no tracks result yet attaches a FindTracksLayerResultContinuation to its sections in the given
 * scope. That watcher hands a tracks result that shows up later to the callback, at most once.
 */
package com.esri.fieldmaps;

import app.identify2.IdentifyResult;
import app.identify2.IdentifySection;
import app.identify2.IdentifySections;
import app.identify2.IdentifyState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.util.LifecycleWaiter;
import app.tracks.identify.TracksIdentifyResult;

public final class MainViewModelKt {
    /**
     * coroutineScope is only read in the timeout branch; the other branches call the callback
     * synchronously or not at all.
     */
    public static final void findTracksLayerResult(IdentifyState identifyState, kotlinx.coroutines.CoroutineScope coroutineScope, Function1<? super TracksIdentifyResult, Unit> function1) {
        Intrinsics.checkNotNullParameter(identifyState, "<this>");
        if (identifyState instanceof IdentifyState.MultipleResults) {
            TracksIdentifyResult findTracksLayer = findTracksLayer(((IdentifyState.MultipleResults) identifyState).results);
            if (findTracksLayer != null) {
                function1.invoke(findTracksLayer);
            }
        } else if (identifyState instanceof IdentifyState.SingleResult) {
            IdentifyResult identifyResult = ((IdentifyState.SingleResult) identifyState).section.identifyResult;
            // A single result that is not a TracksIdentifyResult becomes null and ends the call
            // without invoking the callback.
            TracksIdentifyResult tracksIdentifyResult = identifyResult instanceof TracksIdentifyResult ? (TracksIdentifyResult) identifyResult : null;
            if (tracksIdentifyResult != null) {
                function1.invoke(tracksIdentifyResult);
            }
        } else if (identifyState instanceof IdentifyState.Timeout) {
            IdentifyState.Timeout timeout = (IdentifyState.Timeout) identifyState;
            IdentifySections identifySections = timeout.results;
            TracksIdentifyResult findTracksLayer2 = findTracksLayer(identifySections);
            if (findTracksLayer2 != null) {
                function1.invoke(findTracksLayer2);
            } else {
                // Keep watching the sections until a tracks result shows up.
                Ref.BooleanRef booleanRef = new Ref.BooleanRef();
                // The found flag starts false and is shared with the watcher, which sets it once
                // it has delivered a result.
                LifecycleWaiter.observeInScope(identifySections.sections, coroutineScope, new FindTracksLayerResultContinuation(booleanRef, timeout, function1, null));
            }
        } else {
            // Empty and any other state types leave the callback uncalled.
            boolean z = identifyState instanceof IdentifyState.EmptyState;
        }
    }

    /**
     * Reads the current sections value once; a null value returns null. Otherwise every
     * TracksIdentifyResult is collected in list order and the first is returned, e.g. sections
     * [feature, tracks A, tracks B] gives tracks A, and a list without any gives null.
     */
    public static final TracksIdentifyResult findTracksLayer(IdentifySections identifySections) {
        TracksIdentifyResult tracksIdentifyResult;
        List list = (List) identifySections.sections.getValue();
        if (list == null) {
            return null;
        }
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : iterable) {
            IdentifyResult identifyResult = ((IdentifySection) obj2).identifyResult;
            if (identifyResult instanceof TracksIdentifyResult) {
                tracksIdentifyResult = (TracksIdentifyResult) identifyResult;
            } else {
                tracksIdentifyResult = null;
            }
            if (tracksIdentifyResult != null) {
                arrayList.add(tracksIdentifyResult);
            }
        }
        return (TracksIdentifyResult) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
    }
}
