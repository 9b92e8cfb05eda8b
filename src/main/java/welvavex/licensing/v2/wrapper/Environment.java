/*
 * Four fixed instances pair a display name with an integer code read from the native library when
 * the class is initialized, so the codes come from the native side, not from this file; toString
 * returns the name and getValue the code.
 */
package welvavex.licensing.v2.wrapper;

public final class Environment {
    public static final Environment DEVELOPMENT = new Environment("Development", WelvavexLicensingJNI.Development_get());
    public static final Environment PREPRODUCTION = new Environment("Preproduction", WelvavexLicensingJNI.Preproduction_get());
    public static final Environment PRODUCTION = new Environment("Production", WelvavexLicensingJNI.Production_get());
    public static final Environment STAGING = new Environment("Staging", WelvavexLicensingJNI.Staging_get());

    private final String name;
    private final int value;

    private Environment(String str, int i) {
        this.name = str;
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
