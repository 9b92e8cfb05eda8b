package app.popup;

import androidx.fragment.app.Fragment;

import app.viewmodel.FragmentStoreHelper;

import com.esri.popupui.PopupContainerFragment;

public final class ViewModelStoreSupplier extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public ViewModelStoreSupplier(PopupContainerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Supplies the hosting activity's ViewModelStore, so view models fetched with it are shared
     * across fragments of that activity.
     */
    @Override
    public final Object r() {
        return FragmentStoreHelper.activityStore(fragment, "requireActivity().viewModelStore");
    }
}
