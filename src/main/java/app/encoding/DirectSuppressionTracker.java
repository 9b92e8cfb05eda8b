/*
 * A SuppressionStrategy that records the second throwable on the first one directly, through
 * Throwable.addSuppressed.
 */
package app.encoding;

import app.codec.SuppressionStrategy;

public final class DirectSuppressionTracker extends SuppressionStrategy {
    public DirectSuppressionTracker() {
    }

    @Override
    public final void addSuppressed(Throwable throwable, Throwable throwable1) {
        throwable.addSuppressed(throwable1);
    }
}
