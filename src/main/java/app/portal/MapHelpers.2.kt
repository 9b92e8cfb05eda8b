/*
 * Gathers unrelated helpers on one class: an HTTP body-length rule, a GIF-to-bytes transcoder, a
 * component factory, an edit-state predicate, markup-feature JSON building, character classifiers,
 * Json encoder and decoder guards, and arrays of styled-attribute ids. Each interface method works
 * only on its arguments, and none of them keeps state between calls. The companion's arrays and
 * markers are built once, when the companion is first loaded, and are only read after that. The
 * file-level suppression gives access to internal declarations such as the coroutines Symbol.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.portal

// The rest of MapHelpers: members of the merged class that are copies of library code (apache
// httpcore's content length strategy, glide's GIF bytes transcoder, the ML Kit cleaner factory,
// clearcut encoders, androidx.preference and fragment styleable arrays, kotlinx coroutines and
// serialization internals, commonmark character classes) and featureAttributesToJson / apply, which
// wait on app.markup.MarkupFeature and app.state.EditState. No caller calls them through MapHelpers;
// this piece stays out of the build.

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import app.json.PutBooleanAction
import app.json.PutStringsAction
import app.markup.MarkupFeature
import app.state.EditState
import app.ui.Result
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.R
import com.google.android.gms.internal.clearcut.n2_2
import com.google.android.gms.internal.clearcut.o2_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.internal.Symbol as CoroutineSymbol
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * One object serves as all five of these interfaces. INSTANCE, SHARED and DEFAULT are three
 * separate instances, so an identity check between any two of them is false even though they
 * behave the same.
 */
class MapHelpers : org.apache.hc.core5.http.ContentLengthStrategy, androidx.arch.core.util.Function<EditState, Boolean>, com.google.firebase.components.ComponentFactory<Any>, com.bumptech.glide.load.resource.transcode.ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, ByteArray>, sa.a_2 {
    companion object {
        @JvmField
        val INSTANCE = MapHelpers()

        @JvmField
        val clearcutEncoder = n2_2()

        @JvmField
        val clearcutDecoder = o2_2()

        /**
         * Framework attributes come first, then the app's, so styled indices depend on this order.
         */
        @JvmField
        val twoStatePreferenceAttrs =
            intArrayOf(
                android.R.attr.summaryOn,
                android.R.attr.summaryOff,
                android.R.attr.disableDependentsState,
                R.attr.disableDependentsState,
                R.attr.summaryOff,
                R.attr.summaryOn,
            )

        /**
         * Styled values are read by position. Here the framework dialogTitle is index 0 and the
         * app's dialogTitle is index 9, so inserting an entry shifts every later index.
         */
        @JvmField
        val dialogPreferenceAttrs =
            intArrayOf(
                android.R.attr.dialogTitle,
                android.R.attr.dialogMessage,
                android.R.attr.dialogIcon,
                android.R.attr.positiveButtonText,
                android.R.attr.negativeButtonText,
                android.R.attr.dialogLayout,
                R.attr.dialogIcon,
                R.attr.dialogLayout,
                R.attr.dialogMessage,
                R.attr.dialogTitle,
                R.attr.negativeButtonText,
                R.attr.positiveButtonText,
            )

        @JvmField
        val simpleSummaryAttrs = intArrayOf(R.attr.useSimpleSummaryProvider)

        /**
         * The first four entries match listPreferenceAttrs, so indices 0 to 3 mean the same
         * attribute in both arrays. useSimpleSummaryProvider adds index 4.
         */
        @JvmField
        val listPreferenceSummaryAttrs =
            intArrayOf(
                android.R.attr.entries,
                android.R.attr.entryValues,
                R.attr.entries,
                R.attr.entryValues,
                R.attr.useSimpleSummaryProvider,
            )

        @JvmField
        val listPreferenceAttrs =
            intArrayOf(
                android.R.attr.entries,
                android.R.attr.entryValues,
                R.attr.entries,
                R.attr.entryValues,
            )

        /**
         * Sixteen framework entries fill indices 0 to 15, and the app's twenty fill 16 to 35. For
         * example, the framework title is index 4 and the app's title is index 34.
         */
        @JvmField
        val preferenceAttrs =
            intArrayOf(
                android.R.attr.icon,
                android.R.attr.persistent,
                android.R.attr.enabled,
                android.R.attr.layout,
                android.R.attr.title,
                android.R.attr.selectable,
                android.R.attr.key,
                android.R.attr.summary,
                android.R.attr.order,
                android.R.attr.widgetLayout,
                android.R.attr.dependency,
                android.R.attr.defaultValue,
                android.R.attr.shouldDisableView,
                android.R.attr.fragment,
                android.R.attr.singleLineTitle,
                android.R.attr.iconSpaceReserved,
                R.attr.allowDividerAbove,
                R.attr.allowDividerBelow,
                R.attr.defaultValue,
                R.attr.dependency,
                R.attr.enableCopying,
                R.attr.enabled,
                R.attr.fragment,
                R.attr.icon,
                R.attr.iconSpaceReserved,
                R.attr.isPreferenceVisible,
                R.attr.key,
                R.attr.layout,
                R.attr.order,
                R.attr.persistent,
                R.attr.selectable,
                R.attr.shouldDisableView,
                R.attr.singleLineTitle,
                R.attr.summary,
                R.attr.title,
                R.attr.widgetLayout,
            )

        /**
         * initialExpandedChildrenCount has no framework entry here, so it sits at index 1, between
         * the two orderingFromXml entries.
         */
        @JvmField
        val preferenceGroupAttrs =
            intArrayOf(
                android.R.attr.orderingFromXml,
                R.attr.initialExpandedChildrenCount,
                R.attr.orderingFromXml,
            )

        /**
         * The app's pair lists maxHeight before maxWidth, the reverse of the framework pair. So
         * index 2 is maxHeight and index 3 is maxWidth.
         */
        @JvmField
        val previewAttrs =
            intArrayOf(
                android.R.attr.maxWidth,
                android.R.attr.maxHeight,
                R.attr.maxHeight,
                R.attr.maxWidth,
            )

        /**
         * Only layout and max come from the framework, at indices 0 and 1. The five app entries
         * follow at 2 to 6.
         */
        @JvmField
        val seekBarPreferenceAttrs =
            intArrayOf(
                android.R.attr.layout,
                android.R.attr.max,
                R.attr.adjustable,
                R.attr.min,
                R.attr.seekBarIncrement,
                R.attr.showSeekBarValue,
                R.attr.updatesContinuously,
            )

        /**
         * The framework's five entries sit at indices 0 to 4 and the app's five at 5 to 9. The
         * first three framework entries are in the same order as in twoStatePreferenceAttrs.
         */
        @JvmField
        val switchCompatAttrs =
            intArrayOf(
                android.R.attr.summaryOn,
                android.R.attr.summaryOff,
                android.R.attr.disableDependentsState,
                android.R.attr.switchTextOn,
                android.R.attr.switchTextOff,
                R.attr.disableDependentsState,
                R.attr.summaryOff,
                R.attr.summaryOn,
                R.attr.switchTextOff,
                R.attr.switchTextOn,
            )

        /**
         * This array has the same ten entries in the same order as switchCompatAttrs, so an index
         * names the same attribute in either one.
         */
        @JvmField
        val switchAttrs =
            intArrayOf(
                android.R.attr.summaryOn,
                android.R.attr.summaryOff,
                android.R.attr.disableDependentsState,
                android.R.attr.switchTextOn,
                android.R.attr.switchTextOff,
                R.attr.disableDependentsState,
                R.attr.summaryOff,
                R.attr.summaryOn,
                R.attr.switchTextOff,
                R.attr.switchTextOn,
            )

        @JvmField
        val SHARED = MapHelpers()

        /**
         * Each CoroutineSymbol is its own object, so a slot holding noneMarker can be told apart
         * from one holding null or pendingMarker.
         */
        @JvmField
        val noneMarker = CoroutineSymbol("NONE")

        @JvmField
        val pendingMarker = CoroutineSymbol("PENDING")

        @JvmField
        val DEFAULT = MapHelpers()

        /**
         * Index 0 is name, 1 is id and 2 is tag. tagAttrs leaves out id, so in that array tag
         * moves to index 1.
         */
        @JvmField
        val viewAttrs =
            intArrayOf(
                android.R.attr.name,
                android.R.attr.id,
                android.R.attr.tag,
            )

        @JvmField
        val tagAttrs =
            intArrayOf(
                android.R.attr.name,
                android.R.attr.tag,
            )

        /**
         * Each call returns a new flow. MutableStateFlow ignores a set whose value equals the
         * current one, so collectors see only changes.
         */
        @JvmStatic
        fun <T> createStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

        /**
         * Builds the attribute object for one markup feature. For example, versionAdded 7,
         * withGroup true and a null label give OBJECTID 7, name 7, label "", the feature's notes,
         * visible 1 and groupId 7.
         */
        @JvmStatic
        fun featureAttributesToJson(
            feature: MarkupFeature,
            versionAdded: Int,
            withGroup: Boolean,
        ): JsonObject {
            // Keys go in as OBJECTID, name, label, notes, visible and then groupId, and the built
            // JsonObject keeps that insertion order.
            val json =
                buildJsonObject {
                    // The same number fills OBJECTID, name and groupId, so all three always match.
                    put("OBJECTID", JsonPrimitive(versionAdded))
                    put("name", JsonPrimitive(versionAdded))
                    // A null label or notes becomes an empty string, so both keys are always
                    // present.
                    put("label", feature.label.value ?: "")
                    put("notes", feature.notes.value ?: "")
                    // Every feature is written as visible.
                    put("visible", JsonPrimitive(1))
                    // groupId is omitted entirely, not written as null, when withGroup is false.
                    if (withGroup) {
                        put("groupId", JsonPrimitive(versionAdded))
                    }
                }
            return json
        }

        /**
         * The general category is checked first, so punctuation outside ASCII counts as
         * punctuation. The fixed code-point list below is consulted only when the category does
         * not match.
         */
        @JvmStatic
        fun isPunctuationCodePoint(codePoint: Int): Boolean =
            when (Character.getType(codePoint)) {
                // These general categories are treated as punctuation; the second check also
                // admits the listed ASCII symbols whose categories fall outside this list.
                20, 21, 22, 23, 24, 29, 30 -> true
                else -> when (codePoint) {
                    // This branch is reached only when the category did not match. Any code point
                    // not named here returns false.
                    36, 43, 60, 61, 62, 94, 96, 124, 126 -> true
                    else -> false
                }
            }

        /**
         * The five listed code points return true without their category being looked up. Every
         * other code point, including supplementary ones, is judged by its category alone.
         */
        @JvmStatic
        fun isWhitespace(codePoint: Int): Boolean =
            when (codePoint) {
                // Tab, line feed, form feed, carriage return and space, plus any code point whose
                // category is 12.
                9, 10, 12, 13, 32 -> true
                else -> Character.getType(codePoint) == 12
            }

        /**
         * Tests one UTF-16 char against four ASCII ranges only. For example, '_' falls in '['..'`'
         * and gives true, while '0' lies between '/' and ':' and gives false.
         */
        @JvmStatic
        fun isAsciiPunctuation(char: Char): Boolean =
            when (char) {
                in '!'..'/', in ':'..'@', in '['..'`', in '{'..'~' -> true
                else -> false
            }

        /**
         * Returns nothing on success and does not keep the cast encoder. It only guards the call,
         * throwing IllegalStateException through error when the encoder is not a JsonEncoder.
         */
        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            (encoder as? JsonEncoder)
                ?: error("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}")
        }

        /**
         * Works the same way as requireJsonEncoder, but returns the cast decoder so the caller can
         * read JSON elements from it.
         */
        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): JsonDecoder =
            (decoder as? JsonDecoder)
                ?: error("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }

    /**
     * Any other state, including null, counts as enabled.
     */
    override fun apply(input: EditState?): Boolean =
        when (input) {
            is EditState.Loaded -> input.enabled
            is EditState.Changed -> input.enabled
            else -> true
        }

    /**
     * Takes the GifDrawable out of its resource and wraps the bytes of its buffer in a new
     * BytesResource. The options argument is not read.
     */
    override fun transcode(
        container: com.bumptech.glide.load.engine.Resource<com.bumptech.glide.load.resource.gif.GifDrawable>,
        extension: com.bumptech.glide.load.Options,
    ): com.bumptech.glide.load.engine.Resource<ByteArray> {
        // The GIF's source bytes, copied out of its buffer.
        return com.bumptech.glide.load.resource.bytes.BytesResource(com.bumptech.glide.util.ByteBufferUtil.toBytes(container.get().buffer))
    }

    /**
     * The container argument is not used, so each call returns a new cleaner from Cleaner.create.
     */
    override fun create(input: com.google.firebase.components.ComponentContainer): Any {
        // The cleaner's daemon thread drains its reference queue, so it never keeps the process
        // alive on exit.
        return com.google.mlkit.common.sdkinternal.Cleaner.create()
    }

    /**
     * Returns -1 for a chunked body, the parsed Content-Length for a valid length, and
     * -9223372036854775807 when neither header is present. That last value differs from -1 and
     * from any accepted length, since negative lengths are rejected.
     */
    @Throws(org.apache.hc.core5.http.ProtocolException::class)
    override fun determineLength(message: org.apache.hc.core5.http.HttpMessage): Long {
        // A null message fails here, before any header is read.
        org.apache.hc.core5.util.Args.notNull(message, "HTTP message")
        // Transfer-Encoding wins over Content-Length: chunked gives -1 and any other coding
        // throws.
        return message.getFirstHeader("Transfer-Encoding")?.let { transferEncoding ->
            if ("chunked".equals(transferEncoding.value, ignoreCase = true)) {
                -1L
            } else {
                // Any coding other than chunked, such as gzip, throws here even when a
                // Content-Length header is also present, because that header is never read on this
                // branch.
                throw org.apache.hc.core5.http.NotImplementedException("Unsupported transfer encoding: ${transferEncoding.value}")
            }
        } ?: run {
            // More than one Content-Length header is rejected outright instead of picking one of
            // them.
            if (message.countHeaders("Content-Length") > 1) {
                // The count check runs before parsing, so two Content-Length headers carrying the
                // same number still throw.
                throw org.apache.hc.core5.http.ProtocolException("Multiple Content-Length headers")
            }
            message.getFirstHeader("Content-Length")?.let { contentLength ->
                try {
                    // parseLong takes the value as given. For example, "42" gives 42, while "4.2"
                    // or "" throws NumberFormatException, which the catch below turns into a
                    // ProtocolException.
                    java.lang.Long.parseLong(contentLength.value)
                } catch (e: NumberFormatException) {
                    // A value that parses but is negative, such as "-3", gets past this catch and
                    // is rejected by the check that follows.
                    throw org.apache.hc.core5.http.ProtocolException("Invalid content length: ${contentLength.value}")
                }.also { if (it < 0L) throw org.apache.hc.core5.http.ProtocolException("Negative content length: ${contentLength.value}") }
            } ?: -9223372036854775807L
        }
    }
}
