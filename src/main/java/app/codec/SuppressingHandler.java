package app.codec;

public final class SuppressingHandler extends androidx.fragment.app.x_2 {
    @Override // androidx.fragment.app.x_2
    public final void b0(Throwable th, Throwable th2) {
        // Throwable.addSuppressed rejects a null second throwable and rejects th itself.
        th.addSuppressed(th2);
    }
}
