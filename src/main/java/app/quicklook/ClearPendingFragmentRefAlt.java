/*
 * Behaves like ClearPendingFragmentRef: invoking it nulls the captured fragment's dialog field and
 * returns Unit, so the fragment stops holding that dialog.
 */
package app.quicklook;

import com.esri.utilities.attachments.QuickLookFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPendingFragmentRefAlt extends Lambda implements Function0 {
    public final QuickLookFragment fragment;

    public ClearPendingFragmentRefAlt(QuickLookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.dialog = null;
        return Unit.INSTANCE;
    }
}
