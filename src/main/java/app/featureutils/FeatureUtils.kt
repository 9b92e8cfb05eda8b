/*
 * Provides stateless static helpers shared across the app's map editing screens: polyline geometry
 * checks and edits, feature edit permissions, floor and subtype lookups, typed attribute reads,
 * form-to-popup field conversion, drawable rendering and GPS device naming. Every method lives in
 * the companion object under @JvmStatic, so Java callers reach them as plain static methods
 * without an instance. The two form walkers recurse depth first through groups, keeping the form's
 * element order. Renderer and generalization failures are caught, logged at debug level and
 * returned as null rather than thrown.
 */
package app.featureutils

import android.app.Application
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.webkit.internal.WebViewFeatureInternal
import com.esri.agsutilities.locationsettings.GpsDevice
import com.esri.agsutilities.locationsettings.InternalGpsDevice
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.PolylineBuilder
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer
import com.esri.arcgisruntime.layers.SubtypeSublayer
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.symbology.Renderer
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.R
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaElement
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaGroup
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaRelationship
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaText
import java.io.File
import java.util.GregorianCalendar
import java.util.UUID
import logging.AppLogger

class FeatureUtils {

  companion object {

    private const val XOR_KEY = ""

    @JvmStatic
    fun isClosed(polyline: Polyline): Boolean {
      if (polyline.parts.isEmpty()) return false

      val part = polyline.parts.first()

      if (part.pointCount < 4) return false

      return part.points.first() == part.points.last()
    }

    @JvmStatic
    fun isReadOnly(feature: ArcGISFeature): Boolean {
      // Features with read only feature tables cannot be edited.
      // An editable table is read only when both canEditGeometry() and canAdd() are false.
      return !feature.featureTable.isEditable || !feature.featureTable.canEditGeometry() && !feature.featureTable.canAdd()
    }

    @JvmStatic
    fun isForceDarkSupported(): Boolean {
      // valueOf on an enum throws IllegalArgumentException if no constant has that name; either
      // the framework or the installed WebView supporting the feature counts as supported.
      val feature = WebViewFeatureInternal.valueOf("FORCE_DARK")
      return feature.isSupportedByFramework() || feature.isSupportedByWebView()
    }

    // Identify features which are floor aware.
    @JvmStatic
    fun hasFloorDefinition(feature: ArcGISFeature): Boolean =
      (feature.featureTable?.layer as? FeatureLayer)?.floorDefinition != null

    @JvmStatic
    fun isNumericType(type: com.esri.arcgisruntime.data.Field.Type?): Boolean {
      return type === com.esri.arcgisruntime.data.Field.Type.DOUBLE ||
        type === com.esri.arcgisruntime.data.Field.Type.FLOAT ||
        type === com.esri.arcgisruntime.data.Field.Type.INTEGER ||
        type === com.esri.arcgisruntime.data.Field.Type.SHORT
    }

    /** The value as a number when it is one; else null (GnssSampleHandler passes values that are not numbers through unchanged). */
    @JvmStatic
    fun toNumberOrNull(value: Any?): Number? = value as? Number

    @JvmStatic
    fun getRelationshipKeyFields(feature: ArcGISFeature, relationshipRole: RelationshipRole): List<String> {
      val layerInfo = feature.featureTable.layerInfo ?: return emptyList()
      return layerInfo.relationshipInfos
        .filter { it.role == relationshipRole }
        .map { it.keyField }
    }

    @JvmStatic
    fun removePoint(polyline: Polyline, partIndex: Int, pointIndex: Int): Polyline? {
      if (polyline.parts.sumOf { it.size } < 2) return null

      val polylineBuilder = PolylineBuilder(polyline)

      val part = polylineBuilder.parts.get(partIndex)

      part.removePoint(pointIndex)

      // A part left with no points is dropped so the result holds no empty parts.
      if (part.pointCount == 0) polylineBuilder.parts.remove(part)

      return polylineBuilder.toGeometry()
    }

    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap {
      val intrinsicWidth = drawable.intrinsicWidth
      val intrinsicHeight = drawable.intrinsicHeight
      if (drawable is BitmapDrawable) {
        return if (intrinsicWidth == drawable.bitmap.width &&
          intrinsicHeight == drawable.bitmap.height
        ) {
          // The drawable's own bitmap is returned rather than a copy, so callers share it with the
          // drawable.
          drawable.bitmap
        } else {
          Bitmap.createScaledBitmap(drawable.bitmap, intrinsicWidth, intrinsicHeight, true)
        }
      }
      // Coordinates are copied into ints because setBounds may update the same Rect instance that
      // bounds returned; the bounds are restored after drawing so the drawable renders as before
      // elsewhere.
      val oldBounds = drawable.bounds
      val oldLeft = oldBounds.left
      val oldTop = oldBounds.top
      val oldRight = oldBounds.right
      val oldBottom = oldBounds.bottom
      val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
      drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
      val canvas = Canvas(bitmap)
      drawable.draw(canvas)
      drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
      return bitmap
    }

    @JvmStatic
    fun getSymbolSafely(renderer: Renderer, feature: Feature): Symbol? {
      return try {
        renderer.getSymbol(feature)
      } catch (throwable: Throwable) {
        AppLogger.log("Renderer.getSymbol() failed.", AppLogger.LogCategory.Debug, throwable)
        null
      }
    }

    @JvmStatic
    fun xorChars(set: List<Number>): String {
      // An empty list returns an empty string before the key is read.
      if (set.isEmpty()) {
        return ""
      }
      val array = XOR_KEY.toCharArray()
      val keySize = array.size
      val builder = StringBuilder()
      // Character i is combined with key character at i modulo the key length, so the key repeats
      // over longer inputs.
      for (i in set.indices) {
        val xored = (set[i].toInt() xor array[i % keySize].code).toChar()
        builder.append(xored)
      }
      return builder.toString()
    }

    @JvmStatic
    fun toPopupField(formField: VelmeZaField): PopupField {
      val popupField = PopupField()
      popupField.apply {
        fieldName = formField.fieldName
        isEditable = true
        isVisible = true
        label = formField.label
      }
      return popupField
    }

    @JvmStatic
    fun getCalendarAttribute(key: String, element: GeoElement): GregorianCalendar? {
      // Null when the attribute is absent or holds another type; the string and UUID readers below
      // follow the same rule.
      return getAttribute(key, element) as? GregorianCalendar?
    }

    @JvmStatic
    fun getStringAttribute(key: String, element: GeoElement): String? {
      return getAttribute(key, element) as? String?
    }

    @JvmStatic
    fun getUuidAttribute(key: String, element: GeoElement): UUID? {
      return getAttribute(key, element) as? UUID?
    }

    @JvmStatic
    fun getAttribute(key: String, element: GeoElement): Any? {
      return element.attributes[key]
    }

    @JvmStatic
    fun createColorDrawable(color: Int): ColorDrawable {
      return ColorDrawable(color)
    }

    @JvmStatic
    fun objectsEqual(a: Any?, b: Any?): Boolean {
      // Null-safe equality: two nulls are equal, and a null never equals a non-null value.
      return if (a == null) b == null else a == b
    }

    @JvmStatic
    fun getFormFields(element: VelmeZaElement): List<VelmeZaElement> = when (element) {
      // Every field, including those inside groups, but no text or relationship elements
      is VelmeZaField -> listOf(element)

      // Collects all fields from within this group and adds them to the resulting list
      is VelmeZaGroup -> buildList { element.formElements.forEach { addAll(getFormFields(it)) } }

      // Relationships and text hold no fields
      is VelmeZaRelationship -> emptyList()

      is VelmeZaText -> emptyList()

      else -> emptyList()
    }

    @JvmStatic
    fun generalizePolyline(polyline: Polyline, maxDeviation: Double): Polyline? {
      return try {
        val geometry = GeometryEngine.generalize(
          polyline,
          GeometryEngine.length(polyline) * maxDeviation,
          true
        )
        geometry as? Polyline
      } catch (throwable: Throwable) {
        AppLogger.log("generalize: ", AppLogger.LogCategory.Debug, throwable)
        null
      }
    }

    @JvmStatic
    fun isNearlyClosed(polyline: Polyline): Boolean {
      if (polyline.parts.isEmpty()) return false

      val part = polyline.parts[0]

      // A part with fewer than four points is never treated as closed.
      if (part.pointCount < 4) return false

      // The length covers all parts, while the endpoints come only from the first part.
      val totalPathLength = GeometryEngine.length(polyline)

      val startPoint = part.points.first()
      val endPoint = part.points.last()

      val endPointDistance = GeometryEngine.distanceBetween(startPoint, endPoint)

      // E.g. a path of length 1000 whose ends lie 50 apart gives 0.05, below 0.1, so it counts as
      // nearly closed; a zero-length path gives NaN here and the comparison returns false.
      val distanceRatio = endPointDistance / totalPathLength

      // Compare the line length to distance between endpoints
      return distanceRatio < 0.1
    }

    @JvmStatic
    fun isGeometryEditable(feature: ArcGISFeature): Boolean {
      val featureTable = feature.featureTable ?: return false
      // Feature must have geometry and be editable.
      if (!(featureTable.hasGeometry() && featureTable.isEditable)) return false
      // A feature with no geometry yet passes once its table is editable and has geometry, so
      // geometry can be added to it.
      if (feature.geometry == null) return true
      // Check capabilities of the feature, the feature table and its popup definition.
      return featureTable.canEditGeometry() && feature.canUpdateGeometry() && featureTable.canUpdate(feature) &&
        (featureTable.popupDefinition?.isAllowEditGeometry ?: true)
    }

    @JvmStatic
    fun getDeviceName(device: GpsDevice, resources: Resources): String {
      // Non-internal devices report their own name; the integrated device uses a localized string
      // instead.
      if (device !is InternalGpsDevice) {
        return device.name
      }
      return resources.getString(R.string.location_settings_location_provider_integrated)
    }

    // Identify a floor aware field on a Layer.
    @JvmStatic
    fun getFloorField(feature: ArcGISFeature): String? {
      // Null when the table, its layer or the floor definition is missing, or the layer is not a
      // FeatureLayer.
      val layer = feature.featureTable?.layer as? FeatureLayer ?: return null
      return layer.floorDefinition?.floorField
    }

    @JvmStatic
    fun getExternalFilesDir(viewModel: AndroidViewModel): File? {
      // The null type asks for the root of the app-specific external files directory.
      return viewModel.getApplication<Application>().getExternalFilesDir(null)
    }

    @JvmStatic
    fun getFormFieldsList(element: VelmeZaElement): List<PopupField> = when (element) {
      // Adds this field to the resulting list
      is VelmeZaField -> listOf(toPopupField(element))

      // Collects all fields from within this group and adds them to the resulting list
      is VelmeZaGroup -> buildList { element.formElements.forEach { addAll(getFormFieldsList(it)) } }

      // Relationships and text hold no fields
      is VelmeZaRelationship -> emptyList()

      is VelmeZaText -> emptyList()

      else -> emptyList()
    }

    @JvmStatic
    fun getSublayer(feature: ArcGISFeature): SubtypeSublayer? {
      // Null unless the table's layer is a SubtypeFeatureLayer; the sublayer is chosen by the
      // feature's subtype code.
      val layer = feature.featureTable.layer as? SubtypeFeatureLayer
      return layer?.getSublayerWithSubtypeCode(feature.getFeatureSubtype().code)
    }
  }
}
