/*
 * Two-argument suspend block that takes a Boolean and returns its negation. create builds a new
 * instance carrying the value in enabled, and invoke calls create and then runs that instance at
 * once, with no suspension point.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(
   c = "com.esri.fieldmaps.MainViewModel$setAutoPanModeToRecenter$3",
   f = "MainViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AutoPanRecenterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // Set only by create on the new instance; read once by invokeSuspend.
   public boolean enabled;

   public AutoPanRecenterContinuation(Continuation<? super AutoPanRecenterContinuation> continuation) {
      super(2, (Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // Boxed negation: an input of true returns false.
      return !this.enabled;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      AutoPanRecenterContinuation block = new AutoPanRecenterContinuation((Continuation) continuation);
      // A non-Boolean value throws ClassCastException, and a null throws NullPointerException on
      // unboxing.
      block.enabled = (Boolean) value;
      return (Continuation) block;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      boolean enabled = (Boolean) value;
      // Passing Unit as the first result lets throwOnFailure pass. This instance's enabled is
      // never changed.
      return ((AutoPanRecenterContinuation)(Object)this.create(enabled, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
