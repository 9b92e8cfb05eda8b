/*
 * Returns, on each call, the default view model creation extras of the fragment's hosting
 * activity, in line with the activity-scoped store and factory lookups.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaFragment;

public final class FragmentViewModelOwnerGetter extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentViewModelOwnerGetter(MultiVelmeZaFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException when the fragment has no activity yet.
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
