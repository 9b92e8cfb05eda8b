package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import functions.NullaryFunction;
import lambdas.FunctionBase;

public final class MainFragmentActivityProvider extends FunctionBase implements NullaryFunction {
   public final Fragment fragment;

   public MainFragmentActivityProvider(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Same body as MainFragmentNavStoreProvider, evaluated only when invoked.
      return this.fragment.a0().g();
   }
}
