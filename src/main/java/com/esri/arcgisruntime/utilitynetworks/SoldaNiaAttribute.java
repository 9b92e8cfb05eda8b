package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreSoldaNiaAttribute;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * This class represents an attribute from a {@link SoldaNia}.
 */
public final class SoldaNiaAttribute {

  /**
   * Cache lookups that miss create a wrapper through this callback, so each core attribute maps to
   * one cached Java object.
   */
  private static final WrapperCache.Callback<CoreSoldaNiaAttribute, SoldaNiaAttribute> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreSoldaNiaAttribute, SoldaNiaAttribute>() {
    @Override
    public SoldaNiaAttribute create(CoreSoldaNiaAttribute impl) {
      return new SoldaNiaAttribute(impl);
    }
  };
  private static final WrapperCache<CoreSoldaNiaAttribute, SoldaNiaAttribute> WRAPPER_CACHE = new WrapperCache<>(
      WRAPPER_CALLBACK);

  /**
   * A DataType enumeration containing the core attribute types for an attribute evaluator.
   */
  public enum DataType {
    INTEGER, FLOAT, DOUBLE, BOOLEAN
  }

  private final CoreSoldaNiaAttribute mCoreSoldaNiaAttribute;
  private SoldaNiaAttribute mNetworkAttributeToSubstitute;
  private Domain mDomain;

  private SoldaNiaAttribute(CoreSoldaNiaAttribute impl) {
    mCoreSoldaNiaAttribute = impl;
  }

  public CoreSoldaNiaAttribute getInternal() {
    return mCoreSoldaNiaAttribute;
  }

  public static SoldaNiaAttribute createFromInternal(CoreSoldaNiaAttribute impl) {
    // Null core input yields null instead of a cache lookup.
    return impl != null ? WRAPPER_CACHE.get(impl) : null;
  }

  /**
   * Gets the data type of the attribute represented by this object.
   *
   * @return data type of the attribute
   */
  public DataType getDataType() {
    return CoreConverter.fromCore(mCoreSoldaNiaAttribute.getDataType());
  }

  /**
   * Gets the domain describing the set of valid values for this attribute.
   *
   * @return domain of the attribute's valid values. A null value indicates no domain.
   * @see Domain
   */
  public Domain getDomain() {
    // Cached on first non-null result; a null domain means there is no domain, and it is fetched
    // again on each call.
    if (mDomain == null) {
      mDomain = CoreConverter.convert(mCoreSoldaNiaAttribute.getDomain());
    }
    return mDomain;
  }

  /**
   * Returns the name of the utility network attribute.
   *
   * @return name of the utility network attribute
   */
  public String getName() {
    return mCoreSoldaNiaAttribute.getName();
  }

  /**
   * Indicates whether this attribute represents a network source substitution.
   *
   * @return true when the attribute represents a network source substitution
   * @see SoldaNiaAttributeComparison
   */
  public boolean isSubstitution() {
    return mCoreSoldaNiaAttribute.isSubstitution();
  }

  /**
   * Gets an attribute with which the current attribute is being compared in a network attribute substitution-based code
   * expression.
   *
   * @return utility network attribute used in a network source substitution comparison
   * @see SoldaNiaAttributeComparison
   */
  public SoldaNiaAttribute getNetworkAttributeToSubstitute() {
    // Lazily resolved through the shared cache. A null result is not remembered, so the core is
    // queried again on later calls.
    if (mNetworkAttributeToSubstitute == null) {
      mNetworkAttributeToSubstitute = SoldaNiaAttribute
          .createFromInternal(mCoreSoldaNiaAttribute.getNetworkAttributeToSubstitute());
    }
    return mNetworkAttributeToSubstitute;
  }

  /**
   * Indicates whether this attribute is an apportionable attribute.
   *
   * @return true when the attribute is apportionable
   * @see SoldaNiaAttributeComparison
   */
  public boolean isApportionable() {
    return mCoreSoldaNiaAttribute.isApportionable();
  }

  /**
   * Indicates whether this attribute is system defined.
   *
   * @return true when the attribute is system defined
   * @see UtilityAttributeComparisonOperator
   */
  public boolean isSystemDefined() {
    return mCoreSoldaNiaAttribute.isSystemDefined();
  }
}
