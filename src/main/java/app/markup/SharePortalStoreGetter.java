/*
 * Returns the hosting activity's ViewModelStore on each call, so SharePortalItemFragment shares
 * its view models with the activity.
 */
package app.markup;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.markup.SharePortalItemFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharePortalStoreGetter extends Lambda implements Function0 {
   public final Fragment fragment;
   public SharePortalStoreGetter(SharePortalItemFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Throws if the fragment is not attached.
      return fragment.requireActivity().getViewModelStore();
   }
}
