package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureSubtype;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.List;
import java.util.Map;

/**
 * A sub-type that can be used to specialize a feature, with its own code, name, domains, field overrides and
 * prototype attributes.
 */
public final class FeatureSubtype {

  private final CoreFeatureSubtype mCoreFeatureSubtype;

  private Map<String, Domain> mDomains;
  private List<Field> mFieldOverrides;
  private Map<String, Object> mPrototypeAttributes;

  private FeatureSubtype(CoreFeatureSubtype coreFeatureSubtype) {

    mCoreFeatureSubtype = coreFeatureSubtype;
  }

  /**
   * Returns null when the core subtype is null; otherwise it creates a new, uncached wrapper each
   * time.
   */
  public static FeatureSubtype createFromInternal(CoreFeatureSubtype coreFeatureSubtype) {

    return coreFeatureSubtype != null ? new FeatureSubtype(coreFeatureSubtype) : null;
  }

  /**
   * Gets code of this sub-type.
   *
   * @return a code value to identify the subtype
   */
  public Object getCode() {
    // Converted on every call with no caching, unlike the domains, field overrides and prototype
    // attributes below.
    return ElementFactory.fromCoreElement(mCoreFeatureSubtype.getCode());
  }

  /**
   * Gets the domains map of this sub-type.
   *
   * @return a map of the associated domains
   *
   * @see Field#getDomain()
   */
  public Map<String, Domain> getDomains() {

    if (mDomains == null) {
      // The map wrapper is created once and reused; reads go through the wrapper to the core map
      // instead of to a separate Java copy.
      mDomains = new NativeMapWrapper<>(mCoreFeatureSubtype.getDomains());
    }
    return mDomains;
  }

  /**
   * Gets the field overrides for this subtype.
   *
   * @return a list of fields with properties that override default properties
   */
  public List<Field> getFieldOverrides() {

    if (mFieldOverrides == null) {
      mFieldOverrides = ListConverter.toList(mCoreFeatureSubtype.getFieldOverrides());
    }
    return mFieldOverrides;
  }

  /**
   * @exclude
   */
  public CoreFeatureSubtype getInternal() {
    return mCoreFeatureSubtype;
  }

  /**
   * Gets the name of this sub-type.
   *
   * @return the name of the subtype
   */
  public String getName() {

    return mCoreFeatureSubtype.getName();
  }

  /**
   * Gets the prototypical attributes for this sub-type.
   *
   * @return a map of attributes.
   */
  public Map<String, Object> getPrototypeAttributes() {

    if (mPrototypeAttributes == null) {
      // Cached in the same way as the domains: one NativeMapWrapper over the core attribute map,
      // created on first use.
      mPrototypeAttributes = new NativeMapWrapper<>(mCoreFeatureSubtype.getPrototypeAttributes());
    }
    return mPrototypeAttributes;
  }
}
