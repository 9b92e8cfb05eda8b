/*
 * Stores the GNSS receiver details for one position as a serializable record whose JSON keys are
 * the esrignss_ attribute names, and keeps a per-vertex JSON metadata attachment on non-point
 * features. A record can be built from a feature's attribute map, where each key is looked up
 * without regard to case and coerced to the declared type by the private field helper.
 * updateMetadata finds the stored attachment through getMetadataAttachment and reads it through
 * retrieveMetadata when the caller passes no list. It merges those entries with the new geometry's
 * vertices, the caller's local entries and the feature's current vertices, writes summary accuracy
 * and fix-type attributes onto the feature, then updates or adds the attachment. All encoding and
 * decoding share one lazily built Json instance.
 */
package com.esri.mapping.tools.location

import app.analytics.AttachmentEvent
import app.analytics4.Analytics
import app.location2.GnssUtilKt
import app.portal.awaitFuture
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Attachment
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Multipart
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException
import logging.AppLogger
import app.location2.CalendarSerializer
import app.location2.FixTypeComparator
import app.location2.PositionSourceTypeSerializer
import java.util.Calendar

/**
 * Every property is nullable with a null default except positionSourceType, which must always be
 * supplied; because the shared Json sets encodeDefaults, fields left at their defaults still
 * appear in the encoded JSON.
 */
@Serializable
data class GNSSMetadata(
    @SerialName("esrignss_receiver") val receiverModel: String? = null,
    @SerialName("esrignss_h_rms") val horizontalAccuracy:Double? = null,
    @SerialName("esrignss_v_rms") val verticalAccuracy:Double? = null,
    @SerialName("esrignss_latitude") val latitude:Double? = null,
    @SerialName("esrignss_longitude") val longitude:Double? = null,
    @SerialName("esrignss_altitude") val altitudeHae:Double? = null,
    @SerialName("esrignss_pdop") val pDop:Double? = null,
    @SerialName("esrignss_hdop") val hDop:Double? = null,
    @SerialName("esrignss_vdop") val vDop:Double? = null,
    @SerialName("esrignss_fixtype") val fixType: Short? = null,
    @SerialName("esrignss_correctionage") val correctionAgeSeconds: Double? = null,
    @SerialName("esrignss_stationid") val stationId: Short? = null,
    @SerialName("esrignss_numsats") val numberOfSatellites: Short? = null,
    @Serializable(with = CalendarSerializer::class)
    @SerialName("esrignss_fixdatetime") val fixDateTime: Calendar? = null,
    @SerialName("esrignss_direction") val direction: Double? = null,
    @SerialName("esrisnsr_azimuth") val azimuth: Double? = null,
    @SerialName("esrignss_speed") val speed: Double? = null,
    @Serializable(with = PositionSourceTypeSerializer::class)
    @SerialName("esrignss_positionsourcetype") val positionSourceType: PositionSourceType,
    @SerialName("esrignss_h_stddev") val standardDeviation: Double? = null,
    @SerialName("esrignss_avg_positions") val pointCount: Int? = null,
    @SerialName("esrignss_avg_h_rms") val averageHorizontalAccuracy: Double? = null,
    @SerialName("esrignss_avg_v_rms") val averageVerticalAccuracy: Double? = null
) {
    // Positional call: the seventeen nulls fill receiverModel through speed in declaration order,
    // then the source type, then four nulls for the averaging fields, so reordering the primary
    // constructor's parameters would silently misassign these.
    constructor(positionSourceType: PositionSourceType) : this(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        positionSourceType, null, null, null, null
    )

    // Reads straight from the feature's attribute map through the map constructor below.
    constructor(feature: Feature) : this(feature.attributes)

    // Every key goes through the field helper, so a missing or unconvertible value becomes null,
    // and each Double is also passed through GnssUtilKt.nanToNull; the source type is stored as an
    // integer used as an index into PositionSourceType.values(), e.g. 3 gives
    // ExternalGnssReceiver, and a missing or non-numeric value gives Unknown.
    constructor(map: Map<String, Any?>) : this(
        receiverModel = map.field<String>("esrignss_receiver"),
        horizontalAccuracy = map.field<Double>("esrignss_h_rms")?.let(GnssUtilKt::nanToNull),
        verticalAccuracy = map.field<Double>("esrignss_v_rms")?.let(GnssUtilKt::nanToNull),
        latitude = map.field<Double>("esrignss_latitude")?.let(GnssUtilKt::nanToNull),
        longitude = map.field<Double>("esrignss_longitude")?.let(GnssUtilKt::nanToNull),
        altitudeHae = map.field<Double>("esrignss_altitude")?.let(GnssUtilKt::nanToNull),
        pDop = map.field<Double>("esrignss_pdop")?.let(GnssUtilKt::nanToNull),
        hDop = map.field<Double>("esrignss_hdop")?.let(GnssUtilKt::nanToNull),
        vDop = map.field<Double>("esrignss_vdop")?.let(GnssUtilKt::nanToNull),
        fixType = map.field<Short>("esrignss_fixtype"),
        correctionAgeSeconds = map.field<Double>("esrignss_correctionage")?.let(GnssUtilKt::nanToNull),
        stationId = map.field<Short>("esrignss_stationid"),
        numberOfSatellites = map.field<Short>("esrignss_numsats"),
        fixDateTime = map.field<Calendar>("esrignss_fixdatetime"),
        direction = map.field<Double>("esrignss_direction")?.let(GnssUtilKt::nanToNull),
        azimuth = map.field<Double>("esrisnsr_azimuth")?.let(GnssUtilKt::nanToNull),
        speed = map.field<Double>("esrignss_speed")?.let(GnssUtilKt::nanToNull),
        positionSourceType = map.field<Int>("esrignss_positionsourcetype")?.let { PositionSourceType.values()[it] } ?: PositionSourceType.Unknown,
        standardDeviation = map.field<Double>("esrignss_h_stddev")?.let(GnssUtilKt::nanToNull),
        pointCount = map.field<Int>("esrignss_avg_positions"),
        averageHorizontalAccuracy = map.field<Double>("esrignss_avg_h_rms")?.let(GnssUtilKt::nanToNull),
        averageVerticalAccuracy = map.field<Double>("esrignss_avg_v_rms")?.let(GnssUtilKt::nanToNull)
    )

    // Constant order is part of the stored data, since the map constructor maps the stored integer
    // to a constant by its position here; inserting or reordering constants changes how existing
    // records decode.
    enum class PositionSourceType {
        Unknown, UserDefined, IntegratedLocationProvider, ExternalGnssReceiver, NetworkLocationProvider, Snapped
    }
    companion object {
        /** Orders attachments by descending id */
        class AttachmentIdComparator<T> : Comparator<T> {
            /**
             * Both arguments are cast to Attachment whatever T is; arguments are swapped so that
             * ids 3 and 7 compare with 7 first.
             */
            override fun compare(a: T, b: T): Int = compareValues((b as Attachment).id, (a as Attachment).id)
        }

        /**
         * A value already of type T is returned as is; otherwise its string form is parsed, so a
         * stored "12" read as Short gives 12, an Int 5 read as Double gives 5.0, and "abc" or an
         * unsupported target type gives null.
         */
        private inline fun <reified T: Any> Map<String, Any?>.field(key: String): T? {
            val value = GnssUtilKt.getValueIgnoreCase(this, key) ?: return null

            return if (value is T)
                value
            else
                when (T::class) {
                    String::class -> value.toString()
                    Int::class ->  value.toString().toIntOrNull()
                    Short::class -> value.toString().toShortOrNull()
                    Double::class -> value.toString().toDoubleOrNull()
                    Float::class -> value.toString().toFloatOrNull()
                    // Dates are stored as epoch milliseconds
                    Calendar::class -> value.toString().toLongOrNull()?.let { Calendar.getInstance().apply { timeInMillis = it } }
                    else -> null
                } as? T
        }

        /**
         * Built once on first use and reused by updateMetadata and retrieveMetadata.
         */
        private val serializerLazy = lazy { Json {
            encodeDefaults = true
        } }
        private const val METADATA_ATTACHMENT_NAME = "_gnss_metadata.json"

        /**
         * features holds the caller's local vertex entries, metadataList any entries the caller
         * already loaded, hashes the vertex hashes to drop, and geometry the new shape; the result
         * is written both to summary attributes and to the attachment.
         */
        suspend fun updateMetadata(feature: ArcGISFeature, features: List<VertexMetadata>, metadataList:List<VertexMetadata>, hashes: ArrayList<Long>, geometry: Geometry?) {
            if (feature.featureTable.geometryType == GeometryType.POINT) {
                // Point features get no per-vertex metadata attachment
                return
            }
            // Passing true deletes extra metadata attachments, so the one returned is the only one
            // left to update.
            val attachment = getMetadataAttachment(feature, true)
            val attachmentMetadataList = if (metadataList.isNotEmpty()) {
                metadataList
            } else {
                // A missing attachment is only tracked as an inconsistency; the code then carries
                // on with an empty list and later adds a new attachment.
                if (attachment == null) {
                    Analytics.track("Attachments", AttachmentEvent.MetadataInconsistency.action, "missing", null)
                }
                // Stored metadata that can't be read is left as it is rather than overwritten.
                attachment?.let { retrieveMetadata(it) ?: return } ?: emptyList()
            }
            // Despite its name this holds the points of the new geometry's parts; a null or
            // non-multipart geometry gives an empty list.
            val pointCount = (geometry as? Multipart)?.parts?.partsAsPoints?.toList() ?: emptyList()

            // With nothing stored but a non-empty geometry, each point gets an Unknown-source
            // entry keyed by encodePointKey, or -1 when no key is produced.
            val mergedList = if (attachmentMetadataList.isEmpty() && pointCount.isNotEmpty()) {
                pointCount.map { VertexMetadata(GnssUtilKt.encodePointKey(it) ?: -1, GNSSMetadata(PositionSourceType.Unknown)) }
            } else {
                GnssUtilKt.mergeVertexMetadata(attachmentMetadataList, pointCount, false)
            }

            // Points of the feature's current geometry after normalizeCentralMeridian, used in the
            // second merge below.
            val previousLvmPointCount = ((GeometryEngine.normalizeCentralMeridian(feature.geometry) as? Multipart)?.parts?.partsAsPoints?.toList() ?: emptyList())

            // Prefer local metadata for known vertices, drop vertices listed in hashes, keep local-only entries
            val localVertexMetadata = if (mergedList.isEmpty()) {
                features
            } else if (features.isEmpty()) {
                mergedList
            } else {
                val localHashes = features.map { it.hash }
                val mergedHashes = mergedList.map { it.hash }
                val localOnlyVertices = features.filter { !mergedHashes.contains(it.hash) }
                // Example: merged hashes A, B, C, local entries B' and D, and hashes containing C
                // give A and B' here, then D is appended as local-only, giving A, B', D;
                // local-only entries are not checked against hashes.
                val updatedVertices = mergedList.mapNotNull { vertex ->
                    when {
                        hashes.contains(vertex.hash) -> null
                        localHashes.contains(vertex.hash) ->
                            features.firstOrNull { it.hash == vertex.hash } ?: VertexMetadata(vertex.hash, GNSSMetadata(PositionSourceType.Unknown))
                        else -> vertex
                    }
                }
                updatedVertices + localOnlyVertices
            }

            // This second merge, with the flag set to true, yields the list that is both
            // summarised and stored.
            val localMergedVertexMetadata = GnssUtilKt.mergeVertexMetadata(localVertexMetadata, previousLvmPointCount, true)
            val allPointsMetadata: List<GNSSMetadata> = localMergedVertexMetadata.map { it.metadata }
            // Only vertices from an actual position source feed the accuracy and fix-type
            // summaries; UserDefined and Unknown vertices are left out.
            val gnssPointsMetadata = allPointsMetadata.filter { it.positionSourceType != PositionSourceType.UserDefined && it.positionSourceType != PositionSourceType.Unknown }

            val currentHorizontalAccuracyList: List<Double> =  gnssPointsMetadata.mapNotNull { it.horizontalAccuracy }
            val currentAvgHoriAccuracyList: List<Double> = gnssPointsMetadata.mapNotNull { it.averageHorizontalAccuracy }
            val combinedHoriAccuracyList = currentAvgHoriAccuracyList + currentHorizontalAccuracyList
            // Per-vertex averages and single readings form one pool, so readings 1.0 and 3.0 with
            // an average of 2.0 give 2.0; average() of an empty list is NaN, which takeIf turns
            // into null.
            val averageHoriAccuracy = combinedHoriAccuracyList.average().takeIf { combinedHoriAccuracyList.isNotEmpty() }

            val currentVerticalAccuracyList: List<Double> = gnssPointsMetadata.mapNotNull { it.verticalAccuracy }
            val currentAvgVertAccuracyList: List<Double> = gnssPointsMetadata.mapNotNull { it.averageVerticalAccuracy }
            val combinedVertAccuracyList = currentAvgVertAccuracyList + currentVerticalAccuracyList
            val averageVertAccuracy = combinedVertAccuracyList.average().takeIf { combinedVertAccuracyList.isNotEmpty() }

            // The worst accuracy is the largest value in the same pool, 3.0 in the example above,
            // or null when the pool is empty.
            val maxHoriAccuracy =  combinedHoriAccuracyList.maxOrNull()
            val maxVertAccuracy =  combinedVertAccuracyList.maxOrNull()
            // The worst fix type is the minimum under FixTypeComparator; it is null when no GNSS
            // vertex exists.
            val worstFixType = gnssPointsMetadata.minOfWithOrNull(FixTypeComparator()) { it.fixType }

            GnssUtilKt.replaceIgnoreCase(feature.attributes, "esrignss_avg_h_rms", averageHoriAccuracy)
            GnssUtilKt.replaceIgnoreCase(feature.attributes, "esrignss_avg_v_rms", averageVertAccuracy)
            GnssUtilKt.replaceIgnoreCase(feature.attributes, "esrignss_worst_h_rms", maxHoriAccuracy)
            GnssUtilKt.replaceIgnoreCase(feature.attributes, "esrignss_worst_v_rms", maxVertAccuracy)
            // A worst fix type of 0 is passed on as null before getShortAsNumber converts it for
            // the feature's field.
            GnssUtilKt.replaceIgnoreCase(
                feature.attributes, "esrignss_worst_fixtype",
                GnssUtilKt.getShortAsNumber(feature, "esrignss_worst_fixtype", worstFixType.takeIf { it != 0.toShort() })
            )
            // Counts UserDefined vertices over all vertices, not only the GNSS ones used for the
            // summaries above.
            GnssUtilKt.replaceIgnoreCase(
                feature.attributes, "esrignss_manual_locations",
                GnssUtilKt.getIntegerAsNumber(feature, "esrignss_manual_locations", allPointsMetadata.count { it.positionSourceType == PositionSourceType.UserDefined })
            )

            // The stored JSON is the whole merged vertex list, not the summary values.
            val byteArray = serializerLazy.value.encodeToString(localMergedVertexMetadata).toByteArray()

            // An existing attachment is replaced in place under the same name; otherwise a new one
            // is added with that name.
            if (attachment != null) {
                feature.updateAttachmentAsync(
                    attachment,
                    byteArray,
                    "application/json",
                    METADATA_ATTACHMENT_NAME
                ).awaitFuture()
            } else {
                feature.addAttachmentAsync(
                    byteArray,
                    "application/json",
                    METADATA_ATTACHMENT_NAME
                ).awaitFuture()
            }
        }

        /**
         * Matches the exact attachment name and sorts by ascending id, so the lowest id is
         * returned and is the one kept when duplicates are removed; returns null when the feature
         * has no such attachment.
         */
        internal suspend fun getMetadataAttachment(feature: ArcGISFeature, deleteDuplicates: Boolean): Attachment? {
            val unsortedAttachments = feature.fetchAttachmentsAsync().awaitFuture()
            val filtered = unsortedAttachments.filter {
                it.name == METADATA_ATTACHMENT_NAME
            }.sortedBy { it.id }

            if (deleteDuplicates && filtered.size > 1) {
                Analytics.track("Attachments", AttachmentEvent.MetadataInconsistency.action, "duplicate", null)
                // Remove all attachments but index 0
                filtered.forEachIndexed { index, it ->
                    if (index > 0) {
                        feature.deleteAttachmentAsync(it)
                    }
                }
            }

            return filtered.firstOrNull()
        }

        /**
         * A null result makes updateMetadata return without writing anything, which keeps stored
         * data that can't be parsed.
         */
        internal suspend fun retrieveMetadata(attachment: Attachment): List<VertexMetadata>? {
            return try {
                // Missing attachment data or a null JSON document both give an empty list;
                // unreadable data gives null.
                attachment.fetchDataAsync().awaitFuture()?.readBytes()?.toString(Charsets.UTF_8)?.let {
                    serializerLazy.value.decodeFromString<List<VertexMetadata>?>(it)
                } ?: emptyList()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.log("Couldn't deserialize GNSS metadata", AppLogger.LogCategory.GPS, e)
                null
            }
        }
    }
}
