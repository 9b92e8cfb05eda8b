/*
 * A zero-argument function object that, on each invoke, returns the hosting activity's default
 * CreationExtras. requireActivity throws IllegalStateException when the fragment is not attached.
 */
package app.popup;

import androidx.fragment.app.Fragment;

import com.esri.popupui.PopupContainerFragment;

public final class FragmentViewModelSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentViewModelSupplier(PopupContainerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
