/*
 * Supplies the activity-level ViewModel factory for SharePortalItemFragment on each call, so the
 * fragment's view models are created at activity scope.
 */
package app.markup;

import androidx.fragment.app.Fragment;

import j2.FragmentViewModelHelper;

import com.esri.fieldmaps.markup.SharePortalItemFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharePortalFactoryGetter extends Lambda implements Function0 {
   public final Fragment fragment;
   public SharePortalFactoryGetter(SharePortalItemFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Fails, as requireActivity does, when the fragment is not attached.
      return FragmentViewModelHelper.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
