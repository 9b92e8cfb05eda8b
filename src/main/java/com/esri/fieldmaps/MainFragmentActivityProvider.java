/*
 * Zero-argument function that returns the default view model creation extras of the activity
 * hosting the captured fragment; requireActivity throws if the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentActivityProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public MainFragmentActivityProvider(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
