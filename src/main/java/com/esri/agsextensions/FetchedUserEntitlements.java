/*
 * Wraps a required list of UserEntitlements entries and converts it with kotlinx.serialization.
 * The nested $serializer describes one non-optional element, userLicensedItems, and delegates each
 * list item to UserEntitlements.$serializer, so decoding this type decodes every nested entry in
 * turn. deserialize collects the list and a presence bit; when that bit is absent, the mask
 * constructor calls ContextUtils.throwMissingFields and the path ends in an exception. serialize
 * writes the list without checking for defaults.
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

import app.util2.ContextUtils;

@Serializable
public final class FetchedUserEntitlements {
  public static final Companion Companion = new Companion();

  /**
   * Always set from the decoded input; the only constructor requires the element to be present.
   */
  public final List<UserEntitlements> userLicensedItems;

  // Used by the serializer: bit 0 of seenFields marks the required userLicensedItems property.
  public FetchedUserEntitlements(int seenFields, List userLicensedItems) {
    // With seenFields 0, meaning the input lacked userLicensedItems, control goes to the
    // missing-fields path; there is no fallback list.
    if (1 == (seenFields & 1)) {
      this.userLicensedItems = userLicensedItems;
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
    if (!(obj instanceof FetchedUserEntitlements)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.userLicensedItems, ((FetchedUserEntitlements) obj).userLicensedItems)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Delegates to List.hashCode, which depends on element order, just as equals needs equal lists
    // with entries in the same order.
    return this.userLicensedItems.hashCode();
  }

  @Override
  public final String toString() {
    return "FetchedUserEntitlements(userLicensedItems=" + this.userLicensedItems + ')';
  }

  public static final class $serializer implements GeneratedSerializer<FetchedUserEntitlements> {
    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
      $serializer fetchedUserEntitlementsSerializer = new $serializer();
      INSTANCE = fetchedUserEntitlementsSerializer;
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsextensions.FetchedUserEntitlements", fetchedUserEntitlementsSerializer, 1);
      // The false argument marks the element required; the bit-0 check in the constructor enforces
      // it.
      pluginGeneratedSerialDescriptor.addElement("userLicensedItems", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public FetchedUserEntitlements deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      boolean reading = true;
      int seenFields = 0;
      List<UserEntitlements> list = null;
      // The loop exits by returning from inside once the end marker clears reading, so
      // endStructure always runs before the object is built.
      while (true) {
        int index = composite.decodeElementIndex(desc);
        if (index == -1) {
          reading = false;
        } else if (index == 0) {
          // The previous list is passed in case the key repeats, and every list item is decoded by
          // UserEntitlements' serializer.
          list = composite.decodeSerializableElement(desc, 0, kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(UserEntitlements.$serializer.INSTANCE), list);
          seenFields |= 1;
        } else {
          // Any index other than 0 stops decoding with UnknownFieldException.
          throw new UnknownFieldException(index);
        }
        if (!reading) {
          composite.endStructure(desc);
          return new FetchedUserEntitlements(seenFields, list);
        }
      }
    }

    @Override
    public void serialize(Encoder encoder, FetchedUserEntitlements fetchedUserEntitlements) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(fetchedUserEntitlements, "value");
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      // The element has no default value, so it is written unconditionally with no
      // shouldEncodeElementDefault check.
      composite.encodeSerializableElement(desc, 0, new ArrayListSerializer<>(UserEntitlements.$serializer.INSTANCE), fetchedUserEntitlements.userLicensedItems);
      composite.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return StyleableAttributes.serializers;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // The single child is a list serializer over UserEntitlements entries, in the descriptor's
      // only position.
      return new KSerializer[]{new ArrayListSerializer<>(UserEntitlements.$serializer.INSTANCE)};
    }

    private $serializer() {
    }
  }

  public static final class Companion {
    public final KSerializer<FetchedUserEntitlements> serializer() {
      return FetchedUserEntitlements.$serializer.INSTANCE;
    }
  }
}
