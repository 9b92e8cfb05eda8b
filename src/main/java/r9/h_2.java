package r9;

import n9.o_2;
import n9.p_2;

/**
 * Extends d_2 directly with p_2 entries, not through b_2.
 */
public interface h_2 extends d_2<p_2> {
    void G();

    int L();

    float O();

    float P();

    o_2.a_2 Q();

    o_2.a_2 W();

    boolean X();

    float a0();

    void d0();

    float g0();

    float h();

    float i0();
}
