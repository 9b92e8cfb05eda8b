/*
 * Returns the hosting activity's ViewModelStore, so the lookup in RejectPictureContinuation gets
 * the activity-scoped instance instead of creating one in the fragment. It throws if the fragment
 * is detached.
 */
package app.camera3;

import androidx.fragment.app.Fragment;

import com.esri.utilities.camera.PhotoPreviewFragment;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RejectViewModelStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public RejectViewModelStoreLambda(PhotoPreviewFragment PhotoPreviewFragment) {
        super(0);
        this.fragment = PhotoPreviewFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
