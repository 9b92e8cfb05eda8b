/*
 * Holds the state of confirmBluetoothScanPermissions across a suspension. When resumed, it stores
 * the result, flags label and calls the function again with itself, so the function continues from
 * the state kept here.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.esri.fieldmaps.MainViewModel",
   f = "MainViewModel.kt",
   l = {3095},
   m = "confirmBluetoothScanPermissions"
)
public final class MainViewModelPermissionContinuation extends ContinuationImpl {
   public MainViewModel savedViewModel;
   public Object result;
   public int label;
   public final MainViewModel viewModel;

   public MainViewModelPermissionContinuation(MainViewModel viewModel, Continuation<? super MainViewModelPermissionContinuation> continuation) {
      super((Continuation) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label follows the Kotlin convention that marks the call as a
      // resumption rather than a fresh call.
      this.label |= Integer.MIN_VALUE;
      return MainViewModel.confirmBluetoothScanPermissions(this.viewModel, this);
   }
}
