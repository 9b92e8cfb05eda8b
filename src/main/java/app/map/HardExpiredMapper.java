/*
 * Reports true only when the load error is Cancelled. Null and every other error give false.
 */
package app.map;

import androidx.arch.core.util.Function;

public final class HardExpiredMapper<I, O> implements Function {
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return Boolean.valueOf(((MapLoadError) obj) instanceof MapLoadError.Cancelled);
    }
}
