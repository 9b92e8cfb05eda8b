/*
 * Adds one int accessor, n0, to d_2, keeping the entry type T generic.
 */
package r9;

import com.github.mikephil.charting.data.Entry;

public interface b_2<T extends Entry> extends d_2<T> {
    int n0();
}
