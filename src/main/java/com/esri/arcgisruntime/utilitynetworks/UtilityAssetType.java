package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategory;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * An asset type is a subclassification of an asset group. It contains distinguishing characteristics
 * of asset groups such as water main, sanitary manhole, combination manhole, and pump station.
 */
public final class UtilityAssetType {

  /**
   * The callback is used only when the cache has no wrapper yet for the core asset type.
   */
  private static final WrapperCache.Callback<CoreUtilityAssetType, UtilityAssetType> WRAPPER_CALLBACK =
      new WrapperCache.Callback<CoreUtilityAssetType, UtilityAssetType>() {
        @Override
        public UtilityAssetType create(CoreUtilityAssetType item) {

          return new UtilityAssetType(item);
        }
      };
  /**
   * Cached wrappers share their lazily built category list, so repeated lookups do not convert it
   * again.
   */
  private static final WrapperCache<CoreUtilityAssetType, UtilityAssetType> WRAPPER_CACHE =
      new WrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Null until getCategories runs; after that the same list is returned each time.
   */
  private List<UtilityCategory> mUtilityCategoryList;

  private final CoreUtilityAssetType mCoreUtilityAssetType;

  private UtilityAssetType(CoreUtilityAssetType coreUtilityAssetType) {

    mCoreUtilityAssetType = coreUtilityAssetType;
  }

  /**
   * Returns the wrapper instance corresponding to the given core utility asset type instance.
   * 
   * @param coreUtilityAssetType the core utility asset type instance to wrap
   * @return the wrapper instance corresponding to the given core utility asset type instance.
   */
  public static UtilityAssetType createFromInternal(CoreUtilityAssetType coreUtilityAssetType) {

    // Null input returns null, so getAssetType and getAssetType on an element can give null.
    if (coreUtilityAssetType != null) {
      return WRAPPER_CACHE.get(coreUtilityAssetType);
    } else {
      return null;
    }
  }

  /**
   * Gets the association deletion semantics of this asset type.
   * 
   * @return the association deletion semantics of this asset type
   */
  public UtilityAssociationDeletionSemantics getAssociationDeletionSemantics() {

    com.esri.arcgisruntime.internal.jni.AssociationDeletionSemantic coreRet =
        mCoreUtilityAssetType.getAssociationDeletionSemantics();
    return CoreConverter.convert(coreRet);
  }

  /**
   * Gets the association role of this asset type.
   * 
   * @return the association role of this asset type
   */
  public UtilityAssociationRole getAssociationRole() {

    com.esri.arcgisruntime.internal.jni.AssociationRole coreRet =
        mCoreUtilityAssetType.getAssociationRole();
    return CoreConverter.convert(coreRet);
  }

  /**
   * Gets a list of the asset group categories of this asset type.
   * 
   * @return a list of the asset group categories of this asset type
   */
  public List<UtilityCategory> getCategories() {

    // The conversion runs once; later changes on the core side are not seen through this cached
    // list.
    if (mUtilityCategoryList == null) {
      com.esri.arcgisruntime.internal.jni.CoreArray coreRet = mCoreUtilityAssetType.getCategories();
      mUtilityCategoryList = ListConverter.convert(coreRet);
    }
    return mUtilityCategoryList;
  }

  /**
   * Gets the code of this asset type.
   * 
   * @return the code of this asset type
   */
  public int getCode() {

    return mCoreUtilityAssetType.getCode();
  }

  /**
   * Gets the container view scale of this asset type.
   * 
   * @return the container view scale of this asset type
   */
  public double getContainerViewScale() {

    return mCoreUtilityAssetType.getContainerViewScale();
  }

  /**
   * Gets the underlying core utility asset type instance wrapped by this instance.
   */
  public CoreUtilityAssetType getInternal() {

    return mCoreUtilityAssetType;
  }

  /**
   * Gets the name of this asset type.
   */
  public String getName() {

    return mCoreUtilityAssetType.getName();
  }

  /**
   * Gets the utility terminal configuration.
   */
  public UtilityTerminalConfiguration getTerminalConfiguration() {

    com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfiguration coreRet =
        mCoreUtilityAssetType.getTerminalConfiguration();
    // This is not cached, so each call asks the core object again and wraps what it returns.
    return UtilityTerminalConfiguration.createFromInternal(coreRet);
  }
}
