/*
 * Deferred action that publishes the portal URL from a PortalFailure to the start view model's
 * urlLiveData, wrapped in a ConsumableEvent so it can be consumed once. The stored exception must
 * be a PortalAuthException.PortalFailure; any other type makes invoke throw ClassCastException.
 */
package com.esri.fieldmaps;

import app.ui.ConsumableEvent;
import auth.PortalAuthException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentErrorHandler extends Lambda implements Function0 {
    public final StartFragment fragment;
    public final Exception exception;

    public StartFragmentErrorHandler(StartFragment startFragment, Exception exc) {
        super(0);
        this.fragment = startFragment;
        this.exception = exc;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.getViewModel().urlLiveData.setValue(new ConsumableEvent<>(((PortalAuthException.PortalFailure) this.exception).portalDescriptor.url));
        return Unit.INSTANCE;
    }
}
