/*
 * Lets kotlinx.serialization read and write java.util.UUID values as plain strings. serialize
 * writes UUID.toString, the 36-character hyphenated hex form, and deserialize parses it back with
 * UUID.fromString. A single shared INSTANCE and descriptor are used.
 */
package app.offline;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class UuidSerializer implements KSerializer {

	public static final UuidSerializer INSTANCE = new UuidSerializer();
	/**
	 * Described as a primitive string named syncId, so formats such as JSON see an ordinary string
	 * field.
	 */
	public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("syncId", PrimitiveKind.STRING.INSTANCE);

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		UUID uuid = (UUID) obj;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(uuid, "value");
		String uuid2 = uuid.toString();
		Intrinsics.checkNotNullExpressionValue(uuid2, "value.toString()");
		encoder.encodeString(uuid2);
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		// A malformed string makes UUID.fromString throw IllegalArgumentException, which ends the
		// decode.
		UUID fromString = UUID.fromString(decoder.decodeString());
		Intrinsics.checkNotNullExpressionValue(fromString, "fromString(decoder.decodeString())");
		return fromString;
	}
}
