/*
 * Checked exception wrapping a LicenseError, whose tracking id and message together form the text
 * returned by getMessage.
 */
package welvavex.licensing.v2;

public class LicenseException extends Exception
{
    private LicenseError licenseError;

    public LicenseException(LicenseError error){
        this.licenseError = error;
    }

    public LicenseError getLicenseError(){
        return licenseError;
    }

    @Override
    public String getMessage()
    {
        // Produces "trackingId - message", for example "abc - denied"; a null error makes this
        // line throw NullPointerException.
        return new StringBuilder().append(licenseError.getTrackingId()).append(" - ").append(licenseError.getMessage()).toString();
    }
}
