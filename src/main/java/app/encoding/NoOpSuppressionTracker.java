/*
 * A SuppressionStrategy whose addSuppressed ignores both arguments, so nothing is recorded.
 */
package app.encoding;

import app.codec.SuppressionStrategy;

public final class NoOpSuppressionTracker extends SuppressionStrategy {
    public NoOpSuppressionTracker() {
    }

    @Override
    public final void addSuppressed(Throwable throwable, Throwable throwable1) {
    }
}
