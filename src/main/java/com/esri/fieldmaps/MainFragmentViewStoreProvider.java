package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class MainFragmentViewStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public MainFragmentViewStoreProvider(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // The store is looked up only on invoke, so the fragment must be attached to an activity by
      // then.
      return this.fragment.requireActivity().getViewModelStore();
   }
}
