/*
 * Supplies the host activity's default view model provider factory each time it is invoked, as the
 * factory producer for an activity-scoped view model.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;



public final class EditorFactoryOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditorFactoryOwner(LayerFilterEditorFragment layerFilterEditorFragment) {
        super(0);
        this.fragment = layerFilterEditorFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws while the fragment is not attached to an activity.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
