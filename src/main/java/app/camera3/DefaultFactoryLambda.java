/*
 * Returns the hosting activity's default view-model provider factory when invoked, so view models
 * are built in the activity's scope. requireActivity throws if the fragment is detached.
 */
package app.camera3;

import androidx.fragment.app.Fragment;

import com.esri.utilities.camera.PhotoPreviewFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;



public final class DefaultFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultFactoryLambda(PhotoPreviewFragment PhotoPreviewFragment) {
        super(0);
        this.fragment = PhotoPreviewFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
