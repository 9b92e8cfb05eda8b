/*
 * Supplies the hosting activity's default ViewModel creation extras as a no-argument function.
 */
package app.velmeza;

import com.esri.fieldmaps.editing.velmeza.DatePickerFragment;

public final class DatePickerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment $fragment;

    public DatePickerLambda(DatePickerFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached to an activity.
        return this.$fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
