/*
 * Holds a feature's name and a raw data string, copies both through an Android Parcel, and reads
 * the data string as JSON when asked. The Parcel constructor and writeToParcel must handle the two
 * strings in the same order, name then data, and CREATOR sends unparcelling to that constructor.
 * getDataField treats data as a single JSON object, while getDataItems expects a JSON array of
 * objects and turns each one into a string map through parseJsonObjectToDictionary. Parsing is
 * repeated on every call, and a JSON failure gives an empty result instead of an exception.
 */
package welvavex.tmm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welvavex.licensing.v2.ILicenseFeatureInfo;

public class LicenseFeatureInfoParcelable implements Parcelable, ILicenseFeatureInfo {

    private String name;
    private String data;

    /**
     * Reads in the same order writeToParcel writes, name first and then data; reordering either
     * side swaps the two values.
     */
    public LicenseFeatureInfoParcelable(Parcel sourceParcel) {
        this.name = sourceParcel.readString();
        this.data = sourceParcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public String getDataField(String field) {
        try {
            JSONObject obj = new JSONObject(data);
            if (!obj.has(field)) {
                return "";
            }
            return obj.getString(field);
        } catch (JSONException e) {
            // diagnostic message is built but not emitted
            String message = getClass().getName() + " getDataField -" + field;
        }
        // Reached when data does not parse as a JSON object or the value cannot be read as a
        // string.
        return "";
    }

    @Override
    public List<Map<String, String>> getDataItems() {
        // For data [{"a":"1"},{"b":"2"}] the result is two maps, {a=1} and {b=2}. Data that is not
        // a JSON array falls through to the outer catch and yields the empty list.
        List<Map<String, String>> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            if (array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    try {
                        // An element that is not an object throws here and is skipped, while the
                        // loop continues with the next index.
                        JSONObject obj = array.getJSONObject(i);
                        items.add(parseJsonObjectToDictionary(obj));
                    } catch (JSONException e) {
                        // diagnostic message is built but not emitted
                        String message = getClass().getName() + " getDataItem";
                    }
                }
            } else {
                try {
                    JSONObject obj = new JSONObject(data);
                    items.add(parseJsonObjectToDictionary(obj));
                } catch (JSONException e) {
                    // diagnostic message is built but not emitted
                    String message = getClass().getName() + " getDataItem";
                }
            }
        } catch (JSONException e) {
            // diagnostic message is built but not emitted
            String message = getClass().getName() + " getDataItem";
        }
        return items;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(data);
    }

    public static final Creator<LicenseFeatureInfoParcelable> CREATOR
            = new Creator<LicenseFeatureInfoParcelable>() {
        public LicenseFeatureInfoParcelable createFromParcel(Parcel in) {
            return new LicenseFeatureInfoParcelable(in);
        }

        public LicenseFeatureInfoParcelable[] newArray(int size) {
            return new LicenseFeatureInfoParcelable[size];
        }
    };

    private static Map<String, String> parseJsonObjectToDictionary(JSONObject obj) {
        // names() returns null for an object with no keys, which is why the empty map is returned
        // early.
        JSONArray keys = obj.names();
        Map<String, String> map = new HashMap<>();
        if (keys == null) {
            return map;
        }
        for (int j = 0; j < keys.length(); j++) {
            try {
                String key = keys.getString(j);
                // Every value is stored as a string, and a key whose value cannot be read this way
                // is left out by the empty catch.
                String value = obj.getString(key);
                map.put(key, value);
            } catch (JSONException e) {
            }
        }
        return map;
    }
}
