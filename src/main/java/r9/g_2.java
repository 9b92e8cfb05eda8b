package r9;

import n9.j_2;

/**
 * Extends b_2 keeping T, and adds two boolean members and one float member.
 */
public interface g_2<T extends j_2> extends b_2<T> {
    void V();

    boolean u0();

    boolean w0();

    float y();
}
