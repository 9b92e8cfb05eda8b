/*
 * Creates a Licensing proxy around the native handle that WelvavexLicensingJNI returns for the two
 * string arguments.
 */
package welvavex.licensing.v2.wrapper;

public final class LicensingFactory {
    public static Licensing createLicensing(String str, String str2) {
        long LicensingFactoryProxy_createV2Licensing__SWIG_1 = WelvavexLicensingJNI.LicensingFactoryProxy_createV2Licensing__SWIG_1(str, str2);
        // A zero handle means the native side produced no object, so the method returns null
        // instead of a proxy.
        if (LicensingFactoryProxy_createV2Licensing__SWIG_1 == 0) {
            return null;
        }
        return new Licensing(LicensingFactoryProxy_createV2Licensing__SWIG_1);
    }
}
