/*
 * Zero-argument function giving the host activity's default view model provider factory. It is
 * read at each call, and requireActivity throws if the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentDefaultFactoryProvider2 extends Lambda implements Function0 {
   public final Fragment fragment;

   public MainFragmentDefaultFactoryProvider2(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
