package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreTransportationNetworkDataset;

/**
 * Represents one network of junctions and edges that can be used in a transportation analysis.
 */
public final class TransportationNetworkDataset implements GeodatabaseDataset {

  /**
   * Wrapped core dataset; the name and alias are read from it on each call.
   */
  private final CoreTransportationNetworkDataset mCoreTransportationNetworkDataset;
  /**
   * Cached owning geodatabase, created by the first getGeodatabase call.
   */
  private Geodatabase mGeodatabase = null;

  /**
   * Private TransportationNetworkDataset constructor for internal use only.
   *
   * @param coreTransportationNetworkDataset the internal implementation of TransportationNetworkDataset
   */
  private TransportationNetworkDataset(CoreTransportationNetworkDataset coreTransportationNetworkDataset) {
    // No null check here; createFromInternal does it.
    mCoreTransportationNetworkDataset = coreTransportationNetworkDataset;
  }

  /**
   * Creates a TransportationNetworkDataset passing in a CoreTransportationNetworkDataset implementation. If the internal
   * CoreTransportationNetworkDataset is null, a null TransportationNetworkDataset will be returned.
   *
   * @param coreTransportationNetworkDataset the internal implementation of TransportationNetworkDataset
   * @return an instance of TransportationNetworkDataset that wraps an
   * CoreTransportationNetworkDataset
   */
  public static TransportationNetworkDataset createFromInternal(
      CoreTransportationNetworkDataset coreTransportationNetworkDataset) {
    // A null core dataset gives null.
    return coreTransportationNetworkDataset != null ? new TransportationNetworkDataset(coreTransportationNetworkDataset)
        : null;
  }

  /**
   * Gets the alias name of the network dataset.
   *
   * @return the alias name
   */
  public String getAlias() {
    return mCoreTransportationNetworkDataset.getAlias();
  }

  /**
   * Gets the geodatabase that contains this dataset.
   *
   * @return the geodatabase
   * @see #getName()
   */
  @Override
  public Geodatabase getGeodatabase() {
    // Looked up once, then the same Geodatabase wrapper is returned on every call.
    if (mGeodatabase == null){
      mGeodatabase = Geodatabase.createFromInternal(mCoreTransportationNetworkDataset.getGeodatabase());
    }
    return mGeodatabase;
  }

  /**
   * Gets the core transportation network dataset.
   *
   * @return the core transportation network dataset
   */
  public CoreTransportationNetworkDataset getInternal() {
    return mCoreTransportationNetworkDataset;
  }

  /**
   * Gets the network dataset name.
   *
   * @return the dataset name.
   * @see #getGeodatabase()
   */
  @Override
  public String getName() {
    return mCoreTransportationNetworkDataset.getName();
  }
}
