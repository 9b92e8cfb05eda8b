package app.encoding;

import app.featureutils.AbstractEncoder;

public final class NoOpSuppressionTracker extends AbstractEncoder {
    public NoOpSuppressionTracker() {
    }

    /**
     * Ignores both arguments, so even self-suppression passes silently.
     */
    @Override
    public final void addSuppressed(Throwable throwable, Throwable throwable1) {
    }
}
