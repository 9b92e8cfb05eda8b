/*
 * Defines the two values Never and WhenMapOpen and their kotlinx.serialization serializer. The
 * serializer writes and reads a value by its ordinal against an enum descriptor whose element
 * names are never and whenMapOpen. Decoding indexes values() with the position the decoder
 * returns, so the order of the constants must stay in step with the order of the addElement calls.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public enum TrackingRequiredType {
    Never,
    WhenMapOpen;
    
    public static final Companion Companion = new Companion();
    

    public static final class Companion {
        public final KSerializer<TrackingRequiredType> serializer() {
            return $serializer.INSTANCE;
        }
    }
    
    public static final class $serializer implements GeneratedSerializer<TrackingRequiredType> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        
        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new EnumDescriptor( "com.esri.offline.TrackingRequiredType", 2 );
            // Formats that write enums by name, such as JSON, use these lower-camel names rather
            // than the constant names, so input must say never or whenMapOpen.
            pluginGeneratedSerialDescriptor.addElement( "never", false );
            pluginGeneratedSerialDescriptor.addElement( "whenMapOpen", false );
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
        
        public TrackingRequiredType deserialize( Decoder decoder ) {
            Intrinsics.checkNotNullParameter( decoder, "decoder" );
            // decodeEnum returns the descriptor element index, 0 or 1, which maps straight to
            // Never or WhenMapOpen.
            return TrackingRequiredType.values()[decoder.decodeEnum( getDescriptor() )];
        }
        
        public void serialize( Encoder encoder, TrackingRequiredType trackingRequiredType ) {
            Intrinsics.checkNotNullParameter( encoder, "encoder" );
            Intrinsics.checkNotNullParameter( trackingRequiredType, "value" );
            encoder.encodeEnum( getDescriptor(), trackingRequiredType.ordinal() );
        }
        
        @Override public KSerializer<?>[] childSerializers() {
            // An enum has no child elements, so the array is empty.
            return new KSerializer[0];
        }
    }
}
