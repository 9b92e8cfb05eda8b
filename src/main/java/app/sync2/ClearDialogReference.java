/*
 * Clears the sync fragment's dialog field when invoked and returns Unit.
 */
package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class ClearDialogReference extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SyncFragment fragment;

    public ClearDialogReference(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Drops only the reference; the dialog is not dismissed by this call.
        this.fragment.dialog = null;
        return kotlin.Unit.INSTANCE;
    }
}
