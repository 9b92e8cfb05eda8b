package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.Unit;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * Provides information from an ArcGISFeatureServiceInfo service. Can be used to access layer and table information,
 * along with determining server specific editing capabilities.
 */
public final class ArcGISFeatureServiceInfo {

  /**
   * Wrappers built lazily from the core object. Each stays null until its getter first runs, and
   * then the same instance is returned on later calls. A conversion that yields null leaves the
   * field null, so the core is asked again next time.
   */
  private EditorTrackingInfo mEditorTrackingInfo;
  private FeatureServiceCapabilities mFeatureServiceCapabilities;
  private Envelope mFullExtent;
  private Envelope mInitialExtent;
  private List<IdInfo> mSublayerIdInfos;
  private List<IdInfo> mTableIdInfos;
  private SpatialReference mSpatialReference;
  private Unit mUnit;
  private ServiceDocumentInfo mServiceDocumentInfo;
  private SyncCapabilities mSyncCapabilities;

  /**
   * Never null: the only constructor call is in createFromInternal after a null check.
   */
  private final CoreArcGISFeatureServiceInfo mCoreArcGISFeatureServiceInfo;

  /**
   * Private so that instances come only from createFromInternal.
   */
  private ArcGISFeatureServiceInfo(
      CoreArcGISFeatureServiceInfo coreArcGISFeatureServiceInfo) {
    mCoreArcGISFeatureServiceInfo = coreArcGISFeatureServiceInfo;
  }

  public static ArcGISFeatureServiceInfo createFromInternal(
      CoreArcGISFeatureServiceInfo coreArcGISFeatureServiceInfo) {
    // A null core object gives a null result instead of a wrapper with no backing object.
    return coreArcGISFeatureServiceInfo != null ? new ArcGISFeatureServiceInfo(coreArcGISFeatureServiceInfo) : null;
  }

  /**
   * Gets the attribution for the ArcGIS Feature Service.
   *
   * @return string detailing the attribution
   */
  public String getAttribution() {
    // Plain pass-through. String, number and boolean values are not cached and are read from the
    // core on every call.
    return mCoreArcGISFeatureServiceInfo.getAttribution();
  }

  /**
   * Gets the description for the ArcGIS Feature Service.
   *
   * @return string detailing the description
   */
  public String getDescription() {
    return mCoreArcGISFeatureServiceInfo.getDescription();
  }

  /**
   * Provides information on the service document based on ArcGIS Feature Service.
   *
   * @return information on the service document
   */
  public ServiceDocumentInfo getDocumentInfo() {
    if (mServiceDocumentInfo == null) {
      // Built on first use and then shared by all callers of this instance.
      mServiceDocumentInfo = ServiceDocumentInfo.createFromInternal(mCoreArcGISFeatureServiceInfo.getDocumentInfo());
    }
    return mServiceDocumentInfo;
  }

  /**
   * Gets the EditorTrackingInfo object from the ArcGISFeatureServiceInfo service object.
   *
   * @return editor tracking information from the service object
   */
  public EditorTrackingInfo getEditorTrackingInfo() {
    if (mEditorTrackingInfo == null) {
      // Cached in the same way as getDocumentInfo.
      mEditorTrackingInfo = EditorTrackingInfo
          .createFromInternal(mCoreArcGISFeatureServiceInfo.getEditorTrackingInfo());
    }
    return mEditorTrackingInfo;
  }

  /**
   * Gets the FeatureServiceCapabilities object for the ArcGISFeatureService object.
   *
   * @return the feature service capabilities for the ArcGISFeatureService object
   */
  public FeatureServiceCapabilities getFeatureServiceCapabilities() {
    if (mFeatureServiceCapabilities == null) {
      // This cache is separate from the per-layer capabilities in ArcGISFeatureLayerInfo. Each
      // wrapper keeps its own object.
      mFeatureServiceCapabilities = FeatureServiceCapabilities
          .createFromInternal(mCoreArcGISFeatureServiceInfo.getFeatureServiceCapabilities());
    }
    return mFeatureServiceCapabilities;
  }

  /**
   * Gets the full extent for the ArcGISFeatureService object.
   *
   * @return the full extent for the ArcGISFeatureService
   */
  public Envelope getFullExtent() {
    if (mFullExtent == null) {
      // The full and initial extents are cached in separate fields, so each one is converted at
      // most once after it becomes non-null.
      mFullExtent = Envelope.createFromInternal(mCoreArcGISFeatureServiceInfo.getFullExtent());
    }
    return mFullExtent;
  }

  /**
   * Gets the initial extent for the ArcGISFeatureService object.
   *
   * @return the initial extent for the ArcGISFeatureService
   */
  public Envelope getInitialExtent() {
    if (mInitialExtent == null) {
      mInitialExtent = Envelope.createFromInternal(mCoreArcGISFeatureServiceInfo.getInitialExtent());
    }
    return mInitialExtent;
  }

  /**
   * Returns the internal object.
   *
   * @return the internal object
   */
  public CoreArcGISFeatureServiceInfo getInternal() {
    // Returns the wrapped core object itself, the same one every getter reads.
    return mCoreArcGISFeatureServiceInfo;
  }

  /**
   * Returns the list of IDInfo objects for the layer ID's.
   *
   * @return the list of IDInfo objects for the layer ID's
   */
  public List<IdInfo> getLayerInfos() {
    if (mSublayerIdInfos == null) {
      // Backed by mSublayerIdInfos. The converted list is built once and the same instance is
      // returned on later calls.
      mSublayerIdInfos = ListConverter.convert(mCoreArcGISFeatureServiceInfo.getLayerInfos());
    }
    return mSublayerIdInfos;
  }

  /**
   * Gets the maximum number of records that the ArcGISFeatureService object can return.
   *
   * @return the maximum number of records that the ArcGISFeatureService object can return
   */
  public long getMaxRecordCount() {
    return mCoreArcGISFeatureServiceInfo.getMaxRecordCount();
  }

  /**
   * Gets the service description for the ArcGISFeatureService object.
   *
   * @return the service description for the ArcGISFeatureService object
   */
  public String getServiceDescription() {
    return mCoreArcGISFeatureServiceInfo.getServiceDescription();
  }

  /**
   * Gets the spatial reference of the ArcGISFeatureService object.
   *
   * @return the spatial reference of the ArcGISFeatureService object
   */
  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      // Converted once and shared by every later caller.
      mSpatialReference = SpatialReference.createFromInternal(mCoreArcGISFeatureServiceInfo.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets the SyncCapabilities object from the ArcGISFeatureServiceInfo service object.
   *
   * @return synchronization capabilities of the service
   */
  public SyncCapabilities getSyncCapabilities() {
    if (mSyncCapabilities == null) {
      // Cached like the other wrappers. A null result is fetched again on the next call.
      mSyncCapabilities = SyncCapabilities.createFromInternal(mCoreArcGISFeatureServiceInfo.getSyncCapabilities());
    }
    return mSyncCapabilities;
  }

  /**
   * Gets the list of IdInfo objects associated with the table ID's.
   *
   * @return list of IdInfo objects associated with the table ID's
   */
  public List<IdInfo> getTableInfos() {
    if (mTableIdInfos == null) {
      // Tables are cached apart from layers, so getTableInfos and getLayerInfos each build their
      // own list once.
      mTableIdInfos = ListConverter.convert(mCoreArcGISFeatureServiceInfo.getTableInfos());
    }
    return mTableIdInfos;
  }

  /**
   * Gets the unit for this service.
   *
   * @return the unit for this service
   */
  public Unit getUnit() {
    if (mUnit == null) {
      // The Unit from CoreConverter is kept after the first non-null conversion.
      mUnit = com.esri.arcgisruntime.geometry.Unit
          .createFromInternal(mCoreArcGISFeatureServiceInfo.getUnit());
    }
    return mUnit;
  }

  /**
   * Gets the URL for this service.
   *
   * @return the URL for this service
   */
  public String getUrl() {
    return mCoreArcGISFeatureServiceInfo.getURL();
  }

  /**
   * Gets the version of the ArcGISFeatureServiceInfo service.
   *
   * @return version of the ArcGISFeatureServiceInfo service
   */
  public String getVersion() {
    return mCoreArcGISFeatureServiceInfo.getVersion();
  }

  /**
   * Gets the value of the layer's vertical position from the ground when the layer has Z values.
   *
   * @return value of the layer's vertical position from the ground when the layer has Z values
   */
  public double getZDefault() {
    return mCoreArcGISFeatureServiceInfo.getZDefault();
  }

  /**
   * Indicates whether this ArcGISFeatureServiceInfo has static data.
   *
   * @return true if the ArcGISFeatureServiceInfo has static data
   */
  public boolean hasStaticData() {
    // Boolean flags are read from the core object on every call; none are stored here.
    return mCoreArcGISFeatureServiceInfo.getHasStaticData();
  }

  /**
   * Indicates whether this ArcGISFeatureServiceInfo has versioned data.
   *
   * @return true if the ArcGISFeatureServiceInfo has versioned data
   */
  public boolean hasVersionedData() {
    return mCoreArcGISFeatureServiceInfo.getHasVersionedData();
  }

  /**
   * Indicates whether updates to the geometry of this ArcGISFeatureServiceInfo will be allowed.
   *
   * @return true if updates to the geometry of this ArcGISFeatureServiceInfo will be allowed.
   */
  public boolean isAllowGeometryUpdates() {
    return mCoreArcGISFeatureServiceInfo.getAllowGeometryUpdates();
  }

  /**
   * Indicates whether this ArcGISFeatureServiceInfo allows true curve updates.
   *
   * @return true if this ArcGISFeatureServiceInfo allows true curve updates
   */
  public boolean isAllowTrueCurvesUpdates() {
    return mCoreArcGISFeatureServiceInfo.getAllowTrueCurvesUpdates();
  }

  /**
   * Indicates whether only true curve clients are allowed true curve updates by this ArcGISFeatureServiceInfo.
   *
   * @return true if only true curve clients are allowed true curve updates
   */
  public boolean isOnlyAllowTrueCurveUpdatesByTrueCurveClients() {
    return mCoreArcGISFeatureServiceInfo.getOnlyAllowTrueCurveUpdatesByTrueCurveClients();
  }

  /**
   * Indicates whether this ArcGISFeatureServiceInfo supports disconnected editing.
   *
   * @return true if this ArcGISFeatureServiceInfo supports disconnected editing
   */
  public boolean isSupportsDisconnectedEditing() {
    return mCoreArcGISFeatureServiceInfo.getSupportsDisconnectedEditing();
  }

  /**
   * Details whether this ArcGISFeatureServiceInfo supports true curve.
   *
   * @return true if this ArcGISFeatureServiceInfo supports true curve
   */
  public boolean isSupportsTrueCurve() {
    return mCoreArcGISFeatureServiceInfo.getSupportsTrueCurve();
  }

  /**
   * Indicates whether sync is enabled for this ArcGISFeatureServiceInfo service object.
   *
   * @return true if sync is enabled for this ArcGISFeatureServiceInfo service object
   */
  public boolean isSyncEnabled() {
    return mCoreArcGISFeatureServiceInfo.getSyncEnabled();
  }

  /**
   * Details whether requiring the use of the default Z value.
   *
   * @return true if the use of the default Z value is required
   */
  public boolean isZDefaultsEnabled() {
    return mCoreArcGISFeatureServiceInfo.getZDefaultsEnabled();
  }

}
