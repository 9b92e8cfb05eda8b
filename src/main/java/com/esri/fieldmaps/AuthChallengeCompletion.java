/*
 * Called with the chosen DialogButton, it completes the deferred with Unit and returns Unit; which
 * button was chosen is never examined.
 */
package com.esri.fieldmaps;

import app.picker.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resumes the waiting continuation once a dialog button has been chosen.
 */
public final class AuthChallengeCompletion extends Lambda implements Function1 {
   public final kotlinx.coroutines.CompletableDeferred<Unit> continuation;

   public AuthChallengeCompletion(kotlinx.coroutines.CompletableDeferred var1) {
      super(1);
      this.continuation = var1;
   }

   @Override
   public final Object invoke(Object var1) {
      Intrinsics.checkNotNullParameter((DialogButton) var1, "it");
      Unit unit = Unit.INSTANCE;
      // complete returns false and changes nothing once the deferred is already completed, so a
      // second choice does not resume the waiter again.
      continuation.complete(unit);
      return unit;
   }
}
