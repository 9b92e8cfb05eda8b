package app.filter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;



import kotlin.jvm.internal.Lambda;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment;

/**
 * Supplies the host activity's view model store each time it is invoked, so view models obtained
 * through it are held by the activity.
 */
public final class ValuePickerStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public ValuePickerStoreOwner(LayerFilterValuePickerFragment layerFilterValuePickerFragment) {
        super(0);
        this.fragment = layerFilterValuePickerFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws while the fragment is detached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
