package r9;

import com.github.mikephil.charting.data.Entry;
import n9.l_2;

/**
 * Narrows f to Entry entries. getMode returns l_2.a_2.
 */
public interface e_2 extends f<Entry> {
    float B();

    void D();

    float J();

    int d();

    l_2.a_2 getMode();

    int o0(int index);

    boolean s0();

    void t();

    float v0();

    int w();

    boolean y0();
}
