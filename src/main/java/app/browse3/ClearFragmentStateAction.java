/*
 * No-argument callback that drops the fragment's actionBarHelper reference by nulling it,
 * returning Unit so it fits a Kotlin Function0.
 */
package app.browse3;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearFragmentStateAction extends Lambda implements Function0 {
    public final DownloadMapAreaFragment fragment;

    public ClearFragmentStateAction(DownloadMapAreaFragment downloadMapAreaFragment) {
        super(0);
        this.fragment = downloadMapAreaFragment;
    }

    @Override
    public final Object invoke() {
        // value unused
        int initMarker = DownloadMapAreaFragment.initMarker;
        // Only this one field is reset; the rest of the fragment is left untouched.
        this.fragment.actionBarHelper = null;
        return Unit.INSTANCE;
    }
}
