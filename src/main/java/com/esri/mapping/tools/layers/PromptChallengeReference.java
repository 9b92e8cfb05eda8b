/*
 * Acts as a bound reference to PasswordPromptDialog.promptAndProcessChallenge: the receiver given
 * at construction becomes the Fragment argument, and each invoked value becomes the
 * ChallengePromptInfo. A null value fails the not-null check, and a receiver that is not a
 * Fragment fails the cast on invoke.
 */
package com.esri.mapping.tools.layers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import app.auth.ChallengePromptInfo;
import app.auth.PasswordPromptDialog;

import kotlin.Unit;

public final class PromptChallengeReference extends FunctionReference implements Function1 {
    public PromptChallengeReference(Object receiver) {
        super(1, receiver, PasswordPromptDialog.class, "promptAndProcessChallenge", "promptAndProcessChallenge(Landroidx/fragment/app/Fragment;Lcom/esri/mapping/tools/auth/ChallengePromptInfo;)V", 1);
    }

    @Override
    public final Object invoke(Object p1) {
        ChallengePromptInfo p0 = (ChallengePromptInfo)p1;
        Intrinsics.checkNotNullParameter(p0, "p0");
        PasswordPromptDialog.promptAndProcessChallenge((Fragment)this.receiver, p0);
        return Unit.INSTANCE;
    }
}
