package welvavex.licensing.v2;

import org.json.JSONException;

/**
 * One licence of a group: its product, type and expiry, and its features.
 */
public interface ILicenseInfo
{
    String getValue(String jsonpath) throws JSONException;

    String getSource();

    String getProductId();

    String getName();

    String getShortName();

    String getUTCExpiryDateTime();

    String getExpires();

    String getType();

    boolean hasExpired();

    int daysUntilExpired();

    ILicenseFeatureInfo getLicenseFeature(String featurename);
}
