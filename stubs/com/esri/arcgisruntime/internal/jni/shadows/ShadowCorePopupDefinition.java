/*
 * Stand-in for the native core's popup definitions (CorePopupDefinition's JNI methods) as far as a
 * popup's manager reads them: a new definition, one made for a geo element, its fields (a list of popup fields) and its release; its title (the map
 * screen's overlays), its description, media, elements and edit summary switch (the popup details); whether it allows edits, deletes and geometry edits
 * and shows attachments.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePopupDefinition.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePopupDefinition {

  /** The object behind a popup definition's handle. */
  static final class PopupDefinition {
    final ShadowCoreVector.Vector fields = new ShadowCoreVector.Vector(ElementType.POPUPFIELD.getValue());
    /** Empty until one is set (a definition made for a geo element has none). */
    String title = "";
    String description;
    boolean showEditSummary;
    boolean showAttachments;
    final ShadowCoreVector.Vector media = new ShadowCoreVector.Vector(ElementType.POPUPMEDIA.getValue());
    final ShadowCoreVector.Vector elements = new ShadowCoreVector.Vector(ElementType.POPUPELEMENT.getValue());
    boolean allowEdit;
    boolean allowDelete;
    boolean allowEditGeometry;
  }

  /**
   * A definition read from a web map layer's popupInfo: its title, whether it shows attachments, its fields (name, label, visibility, editable, string field
   * option, tooltip), its media (mediaInfos) and its fields, attachments and media elements (a media element's own mediaInfos); edits allowed.
   */
  static PopupDefinition fromJson(org.json.JSONObject popupInfo) throws org.json.JSONException {
    PopupDefinition definition = new PopupDefinition();
    definition.title = popupInfo.optString("title", null);
    definition.showAttachments = popupInfo.optBoolean("showAttachments");
    // a web map's popup lets its layer's features be edited and deleted, as far as their table allows
    definition.allowEdit = true;
    definition.allowDelete = true;
    definition.allowEditGeometry = true;
    org.json.JSONArray fieldInfos = popupInfo.optJSONArray("fieldInfos");
    for (int i = 0; fieldInfos != null && i < fieldInfos.length(); i++) {
      org.json.JSONObject fieldInfo = fieldInfos.getJSONObject(i);
      ShadowCorePopupField.PopupField field = new ShadowCorePopupField.PopupField();
      field.fieldName = fieldInfo.getString("fieldName");
      field.label = fieldInfo.optString("label", null);
      field.visible = fieldInfo.optBoolean("visible", true);
      field.editable = fieldInfo.optBoolean("isEditable");
      field.tooltip = fieldInfo.optString("tooltip");
      field.stringFieldOption = fieldInfo.optString("stringFieldOption").equals("textarea") ? 1 : fieldInfo.optString("stringFieldOption").equals("richtext") ? 2 : 0;
      definition.fields.elements.add(new ShadowCoreElement.Element(ElementType.POPUPFIELD, field));
    }
    org.json.JSONArray mediaInfos = popupInfo.optJSONArray("mediaInfos");
    for (int i = 0; mediaInfos != null && i < mediaInfos.length(); i++) {
      definition.media.elements.add(media(mediaInfos.getJSONObject(i)));
    }
    org.json.JSONArray popupElements = popupInfo.optJSONArray("popupElements");
    for (int i = 0; popupElements != null && i < popupElements.length(); i++) {
      org.json.JSONObject json = popupElements.getJSONObject(i);
      if (json.optString("type").equals("fields")) {
        // a fields element shows the popup's fields
        ShadowCoreFieldsPopupElement.FieldsPopupElement element = new ShadowCoreFieldsPopupElement.FieldsPopupElement();
        element.fields.elements.addAll(definition.fields.elements);
        element.title = json.optString("title");
        element.description = json.optString("description");
        definition.elements.elements.add(new ShadowCoreElement.Element(ElementType.POPUPELEMENT, element));
      }
      if (json.optString("type").equals("attachments")) {
        // an attachments element shows the feature's attachments (display type: list 0, preview 1, auto 2)
        ShadowCoreAttachmentsPopupElement.AttachmentsPopupElement element = new ShadowCoreAttachmentsPopupElement.AttachmentsPopupElement();
        element.displayType = json.optString("displayType").equals("preview") ? 1 : json.optString("displayType").equals("list") ? 0 : 2;
        element.title = json.optString("title");
        element.description = json.optString("description");
        definition.elements.elements.add(new ShadowCoreElement.Element(ElementType.POPUPELEMENT, element));
      }
      if (json.optString("type").equals("media")) {
        // a media element shows its charts and images
        ShadowCoreMediaPopupElement.MediaPopupElement element = new ShadowCoreMediaPopupElement.MediaPopupElement(new ShadowCoreVector.Vector(ElementType.POPUPMEDIA.getValue()));
        for (int j = 0; json.optJSONArray("mediaInfos") != null && j < json.getJSONArray("mediaInfos").length(); j++) {
          element.media.elements.add(media(json.getJSONArray("mediaInfos").getJSONObject(j)));
        }
        element.title = json.optString("title");
        element.description = json.optString("description");
        definition.elements.elements.add(new ShadowCoreElement.Element(ElementType.POPUPELEMENT, element));
      }
    }
    return definition;
  }

  /** A chart or image of a web map's mediaInfo: its title, caption, type (image, barchart, columnchart, linechart, piechart) and value (its fields, normalizeField, tooltipField, sourceURL, linkURL). */
  private static ShadowCoreElement.Element media(org.json.JSONObject json) throws org.json.JSONException {
    ShadowCorePopupMedia.PopupMedia media = new ShadowCorePopupMedia.PopupMedia();
    media.title = json.optString("title");
    media.caption = json.optString("caption");
    media.type = com.esri.arcgisruntime.internal.jni.PopupMediaType.valueOf(json.getString("type").toUpperCase(java.util.Locale.ROOT)).getValue();
    org.json.JSONObject value = json.optJSONObject("value");
    if (value != null) {
      media.value = new ShadowCorePopupMediaValue.PopupMediaValue();
      for (int i = 0; value.optJSONArray("fields") != null && i < value.getJSONArray("fields").length(); i++) {
        media.value.fieldNames.elements.add(new ShadowCoreElement.Element(ElementType.STRING, value.getJSONArray("fields").getString(i)));
      }
      media.value.normalizeFieldName = value.optString("normalizeField");
      media.value.tooltipFieldName = value.optString("tooltipField");
      media.value.sourceUrl = value.optString("sourceURL");
      media.value.linkUrl = value.optString("linkURL");
    }
    return new ShadowCoreElement.Element(ElementType.POPUPMEDIA, media);
  }

  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new PopupDefinition());
  }

  /** A definition made for a geo element (the element's handle): a feature's lists its table's fields (ShadowCorePopup's definitionOf). */
  @Implementation
  protected static long nativeFromGeoElement(long geoElement) {
    return RuntimeCore.newHandle(ShadowCorePopup.definitionOf(ShadowCoreElement.element(geoElement).value));
  }

  @Implementation
  protected static long nativeGetFields(long handle) {
    return RuntimeCore.newHandle(RuntimeCore.get(handle, PopupDefinition.class).fields);
  }

  @Implementation
  protected static void nativeSetTitle(long handle, String title) {
    RuntimeCore.get(handle, PopupDefinition.class).title = title;
  }

  @Implementation
  protected static byte[] nativeGetTitle(long handle) {
    return RuntimeCore.bytes(RuntimeCore.get(handle, PopupDefinition.class).title);
  }

  @Implementation
  protected static void nativeSetDescription(long handle, String description) {
    RuntimeCore.get(handle, PopupDefinition.class).description = description;
  }

  @Implementation
  protected static byte[] nativeGetDescription(long handle) {
    return RuntimeCore.bytes(RuntimeCore.get(handle, PopupDefinition.class).description);
  }

  /** The definition's media (a list of popup media; none until some are added). */
  @Implementation
  protected static long nativeGetMedia(long handle) {
    return RuntimeCore.newHandle(RuntimeCore.get(handle, PopupDefinition.class).media);
  }

  @Implementation
  protected static void nativeSetShowEditSummary(long handle, boolean value) {
    RuntimeCore.get(handle, PopupDefinition.class).showEditSummary = value;
  }

  /** Whether the popup shows who last edited the feature, and when (off until set). */
  @Implementation
  protected static boolean nativeGetShowEditSummary(long handle) {
    return RuntimeCore.get(handle, PopupDefinition.class).showEditSummary;
  }

  /** Whether the popup shows its feature's attachments (a web map popup's showAttachments; off until read). */
  @Implementation
  protected static boolean nativeGetShowAttachments(long handle) {
    return RuntimeCore.get(handle, PopupDefinition.class).showAttachments;
  }

  /** A definition made here has no related features definition (0: none). */
  @Implementation
  protected static long nativeGetRelatedFeaturesDefinition(long handle) {
    return 0L;
  }

  /** The definition's popup elements (none until some are added). */
  @Implementation
  protected static long nativeGetElements(long handle) {
    return RuntimeCore.newHandle(RuntimeCore.get(handle, PopupDefinition.class).elements);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  /** Whether the popup may edit its feature's attributes, delete it and edit its geometry (a definition made for a feature given none: all). */
  @Implementation
  protected static boolean nativeGetAllowEdit(long handle) {
    return RuntimeCore.get(handle, PopupDefinition.class).allowEdit;
  }

  @Implementation
  protected static boolean nativeGetAllowDelete(long handle) {
    return RuntimeCore.get(handle, PopupDefinition.class).allowDelete;
  }

  @Implementation
  protected static boolean nativeGetAllowEditGeometry(long handle) {
    return RuntimeCore.get(handle, PopupDefinition.class).allowEditGeometry;
  }
}
