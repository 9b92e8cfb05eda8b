/*
 * Overrides finalize with an empty body, so finalization releases nothing.
 */
package welvavex.licensing.v2.wrapper;

public class NoOpFinalizer {
    @Override
    public void finalize() {
    }
}
