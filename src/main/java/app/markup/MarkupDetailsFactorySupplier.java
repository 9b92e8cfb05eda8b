/*
 * Supplies the activity-level ViewModel factory for MarkupElementEditDetailsFragment on each call,
 * so its view models come from the hosting activity.
 */
package app.markup;

import androidx.fragment.app.Fragment;

import j2.FragmentViewModelHelper;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarkupDetailsFactorySupplier extends Lambda implements Function0 {
   public final Fragment fragment;
   public MarkupDetailsFactorySupplier(MarkupElementEditDetailsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Throws, as requireActivity does, if the fragment is not attached to an activity.
      return FragmentViewModelHelper.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
