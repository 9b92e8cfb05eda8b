/*
 * Returns the hosting activity's default CreationExtras whenever it is invoked, for
 * SharePortalItemFragment's activity-scoped view models.
 */
package app.markup;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.markup.SharePortalItemFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharePortalStateSupplier extends Lambda implements Function0 {
   public final Fragment fragment;
   public SharePortalStateSupplier(SharePortalItemFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws when the fragment is detached.
      return fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
