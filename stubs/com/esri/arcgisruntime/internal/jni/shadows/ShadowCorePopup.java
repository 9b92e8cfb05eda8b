/*
 * Stand-in for the native core's popups (CorePopup's JNI methods) as far as a popup made for a geo
 * element reaches them: the popup of a geo element, with a popup definition given or of its own (no fields
 * until some are added) and an observable list of what it must load (nothing, for a graphic), its
 * geo element and its own symbol (a graphic's), the value a field name reads from the geo element's attributes and its formatted text (a graphic's or a feature's; a
 * feature's popup given no definition has a field for each of its table's fields), its title and a text with its fields filled in as the title is, its evaluated elements (the definition's), its expressions' evaluation (none) and its release. Each read hands out a new handle to the same object, as the core
 * hands out a new reference; the wrapper that takes it frees that handle.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePopup;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePopup.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePopup {

  /** The object behind a popup's handle. */
  static final class Popup {
    final ShadowCoreElement.Element geoElement;
    final ShadowCorePopupDefinition.PopupDefinition definition;
    final ShadowCoreVector.Vector requestables = new ShadowCoreVector.Vector(ElementType.NONE.getValue());

    Popup(ShadowCoreElement.Element geoElement, ShadowCorePopupDefinition.PopupDefinition definition) {
      this.geoElement = geoElement;
      this.definition = definition;
    }
  }

  private static Popup popup(long handle) {
    return RuntimeCore.get(handle, Popup.class);
  }

  /** The popup of a geo element (the element's handle), with a definition of its own (definitionOf). */
  @Implementation
  protected static long nativeFromGeoElement(long p0) {
    return RuntimeCore.newHandle(new Popup(ShadowCoreElement.element(p0), definitionOf(ShadowCoreElement.element(p0).value)));
  }

  /** The popup of a geo element (the element's handle) shown by the definition given (the same definition, not a copy). */
  @Implementation
  protected static long nativeCreateWithGeoElement(long p0, long p1) {
    if (p1 == 0) {
      return RuntimeCore.newHandle(new Popup(ShadowCoreElement.element(p0), definitionOf(ShadowCoreElement.element(p0).value)));
    }
    return RuntimeCore.newHandle(new Popup(ShadowCoreElement.element(p0), RuntimeCore.get(p1, ShadowCorePopupDefinition.PopupDefinition.class)));
  }

  /**
   * The definition of a popup given none: for a feature, a popup field for each of its table's fields but the
   * geometry (its name, its alias as label, editable where the field is), as the table's own fields stand;
   * it allows edits, deletes and geometry edits.
   */
  static ShadowCorePopupDefinition.PopupDefinition definitionOf(Object geoElement) {
    ShadowCorePopupDefinition.PopupDefinition definition = new ShadowCorePopupDefinition.PopupDefinition();
    if (geoElement instanceof GeodatabaseFile.Feature) {
      definition.allowEdit = true;
      definition.allowDelete = true;
      definition.allowEditGeometry = true;
      for (GeodatabaseFile.FieldInfo info : ((GeodatabaseFile.Feature) geoElement).table.fields) {
        if (info.type == com.esri.arcgisruntime.internal.jni.FieldType.GEOMETRY) {
          continue;
        }
        ShadowCorePopupField.PopupField field = new ShadowCorePopupField.PopupField();
        field.fieldName = info.name;
        field.label = info.alias;
        field.editable = info.editable;
        definition.fields.elements.add(new ShadowCoreElement.Element(ElementType.POPUPFIELD, field));
      }
    }
    return definition;
  }

  @Implementation
  protected static long nativeGetGeoElement(long p0) {
    return ShadowCoreElement.handle(popup(p0).geoElement);
  }

  /**
   * The value of the named attribute of the popup's geo element (a graphic or a feature), 0 when it has none; the
   * popup element (p2) the field is shown in does not change the value.
   */
  @Implementation
  protected static long nativeGetFieldValueFromStringAndPopupElement(long p0, String p1, long p2) {
    ShadowCoreElement.Element value = attribute(popup(p0), p1);
    return value != null ? ShadowCoreElement.handle(value) : 0;
  }

  /** The value of the field's attribute of the popup's geo element, 0 when it has none. */
  @Implementation
  protected static long nativeGetFieldValue(long p0, long p1) {
    ShadowCoreElement.Element value = attribute(popup(p0), RuntimeCore.get(p1, ShadowCorePopupField.PopupField.class).fieldName);
    return value != null ? ShadowCoreElement.handle(value) : 0;
  }

  /**
   * The field's attribute of the popup's geo element as text: "" for none, a coded value's name where the
   * feature's field has a coded value domain, a number with the locale's grouping, a date as the locale's short
   * date and time (UTC), other values as they are.
   */
  @Implementation
  protected static byte[] nativeGetFormattedValue(long p0, long p1) {
    Popup popup = popup(p0);
    String fieldName = RuntimeCore.get(p1, ShadowCorePopupField.PopupField.class).fieldName;
    ShadowCoreElement.Element element = attribute(popup, fieldName);
    Object value = element != null ? element.value : null;
    String text;
    if (value == null) {
      text = "";
    } else if (value instanceof ShadowCoreDateTime.DateTime) {
      java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT);
      format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
      text = format.format(new java.util.Date(((ShadowCoreDateTime.DateTime) value).unixMilliseconds));
    } else if (value instanceof Number) {
      text = java.text.NumberFormat.getInstance().format(value);
    } else {
      text = value.toString();
    }
    GeodatabaseFile.FieldInfo field = popup.geoElement.value instanceof GeodatabaseFile.Feature
        ? ((GeodatabaseFile.Feature) popup.geoElement.value).table.field(fieldName) : null;
    org.json.JSONArray codedValues = field != null && field.domain != null ? field.domain.optJSONArray("codedValues") : null;
    for (int i = 0; value != null && codedValues != null && i < codedValues.length(); i++) {
      if (String.valueOf(value).equals(String.valueOf(codedValues.optJSONObject(i).opt("code")))) {
        text = codedValues.optJSONObject(i).optString("name");
      }
    }
    return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }

  /** The named attribute of the popup's geo element (a graphic's or a feature's), or null. */
  private static ShadowCoreElement.Element attribute(Popup popup, String name) {
    Object geoElement = popup.geoElement.value;
    if (geoElement instanceof ShadowCoreGraphic.Graphic) {
      return ((ShadowCoreGraphic.Graphic) geoElement).attributes.get(name);
    }
    return geoElement instanceof GeodatabaseFile.Feature ? ((GeodatabaseFile.Feature) geoElement).attributes.get(name) : null;
  }

  @Implementation
  protected static long nativeGetPopupDefinition(long p0) {
    return RuntimeCore.newHandle(popup(p0).definition);
  }

  /** The popup's evaluated elements: its definition's elements as given (they hold no expressions to evaluate). */
  @Implementation
  protected static long nativeGetEvaluatedElements(long p0) {
    return RuntimeCore.newHandle(popup(p0).definition.elements);
  }

  @Implementation
  protected static long nativeGetRequestables(long p0) {
    return RuntimeCore.newHandle(popup(p0).requestables);
  }

  /**
   * The popup's title: its definition's title with each {field} replaced by the geo element's
   * attribute of that name (a graphic's or a feature's; empty when it has none); null when the definition has no title.
   */
  @Implementation
  protected static byte[] nativeGetTitle(long p0) {
    Popup popup = popup(p0);
    String title = popup.definition.title;
    if (title == null) {
      return null;
    }
    java.util.regex.Matcher field = java.util.regex.Pattern.compile("\\{([^{}]+)\\}").matcher(title);
    StringBuilder text = new StringBuilder();
    while (field.find()) {
      ShadowCoreElement.Element value = attribute(popup, field.group(1));
      field.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(
          value != null && value.value != null ? value.value.toString() : ""));
    }
    field.appendTail(text);
    return text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }

  /**
   * Evaluates the definition's expressions: a task, done at once, whose result is the array of their
   * evaluations (the stand-in definition holds no expressions, so the array is empty).
   */
  @Implementation
  protected static long nativeEvaluateExpressionsAsync(long p0) {
    ShadowCoreTask.Task task = new ShadowCoreTask.Task();
    long handle = ShadowCoreTask.newTask(task);
    task.complete(new ShadowCoreElement.Element(ElementType.ARRAY,
        new ShadowCoreVector.Vector(ElementType.POPUPEXPRESSIONEVALUATION.getValue())), null);
    return handle;
  }

  @Implementation
  public static void nativeDestroy(long p0) {
    RuntimeCore.destroy(p0);
  }

  /** A text (a form's title) with each {field} replaced by the geo element's attribute of that name, as the title is. */
  @Implementation
  protected static byte[] nativeSubstitute(long p0, String text) {
    Popup popup = popup(p0);
    java.util.regex.Matcher field = java.util.regex.Pattern.compile("\\{([^{}]+)\\}").matcher(text);
    StringBuilder substituted = new StringBuilder();
    while (field.find()) {
      ShadowCoreElement.Element value = attribute(popup, field.group(1));
      field.appendReplacement(substituted, java.util.regex.Matcher.quoteReplacement(
          value != null && value.value != null ? value.value.toString() : ""));
    }
    field.appendTail(substituted);
    return substituted.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }

  /** The popup's own symbol: a graphic's (none for a graphic made without one); none (0) for a feature, drawn by its layer's renderer. */
  @Implementation
  protected static long nativeGetSymbol(long p0) {
    Object element = popup(p0).geoElement.value;
    return RuntimeCore.handleOf(element instanceof ShadowCoreGraphic.Graphic ? ((ShadowCoreGraphic.Graphic) element).symbol : null);
  }
}
