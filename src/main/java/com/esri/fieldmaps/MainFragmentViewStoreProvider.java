package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import functions.NullaryFunction;
import lambdas.FunctionBase;
import stores.FragmentStoreHelper;

public final class MainFragmentViewStoreProvider extends FunctionBase implements NullaryFunction {
   public final Fragment fragment;

   public MainFragmentViewStoreProvider(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // The store is looked up only on invoke, so the fragment must be attached to an activity by
      // then.
      return FragmentStoreHelper.activityStore(this.fragment, "requireActivity().viewModelStore");
   }
}
