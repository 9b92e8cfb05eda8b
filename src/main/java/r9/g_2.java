/*
 * Adds one void, two boolean and one float accessor to b_2, keeping the entry type generic.
 */
package r9;

import com.github.mikephil.charting.data.Entry;

public interface g_2<T extends Entry> extends b_2<T> {
    void V();

    boolean u0();

    boolean w0();

    float y();
}
