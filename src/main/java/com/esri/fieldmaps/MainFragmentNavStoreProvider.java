package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentNavStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public MainFragmentNavStoreProvider(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // The fragment is read only when invoked, so its state at that moment is used.
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
