package r9;

import n9.r_2;

/**
 * Narrows f to r_2 entries, adding float, int and boolean accessors.
 */
public interface i_2 extends f<r_2> {
    float A();

    float c();

    int g();

    float i();

    int j();

    int m();

    boolean r();
}
