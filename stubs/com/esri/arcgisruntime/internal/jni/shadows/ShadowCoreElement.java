/*
 * Stand-in for the native core's elements (CoreElement's JNI methods) as far as a popup's media, its
 * geo element and the geo element's attributes reach them: an element holding a string, a number (a short one too),
 * a boolean, an array, a popup media, a popup field, a graphic, a graphics overlay, a bookmark, a layer, an NMEA satellite, a datum transformation or its step, a symbol's swatch image, a graphics overlay's identify result, a popup, a popup element, a level of detail, a layer's identify result, a preplanned map area, a portal item, its type and value, and its release;
 * and as far as a geodatabase table's features reach them: a feature, a feature query result, a feature edit result, a field, an order by and a
 * date-time, a GUID (a global id's value, ShadowCoreGUID's UUID); a renderer's unique value; a layer's legend info; a service feature table's feature template and its fields' coded values; and as far as related records and attachments reach them: a relationship info, a related feature query result, an ArcGIS
 * feature table, an attachment and a buffer; and a floor facility and level; a mobile map package's map; an offline map sync's layer result. An array or dictionary hands out
 * a new handle to the element it holds; a dictionary element hands out a new handle to its dictionary.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreElement.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreElement {

  /** The object behind an element's handle: its type and the value or native object it holds. */
  static final class Element {
    final ElementType type;
    final Object value;

    Element(ElementType type, Object value) {
      this.type = type;
      this.value = value;
    }
  }

  /** The element behind a handle. */
  static Element element(long handle) {
    return RuntimeCore.get(handle, Element.class);
  }

  /** A new handle to an element. */
  static long handle(Element element) {
    return RuntimeCore.newHandle(element);
  }

  /** An element holding nothing, which a wrapper is built with before it takes an existing handle. */
  @Implementation
  protected static long nativeCreate() {
    return handle(new Element(ElementType.NONE, null));
  }

  @Implementation
  protected static long nativeFromString(String value) {
    return handle(new Element(ElementType.STRING, value));
  }

  @Implementation
  protected static long nativeFromFloat64(double value) {
    return handle(new Element(ElementType.FLOAT64, value));
  }

  @Implementation
  protected static long nativeFromInt32(int value) {
    return handle(new Element(ElementType.INT32, value));
  }

  @Implementation
  protected static long nativeFromInt64(long value) {
    return handle(new Element(ElementType.INT64, value));
  }

  @Implementation
  protected static long nativeFromBool(boolean value) {
    return handle(new Element(ElementType.BOOL, value));
  }

  @Implementation
  protected static long nativeFromPopupMedia(long nativeHandle) {
    return handle(new Element(ElementType.POPUPMEDIA, RuntimeCore.get(nativeHandle, ShadowCorePopupMedia.PopupMedia.class)));
  }

  @Implementation
  protected static long nativeGetValueAsPopupMedia(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCorePopupMedia.PopupMedia) element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeFromGraphic(long nativeHandle) {
    return handle(new Element(ElementType.GRAPHIC, RuntimeCore.get(nativeHandle, ShadowCoreGraphic.Graphic.class)));
  }

  @Implementation
  protected static long nativeFromPopupField(long nativeHandle) {
    return handle(new Element(ElementType.POPUPFIELD, RuntimeCore.get(nativeHandle, ShadowCorePopupField.PopupField.class)));
  }

  @Implementation
  protected static long nativeGetValueAsPopupField(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeFromGraphicsOverlay(long nativeHandle) {
    return handle(new Element(ElementType.GRAPHICSOVERLAY, RuntimeCore.get(nativeHandle, ShadowCoreGraphicsOverlay.GraphicsOverlay.class)));
  }

  @Implementation
  protected static long nativeGetValueAsGraphicsOverlay(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeFromBookmark(long nativeHandle) {
    return handle(new Element(ElementType.BOOKMARK, ShadowCoreBookmark.bookmark(nativeHandle)));
  }

  /** A new handle to the bookmark the element holds (ShadowCoreBookmark). */
  @Implementation
  protected static long nativeGetValueAsBookmark(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreBookmark.Bookmark) element(nativeHandle).value);
  }

  /** A new handle to the graphic the element holds (ShadowCoreGraphic). */
  @Implementation
  protected static long nativeGetValueAsGraphic(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreGraphic.Graphic) element(nativeHandle).value);
  }

  /** A new handle to the datum transformation the element holds (ShadowCoreDatumTransformation). */
  @Implementation
  protected static long nativeGetValueAsDatumTransformation(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreDatumTransformation.Transformation) element(nativeHandle).value);
  }

  /** A new handle to the transformation step the element holds (ShadowCoreGeographicTransformationStep). */
  @Implementation
  protected static long nativeGetValueAsGeographicTransformationStep(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreDatumTransformation.Transformation) element(nativeHandle).value);
  }

  /** A new handle to the level of detail the element holds (ShadowCoreLevelOfDetail). */
  @Implementation
  protected static long nativeGetValueAsLevelOfDetail(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreLevelOfDetail.LevelOfDetail) element(nativeHandle).value);
  }

  /** A popup element (a media element, ShadowCoreMediaPopupElement), held as given. */
  @Implementation
  protected static long nativeFromPopupElement(long nativeHandle) {
    return handle(new Element(ElementType.POPUPELEMENT, RuntimeCore.get(nativeHandle, Object.class)));
  }

  /** A new handle to the popup element the element holds. */
  @Implementation
  protected static long nativeGetValueAsPopupElement(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  /** A new handle to the identify result the element holds (ShadowCoreIdentifyGraphicsOverlayResult). */
  @Implementation
  protected static long nativeGetValueAsIdentifyGraphicsOverlayResult(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreIdentifyGraphicsOverlayResult.Result) element(nativeHandle).value);
  }

  /** A new handle to the popup the element holds (ShadowCorePopup). */
  @Implementation
  protected static long nativeGetValueAsPopup(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCorePopup.Popup) element(nativeHandle).value);
  }

  /** A new handle to the image the element holds (a swatch, ShadowCoreSymbol). */
  @Implementation
  protected static long nativeGetValueAsImage(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreImage.Image) element(nativeHandle).value);
  }

  /** A new handle to the NMEA satellite the element holds (ShadowCoreNMEASatelliteInfo). */
  @Implementation
  protected static long nativeGetValueAsNMEASatelliteInfo(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreNMEASatelliteInfo.Satellite) element(nativeHandle).value);
  }

  @Implementation
  protected static int nativeGetObjectType(long nativeHandle) {
    return element(nativeHandle).type.getValue();
  }

  @Implementation
  protected static byte[] nativeGetValueAsString(long nativeHandle) {
    Object value = element(nativeHandle).value;
    return value != null ? value.toString().getBytes(StandardCharsets.UTF_8) : null;
  }

  @Implementation
  protected static double nativeGetValueAsFloat64(long nativeHandle) {
    return ((Number) element(nativeHandle).value).doubleValue();
  }

  @Implementation
  protected static int nativeGetValueAsInt32(long nativeHandle) {
    return ((Number) element(nativeHandle).value).intValue();
  }

  /** A new handle to the array (a vector of elements) the element holds. */
  @Implementation
  protected static long nativeGetValueAsArray(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreVector.Vector) element(nativeHandle).value);
  }

  /** A new handle to the dictionary the element holds (JSON the core didn't read, ShadowCoreDictionary.fromJson). */
  @Implementation
  protected static long nativeGetValueAsDictionary(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreDictionary.Dictionary) element(nativeHandle).value);
  }

  @Implementation
  protected static boolean nativeGetValueAsBool(long nativeHandle) {
    return (Boolean) element(nativeHandle).value;
  }

  @Implementation
  protected static long nativeGetValueAsInt64(long nativeHandle) {
    return ((Number) element(nativeHandle).value).longValue();
  }

  /** A layer (ShadowCoreLayer's object), held as given: a map's operational layers are such elements. */
  @Implementation
  protected static long nativeFromLayer(long nativeHandle) {
    return handle(new Element(ElementType.LAYER, ShadowCoreLayer.layer(nativeHandle)));
  }

  @Implementation
  protected static long nativeGetValueAsLayer(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  /** A new handle to the offline map sync layer result the element holds (ShadowCoreOfflineMapSyncTask). */
  @Implementation
  protected static long nativeGetValueAsOfflineMapSyncLayerResult(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  /** A new handle to the offline map updates info the element holds (ShadowCoreOfflineMapSyncTask's check for updates). */
  @Implementation
  protected static long nativeGetValueAsOfflineMapUpdatesInfo(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  /** A new handle to the map the element holds (a mobile map package's). */
  @Implementation
  protected static long nativeGetValueAsMap(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  /** A new handle to the identify result of a layer the element holds (ShadowCoreIdentifyLayerResult). */
  @Implementation
  protected static long nativeGetValueAsIdentifyLayerResult(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreIdentifyLayerResult.Result) element(nativeHandle).value);
  }

  /** A feature, a feature query result, a field, an order by and a date-time (GeodatabaseFile's objects): held as given. */
  @Implementation
  protected static long nativeFromFeature(long nativeHandle) {
    return handle(new Element(ElementType.FEATURE, RuntimeCore.get(nativeHandle, GeodatabaseFile.Feature.class)));
  }

  @Implementation
  protected static long nativeGetValueAsFeature(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeGetValueAsFeatureEditResult(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeGetValueAsFeatureQueryResult(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeGetValueAsField(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeFromOrderBy(long nativeHandle) {
    return handle(new Element(ElementType.ORDERBY, RuntimeCore.get(nativeHandle, GeodatabaseFile.OrderBy.class)));
  }

  @Implementation
  protected static long nativeGetValueAsOrderBy(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeFromDateTime(long nativeHandle) {
    return handle(new Element(ElementType.DATETIME, RuntimeCore.get(nativeHandle, ShadowCoreDateTime.DateTime.class)));
  }

  @Implementation
  protected static long nativeGetValueAsDateTime(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeFromGUID(long nativeHandle) {
    return handle(new Element(ElementType.GUID, RuntimeCore.get(nativeHandle, java.util.UUID.class)));
  }

  @Implementation
  protected static long nativeGetValueAsGUID(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  /** A relationship info, a related feature query result, an ArcGIS feature table and an attachment: held as given; a buffer's bytes. */
  @Implementation
  protected static long nativeGetValueAsRelationshipInfo(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeFromRelationshipInfo(long nativeHandle) {
    return handle(new Element(ElementType.RELATIONSHIPINFO, RuntimeCore.get(nativeHandle, org.json.JSONObject.class)));
  }

  @Implementation
  protected static long nativeGetValueAsRelatedFeatureQueryResult(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeGetValueAsFeatureTable(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeGetValueAsArcGISFeatureTable(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeGetValueAsAttachment(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeFromAttachment(long nativeHandle) {
    return handle(new Element(ElementType.ATTACHMENT, RuntimeCore.get(nativeHandle, ShadowCoreAttachment.Attachment.class)));
  }

  @Implementation
  protected static byte[] nativeGetValueAsBuffer(long nativeHandle) {
    return (byte[]) element(nativeHandle).value;
  }

  /** A floor facility and a floor level (Floors' objects): held as given. */
  @Implementation
  protected static long nativeGetValueAsFloorFacility(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  protected static long nativeGetValueAsFloorLevel(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  @Implementation
  public static void nativeDestroy(long nativeHandle) {
    RuntimeCore.destroy(nativeHandle);
  }

  /** A service feature table's template (ShadowCoreFeatureTemplate's): held as given. */
  @Implementation
  protected static long nativeGetValueAsFeatureTemplate(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  /** A coded value of a service layer's field's domain (ShadowCoreDomain.CodedValue): held as given. */
  @Implementation
  protected static long nativeGetValueAsCodedValue(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  /** A unique value of a renderer (ShadowCoreUniqueValue.UniqueValue): held as given. */
  @Implementation
  protected static long nativeFromUniqueValue(long nativeHandle) {
    return handle(new Element(ElementType.UNIQUEVALUE, RuntimeCore.get(nativeHandle, ShadowCoreUniqueValue.UniqueValue.class)));
  }

  @Implementation
  protected static long nativeGetValueAsUniqueValue(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  /** A short number (a small integer field's value, as the GNSS metadata writes its fix type and counts). */
  @Implementation
  protected static long nativeFromInt16(short value) {
    return handle(new Element(ElementType.INT16, value));
  }

  @Implementation
  protected static short nativeGetValueAsInt16(long nativeHandle) {
    return ((Number) element(nativeHandle).value).shortValue();
  }

  /** A new handle to the location alert the element holds (ShadowCoreFenceRaldetor). */
  @Implementation
  protected static long nativeGetValueAsRaldetor(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCoreFenceRaldetor.Raldetor) element(nativeHandle).value);
  }

  /** A layer's legend info (ShadowCoreLegendInfo.LegendInfo): held as given. */
  @Implementation
  protected static long nativeGetValueAsLegendInfo(long nativeHandle) {
    return RuntimeCore.newHandle(element(nativeHandle).value);
  }

  /** A new handle to the preplanned map area the element holds (an offline map task's areas). */
  @Implementation
  protected static long nativeGetValueAsPreplannedMapArea(long nativeHandle) {
    return ShadowCorePreplannedMapArea.handle((ShadowCorePreplannedMapArea.Area) element(nativeHandle).value);
  }

  /** A new handle to the portal item the element holds (a map area's packages). */
  @Implementation
  protected static long nativeGetValueAsPortalItem(long nativeHandle) {
    return RuntimeCore.newHandle((ShadowCorePortalItem.Item) element(nativeHandle).value);
  }
}
