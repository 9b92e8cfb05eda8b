/*
 * Holds one portal privilege as four non-null values (realm, role and type enums plus a type name
 * string) and makes it serializable with kotlinx.serialization. It can be built from a
 * PortalPrivilege, with each getter result checked for null. It can also be rebuilt by the nested
 * serializer, which decodes elements by index, records each one it sees as a bit in a mask, and
 * passes the mask to a constructor that rejects incomplete input. The serializer reads and writes
 * elements 0 to 3 in the order the descriptor declares them. Equality and hashing cover all four
 * values.
 */
package com.esri.account;

import app.featureutils.StyleableAttributes;

import com.esri.arcgisruntime.portal.PortalPrivilege;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import app.util2.ContextUtils;

@Serializable
public final class UserPortalPrivilege {
    /**
     * Exposes serializer(), so callers can obtain the serializer without naming the nested class.
     */
    public static final Companion Companion = new Companion();
    public final PortalPrivilege.Realm realm;
    public final PortalPrivilege.Role role;
    public final PortalPrivilege.Type type;
    public final String typeName;

    /**
     * Used by deserialize. In seenFields, bit 0 is realm, bit 1 role, bit 2 type and bit 3
     * typeName, so a complete input gives 1|2|4|8 = 15. A mask of 11 (8+2+1) lacks bit 2, so the
     * missing type is reported.
     */
    public UserPortalPrivilege(int seenFields, PortalPrivilege.Realm realm, PortalPrivilege.Role role,
            PortalPrivilege.Type type, String typeName) {
        // All four properties are required: bits 0..3 must be set.
        if (15 != (seenFields & 0xf)) {
            // Reports the missing fields by comparing seenFields with the required mask 15 under
            // the descriptor. The throw null that follows makes sure no object is built even if
            // this call returns.
            ContextUtils.throwMissingFields(seenFields, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.realm = realm;
        this.role = role;
        this.type = type;
        this.typeName = typeName;
    }

    /**
     * Copies the four values from a PortalPrivilege and fails with an exception naming the
     * expression, such as portalPrivilege.role, if any getter returns null. This keeps the
     * non-null values that hashCode and toString rely on.
     */
    public UserPortalPrivilege(PortalPrivilege portalPrivilege) {
        PortalPrivilege.Realm realm = portalPrivilege.getRealm();
        Intrinsics.checkNotNullExpressionValue(realm, "portalPrivilege.realm");
        PortalPrivilege.Role role = portalPrivilege.getRole();
        Intrinsics.checkNotNullExpressionValue(role, "portalPrivilege.role");
        PortalPrivilege.Type type = portalPrivilege.getType();
        Intrinsics.checkNotNullExpressionValue(type, "portalPrivilege.type");
        String typeName = portalPrivilege.getTypeName();
        Intrinsics.checkNotNullExpressionValue(typeName, "portalPrivilege.typeName");
        this.realm = realm;
        this.role = role;
        this.type = type;
        this.typeName = typeName;
    }

    @Override
    public final String toString() {
        return "UserPortalPrivilege(realm=" + this.realm + ", role=" + this.role + ", type=" + this.type + ", typeName=" + this.typeName + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes together with the multiplier 31 in field order. No null guard is
        // needed because every constructor path leaves the fields non-null.
        return
            ((this.realm.hashCode() * 31 + this.role.hashCode()) * 31 + this.type.hashCode()) * 31 + this.typeName.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof UserPortalPrivilege) {
            UserPortalPrivilege other = (UserPortalPrivilege) obj;
            // Enums are compared by identity, which works because each enum constant is a single
            // instance; only typeName needs value equality.
            if (this.realm == other.realm && this.role == other.role && this.type == other.type && Intrinsics.areEqual(this.typeName, other.typeName)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static final class Companion {
        public final KSerializer<UserPortalPrivilege> serializer() {
            return UserPortalPrivilege.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<UserPortalPrivilege> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Declares the four elements in index order 0 to 3, none of them optional, which is
            // why the constructor requires all four bits of the mask.
            PluginGeneratedSerialDescriptor generatedDescriptor =
                    new PluginGeneratedSerialDescriptor("com.esri.account.UserPortalPrivilege", INSTANCE, 4);
            generatedDescriptor.addElement("realm", false);
            generatedDescriptor.addElement("role", false);
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("typeName", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public UserPortalPrivilege deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            Object realm = null;
            int reading = 1;
            int seenFields = 0;
            Object role = null;
            Object type = null;
            String typeName = null;
            // Loops until decodeElementIndex returns -1, the end marker. Each known index decodes
            // its element and sets its bit, and any index outside 0 to 3 throws
            // UnknownFieldException.
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                typeName = input.decodeStringElement(descriptor, 3);
                                seenFields |= 8;
                                continue;
                            }
                            // The current value is passed in as the previous one. A repeated
                            // element replaces the decoded value and sets its bit again, so
                            // duplicates do not fail.
                            type = input.decodeSerializableElement(descriptor, 2,
                                    new EnumSerializer<>("com.esri.arcgisruntime.portal.PortalPrivilege.Type",
                                    PortalPrivilege.Type.values()), type);
                            seenFields |= 4;
                            continue;
                        }
                        role = input.decodeSerializableElement(descriptor, 1,
                                new EnumSerializer<>("com.esri.arcgisruntime.portal.PortalPrivilege.Role",
                                PortalPrivilege.Role.values()), role);
                        seenFields |= 2;
                        continue;
                    }
                    realm = input.decodeSerializableElement(descriptor, 0,
                            new EnumSerializer<>("com.esri.arcgisruntime.portal.PortalPrivilege.Realm",
                            PortalPrivilege.Realm.values()), realm);
                    seenFields |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            // Absent elements arrive here as null, but the constructor's mask check rejects them
            // before any null is stored.
            return new UserPortalPrivilege(seenFields, (PortalPrivilege.Realm) realm, (PortalPrivilege.Role) role,
                    (PortalPrivilege.Type) type, typeName);
        }

        @Override
        public void serialize(Encoder encoder, UserPortalPrivilege value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = UserPortalPrivilege.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            output.encodeSerializableElement(descriptor, 0,
                    new EnumSerializer<>("com.esri.arcgisruntime.portal.PortalPrivilege.Realm", PortalPrivilege.Realm.values()),
                    value.realm);
            output.encodeSerializableElement(descriptor, 1,
                    new EnumSerializer<>("com.esri.arcgisruntime.portal.PortalPrivilege.Role", PortalPrivilege.Role.values()),
                    value.role);
            output.encodeSerializableElement(descriptor, 2,
                    new EnumSerializer<>("com.esri.arcgisruntime.portal.PortalPrivilege.Type", PortalPrivilege.Type.values()),
                    value.type);
            output.encodeStringElement(descriptor, 3, value.typeName);
            output.endStructure(descriptor);
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns the element serializers in the same index order as the descriptor, each enum
            // serializer named after the enum's fully qualified type.
            return new KSerializer[]{new EnumSerializer<>("com.esri.arcgisruntime.portal.PortalPrivilege.Realm",
                    PortalPrivilege.Realm.values()),
                    new EnumSerializer<>("com.esri.arcgisruntime.portal.PortalPrivilege.Role", PortalPrivilege.Role.values()),
                    new EnumSerializer<>("com.esri.arcgisruntime.portal.PortalPrivilege.Type", PortalPrivilege.Type.values()),
                    StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so an empty serializer array is returned.
            return StyleableAttributes.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
