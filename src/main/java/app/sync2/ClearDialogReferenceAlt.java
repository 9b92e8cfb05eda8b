/*
 * Clears the sync fragment's dialog field when invoked and returns Unit, the same as
 * ClearDialogReference.
 */
package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class ClearDialogReferenceAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SyncFragment fragment;

    public ClearDialogReferenceAlt(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object invoke() {
        // Sets the field to null and leaves any dialog it held untouched.
        this.fragment.dialog = null;
        return kotlin.Unit.INSTANCE;
    }
}
