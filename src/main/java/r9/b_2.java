package r9;

import n9.j_2;

/**
 * Adds one int accessor to d_2 and keeps the same entry type T.
 */
public interface b_2<T extends j_2> extends d_2<T> {
    int n0();
}
