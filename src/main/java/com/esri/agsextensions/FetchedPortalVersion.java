/*
 * Holds a portal's reported version string and access value, both optional, and converts them with
 * kotlinx.serialization. The nested $serializer's descriptor puts currentVersion at index 0 and
 * access at index 1. deserialize gathers whichever of these appear into locals plus a presence
 * mask and hands them to the mask constructor. serialize writes them back in that index order,
 * skipping nulls unless the encoder asks for defaults, and Companion.serializer() returns the
 * shared serializer.
 */
package com.esri.agsextensions;

import kotlinx.serialization.builtins.BuiltinSerializersKt;



import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

@Serializable
public final class FetchedPortalVersion {
  public static final Companion Companion = new Companion();

  /**
   * Declared before currentVersion, but serial index, presence bit and toString order all put
   * currentVersion first.
   */
  public final String access;
  public final String currentVersion;

  /**
   * Both strings start as null, the same state that decoding an empty object produces.
   */
  public FetchedPortalVersion() {
    this.currentVersion = null;
    this.access = null;
  }

  // Used by the serializer: each bit of seenFields marks a property that was present in the input.
  public FetchedPortalVersion(int seenFields, String currentVersion, String access) {
    // No property is required, so this check never fails.
    if ((seenFields & 0) != 0) {
      ContextUtils.throwMissingFields(seenFields, 0, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    // Bit 1 maps to currentVersion and bit 2 to access, following serial order rather than field
    // declaration order.
    if ((seenFields & 1) == 0) {
      this.currentVersion = null;
    } else {
      this.currentVersion = currentVersion;
    }
    if ((seenFields & 2) == 0) {
      this.access = null;
    } else {
      this.access = access;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FetchedPortalVersion)) {
      return false;
    }
    FetchedPortalVersion fetchedPortalVersion = (FetchedPortalVersion) obj;
    // Intrinsics.areEqual treats two nulls as equal and otherwise compares the strings by content.
    if (!Intrinsics.areEqual(this.currentVersion, fetchedPortalVersion.currentVersion)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.access, fetchedPortalVersion.access)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String currentVersion = this.currentVersion;
    // Computes 31 times the currentVersion hash plus the access hash, with null counted as 0; for
    // currentVersion "a" and access null that is 97 * 31 + 0 = 3007.
    int result = (currentVersion == null ? 0 : currentVersion.hashCode()) * 31;
    String access = this.access;
    return result + (access != null ? access.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "FetchedPortalVersion(currentVersion=" + this.currentVersion + ", access=" + this.access + ')';
  }

  /**
   * Singleton serializer whose static block builds INSTANCE and the descriptor together; element
   * order here fixes the indices used everywhere else in this class.
   */
  public static final class $serializer implements GeneratedSerializer<FetchedPortalVersion> {
    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
      $serializer fetchedPortalVersionSerializer = new $serializer();
      INSTANCE = fetchedPortalVersionSerializer;
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsextensions.FetchedPortalVersion", fetchedPortalVersionSerializer, 2);
      // The true argument marks currentVersion optional, so input without it still decodes; access
      // below is optional in the same way.
      pluginGeneratedSerialDescriptor.addElement("currentVersion", true);
      pluginGeneratedSerialDescriptor.addElement("access", true);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public FetchedPortalVersion deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      boolean reading = true;
      int seenFields = 0;
      String currentVersion = null;
      String access = null;
      // Runs until decodeElementIndex returns -1. A repeated key overwrites the earlier string,
      // and an unknown index throws UnknownFieldException.
      while (reading) {
        int index = composite.decodeElementIndex(desc);
        if (index == -1) {
          reading = false;
        } else if (index == 0) {
          currentVersion = composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, currentVersion);
          seenFields |= 1;
        } else if (index == 1) {
          access = composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, access);
          seenFields |= 2;
        } else {
          throw new UnknownFieldException(index);
        }
      }
      composite.endStructure(desc);
      // Passes the mask so the constructor keeps only the values that were actually read.
      return new FetchedPortalVersion(seenFields, currentVersion, access);
    }

    @Override
    public void serialize(Encoder encoder, FetchedPortalVersion fetchedPortalVersion) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(fetchedPortalVersion, "value");
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      // Null properties are written only when the encoder asks for default values.
      boolean encodeCurrentVersionDefault = composite.shouldEncodeElementDefault(desc, 0);
      String currentVersion = fetchedPortalVersion.currentVersion;
      // Null strings are written only if the encoder requests default values; non-null ones always
      // are.
      if (encodeCurrentVersionDefault || currentVersion != null) {
        composite.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, currentVersion);
      }
      boolean encodeAccessDefault = composite.shouldEncodeElementDefault(desc, 1);
      String access = fetchedPortalVersion.access;
      if (encodeAccessDefault || access != null) {
        composite.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, access);
      }
      composite.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return StyleableAttributes.serializers;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    private $serializer() {
    }
  }

  public static final class Companion {
    public final KSerializer<FetchedPortalVersion> serializer() {
      return FetchedPortalVersion.$serializer.INSTANCE;
    }
  }
}
