package app.codec;

/**
 * Unlike SuppressingHandler, addSuppressed here records nothing and drops both throwables.
 */
public final class NoOpSuppressor extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
    }
}
