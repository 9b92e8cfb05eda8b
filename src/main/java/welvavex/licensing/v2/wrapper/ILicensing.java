/*
 * Implements status values as a class with fixed instances, where each instance pairs a name
 * string with a code fetched from WelvavexLicensingJNI. values(int) turns a native code back into
 * its instance, and toString returns that name string.
 */
package welvavex.licensing.v2.wrapper;

public final class ILicensing
{

    /**
     * Each constant takes its numeric value from the native library, so class loading needs
     * WelvavexLicensingJNI ready.
     */
    public final static ILicensing S_OK = new ILicensing("Status_S_OK", WelvavexLicensingJNI.Status_S_OK_get());
    public final static ILicensing E_FAIL = new ILicensing("Status_E_FAIL", WelvavexLicensingJNI.Status_E_FAIL_get());
    public final static ILicensing E_INVALIDARG = new ILicensing("Status_E_INVALIDARG", WelvavexLicensingJNI.Status_E_INVALIDARG_get());
    public final static ILicensing E_LICENSEFILE_NOTFOUND = new ILicensing("Status_E_LICENSEFILE_NOTFOUND", WelvavexLicensingJNI.Status_E_LICENSEFILE_NOTFOUND_get());
    public final static ILicensing E_LICENSEFILE_INVALID = new ILicensing("Status_E_LICENSEFILE_INVALID", WelvavexLicensingJNI.Status_E_LICENSEFILE_INVALID_get());
    public final static ILicensing E_LICENSEFILE_INVALIDSIGNATURE = new ILicensing("Status_E_LICENSEFILE_INVALIDSIGNATURE", WelvavexLicensingJNI.Status_E_LICENSEFILE_INVALIDSIGNATURE_get());
    public final static ILicensing E_LICENSEFILE_INVALIDSERIALNUMBER = new ILicensing("Status_E_LICENSEFILE_INVALIDSERIALNUMBER", WelvavexLicensingJNI.Status_E_LICENSEFILE_INVALIDSERIALNUMBER_get());

    /**
     * Serves as the lookup table for values(int); the fast path hits only when an entry's code
     * equals its position in this array.
     */
    private static ILicensing[] entries = {S_OK, E_FAIL, E_INVALIDARG, E_LICENSEFILE_NOTFOUND,
                                            E_LICENSEFILE_INVALID, E_LICENSEFILE_INVALIDSIGNATURE, E_LICENSEFILE_INVALIDSERIALNUMBER};

    private final String name;
    private final int value;

    private ILicensing(String name, int value)
    {
        this.name = name;
        this.value = value;
    }


    /**
     * Tries direct indexing first and falls back to a scan; for example, if index 2 holds code 2,
     * values(2) returns that entry at once, otherwise every entry is compared.
     */
    public static ILicensing values(int value)
    {
        // Fast path: the value usually equals its index in the table
        if (value < entries.length && value >= 0 && entries[value].value == value) return entries[value];
        // Reached when the code is outside the array bounds or the indexed entry holds another
        // code; the bounds checks above keep a negative or oversized code from indexing the array.
        for (int i = 0; i < entries.length; i++)
            if (entries[i].value == value)
                return entries[i];
         // Unlike toStatus in the enums, an unmatched code throws IllegalArgumentException instead
         // of returning null.
         throw new IllegalArgumentException("No enum " + ILicensing.class + " with value " + value);
    }


    @Override
    public final String toString()
    {
        return name;
    }

}
