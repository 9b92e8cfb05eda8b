package app.velmeza;

import androidx.fragment.app.p_2;

import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;

/**
 * Supplies the activity's default view model factory to this picker fragment.
 */
public final class PopupValuePickerFactory extends ce.k_2 implements be.a_2 {
    public final p_2 fragment;

    public PopupValuePickerFactory(PopupValuePickerFragment popupValuePickerFragment) {
        super(0);
        this.fragment = popupValuePickerFragment;
    }

    @Override
    public final Object r() {
        Object provider = j2.h_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
        return provider;
    }
}
