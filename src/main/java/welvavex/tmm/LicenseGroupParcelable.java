/*
 * Carries a license group's metadata, messages and licenses, and sends them between processes as a
 * Parcel. Scalars travel as Parcel strings and ints. The messages list and the licenses list each
 * travel as one JSON array string, built by toJson and rebuilt by fromJsonMessages and
 * fromJsonInfos through the JSON methods of LicenseV2MessageParcelable and LicenseInfoParcelable.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * isAppKnown hands off to a replaceable function, which the no-argument constructor sets to a
 * default that answers false.
 */
package welvavex.tmm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welvavex.licensing.v2.ILicenseGroup;
import welvavex.licensing.v2.ILicenseInfo;
import welvavex.licensing.v2.Message;

public class LicenseGroupParcelable implements Parcelable, ILicenseGroup {

    /**
     * Callback that isAppKnown uses to decide whether an app id is known; apply does not use the
     * type parameter.
     */
    @FunctionalInterface
    public interface IsAppKnownFunc<E extends Exception> {
        Boolean apply(String appId);
    }

    private List<Message> messages = new ArrayList<>();
    private String issued;
    private String expires;
    private String appID;
    private String userTID;
    private boolean expired;
    private int daysUntilExpired;
    private int daysSinceLastFetched;
    private Boolean isFieldLockedToDevice;
    private String fieldLockedEndDate;
    private int maxFieldLockingAllowanceInDays;
    private List<ILicenseInfo> licenses = new ArrayList<>();
    /**
     * Set to defaultIsAppKnown by the no-argument constructor and replaced by setIsAppKnownFunc.
     */
    private IsAppKnownFunc isAppKnownFunc;


    public LicenseGroupParcelable(Parcel sourceParcel){
        // Messages come first, as one JSON array string; text that is not a valid array leaves the
        // list empty.
        messages.addAll(fromJsonMessages(sourceParcel.readString()));
        issued = sourceParcel.readString();
        expires = sourceParcel.readString();
        appID = sourceParcel.readString();
        userTID = sourceParcel.readString();
        // The flag travels as an int, where 1 reads as true and any other value reads as false.
        expired = sourceParcel.readInt() == 1;
        daysUntilExpired = sourceParcel.readInt();
        daysSinceLastFetched = sourceParcel.readInt();
        licenses.addAll(fromJsonInfos(sourceParcel.readString()));
        // The last three fields are read only while the parcel still holds data. A parcel that
        // ends after the licenses string therefore gives false, an empty string and 0.
        isFieldLockedToDevice = sourceParcel.dataAvail() > 0 && sourceParcel.readInt() == 1;
        fieldLockedEndDate = sourceParcel.dataAvail() > 0 ? sourceParcel.readString() : "";
        maxFieldLockingAllowanceInDays = sourceParcel.dataAvail() > 0 ? sourceParcel.readInt() : 0;
    }

    public LicenseGroupParcelable() { isAppKnownFunc = LicenseGroupParcelable::defaultIsAppKnown; }

    /**
     * Builds LicenseInfoParcelable objects from a JSON array string. A non-object element ends the
     * loop and keeps the items gathered so far. An object missing a required key makes fromJSON
     * return null, and that null is added to the list.
     */
    private Collection<? extends ILicenseInfo> fromJsonInfos(String string) {
        ArrayList<LicenseInfoParcelable> items = new ArrayList<>();

        try {
            JSONArray items_json = new JSONArray(string);
            for (int i=0; i < items_json.length(); i++) {
                JSONObject obj = items_json.getJSONObject(i);
                items.add(LicenseInfoParcelable.fromJSON(obj));
            }
        } catch (JSONException ignored) {}
        return items;
    }

    /**
     * Works like fromJsonInfos. A message object missing a required key adds a null entry, and a
     * malformed element stops parsing early.
     */
    private Collection<? extends Message> fromJsonMessages(String string) {
        List<Message> items = new ArrayList<>();

        try {
            JSONArray items_json = new JSONArray(string);
            for (int i=0; i < items_json.length(); i++) {
                JSONObject obj = items_json.getJSONObject(i);
                LicenseV2MessageParcelable item = LicenseV2MessageParcelable.fromJSON(obj);
                items.add(item);
            }
        } catch (JSONException ignored) {}
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public String getIssued() {
        return issued;
    }

    @Override
    public String getExpires() {
        return expires;
    }

    @Override
    public String getAppID() {
        return appID;
    }

    @Override
    public String getUserTID() {
        return userTID;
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
    public int daysSinceLastFetched() {
        return daysSinceLastFetched;
    }

    @Override
    public boolean getIsFieldLockedToDevice() {
        return isFieldLockedToDevice;
    }

    @Override
    public String getFieldLockedEndDate() {
        return fieldLockedEndDate;
    }

    @Override
    public int getMaxFieldLockingAllowanceInDays() {
        return maxFieldLockingAllowanceInDays;
    }

    @Override
    public List<ILicenseInfo> getLicenses() {
        return licenses;
    }

    @Override
    public boolean isAppKnown(String appId){
        // The answer comes from the installed function; with the default it is false for every id.
        return isAppKnownFunc.apply(appId);
    }

    private static Boolean isAppKnownDefault(String id) { return false; }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract with the Parcel constructor: messages JSON, issued,
        // expires, appID, userTID, expired flag, the two day counts, licenses JSON, lock flag,
        // lock end date, allowance. Changing one side requires the same change on the other.
        parcel.writeString(toJson(messages));
        parcel.writeString(issued);
        parcel.writeString(expires);
        parcel.writeString(appID);
        parcel.writeString(userTID);
        parcel.writeInt(expired ? 1 : 0);
        parcel.writeInt(daysUntilExpired);
        parcel.writeInt(daysSinceLastFetched);
        parcel.writeString(toJson(licenses));
        parcel.writeInt(isFieldLockedToDevice ? 1 : 0);
        parcel.writeString(fieldLockedEndDate);
        parcel.writeInt(maxFieldLockingAllowanceInDays);
    }

    /**
     * Keeps only LicenseV2MessageParcelable and LicenseInfoParcelable elements, and drops null
     * entries because instanceof is false for them. A licenses list holding one
     * LicenseInfoParcelable and one other ILicenseInfo implementation becomes a one-element array.
     */
    private <T> String toJson(List<T> messages) {
        List<JSONObject> msgs = new ArrayList<>();
        for (T message : messages) {
            if (message instanceof LicenseV2MessageParcelable)
                msgs.add(((LicenseV2MessageParcelable) message).toJSON());
            else if (message instanceof LicenseInfoParcelable)
                msgs.add(((LicenseInfoParcelable) message).toJSON());
        }

        JSONArray arr = new JSONArray(msgs);
        return arr.toString();
    }

    /**
     * Used as the method reference in the no-argument constructor, and returns false for every id
     * through isAppKnownDefault.
     */
    public static Boolean defaultIsAppKnown(String Id){ return isAppKnownDefault(Id); }

    public static final Creator<LicenseGroupParcelable> CREATOR
            = new Creator<LicenseGroupParcelable>() {
        public LicenseGroupParcelable createFromParcel(Parcel in) {
            return new LicenseGroupParcelable(in);
        }

        public LicenseGroupParcelable[] newArray(int size) {
            return new LicenseGroupParcelable[size];
        }
    };


    public void setIssued(String issued) {
        this.issued = issued;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setUserTID(String userTID) {
        this.userTID = userTID;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setDaysUntilExpired(int daysUntilExpired) {
        this.daysUntilExpired = daysUntilExpired;
    }

    public void setDaysSinceLastFetched(int daysSinceLastFetched) {
        this.daysSinceLastFetched = daysSinceLastFetched;
    }

    public int getDaysUntilExpired() {
        return this.daysUntilExpired;
    }

    public int getDaysSinceLastFetched() {
        return this.daysSinceLastFetched;
    }

    /**
     * Replaces the default, and the given function decides every later isAppKnown result.
     */
    public void setIsAppKnownFunc(IsAppKnownFunc isAppKnownFunc) {
        this.isAppKnownFunc = isAppKnownFunc;
    }
}
