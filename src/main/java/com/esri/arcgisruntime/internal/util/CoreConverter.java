package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.*;

/**
 * Converts the core wrappers to the public classes and enums and back.
 */
public final class CoreConverter {

  private CoreConverter() {
  }

  public static com.esri.arcgisruntime.alvevex.FenceRuleType convert(com.esri.arcgisruntime.internal.jni.FenceRuleType value) {
    return convertEnum(value, com.esri.arcgisruntime.alvevex.FenceRuleType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.FenceRuleType convert(com.esri.arcgisruntime.alvevex.FenceRuleType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.FenceRuleType.class);
  }

  public static com.esri.arcgisruntime.geometry.GeometryType convert(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    return convertEnum(value, com.esri.arcgisruntime.geometry.GeometryType.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy convert(com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy convert(com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment convert(com.esri.arcgisruntime.internal.jni.LabelStackAlignment value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelStackAlignment convert(com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelStackAlignment.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition convert(com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition convert(com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy convert(com.esri.arcgisruntime.internal.jni.LabelStackStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelStackStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelStackStrategy.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelTextLayout convert(com.esri.arcgisruntime.internal.jni.LabelTextLayout value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelTextLayout.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelTextLayout convert(com.esri.arcgisruntime.mapping.labeling.LabelTextLayout value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelTextLayout.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation convert(com.esri.arcgisruntime.internal.jni.LabelTextOrientation value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelTextOrientation convert(com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelTextOrientation.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType convert(com.esri.arcgisruntime.internal.jni.UtilityAssociationType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CONNECTIVITY: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.CONNECTIVITY;
      case CONTAINMENT: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.CONTAINMENT;
      case ATTACHMENT: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.ATTACHMENT;
      case JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE;
      case JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE: return com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAssociationType convert(com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UtilityAssociationType.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator convert(com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator convert(com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator convert(com.esri.arcgisruntime.internal.jni.UtilityCategoryComparisonOperator value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityCategoryComparisonOperator convert(com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UtilityCategoryComparisonOperator.class);
  }

  public static com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType convertFromCoreReturnType(com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2 value) {
    return convertEnum(value, com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.ArcadeProfile2 convertToCoreProfile(com.esri.arcgisruntime.arcade.ArcadeProfile value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.ArcadeProfile2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2 convertToCoreReturnType(com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator convertToCoreUtilityAttributeComparisonOperator(com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityTraceType convertToCoreUtilityTraceType(com.esri.arcgisruntime.utilitynetworks.UtilityTraceType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UtilityTraceType.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType convertToFeatureServiceSessionType(com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType.class);
  }

  public static com.esri.arcgisruntime.layers.FeatureTilingMode convertToFeatureTilingMode(com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.layers.FeatureTilingMode.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator convertToUtilityAttributeComparisonOperator(com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraceType convertToUtilityTraceType(com.esri.arcgisruntime.internal.jni.UtilityTraceType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTraceType.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope convertToUtilityTraversabilityScope(com.esri.arcgisruntime.internal.jni.TraversabilityScope value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope.class);
  }

  public static com.esri.arcgisruntime.geometry.GeometryType coreToGeometryType(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.raster.MosaicMethod fromCore(com.esri.arcgisruntime.internal.jni.MosaicMethod value) {
    return convertEnum(value, com.esri.arcgisruntime.raster.MosaicMethod.class);
  }

  public static com.esri.arcgisruntime.raster.MosaicOperation fromCore(com.esri.arcgisruntime.internal.jni.MosaicOperation value) {
    return convertEnum(value, com.esri.arcgisruntime.raster.MosaicOperation.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator fromCore(com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.mapping.view.AtmosphereEffect fromCoreAtmosphereEffect(com.esri.arcgisruntime.internal.jni.AtmosphereEffect2 value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.AtmosphereEffect.class);
  }

  public static com.esri.arcgisruntime.geometry.GeometryType fromCoreGeometryType(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.mapping.view.LightingMode fromCoreLightingMode(com.esri.arcgisruntime.internal.jni.LightingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.LightingMode.class);
  }

  public static com.esri.arcgisruntime.mapping.view.SpaceEffect fromCoreSpaceEffect(com.esri.arcgisruntime.internal.jni.SpaceEffect value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.SpaceEffect.class);
  }

  public static com.esri.arcgisruntime.mapping.view.WrapAroundMode fromCoreWrapAroundMode(com.esri.arcgisruntime.internal.jni.WrapAroundMode value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.WrapAroundMode.class);
  }

  public static com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption fromEsriVectorTilesDownloadOption(com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2 fromLabelBarrierWeight(com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LinearUnitId2 linearUnitIdToCore(com.esri.arcgisruntime.geometry.LinearUnitId value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LinearUnitId2.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.AntiAliasingMode toAntiAliasingMode(com.esri.arcgisruntime.internal.jni.CoreAntialiasingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2 toCore(com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight value) {
    return fromLabelBarrierWeight(value);
  }

  public static com.esri.arcgisruntime.internal.jni.MosaicMethod toCore(com.esri.arcgisruntime.raster.MosaicMethod value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.MosaicMethod.class);
  }

  public static com.esri.arcgisruntime.internal.jni.MosaicOperation toCore(com.esri.arcgisruntime.raster.MosaicOperation value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.MosaicOperation.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAssociationType toCore(com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator toCore(com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.internal.jni.AtmosphereEffect2 toCoreAtmosphereEffect(com.esri.arcgisruntime.mapping.view.AtmosphereEffect value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.AtmosphereEffect2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2 toCoreDisplayType(com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UnitSystem2 toCoreDistanceUnits(com.esri.arcgisruntime.UnitSystem value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UnitSystem2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption toCoreEsriVectorTilesDownloadOption(com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption.class);
  }

  public static com.esri.arcgisruntime.internal.jni.GeodeticCurveType2 toCoreGeodeticCurveType(com.esri.arcgisruntime.geometry.GeodeticCurveType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GeodeticCurveType2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.GeometryType2 toCoreGeometryType(com.esri.arcgisruntime.geometry.GeometryType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GeometryType2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2 toCoreKmlViewRefreshMode(com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LightingMode toCoreLightingMode(com.esri.arcgisruntime.mapping.view.LightingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LightingMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.RotationType2 toCoreRotationType(com.esri.arcgisruntime.symbology.RotationType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.RotationType2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SlopeType toCoreSlopeType(com.esri.arcgisruntime.raster.SlopeType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SlopeType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SpaceEffect toCoreSpaceEffect(com.esri.arcgisruntime.mapping.view.SpaceEffect value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SpaceEffect.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SyncModel2 toCoreSyncModel(com.esri.arcgisruntime.data.SyncModel value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SyncModel2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UnitSystem2 toCoreUnitSystem(com.esri.arcgisruntime.UnitSystem value) {
    return toCoreDistanceUnits(value);
  }

  public static com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2 toCoreViewRefreshMode(com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode value) {
    return toCoreKmlViewRefreshMode(value);
  }

  public static com.esri.arcgisruntime.internal.jni.WrapAroundMode toCoreWrapAroundMode(com.esri.arcgisruntime.mapping.view.WrapAroundMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.WrapAroundMode.class);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.layers.DisplayFilter> T toDisplayFilter(CoreDisplayFilter value) {
    return value == null ? null : (T) com.esri.arcgisruntime.layers.DisplayFilter.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType toDisplayType(com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2 value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType.class);
  }

  public static com.esri.arcgisruntime.mapping.view.DrawStatus toDrawStatus(com.esri.arcgisruntime.internal.jni.CoreDrawStatus value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.DrawStatus.class);
  }

  public static com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption toEsriVectorTilesDownloadOption(com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption value) {
    return fromEsriVectorTilesDownloadOption(value);
  }

  public static com.esri.arcgisruntime.mapping.ExpirationType toExpirationType(com.esri.arcgisruntime.internal.jni.ExpirationType2 value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.ExpirationType.class);
  }

  public static com.esri.arcgisruntime.layers.FeatureTilingMode toFeatureTilingMode(com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode value) {
    return convertToFeatureTilingMode(value);
  }

  public static com.esri.arcgisruntime.geometry.GeometryDimension toGeometryDimension(com.esri.arcgisruntime.internal.jni.Dimension value) {
    return convertEnum(value, com.esri.arcgisruntime.geometry.GeometryDimension.class);
  }

  public static com.esri.arcgisruntime.geometry.GeometryType toGeometryType(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    return convert(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter> T toGeoprocessingParameter(CoreGeoprocessingParameter value) {
    return value == null ? null : (T) com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.arcgisservices.IdInfo> T toIdInfo(CoreIdInfo value) {
    return value == null ? null : (T) com.esri.arcgisruntime.arcgisservices.IdInfo.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlRefreshMode toKmlRefreshMode(com.esri.arcgisruntime.internal.jni.KMLRefreshMode value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlRefreshMode.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlTourStatus toKmlTourStatus(com.esri.arcgisruntime.internal.jni.KmlTourStatus2 value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlTourStatus.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode toKmlViewRefreshMode(com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2 value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight toLabelBarrierWeight(com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2 value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight.class);
  }

  public static com.esri.arcgisruntime.loadable.LoadStatus toLoadStatus(com.esri.arcgisruntime.internal.jni.LoadStatus2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case LOADED: return com.esri.arcgisruntime.loadable.LoadStatus.LOADED;
      case LOADING: return com.esri.arcgisruntime.loadable.LoadStatus.LOADING;
      case FAILEDTOLOAD: return com.esri.arcgisruntime.loadable.LoadStatus.FAILED_TO_LOAD;
      case NOTLOADED: return com.esri.arcgisruntime.loadable.LoadStatus.NOT_LOADED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.alvevex.RaldetorNotificationInfo> T toNotificationInfo(CoreRaldetorNotificationInfo value) {
    return value == null ? null : (T) com.esri.arcgisruntime.alvevex.RaldetorNotificationInfo.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability toOfflineUpdateAvailability(com.esri.arcgisruntime.internal.jni.OfflineUpdateAvailability2 value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.RelationshipCardinality toRelationshipCardinality(com.esri.arcgisruntime.internal.jni.RelationshipCardinality2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case MANYTOMANY: return com.esri.arcgisruntime.arcgisservices.RelationshipCardinality.MANY_TO_MANY;
      case ONETOMANY: return com.esri.arcgisruntime.arcgisservices.RelationshipCardinality.ONE_TO_MANY;
      case ONETOONE: return com.esri.arcgisruntime.arcgisservices.RelationshipCardinality.ONE_TO_ONE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.RelationshipRole toRelationshipRole(com.esri.arcgisruntime.internal.jni.RelationshipRole2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DESTINATION: return com.esri.arcgisruntime.arcgisservices.RelationshipRole.DESTINATION;
      case ORIGIN: return com.esri.arcgisruntime.arcgisservices.RelationshipRole.ORIGIN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.RotationType toRotationType(com.esri.arcgisruntime.internal.jni.RendererRotationType value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.RotationType.class);
  }

  public static com.esri.arcgisruntime.symbology.RotationType toRotationType(com.esri.arcgisruntime.internal.jni.RotationType2 value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.RotationType.class);
  }

  public static com.esri.arcgisruntime.raster.SlopeType toSlopeType(com.esri.arcgisruntime.internal.jni.SlopeType value) {
    return convertEnum(value, com.esri.arcgisruntime.raster.SlopeType.class);
  }

  public static com.esri.arcgisruntime.tasks.geodatabase.SoldaNiaSyncMode toSoldaNiaSyncMode(com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSyncMode value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.geodatabase.SoldaNiaSyncMode.class);
  }

  public static com.esri.arcgisruntime.data.SyncModel toSyncModel(com.esri.arcgisruntime.internal.jni.SyncModel2 value) {
    return convertEnum(value, com.esri.arcgisruntime.data.SyncModel.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode toTextAntiAliasingMode(com.esri.arcgisruntime.internal.jni.TextAntialiasingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.TimeUnit toTimeUnit(com.esri.arcgisruntime.internal.jni.CoreTimeUnit value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.TimeUnit.class);
  }

  public static com.esri.arcgisruntime.UnitSystem toUnitSystem(com.esri.arcgisruntime.internal.jni.UnitSystem2 value) {
    return convertEnum(value, com.esri.arcgisruntime.UnitSystem.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode toViewRefreshMode(com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2 value) {
    return toKmlViewRefreshMode(value);
  }

  public static java.util.Calendar toCalendar(CoreDateTime value) {
    if (value == null) {
      return null;
    }
    java.util.Calendar calendar = java.util.Calendar.getInstance();
    calendar.setTimeInMillis(value.toUnixMilliseconds());
    return calendar;
  }

  public static CoreDateTime toCoreDateTime(java.util.Calendar value) {
    return value == null ? null : CoreDateTime.fromUnixMilliseconds(value.getTimeInMillis());
  }

  public static CoreDateTime calendarToCore(java.util.Calendar value) {
    return value == null ? null : CoreDateTime.fromUnixMilliseconds(value.getTimeInMillis());
  }

  public static CoreGUID toCore(java.util.UUID value) {
    return value == null ? null : new CoreGUID(value.toString());
  }

  public static java.util.UUID toUUID(CoreGUID value) {
    return value == null ? null : java.util.UUID.fromString(value.toString());
  }

  public static CoreRGBColor toCoreColor(int color) {
    return new CoreRGBColor((short) ((color >> 16) & 0xff), (short) ((color >> 8) & 0xff), (short) (color & 0xff), (short) ((color >>> 24) & 0xff));
  }

  public static CoreRGBColor colorToCore(int color) {
    return new CoreRGBColor((short) ((color >> 16) & 0xff), (short) ((color >> 8) & 0xff), (short) (color & 0xff), (short) ((color >>> 24) & 0xff));
  }

  public static CoreRGBColor fromColor(int color) {
    return new CoreRGBColor((short) ((color >> 16) & 0xff), (short) ((color >> 8) & 0xff), (short) (color & 0xff), (short) ((color >>> 24) & 0xff));
  }

  public static CoreRGBColor convertColor(int color) {
    return new CoreRGBColor((short) ((color >> 16) & 0xff), (short) ((color >> 8) & 0xff), (short) (color & 0xff), (short) ((color >>> 24) & 0xff));
  }

  public static int toColorInt(CoreColor color) {
    if (!(color instanceof CoreRGBColor)) {
      return 0;
    }
    long rgba = ((CoreRGBColor) color).getRgba();
    return (int) (((rgba & 0xff) << 24) | (((rgba >> 24) & 0xff) << 16) | (((rgba >> 16) & 0xff) << 8) | ((rgba >> 8) & 0xff));
  }

  public static int colorFromCore(CoreColor color) {
    return toColorInt(color);
  }

  public static int fromCoreColor(CoreColor color) {
    return toColorInt(color);
  }

  public static int toArgbColor(CoreColor color) {
    return toColorInt(color);
  }

  public static int toColor(CoreColor color) {
    return toColorInt(color);
  }

  public static int convertColor(CoreColor color) {
    return toColorInt(color);
  }

  public static CoreRGBColor convert(int color) {
    return toCoreColor(color);
  }

  public static com.esri.arcgisruntime.internal.jni.EasingFunction toCoreAnimationCurve(com.esri.arcgisruntime.mapping.view.AnimationCurve value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static java.util.Calendar fromCoreDateTime(CoreDateTime value) {
    return toCalendar(value);
  }

  public static com.esri.arcgisruntime.geometry.LinearUnit coreToLinearUnit(CoreLinearUnit value) {
    return com.esri.arcgisruntime.geometry.LinearUnit.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.Unit toUnit(CoreUnit value) {
    return com.esri.arcgisruntime.geometry.Unit.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.internal.jni.JoinStyle toCoreGeometryOffsetType(com.esri.arcgisruntime.geometry.GeometryOffsetType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.JoinStyle.class);
  }

  /**
   * The extend options as the core's bit flags: DEFAULT is 0, each later option one bit in declaration order.
   */
  public static int toCoreExtendOptions(java.util.Set<com.esri.arcgisruntime.geometry.ExtendOptions> value) {
    int flags = 0;
    for (com.esri.arcgisruntime.geometry.ExtendOptions option : value) {
      if (option != com.esri.arcgisruntime.geometry.ExtendOptions.DEFAULT) {
        flags |= 1 << (option.ordinal() - 1);
      }
    }
    return flags;
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlColorMode convertColorMode(com.esri.arcgisruntime.internal.jni.KMLColorMode value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlColorMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.KMLColorMode convertColorMode(com.esri.arcgisruntime.ogc.kml.KmlColorMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.KMLColorMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType convertToCoreFeatureServiceSessionType(com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode convertToCoreFeatureTilingMode(com.esri.arcgisruntime.layers.FeatureTilingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode toCoreFeatureTilingMode(com.esri.arcgisruntime.layers.FeatureTilingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode fromCoreAltitudeMode(com.esri.arcgisruntime.internal.jni.KMLAltitudeMode value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode toKmlAltitudeMode(com.esri.arcgisruntime.internal.jni.KMLAltitudeMode value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.KMLAltitudeMode toCoreAltitudeMode(com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.KMLAltitudeMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.KMLAltitudeMode toCoreKmlAltitudeMode(com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.KMLAltitudeMode.class);
  }

  public static com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder fromCoreAxisOrder(com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder toCoreAxisOrder(com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder.class);
  }

  public static com.esri.arcgisruntime.internal.jni.KMLRefreshMode toCoreKmlRefreshMode(com.esri.arcgisruntime.ogc.kml.KmlRefreshMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.KMLRefreshMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.KMLRefreshMode toCoreRefreshMode(com.esri.arcgisruntime.ogc.kml.KmlRefreshMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.KMLRefreshMode.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlRefreshMode toRefreshMode(com.esri.arcgisruntime.internal.jni.KMLRefreshMode value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlRefreshMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.BasemapStyle toCoreStyle(com.esri.arcgisruntime.mapping.BasemapStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreTimeUnit toCoreTimeUnit(com.esri.arcgisruntime.arcgisservices.TimeUnit value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreTimeUnit.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoordinateUnits toCoreUnitsType(com.esri.arcgisruntime.ogc.kml.KmlUnitsType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoordinateUnits.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlUnitsType toUnitsType(com.esri.arcgisruntime.internal.jni.CoordinateUnits value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlUnitsType.class);
  }

  public static com.esri.arcgisruntime.alvevex.RaldetorMonitorStatus toMonitorStatus(com.esri.arcgisruntime.internal.jni.CoreRaldetorMonitorStatus value) {
    return convertEnum(value, com.esri.arcgisruntime.alvevex.RaldetorMonitorStatus.class);
  }

  public static com.esri.arcgisruntime.ogc.wms.WmsVersion toVersion(com.esri.arcgisruntime.internal.jni.ServiceVersion value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.wms.WmsVersion.class);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.layers.DisplayFilterDefinition> T toDisplayFilterDefinition(CoreDisplayFilterDefinition value) {
    if (value instanceof CoreManualDisplayFilterDefinition) {
      return (T) com.esri.arcgisruntime.layers.ManualDisplayFilterDefinition.createFromInternal((CoreManualDisplayFilterDefinition) value);
    }
    if (value instanceof CoreScaleDisplayFilterDefinition) {
      return (T) com.esri.arcgisruntime.layers.ScaleDisplayFilterDefinition.createFromInternal((CoreScaleDisplayFilterDefinition) value);
    }
    return null;
  }

  public static java.util.Calendar convertToCalendar(CoreDateTime value) {
    return toCalendar(value);
  }

  public static com.esri.arcgisruntime.ogc.wms.WmsVersion convert(com.esri.arcgisruntime.internal.jni.ServiceVersion value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.wms.WmsVersion.class);
  }

  public static com.esri.arcgisruntime.alvevex.FenceEnterExitSpatialRelationship convert(com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship value) {
    return convertEnum(value, com.esri.arcgisruntime.alvevex.FenceEnterExitSpatialRelationship.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship convert(com.esri.arcgisruntime.alvevex.FenceEnterExitSpatialRelationship value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship.class);
  }

  public static com.esri.arcgisruntime.alvevex.FenceRaldetorFeedAccuracyMode convert(com.esri.arcgisruntime.internal.jni.CoreFenceRaldetorFeedAccuracyMode value) {
    return convertEnum(value, com.esri.arcgisruntime.alvevex.FenceRaldetorFeedAccuracyMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFenceRaldetorFeedAccuracyMode convert(com.esri.arcgisruntime.alvevex.FenceRaldetorFeedAccuracyMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreFenceRaldetorFeedAccuracyMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType convert(com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType convert(com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.TraversabilityScope convertToCoreUtilityTraversabilityScope(com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.TraversabilityScope.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality convert(com.esri.arcgisruntime.internal.jni.TerminalDirectionality value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSyncMode toCoreSoldaNiaSyncMode(com.esri.arcgisruntime.tasks.geodatabase.SoldaNiaSyncMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSyncMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType toCore(com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreStatisticType toCore(com.esri.arcgisruntime.data.StatisticType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreStatisticType.class);
  }

  public static com.esri.arcgisruntime.data.StatisticType fromCore(com.esri.arcgisruntime.internal.jni.CoreStatisticType value) {
    return convertEnum(value, com.esri.arcgisruntime.data.StatisticType.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.ServiceSourceType toServiceSourceType(com.esri.arcgisruntime.internal.jni.ServiceType value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.ServiceSourceType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType parameterTypeToCore(com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case GEOPROCESSING_BOOLEAN: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN;
      case GEOPROCESSING_DATA_FILE: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE;
      case GEOPROCESSING_DATE: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGDATE;
      case GEOPROCESSING_DOUBLE: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE;
      case GEOPROCESSING_LINEAR_UNIT: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT;
      case GEOPROCESSING_LONG: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGLONG;
      case GEOPROCESSING_MULTI_VALUE: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE;
      case GEOPROCESSING_RASTER: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGRASTER;
      case GEOPROCESSING_STRING: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGSTRING;
      case GEOPROCESSING_FEATURES: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES;
      case GEOPROCESSING_UNKNOWN_PARAMETER: return com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type coreToParameterType(com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case GEOPROCESSINGBOOLEAN: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_BOOLEAN;
      case GEOPROCESSINGDATAFILE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_DATA_FILE;
      case GEOPROCESSINGDATE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_DATE;
      case GEOPROCESSINGDOUBLE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_DOUBLE;
      case GEOPROCESSINGFEATURES: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_FEATURES;
      case GEOPROCESSINGLINEARUNIT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_LINEAR_UNIT;
      case GEOPROCESSINGLONG: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_LONG;
      case GEOPROCESSINGMULTIVALUE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_MULTI_VALUE;
      case GEOPROCESSINGRASTER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_RASTER;
      case GEOPROCESSINGSTRING: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_STRING;
      case GEOPROCESSINGUNKNOWNPARAMETER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.GEOPROCESSING_UNKNOWN_PARAMETER;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.TimeUnit convert(CoreTimeUnit value) {
    return toTimeUnit(value);
  }

  public static com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType fromCore(CoreFeatureServiceSessionType value) {
    return convertToFeatureServiceSessionType(value);
  }

  public static java.util.UUID convert(CoreGUID value) {
    return toUUID(value);
  }

  public static java.util.Calendar convert(CoreDateTime value) {
    return toCalendar(value);
  }

  public static java.util.Calendar coreToCalendar(CoreDateTime value) {
    return toCalendar(value);
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type toDataType(CoreGeoprocessingParameterType value) {
    return coreToParameterType(value);
  }

  public static com.esri.arcgisruntime.data.RelationshipConstraintViolation convert(RelationshipConstraintViolationType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.data.RelationshipConstraintViolation.NONE;
      case CARDINALITY: return com.esri.arcgisruntime.data.RelationshipConstraintViolation.CARDINALITY;
      case ORPHANED: return com.esri.arcgisruntime.data.RelationshipConstraintViolation.ORPHANED;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.LabelingPlacement convert(com.esri.arcgisruntime.internal.jni.LabelingPlacement value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.LabelingPlacement.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelingPlacement convert(com.esri.arcgisruntime.arcgisservices.LabelingPlacement value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelingPlacement.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.ServiceSourceType convert(com.esri.arcgisruntime.internal.jni.ServiceSourceType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelLineConnection convert(com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelLineConnection.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection convert(com.esri.arcgisruntime.mapping.labeling.LabelLineConnection value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy convert(com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy convert(com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy convert(com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy convert(com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode toGenerateOfflineMapUpdateMode(com.esri.arcgisruntime.internal.jni.GenerateOfflineMapUpdateMode value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.GenerateOfflineMapUpdateMode fromGenerateOfflineMapUpdateMode(com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GenerateOfflineMapUpdateMode.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus toPreplannedPackagingStatus(com.esri.arcgisruntime.internal.jni.PreplannedPackagingStatus value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption toPreplannedScheduledUpdatesOption(com.esri.arcgisruntime.internal.jni.PreplannedScheduledUpdatesOption value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption.class);
  }

  public static com.esri.arcgisruntime.internal.jni.PreplannedScheduledUpdatesOption toCorePreplannedScheduledUpdatesOption(com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PreplannedScheduledUpdatesOption.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.VersionAccess toVersionAccess(com.esri.arcgisruntime.internal.jni.VersionAccess value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.VersionAccess.class);
  }

  public static com.esri.arcgisruntime.internal.jni.VersionAccess toCoreVersionAccess(com.esri.arcgisruntime.arcgisservices.VersionAccess value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.VersionAccess.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode toUpdateMode(com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2 value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2 toCoreUpdateMode(com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType convert(com.esri.arcgisruntime.internal.jni.UtilityTierTopologyType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType convert(com.esri.arcgisruntime.internal.jni.UtilitySubnetworkControllerType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTierType convert(com.esri.arcgisruntime.internal.jni.UtilityTierType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTierType.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType convertToUtilityTraceFunctionType(com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType convertToCoreUtilityTraceFunctionType(com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.PixelType convert(com.esri.arcgisruntime.internal.jni.PixelType value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.PixelType.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage toStartTimeUsage(com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage toCoreStartTimeUsage(com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType toDirectionManeuverType(com.esri.arcgisruntime.internal.jni.DirectionManeuverType value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType toDirectionMessageType(com.esri.arcgisruntime.internal.jni.DirectionMessageType value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry toServiceAreaPolygonCutoffGeometry(com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonCutoffGeometry value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry.class);
  }

  public static com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonCutoffGeometry toCorePolygonCutoffGeometry(com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonCutoffGeometry.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry toServiceAreaOverlapGeometry(com.esri.arcgisruntime.internal.jni.ServiceAreaOverlapGeometry value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry.class);
  }

  public static com.esri.arcgisruntime.internal.jni.ServiceAreaOverlapGeometry toCoreOverlapGeometry(com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.ServiceAreaOverlapGeometry.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail toServiceAreaPolygonDetail(com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonDetail value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail.class);
  }

  public static com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonDetail toCorePolygonDetail(com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonDetail.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy toUTurnPolicy(com.esri.arcgisruntime.internal.jni.UTurnPolicy value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UTurnPolicy fromUTurnPolicy(com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UTurnPolicy.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport toNetworkDirectionsSupport(com.esri.arcgisruntime.internal.jni.NetworkDirectionsSupport value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics convert(com.esri.arcgisruntime.internal.jni.AssociationDeletionSemantic value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole convert(com.esri.arcgisruntime.internal.jni.AssociationRole value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole.class);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.geometry.Geometry> T toGeometry(CoreGeometry value) {
    return (T) com.esri.arcgisruntime.geometry.Geometry.createFromInternal(value);
  }

  public static <T extends com.esri.arcgisruntime.geometry.Geometry> T geometryFromCore(CoreGeometry value) {
    return toGeometry(value);
  }

  public static com.esri.arcgisruntime.mapping.view.Camera toCamera(CoreCamera value) {
    return com.esri.arcgisruntime.mapping.view.Camera.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.location.LocationDataSource.Location toLocation(CoreLocation value) {
    return com.esri.arcgisruntime.location.LocationDataSource.Location.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.Point toPoint(CorePoint value) {
    return com.esri.arcgisruntime.geometry.Point.createFromInternal(value);
  }

  public static <T extends com.esri.arcgisruntime.geometry.Geometry> T fromCoreGeometry(CoreGeometry value) {
    return toGeometry(value);
  }

  public static com.esri.arcgisruntime.geometry.Polygon toPolygon(CorePolygon value) {
    return com.esri.arcgisruntime.geometry.Polygon.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.Polyline toPolyline(MultipartWrapper value) {
    return com.esri.arcgisruntime.geometry.Polyline.createFromInternal(value);
  }

  /**
   * The constant of the given enum type whose name matches, ignoring case and underscores (a public enum for a core
   * enum or the other way round); a constant with no counterpart is refused.
   */
  public static <E extends Enum<E>> E convertEnum(Enum<?> value, Class<E> type) {
    if (value == null) {
      return null;
    }
    String name = value.name().replace("_", "");
    for (E constant : type.getEnumConstants()) {
      if (constant.name().replace("_", "").equalsIgnoreCase(name)) {
        return constant;
      }
    }
    throw new IllegalArgumentException("No counterpart for " + value);
  }

  public static <T extends com.esri.arcgisruntime.geometry.Geometry> T convert(CoreGeometry value) {
    return toGeometry(value);
  }

  public static com.esri.arcgisruntime.internal.jni.ViewpointType toCoreViewpointType(com.esri.arcgisruntime.mapping.Viewpoint.Type value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CENTER_AND_SCALE: return com.esri.arcgisruntime.internal.jni.ViewpointType.CENTERANDSCALE;
      case BOUNDING_GEOMETRY: return com.esri.arcgisruntime.internal.jni.ViewpointType.BOUNDINGGEOMETRY;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.ViewpointType.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool convert(com.esri.arcgisruntime.internal.jni.CoreDrawingTool value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.UNKNOWN;
      case AUTOCOMPLETEPOLYGON: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.AUTO_COMPLETE_POLYGON;
      case CIRCLE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.CIRCLE;
      case DOWNARROW: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.DOWN_ARROW;
      case ELLIPSE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.ELLIPSE;
      case FREEHAND: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.FREEHAND;
      case LEFTARROW: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.LEFT_ARROW;
      case LINE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.LINE;
      case NONE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.NONE;
      case POINT: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.POINT;
      case POLYGON: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.POLYGON;
      case RECTANGLE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.RECTANGLE;
      case RIGHTARROW: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.RIGHT_ARROW;
      case TEXT: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.TEXT;
      case TRIANGLE: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.TRIANGLE;
      case UPARROW: return com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.UP_ARROW;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.data.Field.Type convert(com.esri.arcgisruntime.internal.jni.FieldType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.data.Field.Type.UNKNOWN;
      case INT16: return com.esri.arcgisruntime.data.Field.Type.SHORT;
      case INT32: return com.esri.arcgisruntime.data.Field.Type.INTEGER;
      case GUID: return com.esri.arcgisruntime.data.Field.Type.GUID;
      case FLOAT32: return com.esri.arcgisruntime.data.Field.Type.FLOAT;
      case FLOAT64: return com.esri.arcgisruntime.data.Field.Type.DOUBLE;
      case DATE: return com.esri.arcgisruntime.data.Field.Type.DATE;
      case TEXT: return com.esri.arcgisruntime.data.Field.Type.TEXT;
      case OID: return com.esri.arcgisruntime.data.Field.Type.OID;
      case GLOBALID: return com.esri.arcgisruntime.data.Field.Type.GLOBALID;
      case BLOB: return com.esri.arcgisruntime.data.Field.Type.BLOB;
      case GEOMETRY: return com.esri.arcgisruntime.data.Field.Type.GEOMETRY;
      case RASTER: return com.esri.arcgisruntime.data.Field.Type.RASTER;
      case XML: return com.esri.arcgisruntime.data.Field.Type.XML;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.FieldType convert(com.esri.arcgisruntime.data.Field.Type value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.FieldType.UNKNOWN;
      case SHORT: return com.esri.arcgisruntime.internal.jni.FieldType.INT16;
      case INTEGER: return com.esri.arcgisruntime.internal.jni.FieldType.INT32;
      case GUID: return com.esri.arcgisruntime.internal.jni.FieldType.GUID;
      case FLOAT: return com.esri.arcgisruntime.internal.jni.FieldType.FLOAT32;
      case DOUBLE: return com.esri.arcgisruntime.internal.jni.FieldType.FLOAT64;
      case DATE: return com.esri.arcgisruntime.internal.jni.FieldType.DATE;
      case TEXT: return com.esri.arcgisruntime.internal.jni.FieldType.TEXT;
      case OID: return com.esri.arcgisruntime.internal.jni.FieldType.OID;
      case GLOBALID: return com.esri.arcgisruntime.internal.jni.FieldType.GLOBALID;
      case BLOB: return com.esri.arcgisruntime.internal.jni.FieldType.BLOB;
      case GEOMETRY: return com.esri.arcgisruntime.internal.jni.FieldType.GEOMETRY;
      case RASTER: return com.esri.arcgisruntime.internal.jni.FieldType.RASTER;
      case XML: return com.esri.arcgisruntime.internal.jni.FieldType.XML;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType fromCore(com.esri.arcgisruntime.internal.jni.SoldaNiaAttributeDataType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case INTEGER: return com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType.INTEGER;
      case FLOAT: return com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType.FLOAT;
      case DOUBLE: return com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType.DOUBLE;
      case BOOLEAN: return com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType.BOOLEAN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.TileImageFormat toCoreImageFormat(com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case PNG: return com.esri.arcgisruntime.internal.jni.TileImageFormat.PNG;
      case PNG8: return com.esri.arcgisruntime.internal.jni.TileImageFormat.PNG8;
      case PNG24: return com.esri.arcgisruntime.internal.jni.TileImageFormat.PNG24;
      case PNG32: return com.esri.arcgisruntime.internal.jni.TileImageFormat.PNG32;
      case JPG: return com.esri.arcgisruntime.internal.jni.TileImageFormat.JPG;
      case MIXED: return com.esri.arcgisruntime.internal.jni.TileImageFormat.MIXED;
      case LERC: return com.esri.arcgisruntime.internal.jni.TileImageFormat.LERC;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.TileImageFormat.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat toImageFormat(com.esri.arcgisruntime.internal.jni.TileImageFormat value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.UNKNOWN;
      case PNG: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.PNG;
      case PNG8: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.PNG8;
      case PNG24: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.PNG24;
      case PNG32: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.PNG32;
      case JPG: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.JPG;
      case MIXED: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.MIXED;
      case LERC: return com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.LERC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.data.TileCache.StorageFormat toStorageFormat(com.esri.arcgisruntime.internal.jni.CacheStorageFormat value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case COMPACT: return com.esri.arcgisruntime.data.TileCache.StorageFormat.COMPACT;
      case COMPACTV2: return com.esri.arcgisruntime.data.TileCache.StorageFormat.COMPACT_V2;
      case EXPLODED: return com.esri.arcgisruntime.data.TileCache.StorageFormat.EXPLODED;
      case UNKNOWN: return com.esri.arcgisruntime.data.TileCache.StorageFormat.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.GeoprocessingExecutionType toExecutionType(com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.ExecutionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ASYNCHRONOUS_SUBMIT: return com.esri.arcgisruntime.internal.jni.GeoprocessingExecutionType.ASYNCHRONOUSSUBMIT;
      case SYNCHRONOUS_EXECUTE: return com.esri.arcgisruntime.internal.jni.GeoprocessingExecutionType.SYNCHRONOUSEXECUTE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.ExecutionType toExecutionType(com.esri.arcgisruntime.internal.jni.GeoprocessingExecutionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ASYNCHRONOUSSUBMIT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.ExecutionType.ASYNCHRONOUS_SUBMIT;
      case SYNCHRONOUSEXECUTE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits unitToCore(com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CENTIMETER: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.CENTIMETER;
      case DECIMETER: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.DECIMETER;
      case KILOMETER: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.KILOMETER;
      case METER: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.METER;
      case MILLIMETER: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.MILLIMETER;
      case POINT: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.POINT;
      case US_NAUTICAL_MILE: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.USNAUTICALMILE;
      case US_SURVEY_FOOT: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.USSURVEYFOOT;
      case US_SURVEY_INCH: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.USSURVEYINCH;
      case US_SURVEY_MILE: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.USSURVEYMILE;
      case US_SURVEY_YARD: return com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.USSURVEYYARD;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit coreToUnit(com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CENTIMETER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.CENTIMETER;
      case DECIMETER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.DECIMETER;
      case KILOMETER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.KILOMETER;
      case METER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.METER;
      case MILLIMETER: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.MILLIMETER;
      case POINT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.POINT;
      case USNAUTICALMILE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.US_NAUTICAL_MILE;
      case USSURVEYFOOT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.US_SURVEY_FOOT;
      case USSURVEYINCH: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.US_SURVEY_INCH;
      case USSURVEYMILE: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.US_SURVEY_MILE;
      case USSURVEYYARD: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.US_SURVEY_YARD;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo.Direction toDirection(com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterDirection value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case INPUT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo.Direction.INPUT;
      case OUTPUT: return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo.Direction.OUTPUT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static FieldType toCoreFieldType(com.esri.arcgisruntime.data.Field.Type value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.data.Domain convert(CoreDomain value) {
    if (value instanceof CoreCodedValueDomain) {
      return com.esri.arcgisruntime.data.CodedValueDomain.createFromInternal((CoreCodedValueDomain) value);
    }
    if (value instanceof CoreRangeDomain) {
      return com.esri.arcgisruntime.data.RangeDomain.createFromInternal((CoreRangeDomain) value);
    }
    if (value instanceof InheritedDomain) {
      return com.esri.arcgisruntime.data.InheritedDomain.createFromInternal((InheritedDomain) value);
    }
    return null;
  }

  public static com.esri.arcgisruntime.data.Domain fromCore(CoreDomain value) {
    return convert(value);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraceCondition convertToUtilityTraceCondition(CoreUtilityTraceCondition value) {
    if (value instanceof CoreUtilityTraceAndCondition) {
      return com.esri.arcgisruntime.utilitynetworks.UtilityTraceAndCondition.createFromInternal((CoreUtilityTraceAndCondition) value);
    }
    if (value instanceof CoreUtilityTraceOrCondition) {
      return com.esri.arcgisruntime.utilitynetworks.UtilityTraceOrCondition.createFromInternal((CoreUtilityTraceOrCondition) value);
    }
    if (value instanceof CoreUtilityCategoryComparison) {
      return com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparison.createFromInternal((CoreUtilityCategoryComparison) value);
    }
    if (value instanceof CoreSoldaNiaAttributeComparison) {
      return com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttributeComparison.createFromInternal((CoreSoldaNiaAttributeComparison) value);
    }
    return null;
  }

  // The core's layer view status is bit flags, one bit per LayerViewStatus constant in declaration order (assumed).
  public static java.util.EnumSet<com.esri.arcgisruntime.mapping.view.LayerViewStatus> toLayerViewStatusSet(int flags) {
    java.util.EnumSet<com.esri.arcgisruntime.mapping.view.LayerViewStatus> result =
        java.util.EnumSet.noneOf(com.esri.arcgisruntime.mapping.view.LayerViewStatus.class);
    for (com.esri.arcgisruntime.mapping.view.LayerViewStatus status : com.esri.arcgisruntime.mapping.view.LayerViewStatus.values()) {
      if ((flags & (1 << status.ordinal())) != 0) {
        result.add(status);
      }
    }
    return result;
  }

  public static com.esri.arcgisruntime.internal.jni.SortOrder toCoreSortOrder(com.esri.arcgisruntime.data.QueryParameters.SortOrder value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SortOrder.class);
  }

  public static com.esri.arcgisruntime.data.QueryParameters.SortOrder toSortOrder(com.esri.arcgisruntime.internal.jni.SortOrder value) {
    return convertEnum(value, com.esri.arcgisruntime.data.QueryParameters.SortOrder.class);
  }

  public static com.esri.arcgisruntime.data.QueryParameters.SpatialRelationship toSpatialRelationship(com.esri.arcgisruntime.internal.jni.SpatialRelationship value) {
    return convertEnum(value, com.esri.arcgisruntime.data.QueryParameters.SpatialRelationship.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SpatialRelationship toCoreSpatialRelationship(com.esri.arcgisruntime.data.QueryParameters.SpatialRelationship value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SpatialRelationship.class);
  }

  public static com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.AttachmentSyncDirection toAttachmentSyncDirection(com.esri.arcgisruntime.internal.jni.AttachmentSyncDirection value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.AttachmentSyncDirection.class);
  }

  public static com.esri.arcgisruntime.internal.jni.AttachmentSyncDirection toCoreAttachmentSyncDirection(com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.AttachmentSyncDirection value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.AttachmentSyncDirection.class);
  }

  public static com.esri.arcgisruntime.internal.jni.OnlineOnlyServicesOption fromOnlineOnlyServicesOption(com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.OnlineOnlyServicesOption value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.OnlineOnlyServicesOption.class);
  }

  public static com.esri.arcgisruntime.internal.jni.ReturnLayerAttachmentOption fromReturnLayerAttachmentOption(com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.ReturnLayerAttachmentOption value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.ReturnLayerAttachmentOption.class);
  }

  public static com.esri.arcgisruntime.internal.jni.GenerateLayerQueryOption toCoreQueryOption(com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption.QueryOption value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GenerateLayerQueryOption.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.ServiceTimeInfo.TimeRelation toTimeRelation(com.esri.arcgisruntime.internal.jni.TimeRelation value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.ServiceTimeInfo.TimeRelation.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SyncDirection toCore(com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.SyncDirection value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SyncDirection.class);
  }

  public static com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.SyncDirection fromCore(com.esri.arcgisruntime.internal.jni.SyncDirection value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.SyncDirection.class);
  }

  public static AttachmentSyncDirection fromAttachmentSyncDirection(com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.AttachmentSyncDirection value) {
    return toCoreAttachmentSyncDirection(value);
  }

  public static com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.SyncDirection toSyncDirection(SyncDirection value) {
    return fromCore(value);
  }

  public static SyncDirection toCoreSyncDirection(com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.SyncDirection value) {
    return toCore(value);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.Stop.Type toStopType(com.esri.arcgisruntime.internal.jni.CoreStopType value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.Stop.Type.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreStopType toCoreStopType(com.esri.arcgisruntime.tasks.networkanalysis.Stop.Type value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreStopType.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.DestinationTableRowFilter toDestinationTableRowFilter(TableRowFilter value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.DestinationTableRowFilter.class);
  }

  public static TableRowFilter fromDestinationTableRowFilter(com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.DestinationTableRowFilter value) {
    return convertEnum(value, TableRowFilter.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.OnlineOnlyServicesOption toOnlineOnlyServicesOption(com.esri.arcgisruntime.internal.jni.OnlineOnlyServicesOption value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.OnlineOnlyServicesOption.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.ReturnLayerAttachmentOption toReturnLayerAttachmentOption(com.esri.arcgisruntime.internal.jni.ReturnLayerAttachmentOption value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.ReturnLayerAttachmentOption.class);
  }

  public static com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption.QueryOption toQueryOption(GenerateLayerQueryOption value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption.QueryOption.class);
  }

  public static com.esri.arcgisruntime.data.EditResult.EditOperation convert(EditOperation value) {
    return convertEnum(value, com.esri.arcgisruntime.data.EditResult.EditOperation.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelExpression convert(CoreLabelExpression value) {
    // No public subclass per expression kind stands in this tree: the wrapper reads and writes the
    // core expression whatever its kind.
    return value == null ? null : new com.esri.arcgisruntime.mapping.labeling.LabelExpression(value) {
    };
  }

}
