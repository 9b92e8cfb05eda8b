/*
 * Returns the hosting activity's default CreationExtras on each call, to go with view models
 * created at activity scope.
 */
package app.markup;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarkupDetailsStateSupplier extends Lambda implements Function0 {
   public final Fragment fragment;
   public MarkupDetailsStateSupplier(MarkupElementEditDetailsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws when the fragment is detached.
      return fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
