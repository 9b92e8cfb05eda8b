/*
 * Supplies the hosting activity's default CreationExtras when invoked, to go with the activity
 * store and factory from PopupValuePickerFragmentStore and PopupValuePickerFactory.
 */
package app.velmeza;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;

public final class PopupValuePickerOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public PopupValuePickerOwner(PopupValuePickerFragment popupValuePickerFragment) {
        super(0);
        this.fragment = popupValuePickerFragment;
    }

    @Override
    public final Object invoke() {
        // The fragment must be attached when this runs, or requireActivity throws
        // IllegalStateException.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
