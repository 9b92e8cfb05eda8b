/*
 * Supplies the hosting activity's default ViewModelProvider factory when invoked, so the value
 * picker fragment can create view models scoped to its activity.
 */
package app.velmeza;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;

public final class PopupValuePickerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public PopupValuePickerFactory(PopupValuePickerFragment popupValuePickerFragment) {
        super(0);
        this.fragment = popupValuePickerFragment;
    }

    @Override
    public final Object invoke() {
        // The fragment must be attached when this runs, or requireActivity throws
        // IllegalStateException.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
