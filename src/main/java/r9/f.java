/*
 * Adds void K and float n to g_2, keeping the entry type T generic.
 */
package r9;

import com.github.mikephil.charting.data.Entry;

public interface f<T extends Entry> extends g_2<T> {
    void K();

    float n();
}
