package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import app.concurrent.FragmentViewModelHelper;
import functions.NullaryFunction;
import lambdas.FunctionBase;

public final class MainFragmentDefaultFactoryProvider2 extends FunctionBase implements NullaryFunction {
   public final Fragment fragment;

   public MainFragmentDefaultFactoryProvider2(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return FragmentViewModelHelper.activityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
