/*
 * Records the second throwable as suppressed on the first through Throwable.addSuppressed.
 */
package app.codec;

public final class SuppressingHandler extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
        th.addSuppressed(th2);
    }
}
