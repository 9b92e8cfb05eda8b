package r9;

/**
 * Extends b_2 with entries fixed to com.github.mikephil.charting.data.BarEntry, adding int, boolean and String[] accessors.
 */
public interface a_2 extends b_2<com.github.mikephil.charting.data.BarEntry> {
    int S();

    int Z();

    int e0();

    boolean j0();

    String[] l0();

    int o();

    void x();
}
