/*
 * Holds a GPS source reached by host and port as a GpsDevice subclass, and converts it with
 * kotlinx.serialization. name, host and port are final and required, while antennaHeight and
 * isActive are mutable and optional, with defaults 0 and false. The $serializer decodes elements
 * by index into locals and a seen mask. The mask constructor requires bits 1, 2 and 4 and fills
 * defaults for the rest. Serialization always writes the three required elements, and writes the
 * two optional ones only when they are not default or the format asks for defaults.
 */
package com.esri.agsutilities.locationsettings;

import app.featureutils.StyleableAttributes;

import app.util2.ContextUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TcpIpGpsDevice extends GpsDevice {
    /**
     * name, host and port cannot change after construction, so two equal devices stay equal unless
     * antennaHeight or isActive is changed.
     */
    public final String name;
    public final String host;
    public final int port;
    /**
     * Mutable through this public field and setAntennaHeight. It takes part in equals and
     * hashCode, so changing it on a device held in a hash-based collection changes its hash.
     */
    public float antennaHeight;
    public boolean isActive;
    public static final TcpIpGpsDevice.Companion Companion;
    
    @Override
    public final String getName() {
        return this.name;
    }
    
    @Override
    public final float getAntennaHeight() {
        return this.antennaHeight;
    }
    
    @Override
    public final void setAntennaHeight(float antennaHeight) {
        this.antennaHeight = antennaHeight;
    }
    
    @Override
    public final boolean isActive() {
        return this.isActive;
    }
    
    /**
     * No argument is null-checked here, yet hashCode calls name.hashCode() and host.hashCode(), so
     * both need non-null values.
     */
    public TcpIpGpsDevice(final String name, final String host, final int port, final float antennaHeight, final boolean isActive) {
        super();
        this.name = name;
        this.host = host;
        this.port = port;
        this.antennaHeight = antennaHeight;
        this.isActive = isActive;
    }
    
    // Used by the serializer; the bits of seen mark the properties that were decoded.
    public TcpIpGpsDevice(int seen, String name, String host, int port, float antennaHeight, boolean isActive) {
      super(0);
      // Mask 7 covers the bits for name, host and port, and all three must be set. Example: seen =
      // 11 has name, host and antennaHeight but not port; 11 & 7 = 3, which is not 7, so
      // throwMissingFields is called.
      if (7 != (seen & 7)) {
         ContextUtils.throwMissingFields(seen, 7, TcpIpGpsDevice.$serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.name = name;
         this.host = host;
         this.port = port;
         float height;
         // Bit 8 is antennaHeight and bit 16 is isActive; a clear bit replaces the passed value
         // with the default 0 or false.
         if ((seen & 8) == 0) {
            height = 0.0F;
         } else {
            height = antennaHeight;
         }

         this.antennaHeight = height;
         if ((seen & 16) == 0) {
            isActive = false;
         }

         this.isActive = isActive;
      }
   }
    
    // A copy with every property taken from this device.
    public final TcpIpGpsDevice copy() {
        // Mask 31 sets all five bits, so the float and boolean arguments go unused.
        return copy$default(this, 0.0F, false, 31);
    }

    // Each set bit of mask takes that property from device; the others get the given value or none.
    public static TcpIpGpsDevice copy$default(TcpIpGpsDevice device, float antennaHeight, boolean isActive, int mask) {
        String name;
        if ((mask & 1) != 0) {
            name = device.name;
        } else {
            name = null;
        }

        String host = (mask & 2) != 0 ? device.host : null;
        int port = (mask & 4) != 0 ? device.port : 0;
        float newAntennaHeight = (mask & 8) != 0 ? device.antennaHeight : antennaHeight;
        boolean newIsActive = (mask & 16) != 0 ? device.isActive : isActive;
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(host, "host");
        return new TcpIpGpsDevice(name, host, port, newAntennaHeight, newIsActive);
    }
    
    @Override
    public final String toString() {
        float antennaHeight = this.antennaHeight;
        boolean isActive = this.isActive;
        return new StringBuilder("TcpIpGpsDevice(name=").append(this.name).append(", host=").append(this.host).append(", port=").append(this.port).append(", antennaHeight=").append(antennaHeight).append(", isActive=").append(isActive).append(")").toString();
    }
    
    @Override
    public final int hashCode() {
        // Folds with multiplier 31 in declaration order over the five properties equals compares.
        // Float.hashCode agrees with Float.compare, so equal devices hash alike.
        int result = this.name.hashCode() * 31;
        result = (this.host.hashCode() + result) * 31;
        result = (Integer.hashCode(this.port) + result) * 31;
        result = (Float.hashCode(this.antennaHeight) + result) * 31;
        int active = this.isActive ? 1 : 0;
        return result + (active != 0 ? 1 : active);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TcpIpGpsDevice)) {
            return false;
        } else {
            TcpIpGpsDevice device = (TcpIpGpsDevice)other;
            // Float.compare instead of == makes NaN heights equal and 0.0 and -0.0 unequal,
            // matching Float.hashCode.
            return Intrinsics.areEqual(this.name, device.name) && Intrinsics.areEqual(this.host, device.host) && this.port == device.port && Float.compare(this.antennaHeight, device.antennaHeight) == 0 && this.isActive == device.isActive;
        }
    }
    
    static {
        TcpIpGpsDevice.Companion companion = new TcpIpGpsDevice.Companion();
        Companion = companion;
    }
    
    public static final class Companion {
        public final KSerializer<TcpIpGpsDevice> serializer() {
            return TcpIpGpsDevice.$serializer.INSTANCE;
        }
    }
    
    /**
     * Indexes 0–4 are name, host, port, antennaHeight and isActive, with seen bit 1 << index.
     * childSerializers, the descriptor, deserialize, serialize and the mask constructor must keep
     * this order.
     */
    public static final class $serializer implements GeneratedSerializer<TcpIpGpsDevice> {
        public static final SerialDescriptor descriptor;
        public static final TcpIpGpsDevice.$serializer INSTANCE;
        
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE, (KSerializer)FloatSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE};
        }
        
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.EMPTY_SERIALIZERS;
        }
        
        @Override
        public TcpIpGpsDevice deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The returned flag is not used; the loop reads elements in any order.
            input.decodeSequentially();
            int seen = 0;
            boolean decoding = true;
            String name = null;
            String host = null;
            int port = 0;
            float antennaHeight = 0.0F;
            boolean isActive = false;

            while(decoding) {
               // -1 ends decoding, and an index outside 0–4 throws UnknownFieldException. A
               // missing required element is not caught here but in the mask constructor.
               int index = input.decodeElementIndex(descriptor);
               switch(index) {
               case -1:
                  decoding = false;
                  break;
               case 0:
                  name = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  host = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  port = input.decodeIntElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  antennaHeight = input.decodeFloatElement(descriptor, 3);
                  seen |= 8;
                  break;
               case 4:
                  isActive = input.decodeBooleanElement(descriptor, 4);
                  seen |= 16;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }

            input.endStructure(descriptor);
            return new TcpIpGpsDevice(seen, name, host, port, antennaHeight, isActive);
         }
        
        @Override
        public void serialize(Encoder encoder, TcpIpGpsDevice value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            TcpIpGpsDevice.Companion companion = TcpIpGpsDevice.Companion;
            Intrinsics.checkParameterIsNotNull(output, "output");
            Intrinsics.checkParameterIsNotNull(descriptor, "serialDesc");
            // GpsDevice.writeSelf writes into the same output and descriptor first.
            GpsDevice.writeSelf(value, output, descriptor);
            // The three required elements are always written, with no default check.
            output.encodeStringElement(descriptor, 0, value.name);
            output.encodeStringElement(descriptor, 1, value.host);
            output.encodeIntElement(descriptor, 2, value.port);
            // Written when the format wants defaults or the height is not 0.0F by Float.equals, so
            // -0.0F is written.
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(Float.valueOf(value.antennaHeight), Float.valueOf(0.0F))) {
                output.encodeFloatElement(descriptor, 3, value.antennaHeight);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || value.isActive) {
                output.encodeBooleanElement(descriptor, 4, value.isActive);
            }

            output.endStructure(descriptor);
        }
        
        private $serializer() {
        }
        
        static {
            TcpIpGpsDevice.$serializer serializer = new TcpIpGpsDevice.$serializer();
            INSTANCE = serializer;
            // Five elements; name, host and port are marked non-optional, matching mask 7 in the
            // decoding constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsutilities.locationsettings.TcpIpGpsDevice", (GeneratedSerializer)serializer, 5);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("host", false);
            serialDescriptor.addElement("port", false);
            serialDescriptor.addElement("antennaHeight", true);
            serialDescriptor.addElement("isActive", true);
            descriptor = (SerialDescriptor)serialDescriptor;
        }
    }
}
