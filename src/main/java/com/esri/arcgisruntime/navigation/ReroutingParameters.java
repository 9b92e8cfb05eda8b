package com.esri.arcgisruntime.navigation;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreReroutingParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteTask;

/**
 * Contains the required information for {@link RouteTracker} to perform a rerouting when required.
 * 
 * @see RouteTracker
 */
public final class ReroutingParameters {

  /**
   * Cached wrapper of the core table; stays null while the core table is absent or is not an
   * ArcGISFeatureTable, so the lookup is tried again on each get.
   */
  private ArcGISFeatureTable mNetworkEdgeGeometries;
  private final CoreReroutingParameters mCoreReroutingParameters;
  /**
   * Only set by the public constructor. Parameters made through createFromInternal have no Java
   * RouteTask, so getRouteTask() returns null for them.
   */
  private RouteTask mRouteTask;
  private RouteParameters mRouteParameters;

  private ReroutingParameters(CoreReroutingParameters coreObject) {

    mCoreReroutingParameters = coreObject;
  }

  /**
   * Creates a new ReroutingParameters with the specified {@link RouteParameters} and {@link RouteTask}.
   * 
   * @param routeTask The RouteTask that is responsible for generating a route
   * @param routeParameters The parameters used to generate the route
   */
  public ReroutingParameters(RouteTask routeTask, RouteParameters routeParameters) {
    // Arguments are checked inside createCoreParameters, because this() must be the first
    // statement.
    this(createCoreParameters(routeTask, routeParameters));
    // The Java wrappers are kept next to the core object so the getters hand back the same
    // instances the caller passed in.
    mRouteTask = routeTask;
    mRouteParameters = routeParameters;
  }

  private static CoreReroutingParameters createCoreParameters(RouteTask routeTask, RouteParameters routeParameters) {

    ArgumentChecks.checkNotNull(routeTask, "routeTask");
    ArgumentChecks.checkNotNull(routeParameters, "routeParameters");

    return new CoreReroutingParameters(routeTask.getInternal(), routeParameters.getInternal());
  }

  /**
   * Create a generated class instance holding a non-disposed peer handle to the given internal instance.
   *
   * @param coreObject to reuse
   */
  public static ReroutingParameters createFromInternal(CoreReroutingParameters coreObject) {

    if (coreObject == null) {
      return null;
    }

    return new ReroutingParameters(coreObject);
  }

  /**
   * This method is used internally.
   * 
   * @return the internal CoreReroutingParameters
   */
  public CoreReroutingParameters getInternal() {

    return mCoreReroutingParameters;
  }

  /**
   * Gets the network edge geometries feature table which will supply the geometry of traversed edges if the geometry is
   * not already set in the edges.
   * 
   * @return the network edge geometries table, or null if none is an ArcGISFeatureTable
   */
  public ArcGISFeatureTable getNetworkEdgeGeometries() {

    // Lazy lookup: the core table is converted only once a matching ArcGISFeatureTable exists; any
    // other kind of FeatureTable is reported as null.
    if (mNetworkEdgeGeometries == null) {
      FeatureTable tempTable = CoreConverter.toFeatureTable(mCoreReroutingParameters.getNetworkEdgeGeometries());
      if (tempTable instanceof ArcGISFeatureTable) {
        mNetworkEdgeGeometries = (ArcGISFeatureTable) tempTable;
      }
    }

    return mNetworkEdgeGeometries;
  }

  /**
   * Gets the {@link RouteParameters} used by the RouteTask to generate a route.
   * 
   * @return a RouteParameters
   */
  public RouteParameters getRouteParameters() {

    // Filled lazily for instances built from a core object; a constructed instance already holds
    // the caller's RouteParameters.
    if (mRouteParameters == null) {
      mRouteParameters = RouteParameters.createFromInternal(mCoreReroutingParameters.getRouteParameters());
    }

    return mRouteParameters;
  }

  /**
   * Gets the {@link RouteTask} connected with these parameters.
   * 
   * @return a RouteTask
   */
  public RouteTask getRouteTask() {

    return mRouteTask;
  }

  /**
   * Gets the rerouting strategy to be used.
   * 
   * @return the rerouting strategy
   */
  public RouteTracker.ReroutingStrategy getStrategy() {

    return CoreConverter.convertEnum(mCoreReroutingParameters.getStrategy(), RouteTracker.ReroutingStrategy.class);
  }

  /**
   * Gets the value indicating whether the first stop should be visited when new directions are initially created.
   * 
   * @return true if the first stop should be visited otherwise false.
   */
  public boolean isVisitFirstStopOnStart() {

    return mCoreReroutingParameters.isVisitFirstStopOnStart();
  }

  /**
   * Sets the network edge geometries feature table which will supply the geometry of traversed edges if the geometry is
   * not already set in the edges.
   * 
   * @param featureTable a FeatureTable
   */
  public void setNetworkEdgeGeometries(ArcGISFeatureTable featureTable) {
    // The cache and the core value are updated together so a later get returns this table, or null
    // after a null set.
    mNetworkEdgeGeometries = featureTable;
    // Null clears the core table instead of calling getInternal() on null.
    mCoreReroutingParameters.setNetworkEdgeGeometries(featureTable == null ? null : featureTable.getInternal());
  }

  /**
   * Sets the rerouting strategy to be used.
   * 
   * @param strategy the rerouting strategy
   */
  public void setStrategy(RouteTracker.ReroutingStrategy strategy) {

    // Null is refused because the strategy must convert to a core value.
    ArgumentChecks.checkNotNull(strategy, "strategy");
    
    mCoreReroutingParameters.setStrategy(CoreConverter.convertEnum(strategy, com.esri.arcgisruntime.internal.jni.ReroutingStrategy.class));
  }

  /**
   * Sets a value indicating whether the first stop should be visited when new directions are initially created.
   * 
   * @param visit true if the first stop should be visited otherwise false.
   */
  public void setVisitFirstStopOnStart(boolean visit) {

    mCoreReroutingParameters.setVisitFirstStopOnStart(visit);
  }
}
