/*
 * Supplies the hosting activity's ViewModelStore when invoked, so view models the value picker
 * fragment fetches live in the activity's store and are shared through it.
 */
package app.velmeza;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;

public final class PopupValuePickerFragmentStore extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public PopupValuePickerFragmentStore(PopupValuePickerFragment popupValuePickerFragment) {
        super(0);
        this.fragment = popupValuePickerFragment;
    }

    @Override
    public final Object invoke() {
        // The fragment must be attached when this runs, or requireActivity throws
        // IllegalStateException.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
