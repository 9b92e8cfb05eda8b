package app.velmeza;

import androidx.fragment.app.p_2;

import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;

/**
 * Supplies the activity-level owner for this picker fragment's view models.
 */
public final class PopupValuePickerOwner extends ce.k_2 implements be.a_2 {
    public final p_2 fragment;

    public PopupValuePickerOwner(PopupValuePickerFragment popupValuePickerFragment) {
        super(0);
        this.fragment = popupValuePickerFragment;
    }

    @Override
    public final Object r() {
        return this.fragment.a0().g();
    }
}
