package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * An exception class representing a JSON error that is embedded in a response payload.
 */
public final class JsonEmbeddedException extends IOException {

  /**
   * Deserializes the embedded error section of a payload into a {@code JsonEmbeddedException}.
   */
  public static final class JsonEmbeddedExceptionDeserializer implements JsonDeserializer<JsonEmbeddedException> {

    private JsonEmbeddedExceptionDeserializer() {
    }

    @Override
    public JsonEmbeddedException deserialize(JsonElement jsonElement, Type typeOfT,
        JsonDeserializationContext context) {

      // -1 marks a missing code; the method returns null instead of an exception when no code was
      // read.
      int errorCode = -1;
      String errorMessage = null;
      String[] errorDetails = null;

      // A null element yields null; a non-object element makes getAsJsonObject throw, which
      // escapes to the caller of fromJson.
      JsonObject jsonObject = (jsonElement != null) ? jsonElement.getAsJsonObject() : null;
      JsonElement errorJsonElement = (jsonObject != null) ? jsonObject.get(JsonKeys.ERROR) : null;
      if (errorJsonElement != null) {
        // Only the members of the nested error object are read; other top-level members are
        // ignored.
        jsonObject = errorJsonElement.getAsJsonObject();
        Set<Entry<String, JsonElement>> jsonMembers = jsonObject.entrySet();
        Iterator<Entry<String, JsonElement>> setIterator = jsonMembers.iterator();
        Entry<String, JsonElement> dataEntry = null;
        while (setIterator.hasNext()) {
          dataEntry = setIterator.next();
          // Ensure we read the member key we are expecting, and safely handle the case when the error message value is
          // not a String type
          if (dataEntry.getKey().equals(JsonKeys.CODE)) {
            // A code value that is not numeric throws here and is not caught, unlike the details
            // handling.
            errorCode = dataEntry.getValue().getAsInt();
          } else if (dataEntry.getKey().equals(JsonKeys.MESSAGE)) {
            errorMessage = PortalItemUtils.getStringValue(dataEntry);
          } else if (dataEntry.getKey().equals(JsonKeys.DETAILS)) {

            // first attempt to read the details as an string array
            try {
              // An array with elements becomes the details; an empty array leaves details null and
              // still skips the string fallback through continue.
              JsonArray errorJsonArray = dataEntry.getValue().getAsJsonArray(); // throws if the source value is not an array
              java.util.List<JsonElement> errorDataElements = errorJsonArray.asList();
              if (errorDataElements.size() > 0) {
                ArrayList<String> errors = new ArrayList<String>();
                for (int i = 0; i < errorDataElements.size(); i++) {
                  errors.add(errorDataElements.get(i).getAsString());
                }
                errorDetails = errors.toArray(new String[errorDataElements.size()]);
              }
              // Skips the string fallback once the array form was read; any failure above,
              // including a non-string element, drops to the fallback instead.
              continue;
            } catch (Exception e) {
            }

            // should only get here if the details are not represented as a string array
            try {
              // Fallback for a details value given as a single string; an empty string leaves
              // details null and any failure is ignored.
              String errorData = PortalItemUtils.getStringValue(dataEntry);
              if(StringUtils.isNotEmpty(errorData)) {
                errorDetails = new String[] {errorData};
              }
            } catch (Exception e) {
            }
          }
        }
      }

      // only return a valid exception if the error code was present
      return (errorCode != -1) ? new JsonEmbeddedException(errorCode, errorMessage, errorDetails) : null;
    }
  }

  /**
   * A list of key names corresponding to the keys found in an {@code EMBEDDED ERROR JSON} string.
   */
  private static final class JsonKeys {

    private static final String CODE = "code";
    private static final String DETAILS = "details";
    private static final String ERROR = "error";
    private static final String MESSAGE = "message";

  }

  private static final Gson GSON;
  private final int mCode;
  private final String[] mDetails;
  private final String mMessage;
  private byte[] mResponseData;

  static {
    final GsonBuilder builder = PortalItemUtils.createDefaultGsonBuilder();
    // Registers the custom deserializer so that fromJson for this class goes through the
    // error-object parsing above.
    builder.registerTypeAdapter(JsonEmbeddedException.class, new JsonEmbeddedExceptionDeserializer());
    GSON = builder.create();
  }

  private JsonEmbeddedException(int code, String message, String[] details) {
    mCode = code;
    mMessage = message;
    mDetails = details;
  }

  /**
   * Creates an instance of this class from a JSON string that represents the expected format of embedded exceptions.
   *
   * @param json embedded exception in JSON
   * @return a newly allocated instance
   */
  public static JsonEmbeddedException fromJson(String json) {
    // Returns null when the JSON has no error code, so callers must check for null before using
    // the result.
    return GSON.fromJson(json, JsonEmbeddedException.class);
  }

  /**
   * Returns the error code.
   *
   * @return an integer representing the error code
   */
  public int getCode() {
    return mCode;
  }

  /**
   * Returns the error details if known, or {@code null} if no details are available.
   *
   * @return an array of error detail messages
   */
  public String[] getDetails() {
    return mDetails;
  }

  /**
   * Returns the error message.
   *
   * @return a string representing the error message
   */
  @Override
  public String getMessage() {
    return mMessage;
  }

  /**
   * Returns the response data as a byte array.
   *
   * @return the response data
   */
  public byte[] getResponseData() {
    return mResponseData;
  }

  /**
   * Sets the response data for this request.
   *
   * @param responseData the data to set
   */
  public void setResponseData(byte[] responseData) {
    // Stored separately from construction because the deserializer builds the exception without
    // the raw response bytes.
    mResponseData = responseData;
  }
}
