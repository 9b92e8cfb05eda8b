package welvavex.licensing.v2;

import java.util.List;

/**
 * The licences an application holds, with their issue and expiry dates and field locking.
 */
public interface ILicenseGroup
{
    List<Message> getMessages();

    String getIssued();

    String getExpires();

    String getAppID();

    String getUserTID();

    boolean hasExpired();

    int daysUntilExpired();

    int daysSinceLastFetched();

    boolean getIsFieldLockedToDevice();

    String getFieldLockedEndDate();

    int getMaxFieldLockingAllowanceInDays();

    List<ILicenseInfo> getLicenses();

    boolean isAppKnown(String appId);
}
