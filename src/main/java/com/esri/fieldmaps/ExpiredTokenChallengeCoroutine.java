/*
 * Coroutine body that completes a pending challenge-response deferred with the singleton reject
 * response and finishes at once without suspending. invoke builds a fresh instance through create,
 * which shares the same deferred, and runs its body with Unit.
 */
package com.esri.fieldmaps;

import auth.ChallengeResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Resumes the pending challenge continuation with a reject response.
 */
@DebugMetadata(
   c = "com.esri.fieldmaps.MainActivity$ExpiredTokenAuthChallengeHandler$handleChallenge$1$1$1$1",
   f = "MainActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ExpiredTokenChallengeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final kotlinx.coroutines.CompletableDeferred<ChallengeResponse<?>> continuation;

   public ExpiredTokenChallengeCoroutine(kotlinx.coroutines.CompletableDeferred<ChallengeResponse<?>> var1,
                                         Continuation<? super ExpiredTokenChallengeCoroutine> $completion) {
      super(2, (Continuation) $completion);
      this.continuation = var1;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // Each call goes through create, so a new instance with clean coroutine state runs every
      // time the lambda is invoked.
      return ((ExpiredTokenChallengeCoroutine) (Object) create((CoroutineScope) var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object var1, Continuation<?> var2) {
      return (Continuation<Unit>) (Continuation) new ExpiredTokenChallengeCoroutine(continuation, (Continuation) var2);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, this rethrows it before the deferred is
      // touched.
      ResultKt.throwOnFailure(var1);
      ChallengeResponse.RejectResponse reject = ChallengeResponse.RejectResponse.instance;
      // A deferred that is already completed ignores this reject, so only the first answer reaches
      // the waiting code.
      continuation.complete(reject);
      return Unit.INSTANCE;
   }
}
