package r9;

import n9.j_2;
import n9.l_2;

/**
 * Narrows f to j_2 entries. getMode returns l_2.a_2.
 */
public interface e_2 extends f<j_2> {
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
