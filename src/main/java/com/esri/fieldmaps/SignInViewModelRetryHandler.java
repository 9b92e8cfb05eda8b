package com.esri.fieldmaps;

import base.Unit;
import functions.Function1;
import lang.Intrinsics;
import lang.Lambda;
import prompts.SignInResult;

/**
 * Returns to the start screen whatever sign-in result arrives.
 */
public final class SignInViewModelRetryHandler extends Lambda implements Function1 {
    public final StartViewModel owner;

    public SignInViewModelRetryHandler(StartViewModel startViewModel) {
        super(1);
        this.owner = startViewModel;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.e((SignInResult) obj, "it");
        this.owner.showStartScreen();
        return Unit.a;
    }
}
