package com.esri.fieldmaps;

import android.content.Intent;

import continuations.ResumeHandle;
import coroutineimpl.DebugInfo;
import coroutineimpl.SuspendBlock;
import functions.UnaryFunction;
import app.maphost.PortalCallbacks;
import resultcheck.ResultChecks;
import unitvalue.NoValue;

@DebugInfo(
   c = "com.esri.fieldmaps.StartViewModel$handleUrlSchemeTracks$2$1",
   f = "StartViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StartTrackIntentCoroutine extends SuspendBlock implements UnaryFunction {
   public final PortalCallbacks viewModel;
   public final Intent intent;

   public StartTrackIntentCoroutine(PortalCallbacks viewModel, Intent intent, ResumeHandle<? super StartTrackIntentCoroutine> continuation) {
      super(1, (ResumeHandle) continuation);
      this.viewModel = viewModel;
      this.intent = intent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before the intent is handled. l is empty, so the block never
      // suspends and finishes in one step.
      ResultChecks.throwOnFailure(result);
      this.viewModel.handleIntent(this.intent);
      return NoValue.INSTANCE;
   }

   @Override
   public final ResumeHandle<NoValue> create(ResumeHandle<?> continuation) {
      // Each run gets a fresh block, sharing only the captured view model and intent.
      return (ResumeHandle)(new StartTrackIntentCoroutine(this.viewModel, this.intent, (ResumeHandle) continuation));
   }

   @Override
   public final Object invoke(Object continuation) {
      // Starts the new block with NoValue as its first result, so throwOnFailure passes.
      return ((StartTrackIntentCoroutine)(Object)this.create((ResumeHandle)continuation)).invokeSuspend(NoValue.INSTANCE);
   }
}
