/*
 * Encodes a Calendar for kotlinx.serialization as a single long of epoch milliseconds and rebuilds
 * a Calendar from that long on decode. INSTANCE is the object to hand over where a KSerializer is
 * expected, and getDescriptor returns the shared descriptor.
 */
package app.location2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for [Calendar] that stores its time in milliseconds.
 */
public final class CalendarSerializer implements KSerializer {
	
	public static final CalendarSerializer INSTANCE = new CalendarSerializer();
	/**
	 * Declaring a LONG primitive makes formats write a bare number, such as 1500, rather than a
	 * nested structure.
	 */
	public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor =
			kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("Calendar", kotlinx.serialization.descriptors.PrimitiveKind.LONG.INSTANCE);
	
	@Override
	public final Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		// Only the instant survives a round trip: the decoded Calendar takes the default time zone
		// and locale from getInstance, whatever zone the encoded one had.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(decoder.decodeLong());
		return calendar;
	}
	
	@Override
	public final void serialize(Encoder encoder, Object obj) {
		Calendar value = (Calendar) obj;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(value, "value");
		encoder.encodeLong(value.getTimeInMillis());
	}
	
	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
