package com.esri.fieldmaps;

import app.ui.ConsumableEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This action publishes the invalid URL to the start screen's view model. The exception must be an
 * AuthException.InvalidUrlException or the cast throws.
 */
public final class StartFragmentInvalidUrlAction extends Lambda implements Function0 {
    public final StartFragment fragment;
    public final Exception exception;

    public StartFragmentInvalidUrlAction(StartFragment startFragment, Exception exc) {
        super(0);
        this.fragment = startFragment;
        this.exception = exc;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.getViewModel().urlLiveData.setValue(new ConsumableEvent<>(((AuthException.InvalidUrlException) this.exception).url));
        return Unit.INSTANCE;
    }
}
