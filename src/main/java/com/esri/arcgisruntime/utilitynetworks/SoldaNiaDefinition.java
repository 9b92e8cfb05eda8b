package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreSoldaNiaDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * Defines the {@link SoldaNia} object of a utility network service. Defines the categories, domain networks,
 * network attributes, network sources and terminal configurations that define the underlying geodatabase of the utility
 * network service.
 */
public final class SoldaNiaDefinition {
  private final CoreSoldaNiaDefinition mCoreSoldaNiaDefinition;
  private Envelope mExtent;
  private List<UtilityCategory> mUtilityCategoryList;
  private List<UtilityDomainNetwork> mUtilityDomainNetworkList;
  private List<SoldaNiaAttribute> mNetworkAttributeList;
  private ListenableList<SoldaNiaSource> mNetworkSourceList;
  private List<UtilityTerminalConfiguration> mUtilityTerminalConfigurations;

  /**
   * Every getter except getSchemaVersion and the by-name lookups caches its first result in a
   * field; none of this is synchronized.
   */
  private SoldaNiaDefinition(CoreSoldaNiaDefinition impl) {
    mCoreSoldaNiaDefinition = impl;
  }

  /**
   * Creates a SoldaNiaDefinition from the given CoreSoldaNiaDefinition.
   *
   * @param impl to create the SoldaNiaDefinition from
   * @return SoldaNiaDefinition created from the given CoreSoldaNiaDefinition, or null if impl is null
   */
  public static SoldaNiaDefinition createFromInternal(CoreSoldaNiaDefinition impl) {
    // Returns null for null input; instances are not cached, so each call yields a new definition
    // wrapper.
    return impl != null ? new SoldaNiaDefinition(impl) : null;
  }

  /**
   * Returns the CoreSoldaNiaDefinition.
   *
   * @return CoreSoldaNiaDefinition
   */
  public CoreSoldaNiaDefinition getInternal() {
    return mCoreSoldaNiaDefinition;
  }

  /**
   * Returns a list of categories for the utility network.
   *
   * @return list of categories for the utility network
   */
  public List<UtilityCategory> getCategories() {
    if (mUtilityCategoryList == null) {
      mUtilityCategoryList = ListConverter.toList(mCoreSoldaNiaDefinition.getCategories());
    }
    return mUtilityCategoryList;
  }

  /**
   * Gets a {@link UtilityDomainNetwork} of the specified name.
   *
   * @param name name of the <code>UtilityDomainNetwork</code>
   * @return <code>UtilityDomainNetwork</code> of the specified name
   */
  public UtilityDomainNetwork getDomainNetwork(String name) {
    // The by-name lookups are not cached; each call asks the core and wraps the result, which may
    // be null if no match is found.
    ArgumentChecks.checkNotEmpty(name, "domainNetworkName");
    return UtilityDomainNetwork.createFromInternal(mCoreSoldaNiaDefinition.getDomainNetwork(name));
  }

  /**
   * Returns a list of {@link UtilityDomainNetwork}s in the utility network.
   *
   * @return a list of <code>UtilityDomainNetwork</code>s in the utility network
   */
  public List<UtilityDomainNetwork> getDomainNetworks() {
    if (mUtilityDomainNetworkList == null) {
      mUtilityDomainNetworkList = ListConverter
          .toList(mCoreSoldaNiaDefinition.getDomainNetworks());
    }
    return mUtilityDomainNetworkList;
  }

  /**
   * Returns the extent of the {@link SoldaNiaDefinition}.
   *
   * @return extent of the <code>SoldaNiaDefinition</code>
   */
  public Envelope getExtent() {
    if (mExtent == null) {
      // Kept once created; later changes to the core extent are not reflected here.
      mExtent = Envelope.createFromInternal(mCoreSoldaNiaDefinition.getExtent());
    }
    return mExtent;
  }

  /**
   * Gets a {@link SoldaNiaAttribute} of the specified name.
   *
   * @param name name of the <code>SoldaNiaAttribute</code>
   * @return <code>SoldaNiaAttribute</code> of the specified name
   */
  public SoldaNiaAttribute getNetworkAttribute(String name) {
    ArgumentChecks.checkNotEmpty(name, "name");
    return SoldaNiaAttribute
        .createFromInternal(mCoreSoldaNiaDefinition.getNetworkAttribute(name));
  }

  /**
   * Returns a list of {@link SoldaNiaAttribute}s supported by the utility network.
   *
   * <p>This information is necessary for defining an {@link SoldaNiaAttributeComparison}.
   *
   * @return a list of <code>SoldaNiaAttribute</code>s supported by the utility network
   */
  public List<SoldaNiaAttribute> getNetworkAttributes() {
    if (mNetworkAttributeList == null) {
      mNetworkAttributeList = ListConverter
          .toList(mCoreSoldaNiaDefinition.getNetworkAttributes());
    }
    return mNetworkAttributeList;
  }

  /**
   * Gets a {@link SoldaNiaSource} of the specified name.
   *
   * @param name name of the <code>SoldaNiaSource</code>
   * @return <code>SoldaNiaSource</code> of the specified name
   */
  public SoldaNiaSource getNetworkSource(String name) {
    ArgumentChecks.checkNotEmpty(name, "name");
    return SoldaNiaSource
        .createFromInternal(mCoreSoldaNiaDefinition.getNetworkSource(name));
  }

  /**
   * Returns a list of {@link SoldaNiaSource}s supported by the utility network.
   *
   * @return list of <code>SoldaNiaSource</code>s supported by the utility network
   */
  public ListenableList<SoldaNiaSource> getNetworkSources() {
    if (mNetworkSourceList == null) {
      // Unlike the other lists, which use ListConverter, sources are exposed as a ListenableList
      // built over the core collection with a null first argument.
      mNetworkSourceList = new ObservableNativeList<>(null,
          mCoreSoldaNiaDefinition.getNetworkSources());
    }
    return mNetworkSourceList;
  }

  /**
   * Returns the schema version of the utility network.
   *
   * @return the schema version of the utility network
   */
  public int getSchemaVersion() {
    return mCoreSoldaNiaDefinition.getSchemaVersion();
  }

  /**
   * Returns all of the {@link UtilityTerminalConfiguration}s attached to the {@link SoldaNiaDefinition}.
   *
   * @return all of the <code>UtilityTerminalConfiguration</code>s attached to the <code>SoldaNiaDefinition</code>
   * @see UtilityTerminalConfiguration
   * @see UtilityTerminal
   */
  public List<UtilityTerminalConfiguration> getTerminalConfigurations() {
    if (mUtilityTerminalConfigurations == null) {
      mUtilityTerminalConfigurations = ListConverter
          .toList(mCoreSoldaNiaDefinition.getTerminalConfigurations());
    }
    return mUtilityTerminalConfigurations;
  }
}
