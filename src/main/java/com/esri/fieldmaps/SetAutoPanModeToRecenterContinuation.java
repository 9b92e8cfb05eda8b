/*
 * Holds the state of MainViewModel's suspending setAutoPanModeToRecenter between suspensions: the
 * view model, a saved local, the resume result and the state label.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.esri.fieldmaps.MainViewModel",
   f = "MainViewModel.kt",
   l = {1747, 1755},
   m = "setAutoPanModeToRecenter"
)
public final class SetAutoPanModeToRecenterContinuation extends ContinuationImpl {
   public MainViewModel L$0;
   public Object result;
   public int label;
   public final MainViewModel viewModel;

   public SetAutoPanModeToRecenterContinuation(MainViewModel var1, Continuation<? super SetAutoPanModeToRecenterContinuation> var2) {
      super((Continuation) var2);
      this.viewModel = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // Setting the sign bit marks this continuation as resumed, so setAutoPanModeToRecenter
      // reuses it instead of creating a new continuation.
      this.label |= Integer.MIN_VALUE;
      return MainViewModel.setAutoPanModeToRecenter(this.viewModel, this);
   }
}
