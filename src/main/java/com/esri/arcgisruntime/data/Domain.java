package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreDomain;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Defines the basic properties of a domain regardless of its type.
 */
public abstract class Domain implements JsonSerializable {

  private final CoreDomain mCoreDomain;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Creates a domain wrapping the given core domain.
   *
   * @param coreDomain   {@link CoreDomain} underlying core domain
   */
  public Domain(CoreDomain coreDomain) {
    mCoreDomain = coreDomain;
  }

  /**
   * Creates a {@link Domain} object from a JSON String representation.
   *
   * @param domainJson A JSON String representing a domain
   * @return A new {@link Domain}
   */
  public static Domain fromJson(String domainJson) {
    // Rejects null or empty JSON before it reaches the core parser.
    ArgumentChecks.checkNotEmpty(domainJson, "json");
    CoreDomain coreDomain = CoreDomain.fromJSON(domainJson);
    // The converter chooses the concrete Domain subclass, so the result's runtime type depends on
    // the JSON content.
    return CoreConverter.convert(coreDomain);
  }

  /**
   * Gets the {@link Field.Type} of this {@link Domain}.
   */
  public Field.Type getFieldType() {
    return CoreConverter.convert(mCoreDomain.getFieldType());
  }

  /**
   * Gets the internal handle.
   */
  public CoreDomain getInternal() {
    return mCoreDomain;
  }

  /**
   * Gets the name of the domain.
   */
  public String getName() {
    return mCoreDomain.getName();
  }

  @Override
  public Map<String, Object> getUnknownJson() {
    // The map is created lazily and wrapped read-only. Callers cannot write back into the core's
    // unknown-JSON map through it.
    if (mUnknownJson == null) {
      mUnknownJson = Collections
          .unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreDomain.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  @Override
  public Map<String, Object> getUnsupportedJson() {
    // This is handled the same way as the unknown map: built once, then returned unmodifiable on
    // every later call.
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections
          .unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreDomain.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  @Override
  public String toJson() {
    return mCoreDomain.toJSON();
  }
}
