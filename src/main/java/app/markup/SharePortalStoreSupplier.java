/*
 * Hands back the hosting activity's ViewModelStore on each call, putting SharePortalItemFragment's
 * view models at activity scope.
 */
package app.markup;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.markup.SharePortalItemFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharePortalStoreSupplier extends Lambda implements Function0 {
   public final Fragment fragment;
   public SharePortalStoreSupplier(SharePortalItemFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws when the fragment has no activity.
      return fragment.requireActivity().getViewModelStore();
   }
}
