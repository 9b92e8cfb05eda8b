/*
 * Supplies the host activity's view model store on each invocation, so view models obtained
 * through it are kept by the activity.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;



import kotlin.jvm.internal.Lambda;

import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;

public final class EditorStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditorStoreOwner(LayerFilterEditorFragment layerFilterEditorFragment) {
        super(0);
        this.fragment = layerFilterEditorFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws while the fragment is detached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
