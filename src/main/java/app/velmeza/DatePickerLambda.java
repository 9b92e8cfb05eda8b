package app.velmeza;

import com.esri.fieldmaps.editing.velmeza.DatePickerFragment;

/**
 * Lazy supplier that reads the fragment's state at invocation time, not at construction.
 */
public final class DatePickerLambda extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 $fragment;

    public DatePickerLambda(DatePickerFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object r() {
        return this.$fragment.a0().g();
    }
}
