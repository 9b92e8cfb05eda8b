/*
 * Holds a tracking id and a message that describe a licensing failure; LicenseException joins the
 * two into its message text.
 */
package welvavex.licensing.v2;

public class LicenseError
{
    private String trackingId;
    private String message;

    public LicenseError(String trackingId, String message){
        this.trackingId = trackingId;
        this.message = message;
    }

    public String getMessage(){
        return this.message;
    }

    public String getTrackingId(){
        return this.trackingId;
    }
}
