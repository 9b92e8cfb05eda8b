/*
 * Returns the hosting activity's ViewModelStore, so view models built through it are shared at
 * activity scope rather than tied to the fragment.
 */
package app.markup;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarkupDetailsStoreSupplier extends Lambda implements Function0 {
   public final Fragment fragment;
   public MarkupDetailsStoreSupplier(MarkupElementEditDetailsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return fragment.requireActivity().getViewModelStore();
   }
}
