package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import functions.NullaryFunction;
import lambdas.FunctionBase;

public final class MainFragmentBackStackProvider extends FunctionBase implements NullaryFunction {
   public final Fragment fragment;

   public MainFragmentBackStackProvider(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Same body as MainFragmentNavStoreProvider, evaluated only when invoked, not at
      // construction.
      return this.fragment.a0().g();
   }
}
