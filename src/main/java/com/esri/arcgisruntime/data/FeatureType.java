package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureType;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 *
 * An object that defines a FeatureType in a FeatureTable. Specifies domains and templates for features of the type.
 */
public final class FeatureType {

  private final CoreFeatureType mCoreFeatureType;

  private FeatureType(CoreFeatureType coreFeatureType) {
    mCoreFeatureType = coreFeatureType;
  }

  /**
   * Returns null for a null core type, like the other createFromInternal factories.
   */
  public static FeatureType createFromInternal(CoreFeatureType coreFeatureType) {
    return coreFeatureType != null ? new FeatureType(coreFeatureType) : null;
  }

  private Map<String, Domain> mDomains;
  private List<FeatureTemplate> mTemplates;

  /**
   *
   * Gets the domains of the feature type .
   *
   * @return domains
   */
  public Map<String, Domain> getDomains() {
    if (mDomains == null) {
      // Cached read-only view; built once, so later core changes are not seen.
      mDomains = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreFeatureType.getDomains()));
    }
    return mDomains;
  }

  /**
   *
   * Gets the ID of the feature type.
   *
   * @return ID
   */
  public Object getId() {
    // The ID is converted from a core value, so its Java type depends on the stored value rather
    // than being fixed.
    return com.esri.arcgisruntime.internal.util.ElementFactory.convert(mCoreFeatureType.getId());
  }

  public CoreFeatureType getInternal() {
    return mCoreFeatureType;
  }

  /**
   *
   * Gets the name of the feature type.
   *
   * @return name
   */
  public String getName() {
    return mCoreFeatureType.getName();
  }

  /**
   *
   * Gets the templates for the feature type.
   *
   * @return templates
   */
  public List<FeatureTemplate> getTemplates() {
    if (mTemplates == null) {
      // Built once on first call and reused after that.
      mTemplates = ListConverter.toList(mCoreFeatureType.getTemplates());
    }
    return mTemplates;
  }

}
