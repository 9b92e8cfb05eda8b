/*
 * Captures what a map view currently shows as a value that kotlinx.serialization can store and
 * restore: its viewpoint, the visibility of its non-markup layers and the visibility of a tracks
 * layer. The MapView constructor reads the live view and fills the three fields, and any of them
 * may be null. Three nested value types each carry their own singleton serializer: MapOrientation,
 * LayerVisibility (which nests itself for sub-layers) and TracksLayerVisibility. MapState's
 * serializer delegates to them by element index. Every deserializer collects elements into a bit
 * mask and ends in a constructor that rejects the result unless every declared element was
 * present.
 */
package com.esri.account.settings;

import app.auth.AuthSettings;

import kotlin.collections.CollectionsKt;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;

import app.featureutils.AppHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import tracking2.LinesFeatureLayer;

import app.util.MapUtils;

import app.util2.ContextUtils;

@Serializable
public final class MapState {
    /**
     * Null when the view had no current viewpoint at capture time.
     */
    public final MapOrientation mapOrientation;
    /**
     * Holds one entry per non-markup layer that is LayerContent, in map order. After
     * deserialization it may be null, because this element is encoded as nullable.
     */
    public final List<LayerVisibility> layerVisibility;
    /**
     * Null when no operational layer was a LinesFeatureLayer.
     */
    public final TracksLayerVisibility tracksLayerVisibility;

    /**
     * Snapshot of a viewpoint made of plain values: the target geometry as JSON text, plus the
     * target scale and rotation. Because it holds no map types, it can be serialized directly.
     */
    @Serializable
    public static final class MapOrientation {
        public final String geometryJson;
        public final double scale;
        public final double rotation;

        /**
         * Calls toJson on the viewpoint's target geometry directly, so the viewpoint must have a
         * target geometry.
         */
        public MapOrientation(Viewpoint viewpoint) {
            this.geometryJson = viewpoint.getTargetGeometry().toJson();
            this.scale = viewpoint.getTargetScale();
            this.rotation = viewpoint.getRotation();
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final KSerializer<MapOrientation> serializer() {
                return $serializer.INSTANCE;
            }
        }

        public static final class $serializer implements GeneratedSerializer<MapOrientation> {
            public static final $serializer INSTANCE;

            public static final SerialDescriptor descriptor;

            private $serializer() {
            }

            static {
                $serializer instance = new $serializer();
                INSTANCE = instance;

                // Declares three elements, none optional, which matches the mask of 7 in the
                // checking constructor.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.account.settings.MapState.MapOrientation", instance, 3);
                pluginGeneratedSerialDescriptor.addElement("geometryJson", false);
                pluginGeneratedSerialDescriptor.addElement("scale", false);
                pluginGeneratedSerialDescriptor.addElement("rotation", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override // kotlinx.serialization.KSerializer
            public void serialize(Encoder encoder, MapOrientation value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                // The index order 0, 1, 2 used here must agree with the descriptor, deserialize
                // and childSerializers.
                output.encodeStringElement(descriptor2, 0, value.geometryJson);
                output.encodeDoubleElement(descriptor2, 1, value.scale);
                output.encodeDoubleElement(descriptor2, 2, value.rotation);
                output.endStructure(descriptor2);
            }

            @Override // kotlinx.serialization.KSerializer
            public MapOrientation deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor2);
                // the result is not used; elements are always read by index
                input.decodeSequentially();
                boolean done = false;
                String geometryJson = null;
                int seenMask = 0;
                // These 0.0 defaults never reach a result, because the mask check rejects any
                // structure that lacks scale or rotation.
                double scale = 0.0d;
                double rotation = 0.0d;
                while (!done) {
                    int index = input.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        done = true;
                    } else if (index == 0) {
                        geometryJson = input.decodeStringElement(descriptor2, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        scale = input.decodeDoubleElement(descriptor2, 1);
                        seenMask |= 2;
                    } else if (index == 2) {
                        rotation = input.decodeDoubleElement(descriptor2, 2);
                        seenMask |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(descriptor2);
                return new MapOrientation(seenMask, geometryJson, scale, rotation);
            }

            @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
            }
        }

        /**
         * Bits 1, 2 and 4 stand for geometryJson, scale and rotation. For example, an input with
         * only geometryJson and rotation gives 1 | 4 = 5, and 5 & 7 = 5, not 7, so the
         * missing-field path is taken and no object is built.
         */
        public MapOrientation(int seenMask, String geometryJson, double scale, double rotation) {
            if (7 != (seenMask & 7)) {
                ContextUtils.throwMissingFields(seenMask, 7, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.geometryJson = geometryJson;
            this.scale = scale;
            this.rotation = rotation;
        }

        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MapOrientation)) {
                return false;
            }
            final MapOrientation that = (MapOrientation) other;
            if (!Intrinsics.areEqual(this.geometryJson, that.geometryJson)) {
                return false;
            }
            // The doubles are boxed and compared with Double.equals, so NaN matches NaN while 0.0
            // and -0.0 differ. hashCode uses Double.hashCode, which agrees with that comparison.
            if (!Intrinsics.areEqual((Object) this.scale, that.scale)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.rotation, that.rotation)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return (((this.geometryJson.hashCode() * 31) + Double.hashCode(this.scale)) * 31) + Double.hashCode(this.rotation);
        }

        public final String toString() {
            return "MapOrientation(geometryJson=" + this.geometryJson + ", scale=" + this.scale + ", rotation=" + this.rotation + ')';
        }
    }

    /**
     * Visibility tree for one layer: its own flag plus one child entry per sub-layer. Each child
     * is again a LayerVisibility, so the serializer refers to itself through ArrayListSerializer.
     */
    @Serializable
    public static final class LayerVisibility {
        public final boolean isVisible;
        public final List<LayerVisibility> subLayerVisibility;

        /**
         * The parameters come as list then flag, the reverse of the field order and of the
         * checking constructor's order.
         */
        public LayerVisibility(ArrayList subLayerVisibility, boolean isVisible) {
            this.isVisible = isVisible;
            this.subLayerVisibility = subLayerVisibility;
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final KSerializer<LayerVisibility> serializer() {
                return $serializer.INSTANCE;
            }
        }

        public static final class $serializer implements GeneratedSerializer<LayerVisibility> {
            public static final $serializer INSTANCE;

            public static final SerialDescriptor descriptor;

            private $serializer() {
            }

            static {
                $serializer instance = new $serializer();
                INSTANCE = instance;

                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.account.settings.MapState.LayerVisibility", instance, 2);
                pluginGeneratedSerialDescriptor.addElement("isVisible", false);
                pluginGeneratedSerialDescriptor.addElement("subLayerVisibility", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override // kotlinx.serialization.KSerializer
            public void serialize(Encoder encoder, LayerVisibility value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                output.encodeBooleanElement(descriptor2, 0, value.isVisible);
                // A new ArrayListSerializer wrapping this same INSTANCE writes the sub-layer list,
                // so nesting of any depth is handled by recursion. The list uses the non-nullable
                // encodeSerializableElement, unlike the elements of MapState.
                output.encodeSerializableElement(descriptor2, 1, new ArrayListSerializer($serializer.INSTANCE), value.subLayerVisibility);
                output.endStructure(descriptor2);
            }

            @Override // kotlinx.serialization.KSerializer
            public LayerVisibility deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor2);
                // the result is not used; elements are always read by index
                input.decodeSequentially();
                boolean done = false;
                List subLayerVisibility = null;
                // isVisible starts as false but only counts once bit 1 has been set.
                boolean isVisible = false;
                int seenMask = 0;
                while (!done) {
                    int index = input.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        done = true;
                    } else if (index == 0) {
                        isVisible = input.decodeBooleanElement(descriptor2, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        subLayerVisibility = (List) input.decodeSerializableElement(descriptor2, 1, new ArrayListSerializer($serializer.INSTANCE), subLayerVisibility);
                        seenMask |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(descriptor2);
                return new LayerVisibility(seenMask, isVisible, subLayerVisibility);
            }

            @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{BooleanSerializer.INSTANCE, new ArrayListSerializer($serializer.INSTANCE)};
            }
        }

        /**
         * Both elements are required, and an empty sub-layer list still counts as present. An
         * input that lists only isVisible gives mask 1, and 1 & 3 = 1 fails the check.
         */
        public LayerVisibility(int seenMask, boolean isVisible, List subLayerVisibility) {
            if (3 != (seenMask & 3)) {
                ContextUtils.throwMissingFields(seenMask, 3, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.isVisible = isVisible;
            this.subLayerVisibility = subLayerVisibility;
        }

        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LayerVisibility)) {
                return false;
            }
            final LayerVisibility that = (LayerVisibility) other;
            if (this.isVisible != that.isVisible) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subLayerVisibility, that.subLayerVisibility)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // For example, a visible layer with an empty sub-layer list hashes to 1 * 31 + 1 = 32,
            // since any empty List hashes to 1. The list's hashCode is called directly, so the
            // list must be non-null.
            return ((this.isVisible ? 1 : 0) * 31) + this.subLayerVisibility.hashCode();
        }

        public final String toString() {
            return "LayerVisibility(isVisible=" + this.isVisible + ", subLayerVisibility=" + this.subLayerVisibility + ')';
        }
    }

    /**
     * Record holding a single flag for the tracks layer. Keeping it as its own type lets MapState
     * store null when no such layer exists.
     */
    @Serializable
    public static final class TracksLayerVisibility {
        public final boolean isVisible;

        public TracksLayerVisibility(boolean isVisible) {
            this.isVisible = isVisible;
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final KSerializer<TracksLayerVisibility> serializer() {
                return $serializer.INSTANCE;
            }
        }

        public static final class $serializer implements GeneratedSerializer<TracksLayerVisibility> {
            public static final $serializer INSTANCE;

            public static final SerialDescriptor descriptor;

            private $serializer() {
            }

            static {
                $serializer instance = new $serializer();
                INSTANCE = instance;

                // Declares one required element, so the checking constructor needs only bit 1.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.account.settings.MapState.TracksLayerVisibility", instance, 1);
                pluginGeneratedSerialDescriptor.addElement("isVisible", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override // kotlinx.serialization.KSerializer
            public void serialize(Encoder encoder, TracksLayerVisibility value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                output.encodeBooleanElement(descriptor2, 0, value.isVisible);
                output.endStructure(descriptor2);
            }

            @Override // kotlinx.serialization.KSerializer
            public TracksLayerVisibility deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor2);
                // the result is not used; elements are always read by index
                input.decodeSequentially();
                boolean done = false;
                int seenMask = 0;
                boolean isVisible = false;
                while (!done) {
                    int index = input.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        done = true;
                    } else if (index == 0) {
                        isVisible = input.decodeBooleanElement(descriptor2, 0);
                        seenMask |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(descriptor2);
                return new TracksLayerVisibility(seenMask, isVisible);
            }

            @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{BooleanSerializer.INSTANCE};
            }
        }

        /**
         * An empty structure leaves the mask at 0, and 0 & 1 = 0 fails the check.
         */
        public TracksLayerVisibility(int seenMask, boolean isVisible) {
            if (1 != (seenMask & 1)) {
                ContextUtils.throwMissingFields(seenMask, 1, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.isVisible = isVisible;
        }

        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TracksLayerVisibility)) {
                return false;
            }
            final TracksLayerVisibility that = (TracksLayerVisibility) other;
            if (this.isVisible != that.isVisible) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.isVisible ? 1 : 0;
        }

        public final String toString() {
            return "TracksLayerVisibility(isVisible=" + this.isVisible + ')';
        }
    }

    /**
     * Builds the state from values already at hand; no field is checked.
     */
    public MapState(MapOrientation mapOrientation, ArrayList list, TracksLayerVisibility tracksLayerVisibility) {
        this.mapOrientation = mapOrientation;
        this.layerVisibility = list;
        this.tracksLayerVisibility = tracksLayerVisibility;
    }

    /**
     * Captures the live view in a fixed order: first the viewpoint, then the visibility of the
     * non-markup layers, then the tracks layer. The fields are assigned only at the end.
     */
    public MapState(MapView mapView) {
        MapOrientation mapOrientation;
        // CENTER_AND_SCALE asks for a viewpoint given by center point and scale. A null result
        // leaves mapOrientation null instead of failing.
        Viewpoint viewpoint = mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
        if (viewpoint != null) {
            mapOrientation = new MapOrientation(viewpoint);
        } else {
            mapOrientation = null;
        }

        ArcGISMap map = mapView.getMap();
        // Throws if the view has no map, before any layer is read.
        Intrinsics.checkNotNullExpressionValue(map, "mapView.map");

        // AppHelpers.getNonMarkupLayers supplies the candidate layers. Only those that are
        // LayerContent are kept, in the order returned.
        List<Layer> nonMarkupLayers = AppHelpers.getNonMarkupLayers(map);
        ArrayList layerContents = new ArrayList();
        for (Object element : nonMarkupLayers) {
            if (element instanceof LayerContent) {
                layerContents.add(element);
            }
        }

        // collectionSizeOrDefault returns the size of a Collection, so the capacity equals the
        // number of kept layers; the 10 applies only to an iterable that is not a collection.
        ArrayList layerVisibility = new ArrayList(CollectionsKt.collectionSizeOrDefault(layerContents, 10));
        for (LayerContent content : (ArrayList<LayerContent>) layerContents) {
            // MapUtils.getLayerVisibility adds one entry per kept layer, so each list position
            // lines up with the filtered layer order.
            layerVisibility.add(MapUtils.getLayerVisibility(content));
        }

        GeoModel map2 = mapView.getMap();
        Intrinsics.checkNotNullExpressionValue(map2, "mapView.map");
        // first operational layer that shows the tracks
        Iterator layerIterator = map2.getOperationalLayers().iterator();
        Object foundLayer;
        // The loop stops at the first LinesFeatureLayer, so any later ones are ignored. If there
        // is none, foundLayer ends as null.
        while (true) {
            if (!layerIterator.hasNext()) {
                foundLayer = null;
                break;
            }
            Object element = layerIterator.next();
            Layer layer = (Layer) element;
            Intrinsics.checkNotNullExpressionValue(layer, "it");
            if (layer instanceof LinesFeatureLayer) {
                foundLayer = element;
                break;
            }
        }
        Layer tracksLayer = (Layer) foundLayer;
        TracksLayerVisibility tracksLayerVisibility = null;
        // Only the visibility flag is recorded. Without a tracks layer the field stays null and is
        // serialized as null.
        if (tracksLayer != null) {
            tracksLayerVisibility = new TracksLayerVisibility(tracksLayer.isVisible());
        }

        this.mapOrientation = mapOrientation;
        this.layerVisibility = layerVisibility;
        this.tracksLayerVisibility = tracksLayerVisibility;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<MapState> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Top-level serializer. All three elements are written with the nullable encode calls, and
     * childSerializers wraps each one in getNullable, so any of them may be written as null.
     */
    public static final class $serializer implements GeneratedSerializer<MapState> {
        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;

            // All three elements are non-optional, so each must appear in the input even when its
            // value is null. A mask bit records that the element was present, not that its value
            // is non-null.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.account.settings.MapState", instance, 3);
            pluginGeneratedSerialDescriptor.addElement("mapOrientation", false);
            pluginGeneratedSerialDescriptor.addElement("layerVisibility", false);
            pluginGeneratedSerialDescriptor.addElement("tracksLayerVisibility", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.KSerializer
        public void serialize(Encoder encoder, MapState value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            output.encodeNullableSerializableElement(descriptor2, 0, MapOrientation.$serializer.INSTANCE, value.mapOrientation);
            // The list goes through a fresh ArrayListSerializer of LayerVisibility, which recurses
            // in turn for sub-layers.
            output.encodeNullableSerializableElement(descriptor2, 1, new ArrayListSerializer(LayerVisibility.$serializer.INSTANCE), value.layerVisibility);
            output.encodeNullableSerializableElement(descriptor2, 2, TracksLayerVisibility.$serializer.INSTANCE, value.tracksLayerVisibility);
            output.endStructure(descriptor2);
        }

        @Override // kotlinx.serialization.KSerializer
        public MapState deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // the result is not used; elements are always read by index
            input.decodeSequentially();
            List layerVisibility = null;
            int seenMask = 0;
            TracksLayerVisibility tracksLayerVisibility = null;
            MapOrientation mapOrientation = null;
            boolean done = false;
            while (!done) {
                int index = input.decodeElementIndex(descriptor2);
                if (index == -1) {
                    done = true;
                } else if (index == 0) {
                    mapOrientation = (MapOrientation) input.decodeNullableSerializableElement(descriptor2, 0, MapOrientation.$serializer.INSTANCE, mapOrientation);
                    seenMask |= 1;
                } else if (index == 1) {
                    // A decoded null sets bit 2 exactly as a decoded list does.
                    layerVisibility = (List) input.decodeNullableSerializableElement(descriptor2, 1, new ArrayListSerializer(LayerVisibility.$serializer.INSTANCE), layerVisibility);
                    seenMask |= 2;
                } else if (index == 2) {
                    tracksLayerVisibility = (TracksLayerVisibility) input.decodeNullableSerializableElement(descriptor2, 2, TracksLayerVisibility.$serializer.INSTANCE, tracksLayerVisibility);
                    seenMask |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor2);
            return new MapState(seenMask, mapOrientation, layerVisibility, tracksLayerVisibility);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(MapOrientation.$serializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(new ArrayListSerializer(LayerVisibility.$serializer.INSTANCE)), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(TracksLayerVisibility.$serializer.INSTANCE)};
        }
    }

    /**
     * Bits 1, 2 and 4 stand for mapOrientation, layerVisibility and tracksLayerVisibility. For
     * example, input with the first two keys but no tracksLayerVisibility key gives 1 | 2 = 3, and
     * 3 & 7 = 3, so construction does not complete. With all three keys present, even as null, the
     * mask is 7 and the fields are assigned as read.
     */
    public MapState(int seenMask, MapOrientation mapOrientation, List list, TracksLayerVisibility tracksLayerVisibility) {
        if (7 != (seenMask & 7)) {
            ContextUtils.throwMissingFields(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.mapOrientation = mapOrientation;
        this.layerVisibility = list;
        this.tracksLayerVisibility = tracksLayerVisibility;
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapState)) {
            return false;
        }
        final MapState that = (MapState) other;
        if (!Intrinsics.areEqual(this.mapOrientation, that.mapOrientation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layerVisibility, that.layerVisibility)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tracksLayerVisibility, that.tracksLayerVisibility)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each null field contributes 0, so a state with all three fields null hashes to (0 * 31 +
        // 0) * 31 + 0 = 0.
        return ((((this.mapOrientation == null ? 0 : this.mapOrientation.hashCode()) * 31) + (this.layerVisibility == null ? 0 : this.layerVisibility.hashCode())) * 31) + (this.tracksLayerVisibility != null ? this.tracksLayerVisibility.hashCode() : 0);
    }

    public final String toString() {
        return "MapState(mapOrientation=" + this.mapOrientation + ", layerVisibility=" + this.layerVisibility + ", tracksLayerVisibility=" + this.tracksLayerVisibility + ')';
    }
}
