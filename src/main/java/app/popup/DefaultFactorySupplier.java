/*
 * A zero-argument function object that, on each invoke, returns the default ViewModel provider
 * factory of the activity hosting the given fragment.
 */
package app.popup;

import androidx.fragment.app.Fragment;



import com.esri.popupui.PopupContainerFragment;

public final class DefaultFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public DefaultFactorySupplier(PopupContainerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
