/*
 * Represents one licensing message and converts it to and from JSON, the form in which
 * LicenseGroupParcelable carries messages through a Parcel. fromJSON requires id, source, status,
 * detail and error, and treats name and the translation parameters as optional. toJSON writes the
 * same keys back.
 */
package welvavex.tmm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welvavex.licensing.v2.Message;

public class LicenseV2MessageParcelable extends Message {

    private static final String ID = "Id";
    private static final String NAME = "Name";
    private static final String SOURCE = "Source";
    private static final String STATUS = "Status";
    private static final String DETAIL = "Detail";
    private static final String ERROR = "Error";
    private static final String TRANSLATION_PARAMETERS = "TranslationParams";

    private String id;
    private String name;
    private String source;
    private int status;
    private String detail;
    private String error;
    /**
     * Stays null when the JSON had no TranslationParams array.
     */
    private List<String> translationParameters;


    public static LicenseV2MessageParcelable fromJSON(JSONObject jsonObject) {
        try {
            LicenseV2MessageParcelable licMsg = new LicenseV2MessageParcelable();
            // If any of these five keys is missing or of the wrong type, the catch returns null
            // instead of a message.
            licMsg.id = jsonObject.getString(ID);
            licMsg.source = jsonObject.getString(SOURCE);
            licMsg.status = jsonObject.getInt(STATUS);
            licMsg.detail = jsonObject.getString(DETAIL);
            licMsg.error = jsonObject.getString(ERROR);
            // optString gives "" when Name is absent, so name is not null after a successful
            // fromJSON.
            licMsg.name = jsonObject.optString(NAME);
            // optJSONArray returns null when the key is absent or is not an array, which leaves
            // translationParameters null.
            JSONArray translationParams = jsonObject.optJSONArray(TRANSLATION_PARAMETERS);
            if (translationParams != null) {
                licMsg.translationParameters = new ArrayList<>();
                for (int j = 0; j < translationParams.length(); j++) {
                    licMsg.translationParameters.add(translationParams.getString(j));
                }
            }
            return licMsg;
        } catch (JSONException ignored) {
        }
        return null;
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ID, id);
            jsonObject.put(SOURCE, source);
            jsonObject.put(STATUS, status);
            jsonObject.put(DETAIL, detail);
            jsonObject.put(ERROR, error);
            // A null name removes the key, which fromJSON accepts because Name is optional.
            jsonObject.put(NAME, name);
            // An empty list is left out just like a null one, so a message read with
            // "TranslationParams": [] comes back from a round trip with translationParameters
            // null.
            if (this.translationParameters != null && this.translationParameters.size() != 0) {
                jsonObject.put(TRANSLATION_PARAMETERS, new JSONArray(this.translationParameters));
            }

            return jsonObject;
        } catch (JSONException ignored) {
        }
        // Reached only if a put fails. It returns the keys written so far rather than null, unlike
        // fromJSON.
        return jsonObject;

    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getDetail() {
        return detail;
    }

    @Override
    public String getError() {
        return error;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
