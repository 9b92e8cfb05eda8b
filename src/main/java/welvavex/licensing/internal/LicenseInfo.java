package welvavex.licensing.internal;

import java.nio.charset.Charset;

/**
 * Charset helper of the licence client's stream helpers (SerialInfo).
 */
public final class LicenseInfo {

    private LicenseInfo() {
    }

    /**
     * The given charset, or the platform's default charset for null.
     */
    public static Charset charsetOf(final Charset charset) {
        return charset == null ? Charset.defaultCharset() : charset;
    }
}
