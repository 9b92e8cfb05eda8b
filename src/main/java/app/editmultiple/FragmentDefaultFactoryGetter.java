/*
 * Returns, on each call, the default view model provider factory of the fragment's hosting
 * activity, so requested view models are built the activity's way.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaFragment;

public final class FragmentDefaultFactoryGetter extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentDefaultFactoryGetter(MultiVelmeZaFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Calling this before the fragment is attached throws, because requireActivity does.
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
