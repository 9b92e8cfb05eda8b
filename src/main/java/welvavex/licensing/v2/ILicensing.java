/*
 * Declares the licensing operations offered to callers: user login and logout, endpoint selection,
 * per-user license lookup and download, token handling, and serial-number-based licensing for
 * instruments and devices.
 */
package welvavex.licensing.v2;

public interface ILicensing
{
    ILicenseGroup getLicenseGroup(IWelvavexUser user, String appId);

    long getLastModified(IWelvavexUser user, String appId);

    String getJWE(IWelvavexUser user, String appId);

    boolean isAppKnown(String appId);

    void downloadLicense(IWelvavexUser user, String appId);

    void downloadRefresh(IWelvavexUser user);

    void setUserTokens(IWelvavexUser user, String accessToken, String refreshToken);

    void forceLocalLogout(IWelvavexUser user);

    void logout(IWelvavexUser user, String appId);

    /**
     * All three login overloads take a username and return an IWelvavexUser, which is the type the
     * per-user methods of this interface accept.
     */
    IWelvavexUser login(String username, String password, String environment);

    IWelvavexUser login(String username);

    IWelvavexUser login(String username, String password);

    void selectEndpoint(Endpoint endpoint);

    void SetSerialNumberBasedSaveLocation(String location);

    ILicenseGroup GetSerialNumberBasedLicenseGroup(String instrument);

    void SetInstrumentSerialNumber(String serialNumber);

    SerialInfo getSerialNumber();

    String installDeviceLicense(String deliveryId);

    void setDeviceFriendlyName(String friendlyName);

    /**
     * This overload takes an explicit asOfflineFile flag; the three-argument overload below omits
     * it.
     */
    void DownloadSerialNumberBasedLicense(String serialNumber, String appId, boolean asOfflineFile);

    void DownloadSerialNumberBasedLicense(String serialNumber, String appId);
}
