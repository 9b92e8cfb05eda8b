/*
 * Callback that clears the featuresUpdating flag on the fragment's current EditMultipleViewModel
 * each time it is invoked.
 */
package app.editmultiple;

import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetEditFlagAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final EditMultipleFragment fragment;

    public ResetEditFlagAction(EditMultipleFragment editMultipleFragment) {
        super(1);
        this.fragment = editMultipleFragment;
    }

    @Override
    public final Unit invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        // The view model is looked up at invoke time, so the flag is cleared on whichever instance
        // the fragment holds then.
        this.fragment.getViewModel().featuresUpdating = false;
        return Unit.INSTANCE;
    }
}
