/*
 * Zero-argument function returning the hosting activity's default ViewModel factory, so the edit
 * feature fragment obtains its view models through the activity; requireActivity throws when the
 * fragment is detached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.EditFeatureFragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditFeatureViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditFeatureViewModelFactoryProvider(final EditFeatureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
