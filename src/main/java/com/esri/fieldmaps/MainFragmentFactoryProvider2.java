/*
 * Returns the default view model provider factory of the activity hosting the captured fragment,
 * and throws IllegalStateException via requireActivity when detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentFactoryProvider2 extends Lambda implements Function0 {
   public final Fragment fragment;

   public MainFragmentFactoryProvider2(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
