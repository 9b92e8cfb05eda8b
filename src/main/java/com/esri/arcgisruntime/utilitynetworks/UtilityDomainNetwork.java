package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSource;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierGroup;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * A domain network defines a horizontal partition of a utility network. It usually represents a single
 * commodity such as electric, gas, water, or communications. A utility network can have multiple
 * domain networks, and they are treated as different networks that do not connect to one another.
 * Domain networks allow logical separation between different network systems, such as power and water
 * systems, separation of sewer infrastructure (that is, storm and sanitary), or two different network
 * topologies in the same domain network.
 */
public final class UtilityDomainNetwork {

  private static final WrapperCache.Callback<CoreUtilityDomainNetwork, UtilityDomainNetwork> WRAPPER_CALLBACK =
      new WrapperCache.Callback<CoreUtilityDomainNetwork, UtilityDomainNetwork>() {
        @Override
        public UtilityDomainNetwork create(CoreUtilityDomainNetwork item) {

          return new UtilityDomainNetwork(item);
        }
      };
  /**
   * Repeated wrapping of one core domain network gives the same wrapper, so its three cached lists
   * are built once.
   */
  private static final WrapperCache<CoreUtilityDomainNetwork, UtilityDomainNetwork> WRAPPER_CACHE =
      new WrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Each of these lists is filled on first access and not refreshed afterwards.
   */
  private List<SoldaNiaSource> mSoldaNiaSourceList;
  private List<UtilityTierGroup> mUtilityTierGroupList;
  private List<UtilityTier> mUtilityTierList;

  private final CoreUtilityDomainNetwork mCoreUtilityDomainNetwork;

  private UtilityDomainNetwork(CoreUtilityDomainNetwork coreUtilityDomainNetwork) {

    mCoreUtilityDomainNetwork = coreUtilityDomainNetwork;
  }

  /**
   * Returns the wrapper instance corresponding to the given core utility domain network instance.
   * 
   * @param coreUtilityDomainNetwork the core utility domain network instance to wrap
   * @return the wrapper instance corresponding to the given core utility domain network instance.
   */
  public static UtilityDomainNetwork createFromInternal(
      CoreUtilityDomainNetwork coreUtilityDomainNetwork) {

    if (coreUtilityDomainNetwork != null) {
      return WRAPPER_CACHE.get(coreUtilityDomainNetwork);
    } else {
      return null;
    }
  }

  /**
   * Gets the alias of the domain network that can be used to group this domain network with other
   * domain networks.
   * 
   * @return the alias of the domain network that can be used to group this domain network with other
   * domain networks
   */
  public String getAlias() {

    return mCoreUtilityDomainNetwork.getAlias();
  }

  /**
   * Gets the domain network identifier.
   * 
   * @return the domain network identifier
   */
  public int getDomainNetworkId() {

    return mCoreUtilityDomainNetwork.getDomainNetworkId();
  }

  /**
   * Returns the underlying core utility domain network instance wrapped by this instance.
   */
  public CoreUtilityDomainNetwork getInternal() {

    return mCoreUtilityDomainNetwork;
  }

  /**
   * Gets the domain network name.
   * 
   * @return the domain network name
   */
  public String getName() {

    return mCoreUtilityDomainNetwork.getName();
  }

  /**
   * Gets the list of network sources in the domain network.
   * 
   * @return the list of network sources in the domain network
   */
  public List<SoldaNiaSource> getNetworkSources() {

    // The lazy fill is not synchronized; concurrent first calls may convert twice, and the last
    // write wins.
    if (mSoldaNiaSourceList == null) {
      com.esri.arcgisruntime.internal.jni.CoreArray coreRet = mCoreUtilityDomainNetwork.getNetworkSources();
      mSoldaNiaSourceList = ListConverter.convert(coreRet);
    }
    return mSoldaNiaSourceList;
  }

  /**
   * Gets the type of subnetwork controllers incorporated in the domain network.
   * 
   * @return the type of subnetwork controllers incorporated in the domain network
   */
  public UtilitySubnetworkControllerType getSubnetworkControllerType() {

    com.esri.arcgisruntime.internal.jni.UtilitySubnetworkControllerType coreRet = mCoreUtilityDomainNetwork.getSubnetworkControllerType();
    return CoreConverter.convert(coreRet);
  }

  /**
   * Gets a specific tier in this domain network
   * 
   * @param tierName the name of the tier in the domain network
   * @return tier
   */
  public UtilityTier getTier(String tierName) {
    // Null or empty names are rejected here before the core lookup; an unknown name yields null.
    ArgumentChecks.checkNotEmpty(tierName, "tierName");

    CoreUtilityTier coreRet = mCoreUtilityDomainNetwork.getTier(tierName);
    return UtilityTier.createFromInternal(coreRet);
  }

  /**
   * Gets a specific tier group by name in the domain network.
   * 
   * @param tierGroupName the name of the tier group to return
   * @return the UtilityTierGroup for the name
   */
  public UtilityTierGroup getTierGroup(String tierGroupName) {
    // Same rule as getTier: empty names throw, and a name that matches nothing returns null.
    ArgumentChecks.checkNotEmpty(tierGroupName, "tierGroupName");

    CoreUtilityTierGroup coreRet = mCoreUtilityDomainNetwork.getTierGroup(tierGroupName);
    return UtilityTierGroup.createFromInternal(coreRet);
  }

  /**
   * Gets the list of tier groups in this domain network.
   * 
   * @return list of tier groups in the domain network
   */
  public List<UtilityTierGroup> getTierGroups() {

    if (mUtilityTierGroupList == null) {
      com.esri.arcgisruntime.internal.jni.CoreArray coreRet = mCoreUtilityDomainNetwork.getTierGroups();
      mUtilityTierGroupList = ListConverter.convert(coreRet);
    }
    return mUtilityTierGroupList;
  }

  /**
   * Gets the type of tiers incorporated in the domain network.
   * 
   * @return the type of tiers incorporated in the domain network
   */
  public UtilityTierType getTierType() {

    com.esri.arcgisruntime.internal.jni.UtilityTierType coreRet = mCoreUtilityDomainNetwork.getTierType();
    return CoreConverter.convert(coreRet);
  }

  /**
   * Gets the list of tiers in this domain network.
   * 
   * @return list of tiers in the domain network
   */
  public List<UtilityTier> getTiers() {

    if (mUtilityTierList == null) {
      com.esri.arcgisruntime.internal.jni.CoreArray coreRet = mCoreUtilityDomainNetwork.getTiers();
      mUtilityTierList = ListConverter.convert(coreRet);
    }
    return mUtilityTierList;
  }

  /**
   * Gets whether the domain network includes structures and junction classes.
   * 
   * @return TRUE when enabled
   */
  public boolean isStructureNetwork() {

    return mCoreUtilityDomainNetwork.isStructureNetwork();
  }
}
