/*
 * Defines a serializable record of a simulated GPS device's settings and fix values, such as name,
 * location string, accuracies, DOP figures, satellite counts and NMEA fix and accuracy types, as a
 * subclass of GpsDevice. The nested $serializer writes and reads the twenty fields by element
 * index 0 to 19, and it skips any optional field that still holds its default. It rebuilds an
 * instance through the constructor that takes a seen-bits mask, which puts back the same defaults
 * for absent fields. The defaults therefore appear twice, in that constructor and in serialize,
 * and the two copies have to agree. equals, hashCode and toString cover all twenty fields, and
 * copy() duplicates an instance through copy$default.
 */
package com.esri.agsutilities.locationsettings;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ShortSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

/**
 * Companion.serializer() hands out $serializer.INSTANCE for this type, so every encode and decode
 * of a SimulatedGpsDevice goes through the nested $serializer below.
 */
@Serializable
public final class SimulatedGpsDevice extends GpsDevice {
    /**
     * Every field is public and mutable, and all of them feed equals and hashCode, so changing one
     * on an instance held in a hash-based collection changes where it belongs.
     */
    public double altitude;
    /**
     * Serial element 19; when absent on decode it becomes NmeaAccuracyType.GST, and it is left out
     * on encode while it equals GST.
     */
    public NmeaAccuracyType accuracyType;
    public float antennaHeight;
    public double course;
    public float dgpsAge;
    public float geoidSeparation;
    public float hdop;
    public double horizontalAccuracy;
    /**
     * Serial element 2; defaults to false, so serialize writes it only when true, unless the
     * format asks for defaults.
     */
    public boolean isActive;
    /**
     * Serial element 18; defaults to NmeaFixType.STANDARD when absent from the input.
     */
    public NmeaFixType fixType;
    public String location;
    /**
     * Serial element 0, the only element the descriptor marks as not optional, so it is always
     * written and its bit is checked on decode.
     */
    public String name;
    public float pdop;
    public double speed;
    /**
     * Serial element 16; its serial default is -1, unlike the 0 that most numeric fields use, so
     * an absent stationID decodes to -1.
     */
    public int stationID;
    /**
     * Serial elements 13 and 14 are read and written as shorts, and toString widens them to int
     * before printing them.
     */
    public short satellitesInUse;
    public short satellitesInView;
    public int secondsSinceLastUpdate;
    public double verticalAccuracy;
    public float vdop;

    /**
     * The single Companion exposes serializer(), which is how callers reach $serializer from
     * outside the class.
     */
    public static final Companion Companion = new Companion();

    /**
     * Parameters follow serial index order (name=0 through accuracyType=19), which is not the
     * order in which the fields are declared, so callers must pass arguments by this signature and
     * not by the field list.
     */
    public SimulatedGpsDevice(String name, float antennaHeight, boolean isActive, String location, int secondsSinceLastUpdate, double altitude, double horizontalAccuracy, double verticalAccuracy, double speed, double course, float pdop, float hdop, float vdop, short satellitesInView, short satellitesInUse, float dgpsAge, int stationID, float geoidSeparation, NmeaFixType fixType, NmeaAccuracyType accuracyType) {
        super();
        // location, fixType and accuracyType are rejected when null through Kotlin's parameter
        // check before any field is assigned.
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(fixType, "fixType");
        Intrinsics.checkNotNullParameter(accuracyType, "accuracyType");
        this.name = name;
        this.antennaHeight = antennaHeight;
        this.isActive = isActive;
        this.location = location;
        this.secondsSinceLastUpdate = secondsSinceLastUpdate;
        this.altitude = altitude;
        this.horizontalAccuracy = horizontalAccuracy;
        this.verticalAccuracy = verticalAccuracy;
        this.speed = speed;
        this.course = course;
        this.pdop = pdop;
        this.hdop = hdop;
        this.vdop = vdop;
        this.satellitesInView = satellitesInView;
        this.satellitesInUse = satellitesInUse;
        this.dgpsAge = dgpsAge;
        this.stationID = stationID;
        this.geoidSeparation = geoidSeparation;
        this.fixType = fixType;
        this.accuracyType = accuracyType;
    }

    // Used by the serializer; bits of seen1 mark the fields that were present, the others get their defaults.
    public SimulatedGpsDevice(int seen1, String name, float antennaHeight, boolean isActive, String location, int secondsSinceLastUpdate, double altitude, double horizontalAccuracy, double verticalAccuracy, double speed, double course, float pdop, float hdop, float vdop, short satellitesInView, short satellitesInUse, float dgpsAge, int stationID, float geoidSeparation, NmeaFixType fixType, NmeaAccuracyType accuracyType) {
        super(0);
        // Bit 0 of seen1 stands for name; if it is clear, seen1, the required mask 1 and the
        // descriptor are handed to ContextUtils.throwMissingFields.
        if (1 != (seen1 & 1)) {
            ContextUtils.throwMissingFields(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        // Each bit 1<<i matches serial index i; a clear bit puts in the field default and ignores
        // the passed value. For example, seen1 = 1 | 2048 = 2049 keeps name and hdop, and every
        // other field gets its default.
        this.antennaHeight = (seen1 & 2) == 0 ? 0.0f : antennaHeight;
        this.isActive = (seen1 & 4) == 0 ? false : isActive;
        this.location = (seen1 & 8) == 0 ? "34.056086N, 117.195695W" : location;
        this.secondsSinceLastUpdate = (seen1 & 16) == 0 ? 0 : secondsSinceLastUpdate;
        this.altitude = (seen1 & 32) == 0 ? 0.0d : altitude;
        // horizontalAccuracy is the one double field whose default is nonzero; serialize checks
        // against the same 10.0.
        this.horizontalAccuracy = (seen1 & 64) == 0 ? 10.0d : horizontalAccuracy;
        this.verticalAccuracy = (seen1 & 128) == 0 ? 0.0d : verticalAccuracy;
        this.speed = (seen1 & 256) == 0 ? 0.0d : speed;
        this.course = (seen1 & 512) == 0 ? 0.0d : course;
        this.pdop = (seen1 & 1024) == 0 ? 0.0f : pdop;
        this.hdop = (seen1 & 2048) == 0 ? 0.0f : hdop;
        this.vdop = (seen1 & 4096) == 0 ? 0.0f : vdop;
        this.satellitesInView = (seen1 & 8192) == 0 ? (short) 0 : satellitesInView;
        this.satellitesInUse = (seen1 & 16384) == 0 ? (short) 0 : satellitesInUse;
        this.dgpsAge = (32768 & seen1) == 0 ? 0.0f : dgpsAge;
        // The -1 default here pairs with the "!= -1" test in serialize; changing one without the
        // other breaks round-trips for devices that leave the station unset.
        this.stationID = (65536 & seen1) == 0 ? -1 : stationID;
        // NaN is the default, and serialize skips it because boxed Float equality treats NaN as
        // equal to NaN, so an unset geoid separation is never written.
        this.geoidSeparation = (131072 & seen1) == 0 ? Float.NaN : geoidSeparation;
        this.fixType = (262144 & seen1) == 0 ? NmeaFixType.STANDARD : fixType;
        this.accuracyType = (524288 & seen1) == 0 ? NmeaAccuracyType.GST : accuracyType;
    }

    /**
     * The mask 1048575 is 2^20 - 1, which sets all twenty bits, so every field, including name and
     * the enums, is taken from this instance and the 0.0F and false fallbacks are never used.
     */
    public final SimulatedGpsDevice copy() {
        return copy$default(this, 0.0F, false, 1048575);
    }

    // Copies the device; fields whose bit in mask is set are taken from the given device.
    public static SimulatedGpsDevice copy$default(SimulatedGpsDevice copy, float f, boolean z, int mask) {
        // A clear bit makes name, location and the enums null and the numbers zero or the given
        // f/z. Those zeros differ from the serial defaults (stationID falls back to 0, not -1),
        // and a null in name, location or either enum then hits the not-null checks below.
        String name = (mask & 1) != 0 ? copy.name : null;
        float antennaHeight = (mask & 2) != 0 ? copy.antennaHeight : f;
        boolean isActive = (mask & 4) != 0 ? copy.isActive : z;
        String location = (mask & 8) != 0 ? copy.location : null;
        int secondsSinceLastUpdate = (mask & 16) != 0 ? copy.secondsSinceLastUpdate : 0;
        double altitude = (mask & 32) != 0 ? copy.altitude : 0.0d;
        double horizontalAccuracy = (mask & 64) != 0 ? copy.horizontalAccuracy : 0.0d;
        double verticalAccuracy = (mask & 128) != 0 ? copy.verticalAccuracy : 0.0d;
        double speed = (mask & 256) != 0 ? copy.speed : 0.0d;
        double course = (mask & 512) != 0 ? copy.course : 0.0d;
        float pdop = (mask & 1024) != 0 ? copy.pdop : 0.0f;
        float hdop = (mask & 2048) != 0 ? copy.hdop : 0.0f;
        float vdop = (mask & 4096) != 0 ? copy.vdop : 0.0f;
        short satellitesInView = (mask & 8192) != 0 ? copy.satellitesInView : (short) 0;
        short satellitesInUse = (mask & 16384) != 0 ? copy.satellitesInUse : (short) 0;
        float dgpsAge = (mask & 32768) != 0 ? copy.dgpsAge : 0.0f;
        int stationID = (mask & 65536) != 0 ? copy.stationID : 0;
        float geoidSeparation = (mask & 131072) != 0 ? copy.geoidSeparation : 0.0f;
        NmeaFixType fixType = (mask & 262144) != 0 ? copy.fixType : null;
        NmeaAccuracyType accuracyType = (mask & 524288) != 0 ? copy.accuracyType : null;
        // The checks run after every value is picked, so the error is raised only for a reference
        // field whose bit was clear and whose fallback is null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(fixType, "fixType");
        Intrinsics.checkNotNullParameter(accuracyType, "accuracyType");
        return new SimulatedGpsDevice(name, antennaHeight, isActive, location, secondsSinceLastUpdate, altitude, horizontalAccuracy, verticalAccuracy, speed, course, pdop, hdop, vdop, satellitesInView, satellitesInUse, dgpsAge, stationID, geoidSeparation, fixType, accuracyType);
    }

    @Override // com.esri.agsutilities.locationsettings.GpsDevice
    public final float getAntennaHeight() {
        return this.antennaHeight;
    }

    @Override // com.esri.agsutilities.locationsettings.GpsDevice
    public final String getName() {
        return this.name;
    }

    @Override // com.esri.agsutilities.locationsettings.GpsDevice
    public final boolean isActive() {
        return this.isActive;
    }

    /**
     * The value goes straight into the field with no range check, and because antennaHeight takes
     * part in equals and hashCode, the object's identity in hashed collections changes with it.
     */
    @Override // com.esri.agsutilities.locationsettings.GpsDevice
    public final void setAntennaHeight(float f) {
        this.antennaHeight = f;
    }

    /**
     * Serializer for SimulatedGpsDevice
     */
    public static final class $serializer implements GeneratedSerializer<SimulatedGpsDevice> {
        /**
         * One stateless instance is shared; the private constructor stops others from being made.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block at the end of this class, with twenty elements whose
         * index order all the switch cases and bit masks rely on.
         */
        public static final SerialDescriptor descriptor;

        /**
         * Array position i is the serializer for serial element i, so the order must track the
         * descriptor: 0 string, 1 float, 2 boolean, 3 string, 4 int, 5–9 doubles, 10–12 floats,
         * 13–14 shorts, 15 float, 16 int, 17 float, 18–19 enums.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            ShortSerializer shortSerializer = ShortSerializer.INSTANCE;
            return new KSerializer[]{
                    stringSerializer,
                    floatSerializer,
                    BooleanSerializer.INSTANCE,
                    stringSerializer,
                    intSerializer,
                    doubleSerializer,
                    doubleSerializer,
                    doubleSerializer,
                    doubleSerializer,
                    doubleSerializer,
                    floatSerializer,
                    floatSerializer,
                    floatSerializer,
                    shortSerializer,
                    shortSerializer,
                    floatSerializer,
                    intSerializer,
                    floatSerializer,
                    new EnumSerializer<>("com.esri.arcgisruntime.location.NmeaFixType", NmeaFixType.values()),
                    new EnumSerializer<>("com.esri.arcgisruntime.location.NmeaAccuracyType", NmeaAccuracyType.values())
            };
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Returns the shared StyleableAttributes.serializers array as it is.
            return StyleableAttributes.serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SimulatedGpsDevice deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            beginStructure.decodeSequentially();
            // Locals start at zero or null; those starting values are never used for a field whose
            // bit stays clear, because the seen1 constructor puts in the default instead.
            NmeaFixType fixType = null;
            String name = null;
            String location = null;
            float antennaHeight = 0.0f;
            float pdop = 0.0f;
            float hdop = 0.0f;
            float vdop = 0.0f;
            float dgpsAge = 0.0f;
            float geoidSeparation = 0.0f;
            double altitude = 0.0d;
            double horizontalAccuracy = 0.0d;
            double verticalAccuracy = 0.0d;
            double speed = 0.0d;
            double course = 0.0d;
            // Bit i is set when element i has been decoded; decoding a repeated element sets the
            // same bit again and overwrites the earlier value.
            int seen = 0;
            boolean isActive = false;
            int secondsSinceLastUpdate = 0;
            short satellitesInView = 0;
            short satellitesInUse = 0;
            int stationID = 0;
            boolean reading = true;
            NmeaAccuracyType accuracyType = null;
            while (reading) {
                // decodeElementIndex returns the next element's position in the descriptor, or -1
                // when the structure has no more elements.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    // -1 is the decoder's done marker; it ends the loop, and endStructure is then
                    // called.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        name = beginStructure.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        antennaHeight = beginStructure.decodeFloatElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        isActive = beginStructure.decodeBooleanElement(descriptor2, 2);
                        seen |= 4;
                        break;
                    case 3:
                        location = beginStructure.decodeStringElement(descriptor2, 3);
                        seen |= 8;
                        break;
                    case 4:
                        secondsSinceLastUpdate = beginStructure.decodeIntElement(descriptor2, 4);
                        seen |= 16;
                        break;
                    case 5:
                        altitude = beginStructure.decodeDoubleElement(descriptor2, 5);
                        seen |= 32;
                        break;
                    case 6:
                        horizontalAccuracy = beginStructure.decodeDoubleElement(descriptor2, 6);
                        seen |= 64;
                        break;
                    case 7:
                        verticalAccuracy = beginStructure.decodeDoubleElement(descriptor2, 7);
                        seen |= 128;
                        break;
                    case 8:
                        speed = beginStructure.decodeDoubleElement(descriptor2, 8);
                        seen |= 256;
                        break;
                    case 9:
                        course = beginStructure.decodeDoubleElement(descriptor2, 9);
                        seen |= 512;
                        break;
                    case 10:
                        pdop = beginStructure.decodeFloatElement(descriptor2, 10);
                        seen |= 1024;
                        break;
                    case 11:
                        hdop = beginStructure.decodeFloatElement(descriptor2, 11);
                        seen |= 2048;
                        break;
                    case 12:
                        vdop = beginStructure.decodeFloatElement(descriptor2, 12);
                        seen |= 4096;
                        break;
                    case 13:
                        satellitesInView = beginStructure.decodeShortElement(descriptor2, 13);
                        seen |= 8192;
                        break;
                    case 14:
                        satellitesInUse = beginStructure.decodeShortElement(descriptor2, 14);
                        seen |= 16384;
                        break;
                    case 15:
                        dgpsAge = beginStructure.decodeFloatElement(descriptor2, 15);
                        seen |= 32768;
                        break;
                    case 16:
                        stationID = beginStructure.decodeIntElement(descriptor2, 16);
                        seen |= 65536;
                        break;
                    case 17:
                        geoidSeparation = beginStructure.decodeFloatElement(descriptor2, 17);
                        seen |= 131072;
                        break;
                    case 18:
                        // The current fixType is passed as the previous value, and each call
                        // builds a new EnumSerializer over NmeaFixType.values(), matching the one
                        // given in childSerializers.
                        fixType = beginStructure.decodeSerializableElement(descriptor2, 18, new EnumSerializer<>("com.esri.arcgisruntime.location.NmeaFixType", NmeaFixType.values()), fixType);
                        seen |= 262144;
                        break;
                    case 19:
                        accuracyType = beginStructure.decodeSerializableElement(descriptor2, 19, new EnumSerializer<>("com.esri.arcgisruntime.location.NmeaAccuracyType", NmeaAccuracyType.values()), accuracyType);
                        seen |= 524288;
                        break;
                    // An index outside 0–19 means the descriptor and the input disagree, so
                    // decoding stops with UnknownFieldException and no object is built.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // seen decides field by field whether each decoded value or the default is kept, and a
            // clear bit 0 is reported before any field is set.
            return new SimulatedGpsDevice(seen, name, antennaHeight, isActive, location, secondsSinceLastUpdate, altitude, horizontalAccuracy, verticalAccuracy, speed, course, pdop, hdop, vdop, satellitesInView, satellitesInUse, dgpsAge, stationID, geoidSeparation, fixType, accuracyType);
        }

        @Override
        public void serialize(Encoder encoder, SimulatedGpsDevice value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            // The superclass part is written into the same structure before the first field of
            // this class, so decoders see it first.
            GpsDevice.writeSelf(value, output, descriptor2);
            // name is not optional in the descriptor, so it is written with no default check.
            output.encodeStringElement(descriptor2, 0, value.name);
            // Optional fields are written only when they differ from their defaults or the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(Float.valueOf(value.antennaHeight), Float.valueOf(0.0f))) {
                output.encodeFloatElement(descriptor2, 1, value.antennaHeight);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 2) || value.isActive) {
                output.encodeBooleanElement(descriptor2, 2, value.isActive);
            }
            // A location equal to the default literal is skipped; any other string, even one
            // naming the same point in another format, is written.
            if (output.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(value.location, "34.056086N, 117.195695W")) {
                output.encodeStringElement(descriptor2, 3, value.location);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 4) || value.secondsSinceLastUpdate != 0) {
                output.encodeIntElement(descriptor2, 4, value.secondsSinceLastUpdate);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(Double.valueOf(value.altitude), Double.valueOf(0.0d))) {
                output.encodeDoubleElement(descriptor2, 5, value.altitude);
            }
            // The skip test uses 10.0, the same nonzero default the seen1 constructor uses, so a
            // horizontalAccuracy of 0.0 is written.
            if (output.shouldEncodeElementDefault(descriptor2, 6) || !Intrinsics.areEqual(Double.valueOf(value.horizontalAccuracy), Double.valueOf(10.0d))) {
                output.encodeDoubleElement(descriptor2, 6, value.horizontalAccuracy);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 7) || !Intrinsics.areEqual(Double.valueOf(value.verticalAccuracy), Double.valueOf(0.0d))) {
                output.encodeDoubleElement(descriptor2, 7, value.verticalAccuracy);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 8) || !Intrinsics.areEqual(Double.valueOf(value.speed), Double.valueOf(0.0d))) {
                output.encodeDoubleElement(descriptor2, 8, value.speed);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 9) || !Intrinsics.areEqual(Double.valueOf(value.course), Double.valueOf(0.0d))) {
                output.encodeDoubleElement(descriptor2, 9, value.course);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 10) || !Intrinsics.areEqual(Float.valueOf(value.pdop), Float.valueOf(0.0f))) {
                output.encodeFloatElement(descriptor2, 10, value.pdop);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 11) || !Intrinsics.areEqual(Float.valueOf(value.hdop), Float.valueOf(0.0f))) {
                output.encodeFloatElement(descriptor2, 11, value.hdop);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 12) || !Intrinsics.areEqual(Float.valueOf(value.vdop), Float.valueOf(0.0f))) {
                output.encodeFloatElement(descriptor2, 12, value.vdop);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 13) || value.satellitesInView != 0) {
                output.encodeShortElement(descriptor2, 13, value.satellitesInView);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 14) || value.satellitesInUse != 0) {
                output.encodeShortElement(descriptor2, 14, value.satellitesInUse);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 15) || !Intrinsics.areEqual(Float.valueOf(value.dgpsAge), Float.valueOf(0.0f))) {
                output.encodeFloatElement(descriptor2, 15, value.dgpsAge);
            }
            // Uses -1, not 0, as the skip value, so a station ID of 0 is written out.
            if (output.shouldEncodeElementDefault(descriptor2, 16) || value.stationID != -1) {
                output.encodeIntElement(descriptor2, 16, value.stationID);
            }
            // Boxed Float equality treats NaN as equal to NaN, so a NaN geoid separation counts as
            // the default and is left out.
            if (output.shouldEncodeElementDefault(descriptor2, 17) || !Intrinsics.areEqual(Float.valueOf(value.geoidSeparation), Float.valueOf(Float.NaN))) {
                output.encodeFloatElement(descriptor2, 17, value.geoidSeparation);
            }
            // Enum constants are singletons, so identity comparison against STANDARD decides
            // whether fixType is written.
            if (output.shouldEncodeElementDefault(descriptor2, 18) || value.fixType != NmeaFixType.STANDARD) {
                output.encodeSerializableElement(descriptor2, 18, new EnumSerializer<>("com.esri.arcgisruntime.location.NmeaFixType", NmeaFixType.values()), value.fixType);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 19) || value.accuracyType != NmeaAccuracyType.GST) {
                output.encodeSerializableElement(descriptor2, 19, new EnumSerializer<>("com.esri.arcgisruntime.location.NmeaAccuracyType", NmeaAccuracyType.values()), value.accuracyType);
            }
            output.endStructure(descriptor2);
        }

        static {
            // The serial name is the class's full name and the element count is 20, matching the
            // twenty cases in deserialize and the twenty entries in childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsutilities.locationsettings.SimulatedGpsDevice", INSTANCE, 20);
            // The boolean is the optional flag: false for name makes it required, and every later
            // element is optional and falls back to its default.
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("antennaHeight", true);
            pluginGeneratedSerialDescriptor.addElement("isActive", true);
            pluginGeneratedSerialDescriptor.addElement("location", true);
            pluginGeneratedSerialDescriptor.addElement("secondsSinceLastUpdate", true);
            pluginGeneratedSerialDescriptor.addElement("altitude", true);
            pluginGeneratedSerialDescriptor.addElement("horizontalAccuracy", true);
            pluginGeneratedSerialDescriptor.addElement("verticalAccuracy", true);
            pluginGeneratedSerialDescriptor.addElement("speed", true);
            pluginGeneratedSerialDescriptor.addElement("course", true);
            pluginGeneratedSerialDescriptor.addElement("pdop", true);
            pluginGeneratedSerialDescriptor.addElement("hdop", true);
            pluginGeneratedSerialDescriptor.addElement("vdop", true);
            pluginGeneratedSerialDescriptor.addElement("satellitesInView", true);
            pluginGeneratedSerialDescriptor.addElement("satellitesInUse", true);
            pluginGeneratedSerialDescriptor.addElement("dgpsAge", true);
            pluginGeneratedSerialDescriptor.addElement("stationID", true);
            pluginGeneratedSerialDescriptor.addElement("geoidSeparation", true);
            pluginGeneratedSerialDescriptor.addElement("fixType", true);
            pluginGeneratedSerialDescriptor.addElement("accuracyType", true);
            // Stored only after all elements are added, so getDescriptor() returns a complete
            // descriptor once class initialization finishes.
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    /**
     * Companion object for SimulatedGpsDevice.
     */
    public static final class Companion {
        /**
         * Returns the shared $serializer, the entry point for encoding or decoding a
         * SimulatedGpsDevice with kotlinx.serialization.
         */
        public final KSerializer<SimulatedGpsDevice> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimulatedGpsDevice)) {
            return false;
        }
        SimulatedGpsDevice simulatedGpsDevice = (SimulatedGpsDevice) other;
        // Intrinsics.areEqual treats two nulls as equal, so two instances with null names can
        // still be equal.
        if (!Intrinsics.areEqual(this.name, simulatedGpsDevice.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.antennaHeight), Float.valueOf(simulatedGpsDevice.antennaHeight))) {
            return false;
        }
        if (this.isActive != simulatedGpsDevice.isActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, simulatedGpsDevice.location)) {
            return false;
        }
        if (this.secondsSinceLastUpdate != simulatedGpsDevice.secondsSinceLastUpdate) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.altitude), Double.valueOf(simulatedGpsDevice.altitude))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.horizontalAccuracy), Double.valueOf(simulatedGpsDevice.horizontalAccuracy))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.verticalAccuracy), Double.valueOf(simulatedGpsDevice.verticalAccuracy))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.speed), Double.valueOf(simulatedGpsDevice.speed))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.course), Double.valueOf(simulatedGpsDevice.course))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.pdop), Float.valueOf(simulatedGpsDevice.pdop))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.hdop), Float.valueOf(simulatedGpsDevice.hdop))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.vdop), Float.valueOf(simulatedGpsDevice.vdop))) {
            return false;
        }
        if (this.satellitesInView != simulatedGpsDevice.satellitesInView) {
            return false;
        }
        if (this.satellitesInUse != simulatedGpsDevice.satellitesInUse) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.dgpsAge), Float.valueOf(simulatedGpsDevice.dgpsAge))) {
            return false;
        }
        if (this.stationID != simulatedGpsDevice.stationID) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.geoidSeparation), Float.valueOf(simulatedGpsDevice.geoidSeparation))) {
            return false;
        }
        // Enums are compared by identity, which is the same as equals for enum constants.
        if (this.fixType != simulatedGpsDevice.fixType) {
            return false;
        }
        return this.accuracyType == simulatedGpsDevice.accuracyType;
    }

    @Override
    public final int hashCode() {
        // name.hashCode() is called directly, so a null name throws here even though equals
        // accepts it.
        int result = this.name.hashCode() * 31;
        result = (Float.hashCode(this.antennaHeight) + result) * 31;
        // A boolean adds 1 when true and 0 when false; for example, with only isActive differing,
        // the two results differ by 31 raised to the number of later fields, 17.
        int activeHash = this.isActive ? 1 : 0;
        result = (result + activeHash) * 31;
        result = (this.location.hashCode() + result) * 31;
        result = (Integer.hashCode(this.secondsSinceLastUpdate) + result) * 31;
        result = (Double.hashCode(this.altitude) + result) * 31;
        result = (Double.hashCode(this.horizontalAccuracy) + result) * 31;
        result = (Double.hashCode(this.verticalAccuracy) + result) * 31;
        result = (Double.hashCode(this.speed) + result) * 31;
        result = (Double.hashCode(this.course) + result) * 31;
        result = (Float.hashCode(this.pdop) + result) * 31;
        result = (Float.hashCode(this.hdop) + result) * 31;
        result = (Float.hashCode(this.vdop) + result) * 31;
        result = (Short.hashCode(this.satellitesInView) + result) * 31;
        result = (Short.hashCode(this.satellitesInUse) + result) * 31;
        result = (Float.hashCode(this.dgpsAge) + result) * 31;
        result = (Integer.hashCode(this.stationID) + result) * 31;
        result = (Float.hashCode(this.geoidSeparation) + result) * 31;
        result = (this.fixType.hashCode() + result) * 31;
        // The last field is added without a trailing multiply, so the result is a sum over fields
        // of hash_i × 31^(19−i), with overflow wrapping silently in int arithmetic.
        return this.accuracyType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SimulatedGpsDevice(name=" + this.name + ", antennaHeight=" + this.antennaHeight + ", isActive=" + this.isActive + ", location=" + this.location + ", secondsSinceLastUpdate=" + this.secondsSinceLastUpdate + ", altitude=" + this.altitude + ", horizontalAccuracy=" + this.horizontalAccuracy + ", verticalAccuracy=" + this.verticalAccuracy + ", speed=" + this.speed + ", course=" + this.course + ", pdop=" + this.pdop + ", hdop=" + this.hdop + ", vdop=" + this.vdop + ", satellitesInView=" + ((int) this.satellitesInView) + ", satellitesInUse=" + ((int) this.satellitesInUse) + ", dgpsAge=" + this.dgpsAge + ", stationID=" + this.stationID + ", geoidSeparation=" + this.geoidSeparation + ", fixType=" + this.fixType + ", accuracyType=" + this.accuracyType + ")";
    }
}
