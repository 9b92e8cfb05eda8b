package welvavex.jssi.interfaces;

/**
 * Thrown when an application has no valid licence for the driver framework (none, or expired).
 */
public class LicenseException extends SsiException {
    public LicenseException(String message) {
        super(message, -1);
    }
}
