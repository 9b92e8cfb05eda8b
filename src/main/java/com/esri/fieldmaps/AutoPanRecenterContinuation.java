package com.esri.fieldmaps;

import continuations.ResumeHandle;
import coroutineimpl.DebugInfo;
import coroutineimpl.SuspendBlock;
import functions.BinaryFunction;
import resultcheck.ResultChecks;
import unitvalue.NoValue;

@DebugInfo(
   c = "com.esri.fieldmaps.MainViewModel$setAutoPanModeToRecenter$3",
   f = "MainViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AutoPanRecenterContinuation extends SuspendBlock implements BinaryFunction {
   public boolean enabled;

   public AutoPanRecenterContinuation(ResumeHandle<? super AutoPanRecenterContinuation> continuation) {
      super(2, (ResumeHandle) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      // Returns the negation boxed, so enabled true gives false and false gives true.
      return !this.enabled;
   }

   @Override
   public final ResumeHandle<NoValue> create(Object value, ResumeHandle<?> continuation) {
      AutoPanRecenterContinuation block = new AutoPanRecenterContinuation((ResumeHandle) continuation);
      // The value must be a Boolean. A null or other type throws here before the block runs.
      block.enabled = (Boolean) value;
      return (ResumeHandle) block;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Unboxing happens before create, so a null value fails here.
      boolean enabled = (Boolean) value;
      return ((AutoPanRecenterContinuation)(Object)this.create(enabled, (ResumeHandle)continuation)).invokeSuspend(NoValue.INSTANCE);
   }
}
