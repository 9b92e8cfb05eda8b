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

  public static com.esri.arcgisruntime.symbology.TextSymbol.FontDecoration fontDecorationFromCore(com.esri.arcgisruntime.internal.jni.FontDecoration value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case LINETHROUGH: return com.esri.arcgisruntime.symbology.TextSymbol.FontDecoration.LINE_THROUGH;
      case NONE: return com.esri.arcgisruntime.symbology.TextSymbol.FontDecoration.NONE;
      case UNDERLINE: return com.esri.arcgisruntime.symbology.TextSymbol.FontDecoration.UNDERLINE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.FontDecoration fontDecorationToCore(com.esri.arcgisruntime.symbology.TextSymbol.FontDecoration value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case LINE_THROUGH: return com.esri.arcgisruntime.internal.jni.FontDecoration.LINETHROUGH;
      case NONE: return com.esri.arcgisruntime.internal.jni.FontDecoration.NONE;
      case UNDERLINE: return com.esri.arcgisruntime.internal.jni.FontDecoration.UNDERLINE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.TextSymbol.FontStyle fontStyleFromCore(com.esri.arcgisruntime.internal.jni.FontStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ITALIC: return com.esri.arcgisruntime.symbology.TextSymbol.FontStyle.ITALIC;
      case NORMAL: return com.esri.arcgisruntime.symbology.TextSymbol.FontStyle.NORMAL;
      case OBLIQUE: return com.esri.arcgisruntime.symbology.TextSymbol.FontStyle.OBLIQUE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.FontStyle fontStyleToCore(com.esri.arcgisruntime.symbology.TextSymbol.FontStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NORMAL: return com.esri.arcgisruntime.internal.jni.FontStyle.NORMAL;
      case ITALIC: return com.esri.arcgisruntime.internal.jni.FontStyle.ITALIC;
      case OBLIQUE: return com.esri.arcgisruntime.internal.jni.FontStyle.OBLIQUE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.TextSymbol.FontWeight fontWeightFromCore(com.esri.arcgisruntime.internal.jni.FontWeight value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BOLD: return com.esri.arcgisruntime.symbology.TextSymbol.FontWeight.BOLD;
      case NORMAL: return com.esri.arcgisruntime.symbology.TextSymbol.FontWeight.NORMAL;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.FontWeight fontWeightToCore(com.esri.arcgisruntime.symbology.TextSymbol.FontWeight value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BOLD: return com.esri.arcgisruntime.internal.jni.FontWeight.BOLD;
      case NORMAL: return com.esri.arcgisruntime.internal.jni.FontWeight.NORMAL;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.TextSymbol.HorizontalAlignment horizontalAlignmentFromCore(com.esri.arcgisruntime.internal.jni.HorizontalAlignment value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CENTER: return com.esri.arcgisruntime.symbology.TextSymbol.HorizontalAlignment.CENTER;
      case LEFT: return com.esri.arcgisruntime.symbology.TextSymbol.HorizontalAlignment.LEFT;
      case RIGHT: return com.esri.arcgisruntime.symbology.TextSymbol.HorizontalAlignment.RIGHT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.HorizontalAlignment horizontalAlignmentToCore(com.esri.arcgisruntime.symbology.TextSymbol.HorizontalAlignment value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CENTER: return com.esri.arcgisruntime.internal.jni.HorizontalAlignment.CENTER;
      case LEFT: return com.esri.arcgisruntime.internal.jni.HorizontalAlignment.LEFT;
      case RIGHT: return com.esri.arcgisruntime.internal.jni.HorizontalAlignment.RIGHT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.TextSymbol.VerticalAlignment verticalAlignmentFromCore(com.esri.arcgisruntime.internal.jni.VerticalAlignment value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BOTTOM: return com.esri.arcgisruntime.symbology.TextSymbol.VerticalAlignment.BOTTOM;
      case MIDDLE: return com.esri.arcgisruntime.symbology.TextSymbol.VerticalAlignment.MIDDLE;
      case TOP: return com.esri.arcgisruntime.symbology.TextSymbol.VerticalAlignment.TOP;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.VerticalAlignment verticalAlignmentToCore(com.esri.arcgisruntime.symbology.TextSymbol.VerticalAlignment value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case MIDDLE: return com.esri.arcgisruntime.internal.jni.VerticalAlignment.MIDDLE;
      case BOTTOM: return com.esri.arcgisruntime.internal.jni.VerticalAlignment.BOTTOM;
      case TOP: return com.esri.arcgisruntime.internal.jni.VerticalAlignment.TOP;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.layers.TableJoinSublayerSource.JoinType fromCoreJoinType(com.esri.arcgisruntime.internal.jni.JoinType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.layers.TableJoinSublayerSource.JoinType.UNKNOWN;
      case INNERJOIN: return com.esri.arcgisruntime.layers.TableJoinSublayerSource.JoinType.INNER_JOIN;
      case LEFTOUTERJOIN: return com.esri.arcgisruntime.layers.TableJoinSublayerSource.JoinType.LEFT_OUTER_JOIN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.JoinType toCoreJoinType(com.esri.arcgisruntime.layers.TableJoinSublayerSource.JoinType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case INNER_JOIN: return com.esri.arcgisruntime.internal.jni.JoinType.INNERJOIN;
      case LEFT_OUTER_JOIN: return com.esri.arcgisruntime.internal.jni.JoinType.LEFTOUTERJOIN;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.JoinType.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.SymbolAnchor.PlacementMode fromCorePlacementMode(com.esri.arcgisruntime.internal.jni.SymbolAnchorPlacementMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case RELATIVE: return com.esri.arcgisruntime.symbology.SymbolAnchor.PlacementMode.RELATIVE;
      case ABSOLUTE: return com.esri.arcgisruntime.symbology.SymbolAnchor.PlacementMode.ABSOLUTE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SymbolAnchorPlacementMode toCorePlacementMode(com.esri.arcgisruntime.symbology.SymbolAnchor.PlacementMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case RELATIVE: return com.esri.arcgisruntime.internal.jni.SymbolAnchorPlacementMode.RELATIVE;
      case ABSOLUTE: return com.esri.arcgisruntime.internal.jni.SymbolAnchorPlacementMode.ABSOLUTE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LatLonGridLabelFormat fromLabelFormat(com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid.LabelFormat value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DECIMAL_DEGREES: return com.esri.arcgisruntime.internal.jni.LatLonGridLabelFormat.DECIMALDEGREES;
      case DEGREES_MINUTES_SECONDS: return com.esri.arcgisruntime.internal.jni.LatLonGridLabelFormat.DEGREESMINUTESSECONDS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid.LabelFormat toLabelFormat(com.esri.arcgisruntime.internal.jni.LatLonGridLabelFormat value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DECIMALDEGREES: return com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid.LabelFormat.DECIMAL_DEGREES;
      case DEGREESMINUTESSECONDS: return com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid.LabelFormat.DEGREES_MINUTES_SECONDS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior fromNoDataTileBehavior(com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UPSAMPLE: return com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior.UPSAMPLE;
      case BLANK: return com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior.BLANK;
      case SHOW: return com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior.SHOW;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior toNoDataTileBehavior(com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior.UNKNOWN;
      case UPSAMPLE: return com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior.UPSAMPLE;
      case BLANK: return com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior.BLANK;
      case SHOW: return com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior.SHOW;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SurfacePlacement fromSurfacePlacement(com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DRAPED: return com.esri.arcgisruntime.internal.jni.SurfacePlacement.DRAPED;
      case ABSOLUTE: return com.esri.arcgisruntime.internal.jni.SurfacePlacement.ABSOLUTE;
      case RELATIVE: return com.esri.arcgisruntime.internal.jni.SurfacePlacement.RELATIVE;
      case DRAPED_BILLBOARDED: return com.esri.arcgisruntime.internal.jni.SurfacePlacement.DRAPEDBILLBOARDED;
      case RELATIVE_TO_SCENE: return com.esri.arcgisruntime.internal.jni.SurfacePlacement.RELATIVETOSCENE;
      case DRAPED_FLAT: return com.esri.arcgisruntime.internal.jni.SurfacePlacement.DRAPEDFLAT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement toSurfacePlacement(com.esri.arcgisruntime.internal.jni.SurfacePlacement value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DRAPED: return com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement.DRAPED;
      case DRAPEDBILLBOARDED: return com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement.DRAPED_BILLBOARDED;
      case ABSOLUTE: return com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement.ABSOLUTE;
      case RELATIVE: return com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement.RELATIVE;
      case RELATIVETOSCENE: return com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement.RELATIVE_TO_SCENE;
      case DRAPEDFLAT: return com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement.DRAPED_FLAT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.SceneSymbol.AnchorPosition toAnchorPosition(com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case TOP: return com.esri.arcgisruntime.symbology.SceneSymbol.AnchorPosition.TOP;
      case BOTTOM: return com.esri.arcgisruntime.symbology.SceneSymbol.AnchorPosition.BOTTOM;
      case CENTER: return com.esri.arcgisruntime.symbology.SceneSymbol.AnchorPosition.CENTER;
      case ORIGIN: return com.esri.arcgisruntime.symbology.SceneSymbol.AnchorPosition.ORIGIN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition toCoreAnchorPosition(com.esri.arcgisruntime.symbology.SceneSymbol.AnchorPosition value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BOTTOM: return com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition.BOTTOM;
      case CENTER: return com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition.CENTER;
      case TOP: return com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition.TOP;
      case ORIGIN: return com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition.ORIGIN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.MarkerSymbol.AngleAlignment toAngleAlignment(com.esri.arcgisruntime.internal.jni.SymbolAngleReference value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case MAP: return com.esri.arcgisruntime.symbology.MarkerSymbol.AngleAlignment.MAP;
      case SCREEN: return com.esri.arcgisruntime.symbology.MarkerSymbol.AngleAlignment.SCREEN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SymbolAngleReference toCoreAngleAlignment(com.esri.arcgisruntime.symbology.MarkerSymbol.AngleAlignment value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case MAP: return com.esri.arcgisruntime.internal.jni.SymbolAngleReference.MAP;
      case SCREEN: return com.esri.arcgisruntime.internal.jni.SymbolAngleReference.SCREEN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.view.Grid.LabelPosition toLabelPosition(com.esri.arcgisruntime.internal.jni.GridLabelPosition value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case GEOGRAPHIC: return com.esri.arcgisruntime.mapping.view.Grid.LabelPosition.GEOGRAPHIC;
      case BOTTOMLEFT: return com.esri.arcgisruntime.mapping.view.Grid.LabelPosition.BOTTOM_LEFT;
      case BOTTOMRIGHT: return com.esri.arcgisruntime.mapping.view.Grid.LabelPosition.BOTTOM_RIGHT;
      case TOPLEFT: return com.esri.arcgisruntime.mapping.view.Grid.LabelPosition.TOP_LEFT;
      case TOPRIGHT: return com.esri.arcgisruntime.mapping.view.Grid.LabelPosition.TOP_RIGHT;
      case CENTER: return com.esri.arcgisruntime.mapping.view.Grid.LabelPosition.CENTER;
      case ALLSIDES: return com.esri.arcgisruntime.mapping.view.Grid.LabelPosition.ALL_SIDES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.GridLabelPosition toCoreLabelPosition(com.esri.arcgisruntime.mapping.view.Grid.LabelPosition value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case GEOGRAPHIC: return com.esri.arcgisruntime.internal.jni.GridLabelPosition.GEOGRAPHIC;
      case BOTTOM_LEFT: return com.esri.arcgisruntime.internal.jni.GridLabelPosition.BOTTOMLEFT;
      case TOP_LEFT: return com.esri.arcgisruntime.internal.jni.GridLabelPosition.TOPLEFT;
      case BOTTOM_RIGHT: return com.esri.arcgisruntime.internal.jni.GridLabelPosition.BOTTOMRIGHT;
      case TOP_RIGHT: return com.esri.arcgisruntime.internal.jni.GridLabelPosition.TOPRIGHT;
      case CENTER: return com.esri.arcgisruntime.internal.jni.GridLabelPosition.CENTER;
      case ALL_SIDES: return com.esri.arcgisruntime.internal.jni.GridLabelPosition.ALLSIDES;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.view.MgrsGrid.LabelUnit toLabelUnit(com.esri.arcgisruntime.internal.jni.MgrsGridLabelUnit value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case KILOMETERSMETERS: return com.esri.arcgisruntime.mapping.view.MgrsGrid.LabelUnit.KILOMETERS_METERS;
      case METERS: return com.esri.arcgisruntime.mapping.view.MgrsGrid.LabelUnit.METERS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.MgrsGridLabelUnit toCoreLabelUnit(com.esri.arcgisruntime.mapping.view.MgrsGrid.LabelUnit value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case KILOMETERS_METERS: return com.esri.arcgisruntime.internal.jni.MgrsGridLabelUnit.KILOMETERSMETERS;
      case METERS: return com.esri.arcgisruntime.internal.jni.MgrsGridLabelUnit.METERS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.view.UsngGrid.LabelUnit toLabelUnit(com.esri.arcgisruntime.internal.jni.USNGGridLabelUnit value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case KILOMETERSMETERS: return com.esri.arcgisruntime.mapping.view.UsngGrid.LabelUnit.KILOMETERS_METERS;
      case METERS: return com.esri.arcgisruntime.mapping.view.UsngGrid.LabelUnit.METERS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.USNGGridLabelUnit toCoreLabelUnit(com.esri.arcgisruntime.mapping.view.UsngGrid.LabelUnit value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case KILOMETERS_METERS: return com.esri.arcgisruntime.internal.jni.USNGGridLabelUnit.KILOMETERSMETERS;
      case METERS: return com.esri.arcgisruntime.internal.jni.USNGGridLabelUnit.METERS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.BingMapsStyle toCoreStyle(com.esri.arcgisruntime.layers.BingMapsLayer.Style value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AERIAL: return com.esri.arcgisruntime.internal.jni.BingMapsStyle.AERIAL;
      case HYBRID: return com.esri.arcgisruntime.internal.jni.BingMapsStyle.HYBRID;
      case ROAD: return com.esri.arcgisruntime.internal.jni.BingMapsStyle.ROAD;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.layers.BingMapsLayer.Style toStyle(com.esri.arcgisruntime.internal.jni.BingMapsStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AERIAL: return com.esri.arcgisruntime.layers.BingMapsLayer.Style.AERIAL;
      case HYBRID: return com.esri.arcgisruntime.layers.BingMapsLayer.Style.HYBRID;
      case ROAD: return com.esri.arcgisruntime.layers.BingMapsLayer.Style.ROAD;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlGeometry.Type toKmlGeometryType(com.esri.arcgisruntime.internal.jni.KMLGeometryType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.ogc.kml.KmlGeometry.Type.UNKNOWN;
      case POINT: return com.esri.arcgisruntime.ogc.kml.KmlGeometry.Type.POINT;
      case POLYLINE: return com.esri.arcgisruntime.ogc.kml.KmlGeometry.Type.POLYLINE;
      case POLYGON: return com.esri.arcgisruntime.ogc.kml.KmlGeometry.Type.POLYGON;
      case MODEL: return com.esri.arcgisruntime.ogc.kml.KmlGeometry.Type.MODEL;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.LocalItem.Type toLocalItemType(com.esri.arcgisruntime.internal.jni.CoreLocalItemType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.mapping.LocalItem.Type.UNKNOWN;
      case MOBILEMAP: return com.esri.arcgisruntime.mapping.LocalItem.Type.MOBILE_MAP;
      case MOBILESCENE: return com.esri.arcgisruntime.mapping.LocalItem.Type.MOBILE_SCENE;
      case MOBILEMAPPACKAGE: return com.esri.arcgisruntime.mapping.LocalItem.Type.MOBILE_MAP_PACKAGE;
      case MOBILESCENEPACKAGE: return com.esri.arcgisruntime.mapping.LocalItem.Type.MOBILE_SCENE_PACKAGE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.geoanalysis.LineOfSight.TargetVisibility toTargetVisibility(com.esri.arcgisruntime.internal.jni.LineOfSightTargetVisibility value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case VISIBLE: return com.esri.arcgisruntime.geoanalysis.LineOfSight.TargetVisibility.VISIBLE;
      case OBSTRUCTED: return com.esri.arcgisruntime.geoanalysis.LineOfSight.TargetVisibility.OBSTRUCTED;
      case UNKNOWN: return com.esri.arcgisruntime.geoanalysis.LineOfSight.TargetVisibility.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.symbology.Symbol> T toSymbol(CoreSymbol value) {
    if (value instanceof CorePictureFillSymbol) {
      return (T) com.esri.arcgisruntime.symbology.PictureFillSymbol.createFromInternal((CorePictureFillSymbol) value);
    }
    if (value instanceof CoreSimpleMarkerSymbol) {
      return (T) com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.createFromInternal((CoreSimpleMarkerSymbol) value);
    }
    if (value instanceof CorePictureMarkerSymbol) {
      return (T) com.esri.arcgisruntime.symbology.PictureMarkerSymbol.createFromInternal((CorePictureMarkerSymbol) value);
    }
    if (value instanceof CoreSimpleMarkerSceneSymbol) {
      return (T) com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.createFromInternal((CoreSimpleMarkerSceneSymbol) value);
    }
    if (value instanceof CoreMultilayerPolygonSymbol) {
      return (T) com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol.createFromInternal((CoreMultilayerPolygonSymbol) value);
    }
    if (value instanceof CoreSimpleLineSymbol) {
      return (T) com.esri.arcgisruntime.symbology.SimpleLineSymbol.createFromInternal((CoreSimpleLineSymbol) value);
    }
    if (value instanceof CoreModelSceneSymbol) {
      return (T) com.esri.arcgisruntime.symbology.ModelSceneSymbol.createFromInternal((CoreModelSceneSymbol) value);
    }
    if (value instanceof CoreSimpleFillSymbol) {
      return (T) com.esri.arcgisruntime.symbology.SimpleFillSymbol.createFromInternal((CoreSimpleFillSymbol) value);
    }
    if (value instanceof CoreMultilayerPolylineSymbol) {
      return (T) com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol.createFromInternal((CoreMultilayerPolylineSymbol) value);
    }
    if (value instanceof CoreTextSymbol) {
      return (T) com.esri.arcgisruntime.symbology.TextSymbol.createFromInternal((CoreTextSymbol) value);
    }
    if (value instanceof CoreMultilayerPointSymbol) {
      return (T) com.esri.arcgisruntime.symbology.MultilayerPointSymbol.createFromInternal((CoreMultilayerPointSymbol) value);
    }
    if (value instanceof CoreDistanceCompositeSceneSymbol) {
      return (T) com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol.createFromInternal((CoreDistanceCompositeSceneSymbol) value);
    }
    if (value instanceof CoreCompositeSymbol) {
      return (T) com.esri.arcgisruntime.symbology.CompositeSymbol.createFromInternal((CoreCompositeSymbol) value);
    }
    return (T) com.esri.arcgisruntime.symbology.Symbol.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.layers.SublayerSource> T toSublayerSource(CoreSublayerSource value) {
    if (value instanceof CoreMapSublayerSource) {
      return (T) com.esri.arcgisruntime.layers.MapSublayerSource.createFromInternal((CoreMapSublayerSource) value);
    }
    if (value instanceof CoreTableQuerySublayerSource) {
      return (T) com.esri.arcgisruntime.layers.TableQuerySublayerSource.createFromInternal((CoreTableQuerySublayerSource) value);
    }
    if (value instanceof CoreTableJoinSublayerSource) {
      return (T) com.esri.arcgisruntime.layers.TableJoinSublayerSource.createFromInternal((CoreTableJoinSublayerSource) value);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.mapping.Item> T toItem(CoreItem value) {
    if (value instanceof CoreLocalItem) {
      return (T) com.esri.arcgisruntime.mapping.LocalItem.createFromInternal((CoreLocalItem) value);
    }
    if (value instanceof CorePortalItem) {
      return (T) com.esri.arcgisruntime.portal.PortalItem.createFromInternal((CorePortalItem) value);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.symbology.SymbolStyle> T fromCoreSymbolStyle(CoreSymbolStyle value) {
    if (value instanceof CoreDictionarySymbolStyle) {
      return (T) com.esri.arcgisruntime.symbology.DictionarySymbolStyle.createFromInternal((CoreDictionarySymbolStyle) value);
    }
    return (T) com.esri.arcgisruntime.symbology.SymbolStyle.createFromInternal(value);
  }

  public static <T extends com.esri.arcgisruntime.mapping.Item> T convertToItem(CoreItem value) {
    return toItem(value);
  }

  public static <T extends com.esri.arcgisruntime.mapping.Item> T createItem(CoreItem value) {
    return toItem(value);
  }

  public static <T extends com.esri.arcgisruntime.mapping.Item> T toPortalItem(CoreItem value) {
    return toItem(value);
  }

  public static com.esri.arcgisruntime.data.TileCache createTileCache(CoreTileCache value) {
    return com.esri.arcgisruntime.data.TileCache.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.portal.Portal fromCorePortal(CorePortal value) {
    return com.esri.arcgisruntime.portal.Portal.createFromInternal(value);
  }

  public static <T extends com.esri.arcgisruntime.layers.SublayerSource> T fromCoreSublayerSource(CoreSublayerSource value) {
    return toSublayerSource(value);
  }

  public static <T extends com.esri.arcgisruntime.symbology.Symbol> T fromCoreSymbol(CoreSymbol value) {
    return toSymbol(value);
  }

  public static <T extends com.esri.arcgisruntime.symbology.Symbol> T symbolFromCore(CoreSymbol value) {
    return toSymbol(value);
  }

  public static com.esri.arcgisruntime.mapping.Viewpoint toViewpoint(CoreViewpoint value) {
    return com.esri.arcgisruntime.mapping.Viewpoint.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupExpression.ReturnType toPopupExpressionReturnType(com.esri.arcgisruntime.internal.jni.PopupExpressionReturnType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case STRING: return com.esri.arcgisruntime.mapping.popup.PopupExpression.ReturnType.STRING;
      case NUMBER: return com.esri.arcgisruntime.mapping.popup.PopupExpression.ReturnType.NUMBER;
      case DICTIONARY: return com.esri.arcgisruntime.mapping.popup.PopupExpression.ReturnType.DICTIONARY;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.PopupExpressionReturnType toCorePopupExpressionReturnType(com.esri.arcgisruntime.mapping.popup.PopupExpression.ReturnType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case STRING: return com.esri.arcgisruntime.internal.jni.PopupExpressionReturnType.STRING;
      case NUMBER: return com.esri.arcgisruntime.internal.jni.PopupExpressionReturnType.NUMBER;
      case DICTIONARY: return com.esri.arcgisruntime.internal.jni.PopupExpressionReturnType.DICTIONARY;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupField.StringFieldOption toStringFieldOption(com.esri.arcgisruntime.internal.jni.StringFieldOption value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.mapping.popup.PopupField.StringFieldOption.UNKNOWN;
      case SINGLELINE: return com.esri.arcgisruntime.mapping.popup.PopupField.StringFieldOption.SINGLE_LINE;
      case MULTILINE: return com.esri.arcgisruntime.mapping.popup.PopupField.StringFieldOption.MULTI_LINE;
      case RICHTEXT: return com.esri.arcgisruntime.mapping.popup.PopupField.StringFieldOption.RICH_TEXT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.StringFieldOption toCoreStringFieldOption(com.esri.arcgisruntime.mapping.popup.PopupField.StringFieldOption value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case SINGLE_LINE: return com.esri.arcgisruntime.internal.jni.StringFieldOption.SINGLELINE;
      case MULTI_LINE: return com.esri.arcgisruntime.internal.jni.StringFieldOption.MULTILINE;
      case RICH_TEXT: return com.esri.arcgisruntime.internal.jni.StringFieldOption.RICHTEXT;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.StringFieldOption.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat toPopupDateFormat(com.esri.arcgisruntime.internal.jni.PopupDateFormat value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.UNKNOWN;
      case DAYSHORTMONTHYEAR: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.DAY_SHORT_MONTH_YEAR;
      case LONGDATE: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.LONG_DATE;
      case LONGMONTHDAYYEAR: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.LONG_MONTH_DAY_YEAR;
      case LONGMONTHYEAR: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.LONG_MONTH_YEAR;
      case SHORTDATE: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.SHORT_DATE;
      case SHORTDATELE: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.SHORT_DATE_LE;
      case SHORTDATELELONGTIME: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME;
      case SHORTDATELELONGTIME24: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME_24;
      case SHORTDATELESHORTTIME: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME;
      case SHORTDATELESHORTTIME24: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME_24;
      case SHORTDATELONGTIME: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME;
      case SHORTDATELONGTIME24: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME_24;
      case SHORTDATESHORTTIME: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME;
      case SHORTDATESHORTTIME24: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME_24;
      case SHORTMONTHYEAR: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.SHORT_MONTH_YEAR;
      case YEAR: return com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.YEAR;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.PopupDateFormat toCorePopupDateFormat(com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DAY_SHORT_MONTH_YEAR: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.DAYSHORTMONTHYEAR;
      case LONG_DATE: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.LONGDATE;
      case LONG_MONTH_DAY_YEAR: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.LONGMONTHDAYYEAR;
      case LONG_MONTH_YEAR: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.LONGMONTHYEAR;
      case SHORT_DATE: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.SHORTDATE;
      case SHORT_DATE_LE: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.SHORTDATELE;
      case SHORT_DATE_LE_LONG_TIME: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.SHORTDATELELONGTIME;
      case SHORT_DATE_LE_LONG_TIME_24: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.SHORTDATELELONGTIME24;
      case SHORT_DATE_LE_SHORT_TIME: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.SHORTDATELESHORTTIME;
      case SHORT_DATE_LE_SHORT_TIME_24: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.SHORTDATELESHORTTIME24;
      case SHORT_DATE_LONG_TIME: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.SHORTDATELONGTIME;
      case SHORT_DATE_LONG_TIME_24: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.SHORTDATELONGTIME24;
      case SHORT_DATE_SHORT_TIME: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.SHORTDATESHORTTIME;
      case SHORT_DATE_SHORT_TIME_24: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.SHORTDATESHORTTIME24;
      case SHORT_MONTH_YEAR: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.SHORTMONTHYEAR;
      case YEAR: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.YEAR;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.PopupDateFormat.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupMedia.Type toPopupMediaType(com.esri.arcgisruntime.internal.jni.PopupMediaType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.mapping.popup.PopupMedia.Type.UNKNOWN;
      case IMAGE: return com.esri.arcgisruntime.mapping.popup.PopupMedia.Type.IMAGE;
      case BARCHART: return com.esri.arcgisruntime.mapping.popup.PopupMedia.Type.BAR_CHART;
      case COLUMNCHART: return com.esri.arcgisruntime.mapping.popup.PopupMedia.Type.COLUMN_CHART;
      case LINECHART: return com.esri.arcgisruntime.mapping.popup.PopupMedia.Type.LINE_CHART;
      case PIECHART: return com.esri.arcgisruntime.mapping.popup.PopupMedia.Type.PIE_CHART;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.PopupMediaType toCorePopupMediaType(com.esri.arcgisruntime.mapping.popup.PopupMedia.Type value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case IMAGE: return com.esri.arcgisruntime.internal.jni.PopupMediaType.IMAGE;
      case BAR_CHART: return com.esri.arcgisruntime.internal.jni.PopupMediaType.BARCHART;
      case COLUMN_CHART: return com.esri.arcgisruntime.internal.jni.PopupMediaType.COLUMNCHART;
      case LINE_CHART: return com.esri.arcgisruntime.internal.jni.PopupMediaType.LINECHART;
      case PIE_CHART: return com.esri.arcgisruntime.internal.jni.PopupMediaType.PIECHART;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.PopupMediaType.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.FillSymbolStyle toCoreFillStyle(com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BACKWARD_DIAGONAL: return com.esri.arcgisruntime.internal.jni.FillSymbolStyle.BACKWARDDIAGONAL;
      case FORWARD_DIAGONAL: return com.esri.arcgisruntime.internal.jni.FillSymbolStyle.FORWARDDIAGONAL;
      case DIAGONAL_CROSS: return com.esri.arcgisruntime.internal.jni.FillSymbolStyle.DIAGONALCROSS;
      case HORIZONTAL: return com.esri.arcgisruntime.internal.jni.FillSymbolStyle.HORIZONTAL;
      case VERTICAL: return com.esri.arcgisruntime.internal.jni.FillSymbolStyle.VERTICAL;
      case CROSS: return com.esri.arcgisruntime.internal.jni.FillSymbolStyle.CROSS;
      case SOLID: return com.esri.arcgisruntime.internal.jni.FillSymbolStyle.SOLID;
      case NULL: return com.esri.arcgisruntime.internal.jni.FillSymbolStyle.NULL;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style fromCoreFillStyle(com.esri.arcgisruntime.internal.jni.FillSymbolStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BACKWARDDIAGONAL: return com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style.BACKWARD_DIAGONAL;
      case CROSS: return com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style.CROSS;
      case DIAGONALCROSS: return com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style.DIAGONAL_CROSS;
      case FORWARDDIAGONAL: return com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style.FORWARD_DIAGONAL;
      case HORIZONTAL: return com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style.HORIZONTAL;
      case NULL: return com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style.NULL;
      case SOLID: return com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style.SOLID;
      case VERTICAL: return com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style.VERTICAL;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle toCoreLineStyle(com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DASH: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.DASH;
      case DASH_DOT: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.DASHDOT;
      case DASH_DOT_DOT: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.DASHDOTDOT;
      case DOT: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.DOT;
      case NULL: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.NULL;
      case SOLID: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.SOLID;
      case LONG_DASH: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.LONGDASH;
      case LONG_DASH_DOT: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.LONGDASHDOT;
      case SHORT_DASH: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.SHORTDASH;
      case SHORT_DASH_DOT: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.SHORTDASHDOT;
      case SHORT_DASH_DOT_DOT: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.SHORTDASHDOTDOT;
      case SHORT_DOT: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.SHORTDOT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style fromCoreLineStyle(com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DASH: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.DASH;
      case DASHDOT: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.DASH_DOT;
      case DASHDOTDOT: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.DASH_DOT_DOT;
      case DOT: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.DOT;
      case NULL: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.NULL;
      case SOLID: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.SOLID;
      case LONGDASH: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.LONG_DASH;
      case LONGDASHDOT: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.LONG_DASH_DOT;
      case SHORTDASH: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.SHORT_DASH;
      case SHORTDASHDOT: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.SHORT_DASH_DOT;
      case SHORTDASHDOTDOT: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.SHORT_DASH_DOT_DOT;
      case SHORTDOT: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.SHORT_DOT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LineMarkerPlacement toCoreMarkerPlacement(com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerPlacement value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BEGIN: return com.esri.arcgisruntime.internal.jni.LineMarkerPlacement.BEGIN;
      case END: return com.esri.arcgisruntime.internal.jni.LineMarkerPlacement.END;
      case BEGIN_AND_END: return com.esri.arcgisruntime.internal.jni.LineMarkerPlacement.BEGINANDEND;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerPlacement fromCoreMarkerPlacement(com.esri.arcgisruntime.internal.jni.LineMarkerPlacement value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BEGIN: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerPlacement.BEGIN;
      case END: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerPlacement.END;
      case BEGINANDEND: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerPlacement.BEGIN_AND_END;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SimpleLineSymbolMarkerStyle toCoreMarkerStyle(com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolMarkerStyle.NONE;
      case ARROW: return com.esri.arcgisruntime.internal.jni.SimpleLineSymbolMarkerStyle.ARROW;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerStyle fromCoreMarkerStyle(com.esri.arcgisruntime.internal.jni.SimpleLineSymbolMarkerStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerStyle.NONE;
      case ARROW: return com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerStyle.ARROW;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle toCoreMarkerSceneSymbolStyle(com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CUBE: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle.CUBE;
      case CONE: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle.CONE;
      case CYLINDER: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle.CYLINDER;
      case DIAMOND: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle.DIAMOND;
      case SPHERE: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle.SPHERE;
      case TETRAHEDRON: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle.TETRAHEDRON;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style fromCoreMarkerSceneSymbolStyle(com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CONE: return com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style.CONE;
      case CUBE: return com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style.CUBE;
      case CYLINDER: return com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style.CYLINDER;
      case DIAMOND: return com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style.DIAMOND;
      case SPHERE: return com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style.SPHERE;
      case TETRAHEDRON: return com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style.TETRAHEDRON;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle toCoreMarkerSymbolStyle(com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CIRCLE: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle.CIRCLE;
      case CROSS: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle.CROSS;
      case DIAMOND: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle.DIAMOND;
      case SQUARE: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle.SQUARE;
      case TRIANGLE: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle.TRIANGLE;
      case X: return com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle.X;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style fromCoreMarkerSymbolStyle(com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CIRCLE: return com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style.CIRCLE;
      case CROSS: return com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style.CROSS;
      case DIAMOND: return com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style.DIAMOND;
      case SQUARE: return com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style.SQUARE;
      case TRIANGLE: return com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style.TRIANGLE;
      case X: return com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style.X;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerCapStyle toCoreCapStyle(com.esri.arcgisruntime.symbology.StrokeSymbolLayer.CapStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BUTT: return com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerCapStyle.BUTT;
      case ROUND: return com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerCapStyle.ROUND;
      case SQUARE: return com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerCapStyle.SQUARE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.StrokeSymbolLayer.CapStyle fromCoreCapStyle(com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerCapStyle value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case BUTT: return com.esri.arcgisruntime.symbology.StrokeSymbolLayer.CapStyle.BUTT;
      case ROUND: return com.esri.arcgisruntime.symbology.StrokeSymbolLayer.CapStyle.ROUND;
      case SQUARE: return com.esri.arcgisruntime.symbology.StrokeSymbolLayer.CapStyle.SQUARE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerLineStyle3D toCoreLineStyle3D(com.esri.arcgisruntime.symbology.StrokeSymbolLayer.LineStyle3D value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case TUBE: return com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerLineStyle3D.TUBE;
      case STRIP: return com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerLineStyle3D.STRIP;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.StrokeSymbolLayer.LineStyle3D fromCoreLineStyle3D(com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerLineStyle3D value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case TUBE: return com.esri.arcgisruntime.symbology.StrokeSymbolLayer.LineStyle3D.TUBE;
      case STRIP: return com.esri.arcgisruntime.symbology.StrokeSymbolLayer.LineStyle3D.STRIP;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.PansharpenType toCore(com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.PansharpenType.NONE;
      case IHS: return com.esri.arcgisruntime.internal.jni.PansharpenType.IHS;
      case BROVEY: return com.esri.arcgisruntime.internal.jni.PansharpenType.BROVEY;
      case MEAN: return com.esri.arcgisruntime.internal.jni.PansharpenType.MEAN;
      case ESRI: return com.esri.arcgisruntime.internal.jni.PansharpenType.ESRI;
      case GRAM_SCHMIDT: return com.esri.arcgisruntime.internal.jni.PansharpenType.GRAMSCHMIDT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType fromCore(com.esri.arcgisruntime.internal.jni.PansharpenType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType.NONE;
      case IHS: return com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType.IHS;
      case BROVEY: return com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType.BROVEY;
      case MEAN: return com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType.MEAN;
      case ESRI: return com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType.ESRI;
      case GRAMSCHMIDT: return com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType.GRAM_SCHMIDT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.SimpleLineSymbol fromCoreSimpleLineSymbol(CoreSimpleLineSymbol value) {
    return com.esri.arcgisruntime.symbology.SimpleLineSymbol.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.mapping.Viewpoint.Type toViewpointType(com.esri.arcgisruntime.internal.jni.ViewpointType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.mapping.Viewpoint.Type.UNKNOWN;
      case CENTERANDSCALE: return com.esri.arcgisruntime.mapping.Viewpoint.Type.CENTER_AND_SCALE;
      case BOUNDINGGEOMETRY: return com.esri.arcgisruntime.mapping.Viewpoint.Type.BOUNDING_GEOMETRY;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.BasemapType toCoreBasemapType(com.esri.arcgisruntime.mapping.Basemap.Type value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.layers.GroupVisibilityMode toGroupVisibilityMode(com.esri.arcgisruntime.internal.jni.GroupVisibilityMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case INDEPENDENT: return com.esri.arcgisruntime.layers.GroupVisibilityMode.INDEPENDENT;
      case INHERITED: return com.esri.arcgisruntime.layers.GroupVisibilityMode.INHERITED;
      case EXCLUSIVE: return com.esri.arcgisruntime.layers.GroupVisibilityMode.EXCLUSIVE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.GroupVisibilityMode toCoreGroupVisibilityMode(com.esri.arcgisruntime.layers.GroupVisibilityMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case INDEPENDENT: return com.esri.arcgisruntime.internal.jni.GroupVisibilityMode.INDEPENDENT;
      case INHERITED: return com.esri.arcgisruntime.internal.jni.GroupVisibilityMode.INHERITED;
      case EXCLUSIVE: return com.esri.arcgisruntime.internal.jni.GroupVisibilityMode.EXCLUSIVE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.NavigationConstraint toNavigationConstraint(com.esri.arcgisruntime.internal.jni.NavigationConstraint value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.mapping.NavigationConstraint.NONE;
      case STAYABOVE: return com.esri.arcgisruntime.mapping.NavigationConstraint.STAY_ABOVE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.NavigationConstraint toCoreNavigationConstraint(com.esri.arcgisruntime.mapping.NavigationConstraint value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.NavigationConstraint.NONE;
      case STAY_ABOVE: return com.esri.arcgisruntime.internal.jni.NavigationConstraint.STAYABOVE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.SymbolSizeUnits toSymbolSizeUnits(com.esri.arcgisruntime.internal.jni.SymbolSizeUnits value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DIPS: return com.esri.arcgisruntime.symbology.SymbolSizeUnits.DIPS;
      case METERS: return com.esri.arcgisruntime.symbology.SymbolSizeUnits.METERS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SymbolSizeUnits toCoreSymbolSizeUnits(com.esri.arcgisruntime.symbology.SymbolSizeUnits value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DIPS: return com.esri.arcgisruntime.internal.jni.SymbolSizeUnits.DIPS;
      case METERS: return com.esri.arcgisruntime.internal.jni.SymbolSizeUnits.METERS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.PortalItemType convert(com.esri.arcgisruntime.portal.PortalItem.Type value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case WEBMAP: return com.esri.arcgisruntime.internal.jni.PortalItemType.WEBMAP;
      case CITY_ENGINE_WEB_SCENE: return com.esri.arcgisruntime.internal.jni.PortalItemType.CITYENGINEWEBSCENE;
      case WEB_SCENE: return com.esri.arcgisruntime.internal.jni.PortalItemType.WEBSCENE;
      case VR_360_EXPERIENCE: return com.esri.arcgisruntime.internal.jni.PortalItemType.VR360EXPERIENCE;
      case PRO_MAP: return com.esri.arcgisruntime.internal.jni.PortalItemType.PROMAP;
      case FEATURE_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.FEATURESERVICE;
      case MAP_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.MAPSERVICE;
      case IMAGE_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.IMAGESERVICE;
      case KML: return com.esri.arcgisruntime.internal.jni.PortalItemType.KML;
      case KML_COLLECTION: return com.esri.arcgisruntime.internal.jni.PortalItemType.KMLCOLLECTION;
      case WMS: return com.esri.arcgisruntime.internal.jni.PortalItemType.WMS;
      case WFS: return com.esri.arcgisruntime.internal.jni.PortalItemType.WFS;
      case WMTS: return com.esri.arcgisruntime.internal.jni.PortalItemType.WMTS;
      case FEATURE_COLLECTION: return com.esri.arcgisruntime.internal.jni.PortalItemType.FEATURECOLLECTION;
      case FEATURE_COLLECTION_TEMPLATE: return com.esri.arcgisruntime.internal.jni.PortalItemType.FEATURECOLLECTIONTEMPLATE;
      case GEODATA_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.GEODATASERVICE;
      case GLOBE_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.GLOBESERVICE;
      case VECTOR_TILE_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.VECTORTILESERVICE;
      case SCENE_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.SCENESERVICE;
      case RELATIONAL_DATABASE_CONNECTION: return com.esri.arcgisruntime.internal.jni.PortalItemType.RELATIONALDATABASECONNECTION;
      case GEOMETRY_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.GEOMETRYSERVICE;
      case GEOCODING_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.GEOCODINGSERVICE;
      case NETWORK_ANALYSIS_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.NETWORKANALYSISSERVICE;
      case GEOPROCESSING_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.GEOPROCESSINGSERVICE;
      case WORKFLOW_MANAGER_SERVICE: return com.esri.arcgisruntime.internal.jni.PortalItemType.WORKFLOWMANAGERSERVICE;
      case WEB_MAPPING_APPLICATION: return com.esri.arcgisruntime.internal.jni.PortalItemType.WEBMAPPINGAPPLICATION;
      case MOBILE_APPLICATION: return com.esri.arcgisruntime.internal.jni.PortalItemType.MOBILEAPPLICATION;
      case CODE_ATTACHMENT: return com.esri.arcgisruntime.internal.jni.PortalItemType.CODEATTACHMENT;
      case OPERATIONS_DASHBOARD_ADDIN: return com.esri.arcgisruntime.internal.jni.PortalItemType.OPERATIONSDASHBOARDADDIN;
      case OPERATION_VIEW: return com.esri.arcgisruntime.internal.jni.PortalItemType.OPERATIONVIEW;
      case OPERATIONS_DASHBOARD_EXTENSION: return com.esri.arcgisruntime.internal.jni.PortalItemType.OPERATIONSDASHBOARDEXTENSION;
      case NATIVE_APPLICATION: return com.esri.arcgisruntime.internal.jni.PortalItemType.NATIVEAPPLICATION;
      case NATIVE_APPLICATION_TEMPLATE: return com.esri.arcgisruntime.internal.jni.PortalItemType.NATIVEAPPLICATIONTEMPLATE;
      case NATIVE_APPLICATION_INSTALLER: return com.esri.arcgisruntime.internal.jni.PortalItemType.NATIVEAPPLICATIONINSTALLER;
      case WORKFORCE_PROJECT: return com.esri.arcgisruntime.internal.jni.PortalItemType.WORKFORCEPROJECT;
      case FORM: return com.esri.arcgisruntime.internal.jni.PortalItemType.FORM;
      case INSIGHTS_WORKBOOK: return com.esri.arcgisruntime.internal.jni.PortalItemType.INSIGHTSWORKBOOK;
      case INSIGHTS_MODEL: return com.esri.arcgisruntime.internal.jni.PortalItemType.INSIGHTSMODEL;
      case INSIGHTS_PAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.INSIGHTSPAGE;
      case DASHBOARD: return com.esri.arcgisruntime.internal.jni.PortalItemType.DASHBOARD;
      case HUB_INITIATIVE: return com.esri.arcgisruntime.internal.jni.PortalItemType.HUBINITIATIVE;
      case HUB_SITE_APPLICATION: return com.esri.arcgisruntime.internal.jni.PortalItemType.HUBSITEAPPLICATION;
      case HUB_PAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.HUBPAGE;
      case APP_BUILDER_EXTENSION: return com.esri.arcgisruntime.internal.jni.PortalItemType.APPBUILDEREXTENSION;
      case APP_BUILDER_WIDGET_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.APPBUILDERWIDGETPACKAGE;
      case SYMBOL_SET: return com.esri.arcgisruntime.internal.jni.PortalItemType.SYMBOLSET;
      case COLOR_SET: return com.esri.arcgisruntime.internal.jni.PortalItemType.COLORSET;
      case SHAPEFILE: return com.esri.arcgisruntime.internal.jni.PortalItemType.SHAPEFILE;
      case FILE_GEODATABASE: return com.esri.arcgisruntime.internal.jni.PortalItemType.FILEGEODATABASE;
      case CSV: return com.esri.arcgisruntime.internal.jni.PortalItemType.CSV;
      case CAD_DRAWING: return com.esri.arcgisruntime.internal.jni.PortalItemType.CADDRAWING;
      case SERVICE_DEFINITION: return com.esri.arcgisruntime.internal.jni.PortalItemType.SERVICEDEFINITION;
      case DOCUMENT_LINK: return com.esri.arcgisruntime.internal.jni.PortalItemType.DOCUMENTLINK;
      case MICROSOFT_WORD: return com.esri.arcgisruntime.internal.jni.PortalItemType.MICROSOFTWORD;
      case MICROSOFT_POWERPOINT: return com.esri.arcgisruntime.internal.jni.PortalItemType.MICROSOFTPOWERPOINT;
      case MICROSOFT_EXCEL: return com.esri.arcgisruntime.internal.jni.PortalItemType.MICROSOFTEXCEL;
      case PDF: return com.esri.arcgisruntime.internal.jni.PortalItemType.PDF;
      case IMAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.IMAGE;
      case VISIO_DOCUMENT: return com.esri.arcgisruntime.internal.jni.PortalItemType.VISIODOCUMENT;
      case IWORK_KEYNOTE: return com.esri.arcgisruntime.internal.jni.PortalItemType.IWORKKEYNOTE;
      case IWORK_PAGES: return com.esri.arcgisruntime.internal.jni.PortalItemType.IWORKPAGES;
      case IWORK_NUMBERS: return com.esri.arcgisruntime.internal.jni.PortalItemType.IWORKNUMBERS;
      case REPORT_TEMPLATE: return com.esri.arcgisruntime.internal.jni.PortalItemType.REPORTTEMPLATE;
      case STATISTICAL_DATA_COLLECTION: return com.esri.arcgisruntime.internal.jni.PortalItemType.STATISTICALDATACOLLECTION;
      case NET_CDF: return com.esri.arcgisruntime.internal.jni.PortalItemType.NETCDF;
      case MAP_DOCUMENT: return com.esri.arcgisruntime.internal.jni.PortalItemType.MAPDOCUMENT;
      case MAP_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.MAPPACKAGE;
      case MOBILE_BASEMAP_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.MOBILEBASEMAPPACKAGE;
      case MOBILE_MAP_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.MOBILEMAPPACKAGE;
      case TILE_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.TILEPACKAGE;
      case VECTOR_TILE_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.VECTORTILEPACKAGE;
      case PROJECT_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.PROJECTPACKAGE;
      case TASK_FILE: return com.esri.arcgisruntime.internal.jni.PortalItemType.TASKFILE;
      case ARCPAD_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.ARCPADPACKAGE;
      case EXPLORER_MAP: return com.esri.arcgisruntime.internal.jni.PortalItemType.EXPLORERMAP;
      case GLOBE_DOCUMENT: return com.esri.arcgisruntime.internal.jni.PortalItemType.GLOBEDOCUMENT;
      case SCENE_DOCUMENT: return com.esri.arcgisruntime.internal.jni.PortalItemType.SCENEDOCUMENT;
      case PUBLISHED_MAP: return com.esri.arcgisruntime.internal.jni.PortalItemType.PUBLISHEDMAP;
      case MAP_TEMPLATE: return com.esri.arcgisruntime.internal.jni.PortalItemType.MAPTEMPLATE;
      case WINDOWS_MOBILE_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.WINDOWSMOBILEPACKAGE;
      case LAYOUT: return com.esri.arcgisruntime.internal.jni.PortalItemType.LAYOUT;
      case PROJECT_TEMPLATE: return com.esri.arcgisruntime.internal.jni.PortalItemType.PROJECTTEMPLATE;
      case LAYER: return com.esri.arcgisruntime.internal.jni.PortalItemType.LAYER;
      case LAYER_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.LAYERPACKAGE;
      case EXPLORER_LAYER: return com.esri.arcgisruntime.internal.jni.PortalItemType.EXPLORERLAYER;
      case SCENE_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.SCENEPACKAGE;
      case IMAGE_COLLECTION: return com.esri.arcgisruntime.internal.jni.PortalItemType.IMAGECOLLECTION;
      case DESKTOP_STYLE: return com.esri.arcgisruntime.internal.jni.PortalItemType.DESKTOPSTYLE;
      case GEOPROCESSING_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.GEOPROCESSINGPACKAGE;
      case GEOPROCESSING_PACKAGE_PRO_VERSION: return com.esri.arcgisruntime.internal.jni.PortalItemType.GEOPROCESSINGPACKAGEPROVERSION;
      case GEOPROCESSING_SAMPLE: return com.esri.arcgisruntime.internal.jni.PortalItemType.GEOPROCESSINGSAMPLE;
      case LOCATOR_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.LOCATORPACKAGE;
      case RULE_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.RULEPACKAGE;
      case RASTER_FUNCTION_TEMPLATE: return com.esri.arcgisruntime.internal.jni.PortalItemType.RASTERFUNCTIONTEMPLATE;
      case ARCGIS_PRO_CONFIGURATION: return com.esri.arcgisruntime.internal.jni.PortalItemType.ARCGISPROCONFIGURATION;
      case WORKFLOW_MANAGER_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.WORKFLOWMANAGERPACKAGE;
      case DESKTOP_APPLICATION: return com.esri.arcgisruntime.internal.jni.PortalItemType.DESKTOPAPPLICATION;
      case DESKTOP_APPLICATION_TEMPLATE: return com.esri.arcgisruntime.internal.jni.PortalItemType.DESKTOPAPPLICATIONTEMPLATE;
      case CODE_SAMPLE: return com.esri.arcgisruntime.internal.jni.PortalItemType.CODESAMPLE;
      case DESKTOP_ADD_IN: return com.esri.arcgisruntime.internal.jni.PortalItemType.DESKTOPADDIN;
      case EXPLORER_ADD_IN: return com.esri.arcgisruntime.internal.jni.PortalItemType.EXPLORERADDIN;
      case ARCGIS_PRO_ADD_IN: return com.esri.arcgisruntime.internal.jni.PortalItemType.ARCGISPROADDIN;
      case SQLITE_GEODATABASE: return com.esri.arcgisruntime.internal.jni.PortalItemType.SQLITEGEODATABASE;
      case MAP_AREA: return com.esri.arcgisruntime.internal.jni.PortalItemType.MAPAREA;
      case CONTENT_CATEGORY_SET: return com.esri.arcgisruntime.internal.jni.PortalItemType.CONTENTCATEGORYSET;
      case INSIGHTS_THEME: return com.esri.arcgisruntime.internal.jni.PortalItemType.INSIGHTSTHEME;
      case MOBILE_SCENE_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.MOBILESCENEPACKAGE;
      case ORIENTED_IMAGERY_CATALOG: return com.esri.arcgisruntime.internal.jni.PortalItemType.ORIENTEDIMAGERYCATALOG;
      case ORTHO_MAPPING_PROJECT: return com.esri.arcgisruntime.internal.jni.PortalItemType.ORTHOMAPPINGPROJECT;
      case ORTHO_MAPPING_TEMPLATE: return com.esri.arcgisruntime.internal.jni.PortalItemType.ORTHOMAPPINGTEMPLATE;
      case SOLUTION: return com.esri.arcgisruntime.internal.jni.PortalItemType.SOLUTION;
      case BUILDING_SCENE_LAYER: return com.esri.arcgisruntime.internal.jni.PortalItemType.BUILDINGSCENELAYER;
      case COMPACT_TILE_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.COMPACTTILEPACKAGE;
      case DATA_STORE: return com.esri.arcgisruntime.internal.jni.PortalItemType.DATASTORE;
      case DEEP_LEARNING_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.DEEPLEARNINGPACKAGE;
      case EXCALIBUR_IMAGERY_PROJECT: return com.esri.arcgisruntime.internal.jni.PortalItemType.EXCALIBURIMAGERYPROJECT;
      case GEOPACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.GEOPACKAGE;
      case MISSION: return com.esri.arcgisruntime.internal.jni.PortalItemType.MISSION;
      case SITE_APPLICATION: return com.esri.arcgisruntime.internal.jni.PortalItemType.SITEAPPLICATION;
      case SITE_PAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.SITEPAGE;
      case BIG_DATA_ANALYTIC: return com.esri.arcgisruntime.internal.jni.PortalItemType.BIGDATAANALYTIC;
      case FEED: return com.esri.arcgisruntime.internal.jni.PortalItemType.FEED;
      case REAL_TIME_ANALYTIC: return com.esri.arcgisruntime.internal.jni.PortalItemType.REALTIMEANALYTIC;
      case PRO_REPORT: return com.esri.arcgisruntime.internal.jni.PortalItemType.PROREPORT;
      case QUICK_CAPTURE_PROJECT: return com.esri.arcgisruntime.internal.jni.PortalItemType.QUICKCAPTUREPROJECT;
      case SURVEY123_ADD_IN: return com.esri.arcgisruntime.internal.jni.PortalItemType.SURVEY123ADDIN;
      case URBAN_MODEL: return com.esri.arcgisruntime.internal.jni.PortalItemType.URBANMODEL;
      case WEB_EXPERIENCE: return com.esri.arcgisruntime.internal.jni.PortalItemType.WEBEXPERIENCE;
      case WEB_EXPERIENCE_TEMPLATE: return com.esri.arcgisruntime.internal.jni.PortalItemType.WEBEXPERIENCETEMPLATE;
      case STORY_MAP: return com.esri.arcgisruntime.internal.jni.PortalItemType.STORYMAP;
      case WORKFLOW: return com.esri.arcgisruntime.internal.jni.PortalItemType.WORKFLOW;
      case INSIGHTS_SCRIPT: return com.esri.arcgisruntime.internal.jni.PortalItemType.INSIGHTSSCRIPT;
      case KERNEL_GATEWAY_CONNECTION: return com.esri.arcgisruntime.internal.jni.PortalItemType.KERNELGATEWAYCONNECTION;
      case KNOWLEDGE_GRAPH: return com.esri.arcgisruntime.internal.jni.PortalItemType.KNOWLEDGEGRAPH;
      case LINK_CHART: return com.esri.arcgisruntime.internal.jni.PortalItemType.LINKCHART;
      case STYLE: return com.esri.arcgisruntime.internal.jni.PortalItemType.STYLE;
      case ADMINISTRATIVE_REPORT: return com.esri.arcgisruntime.internal.jni.PortalItemType.ADMINISTRATIVEREPORT;
      case EXPORT_PACKAGE: return com.esri.arcgisruntime.internal.jni.PortalItemType.EXPORTPACKAGE;
      case GEO_JSON: return com.esri.arcgisruntime.internal.jni.PortalItemType.GEOJSON;
      case GML: return com.esri.arcgisruntime.internal.jni.PortalItemType.GML;
      case HUB_EVENT: return com.esri.arcgisruntime.internal.jni.PortalItemType.HUBEVENT;
      case HUB_INITIATIVE_TEMPLATE: return com.esri.arcgisruntime.internal.jni.PortalItemType.HUBINITIATIVETEMPLATE;
      case STORY_MAP_THEME: return com.esri.arcgisruntime.internal.jni.PortalItemType.STORYMAPTHEME;
      case WEB_APP_BUILDER_WIDGET: return com.esri.arcgisruntime.internal.jni.PortalItemType.WEBAPPBUILDERWIDGET;
      case EARTH_CONFIGURATION: return com.esri.arcgisruntime.internal.jni.PortalItemType.EARTHCONFIGURATION;
      case OGC_FEATURE_SERVER: return com.esri.arcgisruntime.internal.jni.PortalItemType.OGCFEATURESERVER;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.PortalItemType.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.portal.PortalItem.Type convert(com.esri.arcgisruntime.internal.jni.PortalItemType value) {
    return convertEnum(value, com.esri.arcgisruntime.portal.PortalItem.Type.class);
  }

  public static com.esri.arcgisruntime.portal.PortalItem.Access convert(com.esri.arcgisruntime.internal.jni.PortalAccess value) {
    return convertEnum(value, com.esri.arcgisruntime.portal.PortalItem.Access.class);
  }

  public static com.esri.arcgisruntime.internal.jni.PortalAccess convert(com.esri.arcgisruntime.portal.PortalItem.Access value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PortalAccess.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlContainer.ListItemType convertListItemType(com.esri.arcgisruntime.internal.jni.KMLListItemType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.ogc.kml.KmlContainer.ListItemType.UNKNOWN;
      case CHECK: return com.esri.arcgisruntime.ogc.kml.KmlContainer.ListItemType.CHECK;
      case RADIOFOLDER: return com.esri.arcgisruntime.ogc.kml.KmlContainer.ListItemType.RADIO_FOLDER;
      case CHECKHIDECHILDREN: return com.esri.arcgisruntime.ogc.kml.KmlContainer.ListItemType.CHECK_HIDE_CHILDREN;
      case CHECKOFFONLY: return com.esri.arcgisruntime.ogc.kml.KmlContainer.ListItemType.CHECK_OFF_ONLY;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.KMLListItemType convertListItemType(com.esri.arcgisruntime.ogc.kml.KmlContainer.ListItemType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case CHECK: return com.esri.arcgisruntime.internal.jni.KMLListItemType.CHECK;
      case RADIO_FOLDER: return com.esri.arcgisruntime.internal.jni.KMLListItemType.RADIOFOLDER;
      case CHECK_HIDE_CHILDREN: return com.esri.arcgisruntime.internal.jni.KMLListItemType.CHECKHIDECHILDREN;
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.KMLListItemType.UNKNOWN;
      case CHECK_OFF_ONLY: return com.esri.arcgisruntime.internal.jni.KMLListItemType.CHECKOFFONLY;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.layers.FeatureLayer.RenderingMode toRenderingMode(com.esri.arcgisruntime.internal.jni.FeatureRenderingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.layers.FeatureLayer.RenderingMode.AUTOMATIC;
      case STATIC: return com.esri.arcgisruntime.layers.FeatureLayer.RenderingMode.STATIC;
      case DYNAMIC: return com.esri.arcgisruntime.layers.FeatureLayer.RenderingMode.DYNAMIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.FeatureRenderingMode toCoreRenderingMode(com.esri.arcgisruntime.layers.FeatureLayer.RenderingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.FeatureRenderingMode.AUTOMATIC;
      case STATIC: return com.esri.arcgisruntime.internal.jni.FeatureRenderingMode.STATIC;
      case DYNAMIC: return com.esri.arcgisruntime.internal.jni.FeatureRenderingMode.DYNAMIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.GraphicsRenderingMode toCoreRenderingMode(com.esri.arcgisruntime.mapping.view.GraphicsOverlay.RenderingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DYNAMIC: return com.esri.arcgisruntime.internal.jni.GraphicsRenderingMode.DYNAMIC;
      case STATIC: return com.esri.arcgisruntime.internal.jni.GraphicsRenderingMode.STATIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.view.GraphicsOverlay.RenderingMode toRenderingMode(com.esri.arcgisruntime.internal.jni.GraphicsRenderingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case DYNAMIC: return com.esri.arcgisruntime.mapping.view.GraphicsOverlay.RenderingMode.DYNAMIC;
      case STATIC: return com.esri.arcgisruntime.mapping.view.GraphicsOverlay.RenderingMode.STATIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType toGraphicType(com.esri.arcgisruntime.internal.jni.KMLGraphicType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.UNKNOWN;
      case NONE: return com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.NONE;
      case POINT: return com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.POINT;
      case POLYLINE: return com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.POLYLINE;
      case POLYGON: return com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.POLYGON;
      case EXTRUDEDPOINT: return com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.EXTRUDED_POINT;
      case EXTRUDEDPOLYLINE: return com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.EXTRUDED_POLYLINE;
      case EXTRUDEDPOLYGON: return com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.EXTRUDED_POLYGON;
      case MODEL: return com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.MODEL;
      case MULTIGEOMETRY: return com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.MULTI_GEOMETRY;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat toImageFormat(com.esri.arcgisruntime.internal.jni.MapServiceImageFormat value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.UNKNOWN;
      case DEFAULT: return com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.DEFAULT;
      case PNG: return com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.PNG;
      case PNG8: return com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.PNG8;
      case PNG24: return com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.PNG24;
      case PNG32: return com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.PNG32;
      case JPG: return com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.JPG;
      case JPGPNG: return com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.JPG_PNG;
      case BMP: return com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.BMP;
      case GIF: return com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.GIF;
      case TIFF: return com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.TIFF;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.layers.Layer> T toLayer(CoreLayer value) {
    if (value instanceof CoreOpenStreetMapLayer) {
      return (T) com.esri.arcgisruntime.layers.OpenStreetMapLayer.createFromInternal((CoreOpenStreetMapLayer) value);
    }
    if (value instanceof CoreWebTiledLayer) {
      return (T) com.esri.arcgisruntime.layers.WebTiledLayer.createFromInternal((CoreWebTiledLayer) value);
    }
    if (value instanceof CoreBingMapsLayer) {
      return (T) com.esri.arcgisruntime.layers.BingMapsLayer.createFromInternal((CoreBingMapsLayer) value);
    }
    if (value instanceof CoreArcGISTiledLayer) {
      return (T) com.esri.arcgisruntime.layers.ArcGISTiledLayer.createFromInternal((CoreArcGISTiledLayer) value);
    }
    if (value instanceof CoreWMTSLayer) {
      return (T) com.esri.arcgisruntime.layers.WmtsLayer.createFromInternal((CoreWMTSLayer) value);
    }
    if (value instanceof CoreImageTiledLayer) {
      return (T) com.esri.arcgisruntime.layers.ImageTiledLayer.createFromInternal((CoreImageTiledLayer) value);
    }
    if (value instanceof CoreArcGISMapImageLayer) {
      return (T) com.esri.arcgisruntime.layers.ArcGISMapImageLayer.createFromInternal((CoreArcGISMapImageLayer) value);
    }
    if (value instanceof CoreWMSLayer) {
      return (T) com.esri.arcgisruntime.layers.WmsLayer.createFromInternal((CoreWMSLayer) value);
    }
    if (value instanceof CoreRasterLayer) {
      return (T) com.esri.arcgisruntime.layers.RasterLayer.createFromInternal((CoreRasterLayer) value);
    }
    if (value instanceof CoreSubtypeFeatureLayer) {
      return (T) com.esri.arcgisruntime.layers.SubtypeFeatureLayer.createFromInternal((CoreSubtypeFeatureLayer) value);
    }
    if (value instanceof CoreENCLayer) {
      return (T) com.esri.arcgisruntime.layers.EncLayer.createFromInternal((CoreENCLayer) value);
    }
    if (value instanceof CoreGroupLayer) {
      return (T) com.esri.arcgisruntime.layers.GroupLayer.createFromInternal((CoreGroupLayer) value);
    }
    if (value instanceof CoreFeatureLayer) {
      return (T) com.esri.arcgisruntime.layers.FeatureLayer.createFromInternal((CoreFeatureLayer) value);
    }
    if (value instanceof CoreKMLLayer) {
      return (T) com.esri.arcgisruntime.layers.KmlLayer.createFromInternal((CoreKMLLayer) value);
    }
    if (value instanceof CorePointCloudLayer) {
      return (T) com.esri.arcgisruntime.layers.PointCloudLayer.createFromInternal((CorePointCloudLayer) value);
    }
    if (value instanceof CoreAnnotationLayer) {
      return (T) com.esri.arcgisruntime.layers.AnnotationLayer.createFromInternal((CoreAnnotationLayer) value);
    }
    if (value instanceof CoreMobileBasemapLayer) {
      return (T) com.esri.arcgisruntime.layers.MobileBasemapLayer.createFromInternal((CoreMobileBasemapLayer) value);
    }
    if (value instanceof CoreFeatureCollectionLayer) {
      return (T) com.esri.arcgisruntime.layers.FeatureCollectionLayer.createFromInternal((CoreFeatureCollectionLayer) value);
    }
    if (value instanceof CoreDimensionLayer) {
      return (T) com.esri.arcgisruntime.layers.DimensionLayer.createFromInternal((CoreDimensionLayer) value);
    }
    if (value instanceof LayerWrapper) {
      return (T) com.esri.arcgisruntime.layers.UnknownLayer.createFromInternal((LayerWrapper) value);
    }
    if (value instanceof CoreArcGISVectorTiledLayer) {
      return (T) com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer.createFromInternal((CoreArcGISVectorTiledLayer) value);
    }
    if (value instanceof CoreIntegratedMeshLayer) {
      return (T) com.esri.arcgisruntime.layers.IntegratedMeshLayer.createFromInternal((CoreIntegratedMeshLayer) value);
    }
    if (value instanceof CoreArcGISSceneLayer) {
      return (T) com.esri.arcgisruntime.layers.ArcGISSceneLayer.createFromInternal((CoreArcGISSceneLayer) value);
    }
    return (T) com.esri.arcgisruntime.layers.UnsupportedLayer.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.symbology.Renderer> T toRenderer(CoreRenderer value) {
    if (value instanceof CoreUniqueValueRenderer) {
      return (T) com.esri.arcgisruntime.symbology.UniqueValueRenderer.createFromInternal((CoreUniqueValueRenderer) value);
    }
    if (value instanceof CoreDictionaryRenderer) {
      return (T) com.esri.arcgisruntime.symbology.DictionaryRenderer.createFromInternal((CoreDictionaryRenderer) value);
    }
    if (value instanceof CoreClassBreaksRenderer) {
      return (T) com.esri.arcgisruntime.symbology.ClassBreaksRenderer.createFromInternal((CoreClassBreaksRenderer) value);
    }
    if (value instanceof RendererHandle) {
      return (T) com.esri.arcgisruntime.symbology.HeatmapRenderer.createFromInternal((RendererHandle) value);
    }
    if (value instanceof CoreSimpleRenderer) {
      return (T) com.esri.arcgisruntime.symbology.SimpleRenderer.createFromInternal((CoreSimpleRenderer) value);
    }
    if (value instanceof RendererPointer) {
      return (T) com.esri.arcgisruntime.symbology.UnsupportedRenderer.createFromInternal((RendererPointer) value);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.ogc.kml.KmlNode> T toKmlNode(CoreKMLNode value) {
    if (value instanceof CoreKMLDocument) {
      return (T) com.esri.arcgisruntime.ogc.kml.KmlDocument.createFromInternal((CoreKMLDocument) value);
    }
    if (value instanceof CoreKMLFolder) {
      return (T) com.esri.arcgisruntime.ogc.kml.KmlFolder.createFromInternal((CoreKMLFolder) value);
    }
    if (value instanceof CoreKMLTour) {
      return (T) com.esri.arcgisruntime.ogc.kml.KmlTour.createFromInternal((CoreKMLTour) value);
    }
    if (value instanceof CoreKMLNetworkLink) {
      return (T) com.esri.arcgisruntime.ogc.kml.KmlNetworkLink.createFromInternal((CoreKMLNetworkLink) value);
    }
    if (value instanceof CoreKMLGroundOverlay) {
      return (T) com.esri.arcgisruntime.ogc.kml.KmlGroundOverlay.createFromInternal((CoreKMLGroundOverlay) value);
    }
    if (value instanceof CoreKMLPlacemark) {
      return (T) com.esri.arcgisruntime.ogc.kml.KmlPlacemark.createFromInternal((CoreKMLPlacemark) value);
    }
    if (value instanceof KmlNodeWrapper) {
      return (T) com.esri.arcgisruntime.ogc.kml.KmlPhotoOverlay.createFromInternal((KmlNodeWrapper) value);
    }
    if (value instanceof CoreKMLScreenOverlay) {
      return (T) com.esri.arcgisruntime.ogc.kml.KmlScreenOverlay.createFromInternal((CoreKMLScreenOverlay) value);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.mapping.GeoModel> T convertToGeoModel(CoreGeoModel value) {
    if (value instanceof CoreMap) {
      return (T) com.esri.arcgisruntime.mapping.ArcGISMap.createFromInternal((CoreMap) value);
    }
    if (value instanceof CoreScene) {
      return (T) com.esri.arcgisruntime.mapping.ArcGISScene.createFromInternal((CoreScene) value);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.data.FeatureTable> T toFeatureTable(CoreFeatureTable value) {
    if (value instanceof CoreServiceFeatureTable) {
      return (T) com.esri.arcgisruntime.data.ServiceFeatureTable.createFromInternal((CoreServiceFeatureTable) value);
    }
    if (value instanceof CoreGeodatabaseFeatureTable) {
      return (T) com.esri.arcgisruntime.data.GeodatabaseFeatureTable.createFromInternal((CoreGeodatabaseFeatureTable) value);
    }
    if (value instanceof CoreWFSFeatureTable) {
      return (T) com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable.createFromInternal((CoreWFSFeatureTable) value);
    }
    if (value instanceof CoreGeoPackageFeatureTable) {
      return (T) com.esri.arcgisruntime.data.GeoPackageFeatureTable.createFromInternal((CoreGeoPackageFeatureTable) value);
    }
    if (value instanceof CoreShapefileFeatureTable) {
      return (T) com.esri.arcgisruntime.data.ShapefileFeatureTable.createFromInternal((CoreShapefileFeatureTable) value);
    }
    if (value instanceof CoreFeatureCollectionTable) {
      return (T) com.esri.arcgisruntime.data.FeatureCollectionTable.createFromInternal((CoreFeatureCollectionTable) value);
    }
    if (value instanceof CoreOGCFeatureCollectionTable) {
      return (T) com.esri.arcgisruntime.data.OgcFeatureCollectionTable.createFromInternal((CoreOGCFeatureCollectionTable) value);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.data.ArcGISFeatureTable> T toArcGISFeatureTable(CoreArcGISFeatureTable value) {
    if (value instanceof CoreServiceFeatureTable) {
      return (T) com.esri.arcgisruntime.data.ServiceFeatureTable.createFromInternal((CoreServiceFeatureTable) value);
    }
    if (value instanceof CoreGeodatabaseFeatureTable) {
      return (T) com.esri.arcgisruntime.data.GeodatabaseFeatureTable.createFromInternal((CoreGeodatabaseFeatureTable) value);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.raster.Raster> T toRaster(CoreRaster value) {
    if (value instanceof CoreMosaicDatasetRaster) {
      return (T) com.esri.arcgisruntime.raster.MosaicDatasetRaster.createFromInternal((CoreMosaicDatasetRaster) value);
    }
    if (value instanceof CoreGeoPackageRaster) {
      return (T) com.esri.arcgisruntime.raster.GeoPackageRaster.createFromInternal((CoreGeoPackageRaster) value);
    }
    if (value instanceof CoreImageServiceRaster) {
      return (T) com.esri.arcgisruntime.raster.ImageServiceRaster.createFromInternal((CoreImageServiceRaster) value);
    }
    return (T) com.esri.arcgisruntime.raster.Raster.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.internal.jni.FeatureRequestMode convertToCoreFeatureRequestMode(com.esri.arcgisruntime.data.ServiceFeatureTable.FeatureRequestMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNDEFINED: return com.esri.arcgisruntime.internal.jni.FeatureRequestMode.UNDEFINED;
      case MANUAL_CACHE: return com.esri.arcgisruntime.internal.jni.FeatureRequestMode.MANUALCACHE;
      case ON_INTERACTION_CACHE: return com.esri.arcgisruntime.internal.jni.FeatureRequestMode.ONINTERACTIONCACHE;
      case ON_INTERACTION_NO_CACHE: return com.esri.arcgisruntime.internal.jni.FeatureRequestMode.ONINTERACTIONNOCACHE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.alvevex.FenceParameters> T convert(CoreFenceParameters value) {
    if (value instanceof CoreGraphicFenceParameters) {
      return (T) com.esri.arcgisruntime.alvevex.GraphicFenceParameters.createFromInternal((CoreGraphicFenceParameters) value);
    }
    if (value instanceof CoreFeatureFenceParameters) {
      return (T) com.esri.arcgisruntime.alvevex.FeatureFenceParameters.createFromInternal((CoreFeatureFenceParameters) value);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.alvevex.RaldetorFeed> T convert(CoreRaldetorFeed value) {
    if (value instanceof CoreLocationRaldetorFeed) {
      return (T) com.esri.arcgisruntime.alvevex.LocationRaldetorFeed.createFromInternal((CoreLocationRaldetorFeed) value);
    }
    return null;
  }

  public static <T extends com.esri.arcgisruntime.data.FeatureTable> T convert(CoreFeatureTable value) {
    return toFeatureTable(value);
  }

  public static com.esri.arcgisruntime.utilitynetworks.SoldaNiaSource.Type convert(com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSourceType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.SoldaNiaSource.Type.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.SoldaNiaSource.UsageType convert(com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSourceUsageType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.SoldaNiaSource.UsageType.class);
  }

  public static com.esri.arcgisruntime.data.ServiceFeatureTable.FeatureRequestMode toFeatureRequestMode(com.esri.arcgisruntime.internal.jni.FeatureRequestMode value) {
    return convertEnum(value, com.esri.arcgisruntime.data.ServiceFeatureTable.FeatureRequestMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.FeatureRequestMode toCoreFeatureRequestMode(com.esri.arcgisruntime.data.ServiceFeatureTable.FeatureRequestMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.FeatureRequestMode.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo.ServiceType toSublayerServiceType(com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerType value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo.ServiceType.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo.ServiceType toFeatureLayerServiceType(com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfoServiceType value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo.ServiceType.class);
  }

  public static com.esri.arcgisruntime.concurrent.Job.Status convert(com.esri.arcgisruntime.internal.jni.CoreJobStatus value) {
    return convertEnum(value, com.esri.arcgisruntime.concurrent.Job.Status.class);
  }

  public static com.esri.arcgisruntime.concurrent.Job.MessageSeverity convert(com.esri.arcgisruntime.internal.jni.CoreJobMessageSeverity value) {
    return convertEnum(value, com.esri.arcgisruntime.concurrent.Job.MessageSeverity.class);
  }

  public static com.esri.arcgisruntime.concurrent.Job.MessageSource convert(com.esri.arcgisruntime.internal.jni.CoreJobMessageSource value) {
    return convertEnum(value, com.esri.arcgisruntime.concurrent.Job.MessageSource.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey.Type toType(com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersType value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey.Type.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo.ServiceType convert(CoreArcGISMapServiceSublayerType value) {
    return toSublayerServiceType(value);
  }

  public static com.esri.arcgisruntime.data.Feature convert(CoreFeature value) {
    if (value instanceof CoreArcGISFeature) {
      return com.esri.arcgisruntime.data.ArcGISFeature.createFromInternal((CoreArcGISFeature) value);
    }
    return com.esri.arcgisruntime.data.Feature.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.concurrent.Job convert(CoreJob value) {
    if (value instanceof CoreDownloadPreplannedOfflineMapJob) {
      return com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapJob.createFromInternal((CoreDownloadPreplannedOfflineMapJob) value);
    }
    if (value instanceof CoreEstimateTileCacheSizeJob) {
      return com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeJob.createFromInternal((CoreEstimateTileCacheSizeJob) value);
    }
    if (value instanceof CoreExportTileCacheJob) {
      return com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheJob.createFromInternal((CoreExportTileCacheJob) value);
    }
    if (value instanceof CoreExportVectorTilesJob) {
      return com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesJob.createFromInternal((CoreExportVectorTilesJob) value);
    }
    if (value instanceof CoreGenerateGeodatabaseJob) {
      return com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseJob.createFromInternal((CoreGenerateGeodatabaseJob) value);
    }
    if (value instanceof CoreGenerateOfflineMapJob) {
      return com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapJob.createFromInternal((CoreGenerateOfflineMapJob) value);
    }
    if (value instanceof CoreGeoprocessingJob) {
      return com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingJob.createFromInternal((CoreGeoprocessingJob) value);
    }
    if (value instanceof CoreOfflineMapSyncJob) {
      return com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob.createFromInternal((CoreOfflineMapSyncJob) value);
    }
    if (value instanceof CoreSyncGeodatabaseJob) {
      return com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseJob.createFromInternal((CoreSyncGeodatabaseJob) value);
    }
    return null;
  }

  public static com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo.ServiceType convert(CoreArcGISFeatureLayerInfoServiceType value) {
    return toFeatureLayerServiceType(value);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureLoadMode toCoreQueryFeatureFields(com.esri.arcgisruntime.data.ServiceFeatureTable.QueryFeatureFields value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreFeatureLoadMode.class);
  }

  public static CoreElement featureSetToCore(com.esri.arcgisruntime.data.FeatureSet value) {
    // Each kind of feature set travels to the core as the element of its own core object.
    if (value instanceof com.esri.arcgisruntime.data.FeatureQueryResult) {
      return CoreElement.fromFeatureQueryResult(((com.esri.arcgisruntime.data.FeatureQueryResult) value).getInternal());
    }
    if (value instanceof com.esri.arcgisruntime.data.RelatedFeatureQueryResult) {
      return CoreElement.fromRelatedFeatureQueryResult(((com.esri.arcgisruntime.data.RelatedFeatureQueryResult) value).getInternal());
    }
    if (value instanceof com.esri.arcgisruntime.data.FeatureCollectionTable) {
      return CoreElement.fromFeatureCollectionTable(((com.esri.arcgisruntime.data.FeatureCollectionTable) value).getInternal());
    }
    if (value instanceof com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet) {
      return CoreElement.fromGeoprocessingFeatureSet(((com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet) value).getInternal());
    }
    throw new IllegalArgumentException("Unsupported feature set " + value);
  }

  public static com.esri.arcgisruntime.data.ArcGISFeatureTable convert(CoreArcGISFeatureTable value) {
    return toFeatureTable(value);
  }

  public static com.esri.arcgisruntime.mapping.view.CameraController fromCoreCameraController(CoreCameraController value) {
    if (value == null) {
      return null;
    }
    if (value instanceof CoreOrbitGeoElementCameraController) {
      return com.esri.arcgisruntime.mapping.view.OrbitGeoElementCameraController.createFromInternal((CoreOrbitGeoElementCameraController) value);
    }
    if (value instanceof CoreOrbitLocationCameraController) {
      return com.esri.arcgisruntime.mapping.view.OrbitLocationCameraController.createFromInternal((CoreOrbitLocationCameraController) value);
    }
    if (value instanceof CoreTransformationMatrixCameraController) {
      return com.esri.arcgisruntime.mapping.view.TransformationMatrixCameraController.createFromInternal((CoreTransformationMatrixCameraController) value);
    }
    // the globe controller has no members beyond the base
    return new com.esri.arcgisruntime.mapping.view.CameraController(value) { };
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlViewpoint.Type fromCoreViewpointType(com.esri.arcgisruntime.internal.jni.ViewpointType value) {
    // A KML viewpoint's core type code: 0 camera, 1 look-at, -1 unknown (the order of KmlViewpoint.Type).
    switch (value) {
      case CENTERANDSCALE: return com.esri.arcgisruntime.ogc.kml.KmlViewpoint.Type.CAMERA;
      case BOUNDINGGEOMETRY: return com.esri.arcgisruntime.ogc.kml.KmlViewpoint.Type.LOOK_AT;
      default: return com.esri.arcgisruntime.ogc.kml.KmlViewpoint.Type.UNKNOWN;
    }
  }
}
