/*
 * When invoked, publishes the map session's URL to the start view model's urlLiveData, wrapped in
 * a new ConsumableEvent.
 */
package com.esri.fieldmaps;

import app.maphost.MapSession;
import app.ui.ConsumableEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartResultAction extends Lambda implements Function0 {
    public final StartFragment fragment;
    public final MapSession state;

    public StartResultAction(StartFragment startFragment, MapSession mapSession) {
        super(0);
        this.fragment = startFragment;
        this.state = mapSession;
    }

    @Override
    public final Object invoke() {
        // setValue must run on the main thread. The URL is read from the session at call time, not
        // at construction.
        this.fragment.getViewModel().urlLiveData.setValue(new ConsumableEvent<>(this.state.url));
        return Unit.INSTANCE;
    }
}
