package app.filter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;

/**
 * Supplies the activity's default creation extras (the middle producer of an activity-scoped view
 * model lazy), used alongside the store and factory owners.
 */
public final class EditorActivityOwnerAlt extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditorActivityOwnerAlt(LayerFilterEditorFragment layerFilterEditorFragment) {
        super(0);
        this.fragment = layerFilterEditorFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
