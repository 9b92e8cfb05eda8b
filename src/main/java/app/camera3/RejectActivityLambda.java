/*
 * Supplies the activity's default creation extras for the view model lookup in
 * RejectPictureContinuation, so the PhotoPreviewViewModel found there is the activity-scoped one.
 * It throws if the fragment is detached.
 */
package app.camera3;

import androidx.fragment.app.Fragment;

import com.esri.utilities.camera.PhotoPreviewFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RejectActivityLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public RejectActivityLambda(PhotoPreviewFragment PhotoPreviewFragment) {
        super(0);
        this.fragment = PhotoPreviewFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
