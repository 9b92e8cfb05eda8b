/*
 * Lists the three ways automatic collection can react, serialized as kebab-case names by position,
 * and tells callers whether a mode recenters on the GPS location. The serializer relies on the
 * declaration order matching the descriptor entries. It indexes values() with the decoded position
 * and writes the ordinal.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public enum AutomaticCollectionMode {
    CenterAndAddPoint,
    CenterOnly,
    NoChanges;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<AutomaticCollectionMode> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AutomaticCollectionMode> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {}

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        public static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The order must match the constants: center-and-add-point is 0, center-only is 1 and
            // no-changes is 2.
            PluginGeneratedSerialDescriptor serialDesc = new EnumDescriptor("com.esri.offline.AutomaticCollectionMode", 3);
            serialDesc.addElement("center-and-add-point", false);
            serialDesc.addElement("center-only", false);
            serialDesc.addElement("no-changes", false);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // An enum has no child elements, so this list is empty.
            return new KSerializer[0];
        }

        @Override
        public AutomaticCollectionMode deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // A decoded position of 1 selects CenterOnly. A position outside 0..2 would raise
            // ArrayIndexOutOfBoundsException.
            return AutomaticCollectionMode.values()[decoder.decodeEnum(this.getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, AutomaticCollectionMode value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeEnum(this.getDescriptor(), value.ordinal());
        }
    }

    /**
     * True for CenterAndAddPoint and CenterOnly, and false only for NoChanges. Any constant added
     * later counts as centering unless this check is changed.
     */
    public final boolean getShouldCenterOnGps() {
        return this != AutomaticCollectionMode.NoChanges;
    }
}
