package r9;

import n9.j_2;

/**
 * Specialises g_2 to j_2 entries and adds two int accessors.
 */
public interface c_2 extends g_2<j_2> {
    int m0();

    int x0();
}
