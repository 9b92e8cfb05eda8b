/*
 * Holds a named point and converts it to and from a kotlinx.serialization structure. The nested
 * $serializer writes the name as element 0 and the SimplePoint as element 1, then reads them back
 * in any order by index, recording each one in a bit mask. Deserialization ends in the
 * mask-checking constructor, which builds a Favorite only when both bits are set. The element
 * indices used by the descriptor, serialize, deserialize and childSerializers must therefore stay
 * in step.
 */
package com.esri.account.settings;

import com.esri.agsutilities.SimplePoint;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

@Serializable
public final class Favorite {
    public final String name;
    public final SimplePoint location;

    /**
     * Direct constructor for callers that already have both values; unlike the mask constructor
     * used by deserialize, it does no presence check.
     */
    public Favorite(String name, SimplePoint location) {
        this.name = name;
        this.location = location;
    }

    /**
     * Static entry point that returns the shared serializer singleton, so callers reach it through
     * Favorite.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<Favorite> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer. The static block creates INSTANCE first and passes it into the
     * descriptor, so the descriptor and the serializer refer to each other.
     */
    public static final class $serializer implements GeneratedSerializer<Favorite> {
        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;

            // Both elements are added with optional set to false, which is why deserialize expects
            // bits 1 and 2 together.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.account.settings.Favorite", instance, 2);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("location", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.KSerializer
        public void serialize(Encoder encoder, Favorite value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            // Elements are written in index order between beginStructure and endStructure, using
            // the indices the descriptor declared.
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            output.encodeStringElement(descriptor2, 0, value.name);
            output.encodeSerializableElement(descriptor2, 1, SimplePoint.$serializer.INSTANCE, value.location);
            output.endStructure(descriptor2);
        }

        @Override // kotlinx.serialization.KSerializer
        public Favorite deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // the result is not used; elements are always read by index
            input.decodeSequentially();
            boolean done = false;
            String name = null;
            int seenMask = 0;
            SimplePoint location = null;
            // decodeElementIndex returns -1 once the structure has no more elements. Any index
            // other than 0 or 1 is rejected with UnknownFieldException rather than skipped.
            while (!done) {
                int index = input.decodeElementIndex(descriptor2);
                if (index == -1) {
                    done = true;
                } else if (index == 0) {
                    name = input.decodeStringElement(descriptor2, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    // If index 1 appears twice, the earlier location is passed in and the later
                    // read replaces it; the mask bit is set either way.
                    location = input.decodeSerializableElement(descriptor2, 1, SimplePoint.$serializer.INSTANCE, location);
                    seenMask |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor2);
            return new Favorite(seenMask, name, location);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, SimplePoint.$serializer.INSTANCE};
        }
    }

    /**
     * Requires bit 1 (name) and bit 2 (location). For example, if only the name was read, seenMask
     * is 1, and 1 & 3 = 1, not 3, so the missing-field path is taken. The throw null after that
     * call means construction never completes on this path.
     */
    public Favorite(int seenMask, String name, SimplePoint location) {
        if (3 != (seenMask & 3)) {
            ContextUtils.throwMissingFields(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.location = location;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Favorite)) {
            return false;
        }
        Favorite that = (Favorite) other;
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, that.location)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on both fields directly, so it relies on name and location being
        // non-null, whereas equals goes through Intrinsics.areEqual and tolerates null.
        return (name.hashCode() * 31) + location.hashCode();
    }

    public final String toString() {
        return "Favorite(name=" + name + ", location=" + location + ')';
    }
}
