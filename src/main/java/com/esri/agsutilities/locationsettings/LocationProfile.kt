package com.esri.agsutilities.locationsettings

import app.location.DatumTransformationSerializer
import app.location.LocationSourceType
import app.location.SpatialReferenceSerializer
import com.esri.arcgisruntime.geometry.DatumTransformation
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.SpatialReference
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A location profile: receiver positions in [sourceSpatialReference] are projected into the map's
 * [targetSpatialReference], through [datumTransformation] when the two datums differ. [extent] is
 * the area the profile is meant for. One profile of the user's list is active; [type] tells the
 * built-in default, user-defined and MDM-pushed profiles apart.
 */
@Serializable
data class LocationProfile(
    @JvmField val name: String,
    @JvmField @Serializable(with = SpatialReferenceJson::class) val sourceSpatialReference: SpatialReference? = null,
    @JvmField @Serializable(with = SpatialReferenceJson::class) val targetSpatialReference: SpatialReference? = null,
    @JvmField @Serializable(with = DatumTransformationJson::class) val datumTransformation: DatumTransformation? = null,
    @JvmField @Serializable(with = EnvelopeJsonSerializer::class) val extent: Envelope? = null,
    @JvmField val isActive: Boolean = false,
    @JvmField val type: LocationSourceType = LocationSourceType.UserDefined
) {
    val isMdmProfile: Boolean
        get() = type == LocationSourceType.Mdm

    companion object {
        /**
         * Java form of [copy]: each value whose bit (1 for name up to 32 for isActive) is set in
         * [mask] keeps the profile's own value; the type is always kept.
         */
        @JvmStatic
        fun copy(
            profile: LocationProfile, name: String?, sourceSpatialReference: SpatialReference?,
            targetSpatialReference: SpatialReference?, datumTransformation: DatumTransformation?,
            extent: Envelope?, isActive: Boolean, mask: Int
        ): LocationProfile = profile.copy(
            name = if (mask and 1 != 0) profile.name else requireNotNull(name),
            sourceSpatialReference = if (mask and 2 != 0) profile.sourceSpatialReference else sourceSpatialReference,
            targetSpatialReference = if (mask and 4 != 0) profile.targetSpatialReference else targetSpatialReference,
            datumTransformation = if (mask and 8 != 0) profile.datumTransformation else datumTransformation,
            extent = if (mask and 16 != 0) profile.extent else extent,
            isActive = if (mask and 32 != 0) profile.isActive else isActive
        )
    }
}

/** The Java serializers as Kotlin objects: the serialization plugin can't instantiate a Java class given in `with`. */
@Suppress("UNCHECKED_CAST")
object SpatialReferenceJson : KSerializer<SpatialReference> by (SpatialReferenceSerializer.INSTANCE as KSerializer<SpatialReference>)

@Suppress("UNCHECKED_CAST")
object DatumTransformationJson : KSerializer<DatumTransformation> by (DatumTransformationSerializer.INSTANCE as KSerializer<DatumTransformation>)

/** Stores an envelope as its JSON text, like [SpatialReferenceSerializer] does for references. */
object EnvelopeJsonSerializer : KSerializer<Envelope> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("envelope", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Envelope = Geometry.fromJson(decoder.decodeString()) as Envelope

    override fun serialize(encoder: Encoder, value: Envelope) = encoder.encodeString(value.toJson())
}
