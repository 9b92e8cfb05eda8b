/*
 * Each call returns the default view model creation extras of the fragment's host activity, and
 * throws IllegalStateException when no activity is attached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentBackStackProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public MainFragmentBackStackProvider(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
