package app.velmeza;

import androidx.fragment.app.p_2;

import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;

/**
 * Supplies the activity's view model store, so models are shared across fragments of that
 * activity.
 */
public final class PopupValuePickerFragmentStore extends ce.k_2 implements be.a_2 {
    public final p_2 fragment;

    public PopupValuePickerFragmentStore(PopupValuePickerFragment popupValuePickerFragment) {
        super(0);
        this.fragment = popupValuePickerFragment;
    }

    @Override
    public final Object r() {
        Object store = c0.c_2.a(this.fragment, "requireActivity().viewModelStore");
        return store;
    }
}
