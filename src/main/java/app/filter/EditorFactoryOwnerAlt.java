/*
 * Supplies the host activity's default view model provider factory on every invocation, as the
 * factory producer for a view model scoped to the activity.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;



public final class EditorFactoryOwnerAlt extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditorFactoryOwnerAlt(LayerFilterEditorFragment layerFilterEditorFragment) {
        super(0);
        this.fragment = layerFilterEditorFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached when this runs.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
