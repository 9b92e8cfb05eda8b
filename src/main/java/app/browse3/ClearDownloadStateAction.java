/*
 * Composite clear callback for the download fragment. It runs the wrapped fragment-level clear
 * first, then clears the view model's challenge callbacks if any are set.
 */
package app.browse3;

import app.browse.DownloadCallbacks;
import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearDownloadStateAction extends Lambda implements Function0 {
    public final Function0<Unit> clearAction;
    public final DownloadMapAreaFragment fragment;

    public ClearDownloadStateAction(ClearFragmentStateAction clearFragmentStateAction, DownloadMapAreaFragment downloadMapAreaFragment) {
        super(0);
        this.clearAction = clearFragmentStateAction;
        this.fragment = downloadMapAreaFragment;
    }

    @Override
    public final Object invoke() {
        // This runs before the view model step, so the fragment's actionBarHelper is dropped even
        // if that step throws.
        this.clearAction.invoke();
        // value unused
        int initMarker = DownloadMapAreaFragment.initMarker;
        DownloadCallbacks.ChallengeCallbacks challengeCallbacks = this.fragment.getViewModel().challengeCallbacks;
        // When challengeCallbacks is null, only the fragment state is cleared.
        if (challengeCallbacks != null) {
            challengeCallbacks.clear();
        }
        return Unit.INSTANCE;
    }
}
