/*
 * Supplies the host activity's default view model provider factory on every invocation, serving as
 * the factory producer for an activity-scoped view model.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment;



public final class ValuePickerFactoryOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public ValuePickerFactoryOwner(LayerFilterValuePickerFragment layerFilterValuePickerFragment) {
        super(0);
        this.fragment = layerFilterValuePickerFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
