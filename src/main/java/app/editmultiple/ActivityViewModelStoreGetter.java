/*
 * Returns, on each call, the view model store of the activity that hosts the given fragment, so
 * view models obtained through it are shared at activity scope.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {
   public final Fragment fragment;

   public ActivityViewModelStoreGetter(MultiVelmeZaFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getViewModelStore();
   }
}
