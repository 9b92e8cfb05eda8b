package welvavex.jssi.internal;

/**
 * The application licences known to the driver framework, by application id; BluebottleServiceFunction checks an
 * application's licence against it.
 */
public interface LicenseRegistry {

    /**
     * The licence entry of the application, or null when it has none.
     */
    LicenseEntry find(String applicationId);
}
