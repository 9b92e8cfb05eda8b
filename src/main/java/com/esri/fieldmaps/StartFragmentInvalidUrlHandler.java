package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StartFragmentInvalidUrlHandler extends Lambda implements Function0 {
    public final StartFragment fragment;
    public final Exception exception;

    public StartFragmentInvalidUrlHandler(StartFragment fragment, Exception exception) {
        super(0);
        this.fragment = fragment;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        // The exception must be an AuthException.InvalidUrlException, or the cast throws. Its url goes
        // to the view model's invalidUrl.
        this.fragment.getViewModel().invalidUrl.setValue(((AuthException.InvalidUrlException) this.exception).url);
        return Unit.INSTANCE;
    }
}
