package r9;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Narrows f to Entry entries. getMode returns LineDataSet.Mode.
 */
public interface e_2 extends f<Entry> {
    float B();

    void D();

    float J();

    int d();

    LineDataSet.Mode getMode();

    int o0(int index);

    boolean s0();

    void t();

    float v0();

    int w();

    boolean y0();
}
