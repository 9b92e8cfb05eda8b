/*
 * One-argument callback for the captured ExtentPickerFragment. It fails on a null argument,
 * otherwise ignores the Unit value, asks the fragment to prompt for a profile name and returns
 * Unit.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtentPickerCallback extends Lambda implements Function1 {
    public final ExtentPickerFragment this$0;

    public ExtentPickerCallback(final ExtentPickerFragment this$0) {
        super(1);
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(final Object unit2) {
        Intrinsics.checkNotNullParameter((Unit)unit2, "it");
        final int typeMarker = ExtentPickerFragment.typeMarker;
        this$0.promptForProfileName();
        return Unit.INSTANCE;
    }
}
