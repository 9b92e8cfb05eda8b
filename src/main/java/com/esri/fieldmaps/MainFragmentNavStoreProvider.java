package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import functions.NullaryFunction;
import lambdas.FunctionBase;

public final class MainFragmentNavStoreProvider extends FunctionBase implements NullaryFunction {
   public final Fragment fragment;

   public MainFragmentNavStoreProvider(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // The fragment is read only when invoked, so its state at that moment is used.
      return this.fragment.a0().g();
   }
}
