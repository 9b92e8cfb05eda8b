package r9;

/**
 * Extends b_2 with entries fixed to n9.c_2, adding int, boolean and String[] accessors.
 */
public interface a_2 extends b_2<n9.c_2> {
    int S();

    int Z();

    int e0();

    boolean j0();

    String[] l0();

    int o();

    void x();
}
