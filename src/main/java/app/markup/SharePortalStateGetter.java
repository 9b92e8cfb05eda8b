/*
 * Returns the hosting activity's default CreationExtras on each call, for view models created at
 * activity scope.
 */
package app.markup;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.markup.SharePortalItemFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharePortalStateGetter extends Lambda implements Function0 {
   public final Fragment fragment;
   public SharePortalStateGetter(SharePortalItemFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Throws if the fragment has no activity.
      return fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
