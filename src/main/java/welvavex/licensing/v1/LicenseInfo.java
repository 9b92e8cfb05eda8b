/*
 * Pairs a license string with its Status; both fields are set only by the constructor and never
 * reassigned.
 */
package welvavex.licensing.v1;

public class LicenseInfo
{
    private Status status;
    private String license;

    public LicenseInfo(String license, Status status){
        this.status = status;
        this.license = license;
    }

    public String getLicense(){
        return license;
    }

    public Status getStatus(){
        return status;
    }
}
