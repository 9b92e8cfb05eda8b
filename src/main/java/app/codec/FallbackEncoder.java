package app.codec;

public final class FallbackEncoder implements tc.Handler2 {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void a(Object obj, Object obj2) {
        tc.Callback2 objectEncoderContext = (tc.Callback2) obj2;
        String valueOf = String.valueOf(obj.getClass().getCanonicalName());
        throw new tc.b_2(valueOf.length() != 0 ? "Couldn't find encoder for type ".concat(valueOf) : new String("Couldn't find encoder for type "));
    }
}
