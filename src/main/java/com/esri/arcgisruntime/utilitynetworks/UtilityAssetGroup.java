package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetGroup;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetType;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * The asset group is a way of categorizing features by distinguishing characteristics of features.
 * Examples include junction, streetlight, transformer, pole, and so on.
 */
public final class UtilityAssetGroup {

  /**
   * The callback builds a wrapper only when the cache has none for a given core group.
   */
  private static final WrapperCache.Callback<CoreUtilityAssetGroup, UtilityAssetGroup> WRAPPER_CALLBACK =
      new WrapperCache.Callback<CoreUtilityAssetGroup, UtilityAssetGroup>() {
        @Override
        public UtilityAssetGroup create(CoreUtilityAssetGroup item) {

          return new UtilityAssetGroup(item);
        }
      };
  /**
   * Lookups go through this cache, so repeated calls with the same core group are meant to return
   * one shared wrapper; that keeps the lazily cached asset type list alive across lookups.
   */
  private static final WrapperCache<CoreUtilityAssetGroup, UtilityAssetGroup> WRAPPER_CACHE =
      new WrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Filled on first call to getAssetTypes and never refreshed afterwards.
   */
  private List<UtilityAssetType> mUtilityAssetTypes;

  private final CoreUtilityAssetGroup mCoreUtilityAssetGroup;

  private UtilityAssetGroup(CoreUtilityAssetGroup coreUtilityAssetGroup) {

    mCoreUtilityAssetGroup = coreUtilityAssetGroup;
  }

  /**
   * Returns the wrapper instance corresponding to the given core utility asset group instance.
   * 
   * @param coreUtilityAssetGroup the core utility asset group instance to wrap
   * @return the wrapper instance corresponding to the given core utility asset group instance.
   */
  public static UtilityAssetGroup createFromInternal(CoreUtilityAssetGroup coreUtilityAssetGroup) {

    // A null core group maps to a null wrapper rather than an exception, so callers must handle
    // null.
    if (coreUtilityAssetGroup != null) {
      return WRAPPER_CACHE.get(coreUtilityAssetGroup);
    } else {
      return null;
    }
  }

  /**
   * Finds and returns an asset type in this asset group.
   * 
   * @param code the asset type to find
   */
  public UtilityAssetType getAssetType(String code) {

    CoreUtilityAssetType coreRet = mCoreUtilityAssetGroup.getAssetType(code);
    // A code that matches no asset type yields a null core result, which becomes null here.
    return UtilityAssetType.createFromInternal(coreRet);
  }

  /**
   * Gets a collection of the asset types in this asset group.
   * 
   * @return list of the asset types in this asset group
   */
  public List<UtilityAssetType> getAssetTypes() {

    // The check and the assignment are not synchronized, so two threads may both convert; each
    // gets a full list, and the last one written is kept.
    if (mUtilityAssetTypes == null) {
      com.esri.arcgisruntime.internal.jni.CoreArray coreRet = mCoreUtilityAssetGroup.getAssetTypes();
      mUtilityAssetTypes = ListConverter.convert(coreRet);
    }
    return mUtilityAssetTypes;
  }

  /**
   * Gets the integer code of this asset group.
   * 
   * @return the integer code of this asset group
   */
  public int getCode() {

    return mCoreUtilityAssetGroup.getCode();
  }

  /**
   * Gets the underlying core utility asset group instance wrapped by this instance.
   */
  public CoreUtilityAssetGroup getInternal() {

    return mCoreUtilityAssetGroup;
  }

  /**
   * Gets the name of this asset group.
   * 
   * @return the name of this asset group
   */
  public String getName() {

    return mCoreUtilityAssetGroup.getName();
  }
}
