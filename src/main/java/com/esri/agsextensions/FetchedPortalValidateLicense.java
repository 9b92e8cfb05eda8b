/*
 * Holds the two optional Boolean flags of a license-validation response and converts them to and
 * from kotlinx.serialization formats. The nested $serializer owns one descriptor that puts valid
 * at index 0 and viewOnlyUserTypeApp at index 1, both optional. deserialize walks the input,
 * records in a bit mask which indices it saw, and passes that mask to the bit-mask constructor;
 * serialize writes the fields back in the same index order. Companion.serializer() hands out the
 * shared serializer, and an absent field and an explicit null both end up as null.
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

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util2.ContextUtils;

@Serializable
public final class FetchedPortalValidateLicense {
  /**
   * Gives callers the serializer through Companion.serializer() without naming the nested
   * $serializer class.
   */
  public static final Companion Companion = new Companion();

  /**
   * Null when the input omitted the field or carried an explicit null; nothing here turns null
   * into false.
   */
  public final Boolean valid;
  public final Boolean viewOnlyUserTypeApp;

  /**
   * Both flags start as null, the same state that decoding an empty object produces.
   */
  public FetchedPortalValidateLicense() {
    this.valid = null;
    this.viewOnlyUserTypeApp = null;
  }

  // Used by the serializer: each bit of seenFields marks a property that was present in the input.
  public FetchedPortalValidateLicense(int seenFields, Boolean valid, Boolean viewOnlyUserTypeApp) {
    // No property is required, so this check never fails.
    if ((seenFields & 0) != 0) {
      ContextUtils.throwMissingFields(seenFields, 0, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    // Bit 1 belongs to descriptor index 0. For example, seenFields 2 means only
    // viewOnlyUserTypeApp arrived, so valid stays null whatever value was passed in.
    if ((seenFields & 1) == 0) {
      this.valid = null;
    } else {
      this.valid = valid;
    }
    if ((seenFields & 2) == 0) {
      this.viewOnlyUserTypeApp = null;
    } else {
      this.viewOnlyUserTypeApp = viewOnlyUserTypeApp;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FetchedPortalValidateLicense)) {
      return false;
    }
    FetchedPortalValidateLicense fetchedPortalValidateLicense = (FetchedPortalValidateLicense) obj;
    // Intrinsics.areEqual treats two nulls as equal, so two instances with both flags unset
    // compare equal.
    if (!Intrinsics.areEqual(this.valid, fetchedPortalValidateLicense.valid)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.viewOnlyUserTypeApp, fetchedPortalValidateLicense.viewOnlyUserTypeApp)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    Boolean valid = this.valid;
    // Computes 31 times the first hash plus the second, with null counted as 0; for valid true and
    // viewOnlyUserTypeApp null that is 1231 * 31 + 0 = 38161.
    int result = (valid == null ? 0 : valid.hashCode()) * 31;
    Boolean viewOnlyUserTypeApp = this.viewOnlyUserTypeApp;
    return result + (viewOnlyUserTypeApp != null ? viewOnlyUserTypeApp.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "FetchedPortalValidateLicense(valid=" + this.valid + ", viewOnlyUserTypeApp=" + this.viewOnlyUserTypeApp + ')';
  }

  /**
   * Singleton serializer: the static block builds INSTANCE and the descriptor together, and the
   * descriptor's element order fixes the indices that deserialize, serialize and childSerializers
   * all rely on.
   */
  public static final class $serializer implements GeneratedSerializer<FetchedPortalValidateLicense> {
    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
      $serializer fetchedPortalValidateLicenseSerializer = new $serializer();
      INSTANCE = fetchedPortalValidateLicenseSerializer;
      // The serial name is the fully qualified class name and the element count is 2; a new
      // property needs a higher count and an element added in the matching position.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsextensions.FetchedPortalValidateLicense", fetchedPortalValidateLicenseSerializer, 2);
      // The true argument marks the element optional, so input without it still decodes.
      pluginGeneratedSerialDescriptor.addElement("valid", true);
      pluginGeneratedSerialDescriptor.addElement("viewOnlyUserTypeApp", true);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public FetchedPortalValidateLicense deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = getDescriptor();
      // Every beginStructure here is paired with the endStructure call after the loop on the same
      // descriptor.
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      boolean reading = true;
      int seenFields = 0;
      Boolean valid = null;
      Boolean viewOnlyUserTypeApp = null;
      // Runs until decodeElementIndex returns -1 for end of structure. Indices may arrive in any
      // order, and a repeated index overwrites the earlier value, which is handed to the decoder
      // as the previous value.
      while (reading) {
        int index = composite.decodeElementIndex(desc);
        if (index == -1) {
          reading = false;
        } else if (index == 0) {
          valid = composite.decodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, valid);
          seenFields |= 1;
        } else if (index == 1) {
          viewOnlyUserTypeApp = composite.decodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, viewOnlyUserTypeApp);
          seenFields |= 2;
        } else {
          // Any index other than the two known elements stops decoding with UnknownFieldException.
          throw new UnknownFieldException(index);
        }
      }
      composite.endStructure(desc);
      // The mask lets the constructor tell which locals really came from the input.
      return new FetchedPortalValidateLicense(seenFields, valid, viewOnlyUserTypeApp);
    }

    @Override
    public void serialize(Encoder encoder, FetchedPortalValidateLicense fetchedPortalValidateLicense) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(fetchedPortalValidateLicense, "value");
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      // Null properties are written only when the encoder asks for default values.
      boolean encodeValidDefault = composite.shouldEncodeElementDefault(desc, 0);
      Boolean valid = fetchedPortalValidateLicense.valid;
      // When valid is null and the encoder does not ask for defaults, the element is left out
      // entirely; a non-null value is always written.
      if (encodeValidDefault || valid != null) {
        composite.encodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, valid);
      }
      boolean encodeViewOnlyDefault = composite.shouldEncodeElementDefault(desc, 1);
      Boolean viewOnlyUserTypeApp = fetchedPortalValidateLicense.viewOnlyUserTypeApp;
      if (encodeViewOnlyDefault || viewOnlyUserTypeApp != null) {
        composite.encodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, viewOnlyUserTypeApp);
      }
      composite.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return StyleableAttributes.serializers;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      return new KSerializer[]{BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer)};
    }

    private $serializer() {
    }
  }

  public static final class Companion {
    /**
     * Returns the same singleton on every call.
     */
    public final KSerializer<FetchedPortalValidateLicense> serializer() {
      return FetchedPortalValidateLicense.$serializer.INSTANCE;
    }
  }
}
