/*
 * Supplies the host activity's view model store each time it is invoked, so view models created
 * through it are held by the activity.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;



import kotlin.jvm.internal.Lambda;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;

public final class EditorStoreOwnerAlt extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditorStoreOwnerAlt(LayerFilterEditorFragment layerFilterEditorFragment) {
        super(0);
        this.fragment = layerFilterEditorFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if called while the fragment is detached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
