package r9;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Extends d_2 directly with PieEntry entries, not through b_2.
 */
public interface h_2 extends d_2<PieEntry> {
    void G();

    int L();

    float O();

    float P();

    PieDataSet.ValuePosition Q();

    PieDataSet.ValuePosition W();

    boolean X();

    float a0();

    void d0();

    float g0();

    float h();

    float i0();
}
