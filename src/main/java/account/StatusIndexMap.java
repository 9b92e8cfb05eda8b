/*
 * Pairs an empty SparseIntArray of indexes with the shared ConnectionDefaults instance as its
 * ResultSink strategy.
 */
package account;

import android.util.SparseIntArray;

import services.ConnectionDefaults;
import services.ResultSink;

public final class StatusIndexMap {
    public final SparseIntArray indexes;
    public final ResultSink strategy;

    public StatusIndexMap() {
        ConnectionDefaults defaults = ConnectionDefaults.INSTANCE;
        indexes = new SparseIntArray();
        strategy = defaults;
    }
}
