/*
 * A function object that returns the hosting activity's ViewModelStore on each invoke. View models
 * obtained through it are therefore scoped to the activity, not the fragment.
 */
package app.popup;

import androidx.fragment.app.Fragment;



import com.esri.popupui.PopupContainerFragment;

public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelStoreSupplier(PopupContainerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
