/*
 * Stand-in for the native core's attachments (CoreAttachment's JNI methods) and the attachment work
 * of a service table's features, as far as a feature's attachments reach them: an attachment is
 * its feature, id, name, content type, size and data. A feature's attachments are listed by the
 * service (LAYER/OID/attachments) with those added to it and not yet applied; an added one is a
 * local edit (its id -1) sent with the table's other edits (LAYER/OID/addAttachment, a multipart
 * form) once the feature has its object id. Data is fetched from the service when first asked for.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreAttachment;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreAttachment.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreAttachment {

  /** The object behind an attachment's handle. */
  static final class Attachment {
    final GeodatabaseFile.Feature feature;
    long id;
    final String name;
    final String contentType;
    final long size;
    byte[] data;

    Attachment(GeodatabaseFile.Feature feature, long id, String name, String contentType, long size, byte[] data) {
      this.feature = feature;
      this.id = id;
      this.name = name;
      this.contentType = contentType;
      this.size = size;
      this.data = data;
    }
  }

  private static Attachment attachment(long handle) {
    return RuntimeCore.get(handle, Attachment.class);
  }

  private static ShadowCoreServiceFeatureTable.ServiceTable table(GeodatabaseFile.Feature feature) {
    if (!(feature.table instanceof ShadowCoreServiceFeatureTable.ServiceTable)) {
      throw new UnsupportedOperationException("Attachments of a geodatabase's features need the native core.");
    }
    return (ShadowCoreServiceFeatureTable.ServiceTable) feature.table;
  }

  /** The feature's attachments: the service's, then those added and not yet applied. */
  static List<Attachment> fetch(GeodatabaseFile.Feature feature) throws IOException, JSONException {
    ShadowCoreServiceFeatureTable.ServiceTable table = table(feature);
    List<Attachment> attachments = new ArrayList<>();
    if (feature.objectId() > 0) {
      JSONArray infos = ShadowCoreServiceFeatureTable.request(table.url + "/" + feature.objectId() + "/attachments",
          new LinkedHashMap<>()).getJSONArray("attachmentInfos");
      for (int i = 0; i < infos.length(); i++) {
        JSONObject info = infos.getJSONObject(i);
        attachments.add(new Attachment(feature, info.getLong("id"), info.getString("name"), info.getString("contentType"),
            info.getLong("size"), null));
      }
    }
    for (Attachment added : table.attachmentAdds) {
      if (added.feature == feature) {
        attachments.add(added);
      }
    }
    return attachments;
  }

  /** A new attachment of the feature, kept with the table's local edits. */
  static Attachment add(GeodatabaseFile.Feature feature, String name, String contentType, byte[] data) {
    Attachment attachment = new Attachment(feature, -1, name, contentType, data.length, data);
    table(feature).attachmentAdds.add(attachment);
    return attachment;
  }

  /** Sends the attachments added to the table's features (each feature with its object id by now). */
  static void send(ShadowCoreServiceFeatureTable.ServiceTable table) throws IOException, JSONException {
    for (Attachment attachment : table.attachmentAdds) {
      String boundary = "standin" + System.nanoTime();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"f\"\r\n\r\njson\r\n--" + boundary
          + "\r\nContent-Disposition: form-data; name=\"attachment\"; filename=\"" + attachment.name + "\"\r\nContent-Type: "
          + attachment.contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
      body.write(attachment.data);
      body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
      HttpURLConnection connection = (HttpURLConnection) URI.create(table.url + "/" + attachment.feature.objectId() + "/addAttachment")
          .toURL().openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
      try (OutputStream output = connection.getOutputStream()) {
        output.write(body.toByteArray());
      }
      attachment.id = ShadowCoreServiceFeatureTable.reply(connection).getJSONObject("addAttachmentResult").getLong("objectId");
    }
    table.attachmentAdds.clear();
  }

  /** The attachment's data, fetched from the service the first time. */
  private static byte[] data(Attachment attachment) throws IOException {
    if (attachment.data == null) {
      HttpURLConnection connection = (HttpURLConnection) URI.create(table(attachment.feature).url + "/"
          + attachment.feature.objectId() + "/attachments/" + attachment.id).toURL().openConnection();
      try (InputStream input = connection.getInputStream()) {
        attachment.data = input.readAllBytes();
      } finally {
        connection.disconnect();
      }
    }
    return attachment.data;
  }

  @Implementation
  protected static long nativeGetId(long handle) {
    return attachment(handle).id;
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return attachment(handle).name.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static byte[] nativeGetContentType(long handle) {
    return attachment(handle).contentType.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static long nativeGetSize(long handle) {
    return attachment(handle).size;
  }

  @Implementation
  protected static boolean nativeGetHasFetchedData(long handle) {
    return attachment(handle).data != null;
  }

  /** A task whose result is the data (a buffer element). */
  @Implementation
  protected static long nativeFetchData(long handle) {
    Attachment attachment = attachment(handle);
    return ShadowCoreFeatureTable.done(() -> {
      try {
        return new ShadowCoreElement.Element(ElementType.BUFFER, data(attachment));
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
