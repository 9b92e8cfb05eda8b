/*
 * Represents one license as plain fields that are filled either from a JSON object or through
 * setters, and writes them back to JSON. fromJSON and toJSON use the same nine key constants,
 * which lets LicenseGroupParcelable pass licenses through a Parcel as JSON text. The object given
 * to fromJSON is kept, so getValue can read other keys from it. Feature lookups go through a
 * replaceable function whose default returns null.
 */
package welvavex.tmm;

import org.json.JSONException;
import org.json.JSONObject;

import welvavex.licensing.v2.ILicenseFeatureInfo;
import welvavex.licensing.v2.ILicenseInfo;

public class LicenseInfoParcelable implements ILicenseInfo {

    @FunctionalInterface
    public interface LicenseFeatureInfoFunc<E extends Exception> {
        ILicenseFeatureInfo apply(String featurename);
    }

    /**
     * These keys are shared by fromJSON and toJSON; the public ones can also be used by other
     * classes.
     */
    private static final String Source = "Source";
    public static final String ProductId = "ProductId";
    public static final String Name = "Name";
    public static final String ShortName = "ShortName";
    private static final String HasExpired= "HasExpired";
    private static final String UTCExpiryDateTime = "UTCExpiryDateTime";
    public static final String Expires = "Expires";
    public static final String Type = "Type";
    public static final String DaysUntilExpired = "DaysUntilExpired";

    /**
     * Set only by fromJSON and read by getValue.
     */
    private JSONObject jsonObject;

    private String source;
    private String productId;
    private String name;
    private String shortName;
    private String utcExpiryDateTime;
    private String expires;
    private String type;
    private boolean expired;
    private int daysUntilExpired;

    /**
     * Answers null for every feature name until one of the two setters replaces it.
     */
    private LicenseFeatureInfoFunc featureInfoFunction = LicenseInfoParcelable::noLicenseFeature;

    public LicenseInfoParcelable() {
    }

    /**
     * All nine keys are required. If any key is missing or holds the wrong type, the JSONException
     * is swallowed and null is returned, so callers must handle null.
     */
    public static LicenseInfoParcelable fromJSON(JSONObject json_object) {
        try {
            LicenseInfoParcelable licInfo = new LicenseInfoParcelable();

            licInfo.source = json_object.getString(Source);
            licInfo.productId = json_object.getString(ProductId);
            licInfo.name = json_object.getString(Name);
            licInfo.shortName = json_object.getString(ShortName);
            licInfo.expired = json_object.getBoolean(HasExpired);
            licInfo.utcExpiryDateTime = json_object.getString(UTCExpiryDateTime);
            licInfo.expires = json_object.getString(Expires);
            licInfo.type = json_object.getString(Type);
            licInfo.daysUntilExpired = json_object.getInt(DaysUntilExpired);

            // The caller's object itself is kept, not a copy, so later changes to it show up
            // through getValue.
            licInfo.jsonObject = json_object;

            return licInfo;
        } catch (JSONException ignored) {
        }
        return null;
    }

    /**
     * Writes the same keys that fromJSON reads. A null string field leaves its key out, because
     * put with null removes the mapping, and fromJSON would then return null for this output.
     */
    public JSONObject toJSON() {
        try {
            JSONObject json_object = new JSONObject();

            json_object.put(Source, source);
            json_object.put(ProductId, productId);
            json_object.put(Name, name);
            json_object.put(ShortName, shortName);
            json_object.put(HasExpired, expired);
            json_object.put(UTCExpiryDateTime, utcExpiryDateTime);
            json_object.put(Expires, expires);
            json_object.put(Type, type);
            json_object.put(DaysUntilExpired, daysUntilExpired);

            return json_object;
        } catch (JSONException ignored) {
        }
        return null;
    }

    @Override
    public String getValue(String jsonpath) throws JSONException {
        return jsonObject.getString(jsonpath);
    }

    private static ILicenseFeatureInfo noLicenseFeatureValue(String featureName) { return null; }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    public String getUTCExpiryDateTime() {
        return utcExpiryDateTime;
    }

    @Override
    public String getExpires() {
        return expires;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean hasExpired() {
        return expired;
    }

    @Override
    public int daysUntilExpired() {
        return daysUntilExpired;
    }

    @Override
    public ILicenseFeatureInfo getLicenseFeature(String featurename) {
        // Hands off to the installed function, which with the default gives null for every
        // feature.
        return featureInfoFunction.apply(featurename);
    }

    public static ILicenseFeatureInfo noLicenseFeature(String s) { return noLicenseFeatureValue(s); }

    /**
     * This setter and setFeatureInfoFunction assign the same field, so whichever is called last
     * takes effect.
     */
    public void setLicenseFeatureInfoFunc(LicenseFeatureInfoFunc p_featureInfoFunc) {
        featureInfoFunction = p_featureInfoFunc;
    }

    public void setFeatureInfoFunction(LicenseFeatureInfoFunc p_featureInfoFunction) {
        this.featureInfoFunction = p_featureInfoFunction;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setUtcExpiryDateTime(String utcExpiryDateTime) {
        this.utcExpiryDateTime = utcExpiryDateTime;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setDaysUntilExpired(int daysUntilExpired) {
        this.daysUntilExpired = daysUntilExpired;
    }
}
