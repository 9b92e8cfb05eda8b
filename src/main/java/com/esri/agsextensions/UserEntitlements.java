/*
 * Holds one licensed-item entry, a required list of entitlement strings, and converts it with
 * kotlinx.serialization. Its $serializer is used on its own and also inside
 * FetchedUserEntitlements' list serializer, so each element of that outer list passes through
 * deserialize here. The descriptor has one required element, entitlements. deserialize reads it
 * with a string list serializer, sets bit 0 of the presence mask and hands both to the mask
 * constructor, which ends in an exception when the bit is missing; serialize writes the list back.
 */
package com.esri.agsextensions;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

@Serializable
public final class UserEntitlements {
  public static final Companion Companion = new Companion();

  /**
   * Compared and hashed as a List, so the order of the strings matters to equals and hashCode.
   */
  public final List<String> entitlements;

  // Used by the serializer: bit 0 of seenFields marks the required entitlements property.
  public UserEntitlements(int seenFields, List entitlements) {
    // Input without entitlements leaves bit 0 clear and leads to the missing-fields path instead
    // of an empty list.
    if (1 == (seenFields & 1)) {
      this.entitlements = entitlements;
    } else {
      ContextUtils.throwMissingFields(seenFields, 1, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UserEntitlements)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.entitlements, ((UserEntitlements) obj).entitlements)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Delegates to List.hashCode, which combines the hashes of the strings in order.
    return this.entitlements.hashCode();
  }

  @Override
  public final String toString() {
    return "UserEntitlements(entitlements=" + this.entitlements + ')';
  }

  public static final class $serializer implements GeneratedSerializer<UserEntitlements> {
    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
      $serializer userEntitlementsSerializer = new $serializer();
      INSTANCE = userEntitlementsSerializer;
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsextensions.UserEntitlements", userEntitlementsSerializer, 1);
      // The false argument marks entitlements required; the constructor's bit check enforces it.
      pluginGeneratedSerialDescriptor.addElement("entitlements", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public UserEntitlements deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      boolean reading = true;
      int seenFields = 0;
      List<String> list = null;
      // Stops after decodeElementIndex returns -1, calling endStructure before the constructor. A
      // repeated key passes the earlier list back to the decoder.
      while (true) {
        int index = composite.decodeElementIndex(desc);
        if (index == -1) {
          reading = false;
        } else if (index == 0) {
          // Reads the strings with a list-of-String serializer and records presence in bit 0.
          list = composite.decodeSerializableElement(desc, 0, kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), list);
          seenFields |= 1;
        } else {
          // Any index other than 0 stops decoding with UnknownFieldException.
          throw new UnknownFieldException(index);
        }
        if (!reading) {
          composite.endStructure(desc);
          return new UserEntitlements(seenFields, list);
        }
      }
    }

    @Override
    public void serialize(Encoder encoder, UserEntitlements userEntitlements) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(userEntitlements, "value");
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      // Always written, since the element is required and has no default to skip.
      composite.encodeSerializableElement(desc, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE), userEntitlements.entitlements);
      composite.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return StyleableAttributes.serializers;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // The single child is a list-of-String serializer, in the descriptor's only position.
      return new KSerializer[]{new ArrayListSerializer<>(StringSerializer.INSTANCE)};
    }

    private $serializer() {
    }
  }

  public static final class Companion {
    public final KSerializer<UserEntitlements> serializer() {
      return UserEntitlements.$serializer.INSTANCE;
    }
  }
}
