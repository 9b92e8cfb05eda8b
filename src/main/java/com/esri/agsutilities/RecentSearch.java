/*
 * Pairs a search string with an optional GeocodeResultHelper and makes the pair serializable and
 * comparable by value. The search string is required: the main constructor rejects null, and the
 * nested $serializer refuses input that lacks it. The helper is optional and defaults to null.
 * equals, hashCode and toString all combine both fields.
 */
package com.esri.agsutilities;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

import app.auth.AuthSettings;

@Serializable
public final class RecentSearch {
    public static final Companion Companion = new Companion();
    public final String searchString;
    /**
     * May be null; the serializer treats null as the default and omits it.
     */
    public final GeocodeResultHelper geocodeResultHelper;

    public RecentSearch(String searchString, GeocodeResultHelper geocodeResultHelper) {
        Intrinsics.checkNotNullParameter(searchString, "searchString");
        this.searchString = searchString;
        this.geocodeResultHelper = geocodeResultHelper;
    }

    // Used by the generated serializer; each bit of seen marks a property that was decoded.
    public RecentSearch(int seen, String searchString, GeocodeResultHelper geocodeResultHelper) {
        // Bit 1 is the required searchString. For example, input holding only geocodeResultHelper
        // gives seen 2, 2 & 1 is 0, and missing-field handling runs with mask 1.
        if (1 != (seen & 1)) {
            ContextUtils.throwMissingFields(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.searchString = searchString;
        if ((seen & 2) == 0) {
            this.geocodeResultHelper = null;
        } else {
            this.geocodeResultHelper = geocodeResultHelper;
        }
    }

    /**
     * GeocodeResultHelper declares no equals of its own, so the helper comparison here is by
     * identity. Two searches with the same text match only if they share one helper instance or
     * both have none.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentSearch)) {
            return false;
        }
        RecentSearch that = (RecentSearch) other;
        if (!Intrinsics.areEqual(this.searchString, that.searchString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geocodeResultHelper, that.geocodeResultHelper)) {
            return false;
        }
        return true;
    }

    /**
     * Follows equals: searchString's hash times 31, plus the helper's hash, with 0 for a null
     * helper. The helper hash is likewise identity-based.
     */
    @Override
    public final int hashCode() {
        int result = searchString.hashCode() * 31;
        GeocodeResultHelper helper = this.geocodeResultHelper;
        return result + (helper == null ? 0 : helper.hashCode());
    }

    @Override
    public final String toString() {
        return "RecentSearch(searchString=" + searchString + ", geocodeResultHelper=" + geocodeResultHelper + ")";
    }

    public static final class Companion {
        public final KSerializer<RecentSearch> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Single INSTANCE reachable through Companion.serializer; GeocodeResultHelper's own serializer
     * handles the nested result.
     */
    public static final class $serializer implements GeneratedSerializer<RecentSearch> {

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // searchString is marked required (false) and geocodeResultHelper optional (true),
            // which matches the mask 1 checked by the seen constructor.
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.esri.agsutilities.RecentSearch", INSTANCE, 2);
            serialClassDesc.addElement("searchString", false);
            serialClassDesc.addElement("geocodeResultHelper", true);
            descriptor = serialClassDesc;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(GeocodeResultHelper.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public RecentSearch deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            Object obj = null;
            String searchString = null;
            boolean loop = true;
            // seen gets bit 1 for searchString and bit 2 for the helper.
            int seen = 0;
            while (loop) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        loop = false;
                        continue;
                    case 0:
                        searchString = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The previously read helper is passed so a repeated element can build on
                        // it.
                        obj = input.decodeNullableSerializableElement(descriptor, 1, GeocodeResultHelper.$serializer.INSTANCE, obj);
                        seen |= 2;
                        break;
                    default:
                        // Indexes other than -1, 0 and 1 are rejected.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // The seen constructor, not this method, checks that searchString was present.
            return new RecentSearch(seen, searchString, (GeocodeResultHelper) obj);
        }

        @Override
        public void serialize(Encoder encoder, RecentSearch value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = (Companion) RecentSearch.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // searchString is always written because it has no default. The helper is written only
            // when it is non-null or when the format asks for defaults.
            output.encodeStringElement(descriptor, 0, value.searchString);
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.geocodeResultHelper != null) {
                output.encodeNullableSerializableElement(descriptor, 1, GeocodeResultHelper.$serializer.INSTANCE, value.geocodeResultHelper);
            }
            output.endStructure(descriptor);
        }
    }
}
