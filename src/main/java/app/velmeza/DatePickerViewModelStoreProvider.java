/*
 * Lazily supplies the ViewModelStore of the activity hosting the date picker fragment, so view
 * models obtained through it are scoped to that activity rather than to the fragment.
 */
package app.velmeza;



import com.esri.fieldmaps.editing.velmeza.DatePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the view model store of the date picker's activity. */
public final class DatePickerViewModelStoreProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public DatePickerViewModelStoreProvider(DatePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
