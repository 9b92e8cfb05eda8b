/*
 * Supplies the activity's default view-model factory for the lookup in RejectPictureContinuation.
 * The factory is used only if the activity's store does not yet hold a PhotoPreviewViewModel, and
 * it throws when the fragment is detached.
 */
package app.camera3;

import androidx.fragment.app.Fragment;

import com.esri.utilities.camera.PhotoPreviewFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;



public final class RejectFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public RejectFactoryLambda(PhotoPreviewFragment PhotoPreviewFragment) {
        super(0);
        this.fragment = PhotoPreviewFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
