/*
 * Each invocation fetches the host activity's default view model provider factory for the captured
 * fragment; requireActivity throws if there is no activity.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentFactorySupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public MainFragmentFactorySupplier(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
