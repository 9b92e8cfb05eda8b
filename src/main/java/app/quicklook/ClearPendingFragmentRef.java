/*
 * A no-argument callback that, when invoked, sets the captured fragment's dialog field to null and
 * returns Unit, dropping the fragment's reference to that dialog.
 */
package app.quicklook;

import com.esri.utilities.attachments.QuickLookFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPendingFragmentRef extends Lambda implements Function0 {
    public final QuickLookFragment fragment;

    public ClearPendingFragmentRef(QuickLookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.dialog = null;
        return Unit.INSTANCE;
    }
}
