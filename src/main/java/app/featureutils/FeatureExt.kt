/*
 * Each member passes its receiver, then its other arguments, straight to one FeatureUtils helper
 * and returns that result unchanged, so what happens on null, missing or failing input is decided
 * by the helper alone.
 */
package app.featureutils

import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.layers.SubtypeSublayer
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.symbology.Renderer
import com.esri.arcgisruntime.symbology.Symbol
import java.util.GregorianCalendar

// Extension forms of the FeatureUtils helpers, for Kotlin callers.

val ArcGISFeature.isGeometryEditable: Boolean
  get() = FeatureUtils.isGeometryEditable(this)

fun ArcGISFeature.relationshipKeyFields(relationshipRole: RelationshipRole): List<String> =
  FeatureUtils.getRelationshipKeyFields(this, relationshipRole)

fun ArcGISFeature.getSublayer(): SubtypeSublayer? = FeatureUtils.getSublayer(this)

fun Renderer.getSymbolSafely(feature: Feature): Symbol? = FeatureUtils.getSymbolSafely(this, feature)

/**
 * Unlike the extension forms above, this and getAttributeDate take the key before the element, in
 * the same order as the FeatureUtils helper they call.
 */
fun getAttributeString(key: String, element: GeoElement): String? = FeatureUtils.getStringAttribute(key, element)

fun getAttributeDate(key: String, element: GeoElement): GregorianCalendar? = FeatureUtils.getCalendarAttribute(key, element)
