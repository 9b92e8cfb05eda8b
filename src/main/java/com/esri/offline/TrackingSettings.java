/*
 * Holds two optional tracking values, a TrackingRequiredType and a category string, both
 * defaulting to null, and serializes them with kotlinx.serialization. The nested $serializer
 * decodes elements in any order into a bit mask, and the mask constructor turns each missing
 * element into null. On encoding, a null field is left out unless the format asks for defaults, so
 * writing and reading back gives the same object. The no-argument constructor produces the same
 * all-null state as decoding an empty structure.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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



@Serializable
public final class TrackingSettings {
    public static final Companion Companion = new Companion();
    
    public final TrackingRequiredType trackingRequired;
    public final String trackCategory;
    

    /**
     * The result equals what decoding input with neither element present produces.
     */
    public TrackingSettings() {
        this.trackingRequired = null;
        this.trackCategory    = null;
    }
    
    /**
     * Bit 0 marks trackingRequired and bit 1 marks trackCategory as read, and each unset bit gives
     * null. Input with only trackCategory gives seenMask 2, so trackingRequired is null.
     */
    public TrackingSettings(
	    int                  seenMask,
	    TrackingRequiredType trackingRequiredType,
	    String               str
    ) {
        // The required mask is 0 because both elements are declared optional, so no seenMask fails
        // here.
        if( ( seenMask & 0 ) != 0 ) {
            ContextUtils.throwMissingFields( seenMask, 0, $serializer.INSTANCE.getDescriptor() );
            throw null;
        }
        if( ( seenMask & 0b00001 ) == 0 ) {
            this.trackingRequired = null;
        }
        else {
            this.trackingRequired = trackingRequiredType;
        }
        if( ( seenMask & 0b00010 ) == 0 ) {
            this.trackCategory = null;
        }
        else {
            this.trackCategory = str;
        }
    }
    

    public static final class Companion {
        public final KSerializer<TrackingSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }
    

    public static final class $serializer implements GeneratedSerializer<TrackingSettings> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        
        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor( "com.esri.offline.TrackingSettings", $serializer, 2 );
            // true marks both elements as optional, matching the null defaults.
            pluginGeneratedSerialDescriptor.addElement( "trackingRequired", true );
            pluginGeneratedSerialDescriptor.addElement( "trackCategory", true );
            descriptor = pluginGeneratedSerialDescriptor;
        }
        
        private $serializer() {
        }
        
        @Override public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.EMPTY_SERIALIZER_ARRAY;
        }
        
        @Override public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        public TrackingSettings deserialize( Decoder decoder ) {
            Intrinsics.checkNotNullParameter( decoder, "decoder" );
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure( descriptor2 );
            composite.decodeSequentially();
            boolean running          = true;
            int seenMask = 0;
            TrackingRequiredType trti = null;
            String str  = null;
            while( running ) {
                // Reads indices until -1 ends the structure; a repeated element overwrites the
                // earlier value.
                int index = composite.decodeElementIndex( descriptor2 );
                if( index == -1 ) {
                    running = false;
                }
                else if( index == 0 ) {
                    // The nullable wrapper accepts an explicit null value and still sets the bit.
                    // Since the default is also null, the result is the same as leaving the
                    // element out.
                    trti = composite.decodeNullableSerializableElement( descriptor2, 0, TrackingRequiredType.$serializer.INSTANCE, trti );
                    seenMask |= 0b01;
                }
                else if( index != 1 ) {
                    // Any index besides 0, 1 or -1 is outside the descriptor and stops decoding.
                    throw new UnknownFieldException( index );
                }
                else {
                    str = composite.decodeNullableSerializableElement( descriptor2, 1, StringSerializer.INSTANCE, str );
                    seenMask |= 0b10;
                }
            }
            composite.endStructure( descriptor2 );
            return new TrackingSettings( seenMask, trti, str );
        }
        
        public void serialize( Encoder encoder, TrackingSettings trackingSettings ) {
            Intrinsics.checkNotNullParameter( encoder, "encoder" );
            Intrinsics.checkNotNullParameter( trackingSettings, "value" );
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure( descriptor2 );
            boolean encodeFirst = composite.shouldEncodeElementDefault(descriptor2, 0);
            TrackingRequiredType trackingRequired = trackingSettings.trackingRequired;
            // The default is null, so a set value is always written, and a null one only when the
            // format encodes defaults.
            if( encodeFirst || trackingRequired != null ) {
                composite.encodeNullableSerializableElement( descriptor2, 0, TrackingRequiredType.$serializer.INSTANCE, trackingRequired );
            }
            String trackCategory = trackingSettings.trackCategory;
            if( composite.shouldEncodeElementDefault( descriptor2, 1 ) || trackCategory != null ) {
                composite.encodeNullableSerializableElement( descriptor2, 1, StringSerializer.INSTANCE, trackCategory );
            }
            composite.endStructure( descriptor2 );
        }
        
        @Override public KSerializer<?>[] childSerializers() {
            // Both entries are nullable wrappers, matching the nullable element calls in
            // deserialize and serialize.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(TrackingRequiredType.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }
    

    @Override public boolean equals( Object obj ) {
        if( this == obj ) {
            return true;
        }
        if( !( obj instanceof TrackingSettings ) ) {
            return false;
        }
        
        // Safe cast
        TrackingSettings other = ( TrackingSettings ) obj;
        
        // Identity comparison is enough for enum constants and also handles null on either side.
        if( trackingRequired != other.trackingRequired ) return false;
        if( ! Intrinsics.areEqual( trackCategory, other.trackCategory ) ) return false;

        return true;
    }
    

    @Override public int hashCode() {
        // The result is 31 * enum hash + category hash, with null counting as 0. Enum hashCode is
        // the identity hash, so the value can differ between runs of the program.
        int result1 = trackingRequired == null ? 0 : trackingRequired.hashCode();
        int result2 = 31 * result1;
        int result3 = trackCategory == null ? 0 : trackCategory.hashCode();
        return result2 + result3;
    }
    

    @Override public String toString() {
        // Null fields print as the text null.
        return (
	    "TrackingSettings(" +
	    "trackingRequired="+        trackingRequired+ ", "+
	    "trackCategory="+           trackCategory+
	    ')'
        );
    }
}
