package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategory;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNearestNeighbor;
import com.esri.arcgisruntime.internal.jni.CoreSoldaNiaAttribute;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Class representing the nearest neighbor instruction for a named trace configuration. The nearest
 * neighbor analysis returns features of specified asset types or categories that are located near the
 * starting point of a trace operation. Proximity is defined based on the network attribute.
 */
public final class UtilityNearestNeighbor {

  private List<UtilityAssetType> mAssetTypes;
  private List<UtilityCategory> mCategories;

  private SoldaNiaAttribute mCostNetworkAttribute;

  private final CoreUtilityNearestNeighbor mCoreUtilityNearestNeighbor;

  /**
   * Creates a wrapper instance around a core utility nearest neighbor instance. Not subclassable.
   * 
   * @param coreUtilityNearestNeighbor the core utility nearest neighbor to wrap
   */
  private UtilityNearestNeighbor(CoreUtilityNearestNeighbor coreUtilityNearestNeighbor) {

    mCoreUtilityNearestNeighbor = coreUtilityNearestNeighbor;
  }

  /**
   * Returns the wrapper instance corresponding to the given core utility nearest neighbor instance.
   * 
   * @param coreUtilityNearestNeighbor the core utility nearest neighbor instance to wrap
   * @return the wrapper instance corresponding to the given core utility nearest neighbor instance.
   */
  public static UtilityNearestNeighbor createFromInternal(
      CoreUtilityNearestNeighbor coreUtilityNearestNeighbor) {

    if (coreUtilityNearestNeighbor != null) {
      return new UtilityNearestNeighbor(coreUtilityNearestNeighbor);
    } else {
      return null;
    }
  }

  /**
   * Creates a new instance of the nearest neighbor class using asset types.
   * 
   * @param costNetworkAttribute desired cost network attributes used to calculate the cost from the
   *        nearest neighbor element to the start element
   * @param count number of maximum nearest neighbor elements to find must be greater than zero
   * @param assetTypes asset types of the desired nearest neighbor elements
   * @return new instance of the nearest neighbor class using asset types
   * @throws IllegalArgumentException if count is <1
   * @throws NullPointerException if costNetworkAttribute is {@code null}
   */
  public static UtilityNearestNeighbor createWithAssetTypes(SoldaNiaAttribute costNetworkAttribute,
      int count, Iterable<UtilityAssetType> assetTypes) {
    ArgumentChecks.checkNotNull(costNetworkAttribute, "costNetworkAttribute");
    ArgumentChecks.checkPositive(count, "count");
    // An empty iterable is rejected as well as null, since a search needs at least one asset type.
    ArgumentChecks.checkNotEmpty(assetTypes, "assetTypes");

    // The wrappers are unwrapped into a core array for the native factory.
    com.esri.arcgisruntime.internal.jni.CoreArray coreUtilityAssetTypeArray = ElementFactory.toArray(assetTypes,
        UtilityAssetType.class);

    CoreUtilityNearestNeighbor coreUtilityNearestNeighbor = CoreUtilityNearestNeighbor
        .createWithAssetTypes(costNetworkAttribute.getInternal(), count, coreUtilityAssetTypeArray);

    return new UtilityNearestNeighbor(coreUtilityNearestNeighbor);
  }

  /**
   * Creates a new instance of the nearest neighbor class using asset types and categories.
   * 
   * @param costNetworkAttribute desired cost network attribute used to calculate the cost from the
   *        nearest neighbor element to the start element
   * @param count number of maximum nearest neighbor elements to find. Must be greater than zero
   * @param assetTypes asset types of the desired nearest neighbor features
   * @param categories desired utility categories
   * @return new instance of the nearest neighbor class using asset types and categories
   * @throws IllegalArgumentException if count is <1 or both assetTypes and categories are empty
   * @throws NullPointerException if costNetworkAttribute, assetTypes, or categories is {@code null}
   */
  public static UtilityNearestNeighbor createWithAssetTypesAndCategories(
      SoldaNiaAttribute costNetworkAttribute, int count, Iterable<UtilityAssetType> assetTypes,
      Iterable<UtilityCategory> categories) {
    ArgumentChecks.checkNotNull(costNetworkAttribute, "costNetworkAttribute");
    ArgumentChecks.checkPositive(count, "count");
    ArgumentChecks.checkNotNull(assetTypes, "assetTypes");
    ArgumentChecks.checkNotNull(categories, "categories");
    // Either list may be empty on its own, but not both; for example no asset types with one
    // category is accepted.
    if (!assetTypes.iterator().hasNext() && !categories.iterator().hasNext()) {
      throw new IllegalArgumentException("Both assetTypes and categories are empty");
    }

    // An empty iterable yields an empty array, which the core call receives as is.
    com.esri.arcgisruntime.internal.jni.CoreArray coreUtilityAssetTypeArray = ElementFactory.toArray(assetTypes,
        UtilityAssetType.class);

    com.esri.arcgisruntime.internal.jni.CoreArray coreUtilityCategoryArray = ElementFactory.toArray(categories,
        UtilityCategory.class);

    CoreUtilityNearestNeighbor coreUtilityNearestNeighbor =
        CoreUtilityNearestNeighbor.createWithAssetTypesAndCategories(costNetworkAttribute.getInternal(),
            count, coreUtilityAssetTypeArray, coreUtilityCategoryArray);

    return new UtilityNearestNeighbor(coreUtilityNearestNeighbor);
  }

  /**
   * Creates a new instance of the nearest neighbor class using categories.
   * 
   * @param costNetworkAttribute desired cost network attribute used to calculate the cost from the
   *        nearest neighbor to the start element. must not be null
   * @param count maximum number of nearest neighbor elements to find must be greater than zero
   * @param categories desired utility categories. Only nearest neighbor features that match these
   *        utility categories will be returned
   * @return new instance of the nearest neighbor class using categories
   * @throws IllegalArgumentException if count is <1
   * @throws NullPointerException if costNetworkAttribute is {@code null}
   */
  public static UtilityNearestNeighbor createWithCategories(SoldaNiaAttribute costNetworkAttribute,
      int count, Iterable<UtilityCategory> categories) {
    ArgumentChecks.checkNotNull(costNetworkAttribute, "costNetworkAttribute");
    ArgumentChecks.checkPositive(count, "count");
    // At least one category is required here, unlike the combined factory.
    ArgumentChecks.checkNotEmpty(categories, "categories");

    com.esri.arcgisruntime.internal.jni.CoreArray coreUtilityCategoryArray = ElementFactory.toArray(categories,
        UtilityCategory.class);

    CoreUtilityNearestNeighbor coreUtilityNearestNeighbor =
        CoreUtilityNearestNeighbor.createWithCategories(costNetworkAttribute.getInternal(), count,
            coreUtilityCategoryArray);

    return new UtilityNearestNeighbor(coreUtilityNearestNeighbor);
  }

  /**
   * Gets the list of asset types for the nearest neighbors.
   * 
   * @return asset types for the nearest neighbors
   */
  public List<UtilityAssetType> getAssetTypes() {
    // The core list is converted once and reused; later core changes are not seen.
    if (mAssetTypes == null) {
      com.esri.arcgisruntime.internal.jni.CoreArray coreRet = mCoreUtilityNearestNeighbor.getAssetTypes();
      mAssetTypes = ListConverter.convert(coreRet);
    }
    return mAssetTypes;
  }

  /**
   * Gets the list of utility categories for the nearest neighbors.
   * 
   * @return the list of utility categories for the nearest neighbors
   */
  public List<UtilityCategory> getCategories() {
    if (mCategories == null) {
      com.esri.arcgisruntime.internal.jni.CoreArray coreRet = mCoreUtilityNearestNeighbor.getCategories();
      mCategories = ListConverter.convert(coreRet);
    }
    return mCategories;
  }

  /**
   * Returns the cost network attribute of the nearest neighbors.
   * 
   * @return the cost network attribute of the nearest neighbors
   */
  public SoldaNiaAttribute getCostNetworkAttribute() {
    // A null core attribute is not cached, so the core is asked again on the next call.
    if (mCostNetworkAttribute == null) {
      CoreSoldaNiaAttribute coreRet = mCoreUtilityNearestNeighbor.getCostNetworkAttribute();
      mCostNetworkAttribute = SoldaNiaAttribute.createFromInternal(coreRet);
    }
    return mCostNetworkAttribute;
  }

  /**
   * Returns the count property of the nearest neighbor class. It specifies the maximum number of
   * neighbors to return.
   * 
   * @return count property of the nearest neighbor class
   */
  public int getCount() {

    return mCoreUtilityNearestNeighbor.getCount();
  }

  /**
   * Gets the underlying core utility nearest neighbor instance wrapped by this instance.
   */
  public CoreUtilityNearestNeighbor getInternal() {

    return mCoreUtilityNearestNeighbor;
  }
}
