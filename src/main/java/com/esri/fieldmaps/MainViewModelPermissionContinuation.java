package com.esri.fieldmaps;

import continuations.ResumeHandle;
import coroutineimpl.ContinuationBase;
import coroutineimpl.DebugInfo;

@DebugInfo(
   c = "com.esri.fieldmaps.MainViewModel",
   f = "MainViewModel.kt",
   l = {3095},
   m = "confirmBluetoothScanPermissions"
)
public final class MainViewModelPermissionContinuation extends ContinuationBase {
   // savedViewModel keeps the view model across the suspension.
   public MainViewModel savedViewModel;
   public Object result;
   public int label;
   public final MainViewModel viewModel;

   public MainViewModelPermissionContinuation(MainViewModel viewModel, ResumeHandle<? super MainViewModelPermissionContinuation> continuation) {
      super((ResumeHandle) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks re-entry, so the permission check resumes with this continuation
      // instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return MainViewModel.confirmBluetoothScanPermissions(this.viewModel, this);
   }
}
