package app.codec;

/**
 * Unlike SuppressingHandler, b0 here records nothing and drops both throwables.
 */
public final class NoOpSuppressor extends androidx.fragment.app.x_2 {
    @Override // androidx.fragment.app.x_2
    public final void b0(Throwable th, Throwable th2) {
    }
}
