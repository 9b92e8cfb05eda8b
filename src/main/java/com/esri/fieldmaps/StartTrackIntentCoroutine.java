/*
 * One-argument suspend block whose only parameter is the continuation. It passes the captured
 * intent to handleIntent on the captured PortalCallbacks and returns Unit. create makes a fresh
 * block with the same two captures, and invoke runs that block at once.
 */
package com.esri.fieldmaps;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import app.maphost.PortalCallbacks;
import kotlin.Unit;

@DebugMetadata(
   c = "com.esri.fieldmaps.StartViewModel$handleUrlSchemeTracks$2$1",
   f = "StartViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StartTrackIntentCoroutine extends SuspendLambda implements Function1<Object, Object> {
   public final PortalCallbacks viewModel;
   public final Intent intent;

   public StartTrackIntentCoroutine(PortalCallbacks viewModel, Intent intent, Continuation<? super StartTrackIntentCoroutine> continuation) {
      super(1, (Continuation) continuation);
      this.viewModel = viewModel;
      this.intent = intent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming result is rethrown here, so handleIntent is skipped in that case.
      kotlin.ResultKt.throwOnFailure(result);
      // Runs synchronously with no suspension point, so the block finishes within this one call.
      this.viewModel.handleIntent(this.intent);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> continuation) {
      // Both captures are shared by reference with the new block, not copied.
      return (Continuation)(new StartTrackIntentCoroutine(this.viewModel, this.intent, (Continuation) continuation));
   }

   @Override
   public final Object invoke(Object continuation) {
      // Starts the new block with Unit as its first result, so throwOnFailure passes.
      return ((StartTrackIntentCoroutine)(Object)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
