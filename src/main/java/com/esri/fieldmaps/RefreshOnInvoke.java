/*
 * Callback that refreshes tracks. Each call null-checks its Unit argument, asks the stored
 * TracksLayerHelper to update its tracks and returns Unit, so it can be invoked any number of
 * times.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tracking2.TracksLayerHelper;

public final class RefreshOnInvoke extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final TracksLayerHelper tracksLayerHelper;

    public RefreshOnInvoke(TracksLayerHelper tracksLayerHelper) {
        super(1);
        this.tracksLayerHelper = tracksLayerHelper;
    }

    @Override
    public final Unit invoke(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.tracksLayerHelper.updateTracks();
        return Unit.INSTANCE;
    }
}
