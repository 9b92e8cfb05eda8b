package r9;

import com.github.mikephil.charting.data.Entry;

/**
 * Specialises g_2 to Entry entries and adds two int accessors.
 */
public interface c_2 extends g_2<Entry> {
    int m0();

    int x0();
}
