/*
 * Keeps stateless static helpers in the companion object beside a few instance members: three
 * markdown link scanners that share one cursor contract, serialization descriptor helpers in which
 * getJsonKind runs a map's key through resolveDescriptor before judging it, and hash, KType and
 * camera rotation arithmetic. The scanners only peek and advance the LinkScanner they are given
 * and stop before the character that ends them, so callers learn where the scan ended from the
 * scanner's position as well as from the returned Boolean. The reflected view flags field is
 * cached in companion fields that every instance shares.
 */
package app.featureutils

import android.app.Application
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.lifecycle.AndroidViewModel
import camera.CameraLogger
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
import com.google.android.gms.internal.clearcut.j_2
import com.google.mlkit.vision.common.internal.MobileVisionBase
import configurators.EncoderRegistrar
import descriptorcache.NameCache
import com.bumptech.glide.provider.EncoderRegistry
import encoding.*
import java.io.File
import java.io.Serializable
import java.lang.reflect.Field
import java.util.GregorianCalendar
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListMap
import jsonerrors.JsonErrors
import jsonmode.JsonKind
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import logging.AppLogger
import markdown.LinkScanner
import polylines.getNumberOfLines
import app.popup.expression.PopupExpressionManager
import app.portal.FeatureExtensions
import app.portal.MapHelpers
import webfeatures.WebFeatureFlags

// The rest of FeatureUtils: members of the merged class that are copies of library code (firebase
// encoders, ML Kit, commonmark link scanning, kotlinx.serialization descriptors, camera rotation,
// transition view flags) and hasFieldCode, which waits for PopupExpressionManager. No caller calls
// them through FeatureUtils; this piece stays out of the build.
class FeatureUtils : ModelPreloader, j_2, EncoderRegistrar {

  /**
   * Takes this instance's monitor and releases it at once, so the call blocks until any other
   * thread holding it leaves its synchronized block.
   */
  fun synchronizeOn(index: Int) {
    synchronized(this) {}
  }

  // Writes the visibility bits directly into View.mViewFlags.
  fun setViewVisibility(view: View, visibility: Int) {
    // The lookup is not repeated once the flag is set, and the flag is set whether or not the
    // field was found; the cache lives in companion fields that every instance shares.
    if (!viewFlagsFieldFetched) {
      try {
        viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
        viewFlagsField!!.apply { isAccessible = true }
      } catch (ignored: NoSuchFieldException) {
        Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
      }
      viewFlagsFieldFetched = true
    }
    if (viewFlagsField != null) {
      try {
        val f = viewFlagsField!!
        // Clears the visibility bits under mask 0xC (View.INVISIBLE is 4, View.GONE is 8) and ORs
        // in the new value; e.g. flags 0x18 with View.VISIBLE (0) become 0x10, and with View.GONE
        // become 0x18 again.
        val vf = f.getInt(view) and 0xC.inv() or visibility
        // Writes the field directly, so no method of the view runs and none of its visibility
        // callbacks or layout requests follow.
        f.setInt(view, vf)
      } catch (ignored: IllegalAccessException) {
      }
    }
  }

  override fun onModelPreloadError(e: Exception) {
    // Passes the exception on with a fixed tag and message; nothing is rethrown to the caller.
    MobileVisionBase.e.b("MobileVisionBase", "Error preloading model resource", e)
  }

  /**
   * Returns a new, empty ConcurrentSkipListMap on each call; without a comparator its keys must be
   * mutually Comparable, and it rejects null keys and values.
   */
  override fun f(): Any = ConcurrentSkipListMap<Any, Any>()

  /**
   * Pairs each payload class with the INSTANCE of the encoder named after it, so every class
   * listed here is encoded by one shared singleton rather than a new encoder.
   */
  override fun configure(registry: EncoderRegistry) {
    registry.register(PayloadM4::class.java, PayloadM4Encoder.INSTANCE)
    registry.register(PayloadQ5::class.java, PayloadQ5Encoder.INSTANCE)
    registry.register(PayloadN4::class.java, PayloadN4Encoder.INSTANCE)
    registry.register(PayloadQ4::class.java, PayloadQ4Encoder.INSTANCE)
    registry.register(PayloadO4::class.java, PayloadO4Encoder.INSTANCE)
    registry.register(PayloadP4::class.java, PayloadP4Encoder.INSTANCE)
    registry.register(PayloadZ3::class.java, PayloadZ3Encoder.INSTANCE)
    registry.register(PayloadY3::class.java, PayloadY3Encoder.INSTANCE)
    registry.register(PayloadF4::class.java, PayloadF4Encoder.INSTANCE)
    registry.register(PayloadN5::class.java, PayloadN5Encoder.INSTANCE)
    registry.register(PayloadW3::class.java, PayloadW3Encoder.INSTANCE)
    registry.register(PayloadV3::class.java, PayloadV3Encoder.INSTANCE)
    registry.register(PayloadT4::class.java, PayloadT4Encoder.INSTANCE)
    registry.register(PayloadU5::class.java, PayloadU5Encoder.INSTANCE)
    registry.register(PayloadE4::class.java, PayloadE4Encoder.INSTANCE)
    registry.register(PayloadC4::class.java, PayloadC4Encoder.INSTANCE)
    registry.register(PayloadL5::class.java, PayloadL5Encoder.INSTANCE)
    registry.register(PayloadS4::class.java, PayloadS4Encoder.INSTANCE)
    registry.register(PayloadS5::class.java, PayloadS5Encoder.INSTANCE)
    registry.register(PayloadU4::class.java, PayloadU4Encoder.INSTANCE)
    registry.register(PayloadX4::class.java, PayloadX4Encoder.INSTANCE)
    registry.register(PayloadW4::class.java, PayloadW4Encoder.INSTANCE)
    registry.register(PayloadV4::class.java, PayloadV4Encoder.INSTANCE)
    registry.register(PayloadC5::class.java, PayloadC5Encoder.INSTANCE)
    registry.register(PayloadD5::class.java, PayloadD5Encoder.INSTANCE)
    registry.register(PayloadF5::class.java, PayloadF5Encoder.INSTANCE)
    registry.register(PayloadE5::class.java, PayloadE5Encoder.INSTANCE)
    registry.register(PayloadR4::class.java, PayloadR4Encoder.INSTANCE)
    registry.register(PayloadG5::class.java, PayloadG5Encoder.INSTANCE)
    registry.register(PayloadH5::class.java, PayloadH5Encoder.INSTANCE)
    registry.register(PayloadI5::class.java, PayloadI5Encoder.INSTANCE)
    registry.register(PayloadK5::class.java, PayloadK5Encoder.INSTANCE)
    registry.register(PayloadJ5::class.java, PayloadJ5Encoder.INSTANCE)
    registry.register(PayloadB5::class.java, PayloadB5Encoder.INSTANCE)
    registry.register(PayloadJ4::class.java, PayloadJ4Encoder.INSTANCE)
    registry.register(PayloadZ4::class.java, PayloadZ4Encoder.INSTANCE)
    registry.register(PayloadY4::class.java, PayloadY4Encoder.INSTANCE)
    registry.register(PayloadA5::class.java, PayloadA5Encoder.INSTANCE)
    registry.register(PayloadM5::class.java, PayloadM5Encoder.INSTANCE)
    registry.register(PayloadR5::class.java, PayloadR5Encoder.INSTANCE)
    registry.register(PayloadN3::class.java, PayloadN3Encoder.INSTANCE)
    registry.register(PayloadL3::class.java, PayloadL3Encoder.INSTANCE)
    registry.register(PayloadK3::class.java, PayloadK3Encoder.INSTANCE)
    registry.register(PayloadM3::class.java, PayloadM3Encoder.INSTANCE)
    registry.register(PayloadP3::class.java, PayloadP3Encoder.INSTANCE)
    registry.register(PayloadO3::class.java, PayloadO3Encoder.INSTANCE)
    registry.register(PayloadQ3::class.java, PayloadQ3Encoder.INSTANCE)
    registry.register(PayloadR3::class.java, PayloadR3Encoder.INSTANCE)
    registry.register(PayloadS3::class.java, PayloadS3Encoder.INSTANCE)
    registry.register(PayloadT3::class.java, PayloadT3Encoder.INSTANCE)
    registry.register(PayloadU3::class.java, PayloadU3Encoder.INSTANCE)
    registry.register(PayloadG0::class.java, PayloadG0Encoder.INSTANCE)
    registry.register(PayloadI0::class.java, PayloadI0Encoder.INSTANCE)
    registry.register(PayloadH0::class.java, PayloadH0Encoder.INSTANCE)
    registry.register(PayloadI4::class.java, PayloadI4Encoder.INSTANCE)
    registry.register(PayloadA4::class.java, PayloadA4Encoder.INSTANCE)
    registry.register(PayloadP::class.java, PayloadPEncoder.INSTANCE)
    registry.register(PayloadO::class.java, PayloadOEncoder.INSTANCE)
    registry.register(PayloadB4::class.java, PayloadB4Encoder.INSTANCE)
    registry.register(PayloadR::class.java, PayloadREncoder.INSTANCE)
    registry.register(PayloadQ::class.java, PayloadQEncoder.INSTANCE)
    registry.register(PayloadV::class.java, PayloadVEncoder.INSTANCE)
    registry.register(PayloadU::class.java, PayloadUEncoder.INSTANCE)
    registry.register(PayloadT::class.java, PayloadTEncoder.INSTANCE)
    registry.register(PayloadS::class.java, PayloadSEncoder.INSTANCE)
    registry.register(PayloadX::class.java, PayloadXEncoder.INSTANCE)
    registry.register(PayloadW::class.java, PayloadWEncoder.INSTANCE)
    registry.register(PayloadZ::class.java, PayloadZEncoder.INSTANCE)
    registry.register(PayloadY::class.java, PayloadYEncoder.INSTANCE)
    registry.register(PayloadF0::class.java, PayloadF0Encoder.INSTANCE)
    registry.register(PayloadE0::class.java, PayloadE0Encoder.INSTANCE)
    registry.register(PayloadB0::class.java, PayloadB0Encoder.INSTANCE)
    registry.register(PayloadA0::class.java, PayloadA0Encoder.INSTANCE)
    registry.register(PayloadD0::class.java, PayloadD0Encoder.INSTANCE)
    registry.register(PayloadC0::class.java, PayloadC0Encoder.INSTANCE)
    registry.register(PayloadO5::class.java, PayloadO5Encoder.INSTANCE)
    registry.register(PayloadH4::class.java, PayloadH4Encoder.INSTANCE)
    registry.register(PayloadK4::class.java, PayloadK4Encoder.INSTANCE)
  }

  companion object {
    /**
     * Null both before the lookup and after a failed one; only viewFlagsFieldFetched tells the two
     * apart.
     */
    @JvmField
    var viewFlagsField: Field? = null

    @JvmField
    var viewFlagsFieldFetched = false

    @JvmField
    val instance = FeatureUtils()

    @JvmField
    val secondInstance = FeatureUtils()

    @JvmField
    val thirdInstance = FeatureUtils()

    /**
     * Returned by toDescriptorArray for null or empty lists, so those calls allocate nothing.
     */
    @JvmField
    val emptyDescriptors: Array<SerialDescriptor> = arrayOf()

    /**
     * Limit on open unescaped '(' in a plain link destination: the parenthesis that would make it
     * 33 fails the scan without being consumed.
     */
    private const val MAX_PAREN_DEPTH = 32

    /**
     * Accepted by surfaceRotationToDegrees; the values match android.view.Surface.ROTATION_0 to
     * ROTATION_270.
     */
    private const val SURFACE_ROTATION_0 = 0
    private const val SURFACE_ROTATION_90 = 1
    private const val SURFACE_ROTATION_180 = 2
    private const val SURFACE_ROTATION_270 = 3

    private const val TAG = "CameraOrientationUtil"

    @JvmStatic
    fun combineHash(hash: Int, value: Serializable?): Int {
      // Multiplies the running hash by 37 before adding, so the order of values matters and null
      // counts as 0; e.g. combineHash(1, "a") is 37 + 97 = 134, and large results wrap around in
      // Int arithmetic.
      return hash * 37 + (value?.hashCode() ?: 0)
    }

    @JvmStatic
    fun getKClass(type: KType): KClass<*> {
      // A type parameter's classifier throws instead of returning; e.g. List<String> gives
      // List::class, while T gives IllegalStateException.
      return when (val classifier = type.classifier) {
        is KClass<*> -> classifier
        else -> throw IllegalStateException("Only KClass supported as classifier, got $classifier")
      }
    }

    /**
     * The first character picks the form: inside angle brackets, or plain with nested parentheses.
     * On true the scanner stands just after '>' or at the character that ended the plain form.
     */
    @JvmStatic
    fun isValidLinkDestination(scanner: LinkScanner): Boolean {
      if (!scanner.hasNext()) {
        return false
      }

      if (scanner.accept('<')) {

        // A newline, a second '<' or the end of input before '>' fails the angle form, but a space
        // does not, so "<a b>" succeeds.
        while (scanner.hasNext()) {
          val ch = scanner.peek()

          if (ch == '\n' || ch == '<') {
            return false
          } else if (ch == '>') {
            scanner.advance()
            return true
          } else if (ch == '\\') {
            // A backslash consumes itself and also the next character when
            // MapHelpers.isAsciiPunctuation accepts it, so an escaped character never closes or
            // breaks the destination.
            scanner.advance()

            if (MapHelpers.isAsciiPunctuation(scanner.peek())) {
              scanner.advance()
            }
          } else {
            scanner.advance()
          }
        }
        return false
      } else {
        // depth counts open unescaped '(' not yet closed; isEmpty stays true until any character
        // is consumed.
        var depth = 0

        var isEmpty = true

        // Running out of input leaves the loop and returns true even with parentheses still open,
        // e.g. "a(b".
        while (scanner.hasNext()) {
          val ch = scanner.peek()

          if (ch == '\\') {
            scanner.advance()

            if (MapHelpers.isAsciiPunctuation(scanner.peek())) {
              scanner.advance()
            }

            isEmpty = false
          } else if (ch == '(') {
            depth++

            if (depth > MAX_PAREN_DEPTH) {
              return false
            }

            scanner.advance()
            isEmpty = false
          } else if (ch == ')') {
            // An unmatched ')' ends the destination unconsumed; e.g. in "a(b))" the scan stops
            // before the last ')' and returns true.
            if (depth == 0) {
              break
            }

            depth--
            scanner.advance()
            isEmpty = false
          } else if (ch == ' ' || ch.isISOControl()) {
            // A space or control character ends the destination and is left unconsumed; the result
            // is true only if something came before it, so "a b" is true and " b" is false.
            return !isEmpty
          } else {
            scanner.advance()
            isEmpty = false
          }
        }

        // Allow empty destination URLs
        return true
      }
    }

    /**
     * Advances to the label's closing ']' and leaves it unconsumed; an unescaped '[' returns false
     * before it, and backslash escapes work as in isValidLinkDestination.
     */
    @JvmStatic
    fun scanLinkLabel(scanner: LinkScanner): Boolean {
      while (scanner.hasNext()) {
        when (scanner.peek()) {
          '[' -> return false
          ']' -> return true
          '\\' -> {
            scanner.advance()

            if (MapHelpers.isAsciiPunctuation(scanner.peek())) {
              scanner.advance()
            }
          }
          else -> {
            scanner.advance()
          }
        }
      }

      // The input ended without a ']', yet the result is true as when one is found; only the
      // scanner's position tells the two apart.
      return true
    }

    /**
     * Advances to the first unescaped ch without consuming it and returns true, also when the
     * input ends first; when ch is ')', an unescaped '(' returns false, so "ab(c)" fails at '('
     * while "ab)" stops before ')'.
     */
    @JvmStatic
    fun scanUntil(scanner: LinkScanner, ch: Char): Boolean {
      while (scanner.hasNext()) {
        val nextCh = scanner.peek()

        when (nextCh) {
          '\\' -> {
            scanner.advance()

            if (MapHelpers.isAsciiPunctuation(scanner.peek())) {
              scanner.advance()
            }
          }
          // Tested before the '(' branch, so with ch '(' the scan stops at '(' with true; an
          // escaped ch never gets here because the branch above consumes it.
          ch -> {
            return true
          }
          '(' -> {
            if (ch == ')') {
              return false
            } else {
              scanner.advance()
            }
          }
          else -> {
            scanner.advance()
          }
        }
      }

      return true
    }

    @JvmStatic
    fun surfaceRotationToDegrees(rotation: Int): Int {
      // Any value other than the four constants throws IllegalArgumentException; e.g. 1 gives 90
      // and 3 gives 270.
      return when (rotation) {
        SURFACE_ROTATION_0 -> 0
        SURFACE_ROTATION_90 -> 90
        SURFACE_ROTATION_180 -> 180
        SURFACE_ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
      }
    }

    /**
     * Picks how [desc] is written as JSON: as a polymorphic object, a list, a map or a plain object.
     */
    @JvmStatic
    fun getJsonKind(desc: SerialDescriptor, json: Json): JsonKind = when {
      desc.kind is PolymorphicKind -> JsonKind.POLY_OBJ
      desc.kind == StructureKind.LIST -> JsonKind.LIST
      desc.kind == StructureKind.MAP -> {
        // Resolving the key first means a contextual or inline key is judged by the descriptor it
        // stands for; e.g. a value class wrapping Int counts as a primitive key.
        val keyDescriptor = resolveDescriptor(desc.getElementDescriptor(0), json.serializersModule)
        val keyKind = keyDescriptor.kind
        // Primitive and enum keys give MAP, e.g. Map<String, Int>; any other key type gives LIST
        // when allowStructuredMapKeys is on and throws otherwise.
        if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
          JsonKind.MAP
        } else if (json.configuration.allowStructuredMapKeys) {
          JsonKind.LIST
        } else {
          throw JsonErrors.nonStringKeyError(keyDescriptor)
        }
      }
      else -> JsonKind.OBJ
    }

    @JvmStatic
    fun getElementNames(descriptor: SerialDescriptor): Set<String> {
      // Uses the set the descriptor already keeps, skipping the rebuild below.
      if (descriptor is NameCache) return descriptor.elementNames
      val names = HashSet<String>(descriptor.elementsCount)
      repeat(descriptor.elementsCount) { idx ->
        names.add(descriptor.getElementName(idx))
      }
      return names
    }

    // Follows contextual and inline descriptors down to the descriptor that is actually written.
    @JvmStatic
    fun resolveDescriptor(descriptor: SerialDescriptor, module: SerializersModule): SerialDescriptor =
      when (descriptor.kind) {
        // The module's serializer for the captured class replaces a contextual descriptor and is
        // resolved in turn; with no captured class or no registration the descriptor comes back
        // unchanged.
        SerialKind.CONTEXTUAL -> {
          val contextualDescriptor = descriptor.capturedKClass?.let { module.getContextual(it) }?.descriptor
          contextualDescriptor?.let { resolveDescriptor(it, module) } ?: descriptor
        }
        else -> {
          // An inline descriptor is unwrapped to its only element and resolved again, so nested
          // value classes reduce to the innermost type.
          if (descriptor.isInline) {
            resolveDescriptor(descriptor.getElementDescriptor(0), module)
          } else descriptor
        }
      }

    /**
     * A null or empty list gives the shared emptyDescriptors array; any other list gives a new
     * array in list order.
     */
    @JvmStatic
    fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> =
      if (this.isNullOrEmpty()) emptyDescriptors else toTypedArray()

    @JvmStatic
    fun getRelativeImageRotation(
      destRotationDegrees: Int,
      sourceRotationDegrees: Int,
      isOppositeFacing: Boolean
    ): Int {
      // Opposite-facing subtracts and adds 360 to stay non-negative; e.g. source 270 and dest 90
      // give (270 - 90 + 360) % 360 = 180 opposite-facing and (270 + 90) % 360 = 0 otherwise, and
      // inputs from 0 to 359 keep the result in that range.
      val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
      } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
      }
      if (CameraLogger.isDebugEnabled(TAG)) {
        // The message is formatted but not written anywhere.
        String.format(
          "getRelativeImageRotation: destRotationDegrees=%s, " +
            "sourceRotationDegrees=%s, " + "isOppositeFacing=%s, " + "result=%s",
          destRotationDegrees,
          sourceRotationDegrees,
          isOppositeFacing,
          result
        )
        CameraLogger.isDebugEnabled(TAG)
      }
      return result
    }

    @JvmStatic
    fun hasFieldCode(field: PopupField): Boolean {
      // Decides from the field's name alone, not from its value or type, by whether
      // PopupExpressionManager.extractExpressionName returns a name for it.
      return PopupExpressionManager.extractExpressionName(field.fieldName) != null
    }
  }
}
