package r9;

import n9.j_2;

/**
 * Extends g_2 with one void member and one float member, keeping T.
 */
public interface f<T extends j_2> extends g_2<T> {
    void K();

    float n();
}
