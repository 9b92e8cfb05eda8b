/*
 * Maps native wrapper types to the public API types and back in three ways: enum pairs through
 * convertEnum, which matches constant names ignoring case and underscores; class hierarchies
 * through chains of instanceof tests that choose the public subclass's factory; and a few values
 * (dates, GUIDs, colors, bit flags) converted by hand. The enum wrappers pass null through and
 * throw IllegalArgumentException when a constant has no counterpart by name, so a constant added
 * on one side only fails at run time. Several hierarchy methods return null for null or unknown
 * input, while others fall back to a base or unsupported wrapper instead.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.*;

/**
 * Converts the core wrappers to the public classes and enums and back.
 */
public final class CoreConverter {

  private CoreConverter() {
  }

  /**
   * Public and native FenceRuleType share a simple name, so both are written fully qualified; the
   * static type of the argument picks which overload runs.
   */
  public static com.esri.arcgisruntime.alvevex.FenceRuleType convert(com.esri.arcgisruntime.internal.jni.FenceRuleType value) {
    return convertEnum(value, com.esri.arcgisruntime.alvevex.FenceRuleType.class);
  }

  /**
   * Reverse of the method above; a round trip returns the starting constant whenever the two enums
   * pair one to one after underscores are dropped and case is ignored.
   */
  public static com.esri.arcgisruntime.internal.jni.FenceRuleType convert(com.esri.arcgisruntime.alvevex.FenceRuleType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.FenceRuleType.class);
  }

  /**
   * The native type is GeometryType2, but only constant names are compared, so the suffix in the
   * type name plays no part in the match.
   */
  public static com.esri.arcgisruntime.geometry.GeometryType toGeometryType(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    return convertEnum(value, com.esri.arcgisruntime.geometry.GeometryType.class);
  }

  /**
   * With this many convert overloads a bare null literal does not compile as a call; a typed null
   * argument returns null.
   */
  public static com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy convert(com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy.class);
  }

  /**
   * Going to the native side throws IllegalArgumentException for a public constant the native enum
   * lacks by name, so each new public constant needs a native one spelled the same.
   */
  public static com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelDeconflictionStrategy.class);
  }

  /**
   * Matching uses names, not ordinals, so reordering either enum is harmless while renaming a
   * constant on one side breaks the pair.
   */
  public static com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy convert(com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy.class);
  }

  /**
   * Names are compared after removing underscores and ignoring case, so a constant written as one
   * word on one side matches one written with underscores on the other.
   */
  public static com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment convert(com.esri.arcgisruntime.internal.jni.LabelStackAlignment value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelStackAlignment convert(com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelStackAlignment.class);
  }

  /**
   * A null argument gives null; only a non-null constant without a counterpart throws.
   */
  public static com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition convert(com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition convert(com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition.class);
  }

  /**
   * Each call scans every target constant in declaration order until one matches, so the cost
   * grows with the size of the target enum.
   */
  public static com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy convert(com.esri.arcgisruntime.internal.jni.LabelStackStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelStackStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelStackStrategy.class);
  }

  /**
   * On failure the exception message names the unmatched constant, which shows which side is
   * missing a constant.
   */
  public static com.esri.arcgisruntime.mapping.labeling.LabelTextLayout convert(com.esri.arcgisruntime.internal.jni.LabelTextLayout value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelTextLayout.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelTextLayout convert(com.esri.arcgisruntime.mapping.labeling.LabelTextLayout value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelTextLayout.class);
  }

  /**
   * If two target constants differed only by underscores or case, the one declared first would
   * always win and no error would be raised.
   */
  public static com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation convert(com.esri.arcgisruntime.internal.jni.LabelTextOrientation value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelTextOrientation convert(com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelTextOrientation.class);
  }

  /**
   * The read direction is named convert while the write direction below is toCore, so both names
   * must be searched to find this pair.
   */
  public static com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType convert(com.esri.arcgisruntime.internal.jni.UtilityAssociationType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAssociationType toCore(com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UtilityAssociationType.class);
  }

  /**
   * Comparison operators are matched by spelling alone, so every operator must be spelled alike in
   * the native and public lists.
   */
  public static com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator fromCore(com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator toCore(com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UtilityAttributeComparisonOperator.class);
  }

  /**
   * Category comparison operators follow the same rule; both directions are overloads named
   * convert.
   */
  public static com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator convert(com.esri.arcgisruntime.internal.jni.UtilityCategoryComparisonOperator value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityCategoryComparisonOperator convert(com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UtilityCategoryComparisonOperator.class);
  }

  /**
   * The Arcade return-type pair is split between this method and convertToCoreReturnType below;
   * both rely on the same name match.
   */
  public static com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType convertFromCoreReturnType(com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2 value) {
    return convertEnum(value, com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.class);
  }

  /**
   * Only the public-to-native direction of the profile is found in this class.
   */
  public static com.esri.arcgisruntime.internal.jni.ArcadeProfile2 convertToCoreProfile(com.esri.arcgisruntime.arcade.ArcadeProfile value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.ArcadeProfile2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2 convertToCoreReturnType(com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.class);
  }

  /**
   * The native-to-public partner of this trace type conversion is convertToUtilityTraceType
   * further down.
   */
  public static com.esri.arcgisruntime.internal.jni.UtilityTraceType convertToCoreUtilityTraceType(com.esri.arcgisruntime.utilitynetworks.UtilityTraceType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UtilityTraceType.class);
  }

  /**
   * fromCore is overloaded for several unrelated enums; the parameter type alone decides which one
   * runs.
   */
  public static com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType fromCore(com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType.class);
  }

  /**
   * The write direction of the tiling mode is toCoreFeatureTilingMode further down.
   */
  public static com.esri.arcgisruntime.layers.FeatureTilingMode toFeatureTilingMode(com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.layers.FeatureTilingMode.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraceType convertToUtilityTraceType(com.esri.arcgisruntime.internal.jni.UtilityTraceType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTraceType.class);
  }

  /**
   * Native TraversabilityScope and public UtilityTraversabilityScope differ in type name but are
   * matched by constant names only.
   */
  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope convertToUtilityTraversabilityScope(com.esri.arcgisruntime.internal.jni.TraversabilityScope value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope.class);
  }

  /**
   * Mosaic method and operation each have a toCore partner further down for the reverse direction.
   */
  public static com.esri.arcgisruntime.raster.MosaicMethod fromCore(com.esri.arcgisruntime.internal.jni.MosaicMethod value) {
    return convertEnum(value, com.esri.arcgisruntime.raster.MosaicMethod.class);
  }

  public static com.esri.arcgisruntime.raster.MosaicOperation fromCore(com.esri.arcgisruntime.internal.jni.MosaicOperation value) {
    return convertEnum(value, com.esri.arcgisruntime.raster.MosaicOperation.class);
  }

  /**
   * Read direction of the atmosphere setting; toCoreAtmosphereEffect is its write partner.
   */
  public static com.esri.arcgisruntime.mapping.view.AtmosphereEffect fromCoreAtmosphereEffect(com.esri.arcgisruntime.internal.jni.AtmosphereEffect2 value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.AtmosphereEffect.class);
  }

  /**
   * Lighting mode, space effect and wrap-around mode each have a toCore partner below with the
   * same name rule.
   */
  public static com.esri.arcgisruntime.mapping.view.LightingMode fromCoreLightingMode(com.esri.arcgisruntime.internal.jni.LightingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.LightingMode.class);
  }

  public static com.esri.arcgisruntime.mapping.view.SpaceEffect fromCoreSpaceEffect(com.esri.arcgisruntime.internal.jni.SpaceEffect value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.SpaceEffect.class);
  }

  public static com.esri.arcgisruntime.mapping.view.WrapAroundMode fromCoreWrapAroundMode(com.esri.arcgisruntime.internal.jni.WrapAroundMode value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.WrapAroundMode.class);
  }

  /**
   * Read direction of the vector tiles download option; toCoreEsriVectorTilesDownloadOption is the
   * write direction.
   */
  public static com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption toEsriVectorTilesDownloadOption(com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption.class);
  }

  /**
   * Label barrier weight goes to native LabelBarrierWeight2; toLabelBarrierWeight below goes back.
   */
  public static com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2 toCore(com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.class);
  }

  /**
   * Only the public-to-native direction of the linear unit id is found in this class.
   */
  public static com.esri.arcgisruntime.internal.jni.LinearUnitId2 linearUnitIdToCore(com.esri.arcgisruntime.geometry.LinearUnitId value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LinearUnitId2.class);
  }

  /**
   * Native CoreAntialiasingMode and public AntiAliasingMode differ in case inside their type
   * names, but only constant names are compared.
   */
  public static com.esri.arcgisruntime.arcgisservices.AntiAliasingMode toAntiAliasingMode(com.esri.arcgisruntime.internal.jni.CoreAntialiasingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.MosaicMethod toCore(com.esri.arcgisruntime.raster.MosaicMethod value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.MosaicMethod.class);
  }

  /**
   * The partner of fromCore(MosaicOperation) above.
   */
  public static com.esri.arcgisruntime.internal.jni.MosaicOperation toCore(com.esri.arcgisruntime.raster.MosaicOperation value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.MosaicOperation.class);
  }

  public static com.esri.arcgisruntime.internal.jni.AtmosphereEffect2 toCoreAtmosphereEffect(com.esri.arcgisruntime.mapping.view.AtmosphereEffect value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.AtmosphereEffect2.class);
  }

  /**
   * Popup attachment display type; toDisplayType below is the native-to-public direction.
   */
  public static com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2 toCoreDisplayType(com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2.class);
  }

  /**
   * Unit system goes to native UnitSystem2; toUnitSystem below reads it back.
   */
  public static com.esri.arcgisruntime.internal.jni.UnitSystem2 toCoreUnitSystem(com.esri.arcgisruntime.UnitSystem value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UnitSystem2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption toCoreEsriVectorTilesDownloadOption(com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.EsriVectorTilesDownloadOption.class);
  }

  /**
   * Only the public-to-native direction of the geodetic curve type is found in this class.
   */
  public static com.esri.arcgisruntime.internal.jni.GeodeticCurveType2 toCoreGeodeticCurveType(com.esri.arcgisruntime.geometry.GeodeticCurveType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GeodeticCurveType2.class);
  }

  /**
   * Reverse of toGeometryType above.
   */
  public static com.esri.arcgisruntime.internal.jni.GeometryType2 toCoreGeometryType(com.esri.arcgisruntime.geometry.GeometryType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GeometryType2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2 toCoreKmlViewRefreshMode(com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.KmlViewRefreshMode2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LightingMode toCoreLightingMode(com.esri.arcgisruntime.mapping.view.LightingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LightingMode.class);
  }

  /**
   * Rotation type; toRotationType below is the reverse.
   */
  public static com.esri.arcgisruntime.internal.jni.RotationType2 toCoreRotationType(com.esri.arcgisruntime.symbology.RotationType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.RotationType2.class);
  }

  /**
   * Slope type; toSlopeType below is the reverse.
   */
  public static com.esri.arcgisruntime.internal.jni.SlopeType toCoreSlopeType(com.esri.arcgisruntime.raster.SlopeType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SlopeType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SpaceEffect toCoreSpaceEffect(com.esri.arcgisruntime.mapping.view.SpaceEffect value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SpaceEffect.class);
  }

  /**
   * Sync model goes to native SyncModel2; toSyncModel below reads it back.
   */
  public static com.esri.arcgisruntime.internal.jni.SyncModel2 toCoreSyncModel(com.esri.arcgisruntime.data.SyncModel value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SyncModel2.class);
  }

  public static com.esri.arcgisruntime.internal.jni.WrapAroundMode toCoreWrapAroundMode(com.esri.arcgisruntime.mapping.view.WrapAroundMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.WrapAroundMode.class);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.layers.DisplayFilter> T toDisplayFilter(CoreDisplayFilter value) {
    // The unchecked cast lets the caller choose T; because generics are erased, a wrong choice
    // shows up as a ClassCastException where the result is assigned, not here.
    return value == null ? null : (T) com.esri.arcgisruntime.layers.DisplayFilter.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType toDisplayType(com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2 value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType.class);
  }

  /**
   * A draw status the public enum lacks by name throws IllegalArgumentException rather than being
   * dropped.
   */
  public static com.esri.arcgisruntime.mapping.view.DrawStatus toDrawStatus(com.esri.arcgisruntime.internal.jni.CoreDrawStatus value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.DrawStatus.class);
  }

  /**
   * Native ExpirationType2 matched by constant name to the public ExpirationType.
   */
  public static com.esri.arcgisruntime.mapping.ExpirationType toExpirationType(com.esri.arcgisruntime.internal.jni.ExpirationType2 value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.ExpirationType.class);
  }

  /**
   * The native Dimension enum is matched by name to GeometryDimension, so each dimension must be
   * spelled alike on both sides.
   */
  public static com.esri.arcgisruntime.geometry.GeometryDimension toGeometryDimension(com.esri.arcgisruntime.internal.jni.Dimension value) {
    return convertEnum(value, com.esri.arcgisruntime.geometry.GeometryDimension.class);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter> T toGeoprocessingParameter(CoreGeoprocessingParameter value) {
    // Null in gives null out; otherwise the base-class factory makes the wrapper, and the caller's
    // choice of T is not checked here.
    return value == null ? null : (T) com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.arcgisservices.IdInfo> T toIdInfo(CoreIdInfo value) {
    // Same pattern as the geoprocessing parameter above: null passes through and T is an unchecked
    // cast.
    return value == null ? null : (T) com.esri.arcgisruntime.arcgisservices.IdInfo.createFromInternal(value);
  }

  /**
   * The three KML refresh and tour enums below are each read from a native type with a different
   * spelling of KML in its name; only constant names count.
   */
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

  /**
   * Load status is matched by name like the other enums; a native status with no public
   * counterpart throws.
   */
  public static com.esri.arcgisruntime.loadable.LoadStatus toLoadStatus(com.esri.arcgisruntime.internal.jni.LoadStatus2 value) {
    return convertEnum(value, com.esri.arcgisruntime.loadable.LoadStatus.class);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.alvevex.RaldetorNotificationInfo> T toNotificationInfo(CoreRaldetorNotificationInfo value) {
    // Null passes through; otherwise the base factory makes the notification info, cast unchecked
    // to the caller's T.
    return value == null ? null : (T) com.esri.arcgisruntime.alvevex.RaldetorNotificationInfo.createFromInternal(value);
  }

  /**
   * Native OfflineUpdateAvailability2 matched by constant name.
   */
  public static com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability toOfflineUpdateAvailability(com.esri.arcgisruntime.internal.jni.OfflineUpdateAvailability2 value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability.class);
  }

  /**
   * Relationship cardinality and role below are both read from native enums with a 2 suffix in the
   * type name.
   */
  public static com.esri.arcgisruntime.arcgisservices.RelationshipCardinality toRelationshipCardinality(com.esri.arcgisruntime.internal.jni.RelationshipCardinality2 value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.RelationshipCardinality.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.RelationshipRole toRelationshipRole(com.esri.arcgisruntime.internal.jni.RelationshipRole2 value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.RelationshipRole.class);
  }

  public static com.esri.arcgisruntime.symbology.RotationType toRotationType(com.esri.arcgisruntime.internal.jni.RotationType2 value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.RotationType.class);
  }

  public static com.esri.arcgisruntime.raster.SlopeType toSlopeType(com.esri.arcgisruntime.internal.jni.SlopeType value) {
    return convertEnum(value, com.esri.arcgisruntime.raster.SlopeType.class);
  }

  /**
   * Read direction; toCoreSoldaNiaSyncMode further down is the write direction.
   */
  public static com.esri.arcgisruntime.tasks.geodatabase.SoldaNiaSyncMode toSoldaNiaSyncMode(com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSyncMode value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.geodatabase.SoldaNiaSyncMode.class);
  }

  public static com.esri.arcgisruntime.data.SyncModel toSyncModel(com.esri.arcgisruntime.internal.jni.SyncModel2 value) {
    return convertEnum(value, com.esri.arcgisruntime.data.SyncModel.class);
  }

  /**
   * Native TextAntialiasingMode and public TextAntiAliasingMode are matched by constant names
   * only.
   */
  public static com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode toTextAntiAliasingMode(com.esri.arcgisruntime.internal.jni.TextAntialiasingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode.class);
  }

  /**
   * Time unit; toCoreTimeUnit further down is the reverse.
   */
  public static com.esri.arcgisruntime.arcgisservices.TimeUnit toTimeUnit(com.esri.arcgisruntime.internal.jni.CoreTimeUnit value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.TimeUnit.class);
  }

  public static com.esri.arcgisruntime.UnitSystem toUnitSystem(com.esri.arcgisruntime.internal.jni.UnitSystem2 value) {
    return convertEnum(value, com.esri.arcgisruntime.UnitSystem.class);
  }

  public static java.util.Calendar toCalendar(CoreDateTime value) {
    // A null native date gives null instead of a calendar at the epoch.
    if (value == null) {
      return null;
    }
    // Calendar.getInstance uses the default time zone and locale, so the result holds the native
    // instant but shows its fields in the device's zone.
    java.util.Calendar calendar = java.util.Calendar.getInstance();
    // Only the millisecond instant is copied; a round trip through toCoreDateTime keeps the
    // instant but not any zone.
    calendar.setTimeInMillis(value.toUnixMilliseconds());
    return calendar;
  }

  public static CoreDateTime toCoreDateTime(java.util.Calendar value) {
    // The calendar's zone is dropped; only getTimeInMillis crosses to the native side.
    return value == null ? null : CoreDateTime.fromUnixMilliseconds(value.getTimeInMillis());
  }

  public static CoreGUID toCore(java.util.UUID value) {
    // The GUID is sent as UUID.toString's text, the 36-character hyphenated form.
    return value == null ? null : new CoreGUID(value.toString());
  }

  public static java.util.UUID convert(CoreGUID value) {
    // UUID.fromString throws IllegalArgumentException for text not in the hyphenated form, so this
    // relies on CoreGUID.toString producing that form.
    return value == null ? null : java.util.UUID.fromString(value.toString());
  }

  public static CoreRGBColor toCoreColor(int color) {
    // Reads the int as ARGB and passes red, green, blue, then alpha: 0x80FF8000 gives 255, 128, 0
    // and 128. Masking with 0xff keeps each part in 0 to 255, so the unsigned shift for alpha
    // gives the same result a signed one would.
    return new CoreRGBColor((short) ((color >> 16) & 0xff), (short) ((color >> 8) & 0xff), (short) (color & 0xff), (short) ((color >>> 24) & 0xff));
  }

  public static int toColorInt(CoreColor color) {
    // Only CoreRGBColor carries the packed value read below; any other native color, and null,
    // gives 0, which as ARGB is fully transparent black.
    if (!(color instanceof CoreRGBColor)) {
      return 0;
    }
    long rgba = ((CoreRGBColor) color).getRgba();
    // getRgba is taken with red in the top byte and alpha in the lowest, then rearranged to ARGB:
    // 0x11223344 gives red 0x11, green 0x22, blue 0x33, alpha 0x44, so the int 0x44112233. Bits
    // above the low 32 are masked away before the cast.
    return (int) (((rgba & 0xff) << 24) | (((rgba >> 24) & 0xff) << 16) | (((rgba >> 16) & 0xff) << 8) | ((rgba >> 8) & 0xff));
  }

  public static com.esri.arcgisruntime.internal.jni.EasingFunction toCoreAnimationCurve(com.esri.arcgisruntime.mapping.view.AnimationCurve value) {
    // The public AnimationCurve maps to the native EasingFunction by constant name, so each curve
    // needs a native function spelled the same.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.EasingFunction.class);
  }

  public static com.esri.arcgisruntime.geometry.LinearUnit coreToLinearUnit(CoreLinearUnit value) {
    // Wraps through the factory with no null check of its own; what a null gives is up to
    // LinearUnit.createFromInternal.
    return com.esri.arcgisruntime.geometry.LinearUnit.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.Unit toUnit(CoreUnit value) {
    return com.esri.arcgisruntime.geometry.Unit.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.internal.jni.JoinStyle toCoreGeometryOffsetType(com.esri.arcgisruntime.geometry.GeometryOffsetType value) {
    // GeometryOffsetType is sent as the native JoinStyle; the type names differ, but the constant
    // names must agree.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.JoinStyle.class);
  }

  /**
   * The extend options as the core's bit flags: DEFAULT is 0, each later option one bit in declaration order.
   */
  public static int toCoreExtendOptions(java.util.Set<com.esri.arcgisruntime.geometry.ExtendOptions> value) {
    // Starts at 0, so an empty set, or one holding only DEFAULT, gives 0.
    int flags = 0;
    // A null set throws NullPointerException when the loop asks it for an iterator.
    for (com.esri.arcgisruntime.geometry.ExtendOptions option : value) {
      if (option != com.esri.arcgisruntime.geometry.ExtendOptions.DEFAULT) {
        // Each non-DEFAULT option sets bit ordinal minus one: options with ordinals 1 and 3 give 1
        // | 4 = 5. The native flags thus follow the enum's declaration order, and inserting a
        // constant shifts every later bit.
        flags |= 1 << (option.ordinal() - 1);
      }
    }
    return flags;
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlColorMode convertColorMode(com.esri.arcgisruntime.internal.jni.KMLColorMode value) {
    // The two KML color mode methods share the name convertColorMode; the argument type picks the
    // direction.
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlColorMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.KMLColorMode convertColorMode(com.esri.arcgisruntime.ogc.kml.KmlColorMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.KMLColorMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType toCore(com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType value) {
    // Reverse of fromCore(CoreFeatureServiceSessionType) above.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode toCoreFeatureTilingMode(com.esri.arcgisruntime.layers.FeatureTilingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode toKmlAltitudeMode(com.esri.arcgisruntime.internal.jni.KMLAltitudeMode value) {
    // Altitude mode is read here and written by toCoreKmlAltitudeMode below.
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.KMLAltitudeMode toCoreKmlAltitudeMode(com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.KMLAltitudeMode.class);
  }

  public static com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder fromCoreAxisOrder(com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder value) {
    // Axis order; toCoreAxisOrder below is the reverse.
    return convertEnum(value, com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder toCoreAxisOrder(com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder.class);
  }

  /**
   * Write direction of the KML refresh mode; toKmlRefreshMode above reads it.
   */
  public static com.esri.arcgisruntime.internal.jni.KMLRefreshMode toCoreKmlRefreshMode(com.esri.arcgisruntime.ogc.kml.KmlRefreshMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.KMLRefreshMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.BasemapStyle toCoreStyle(com.esri.arcgisruntime.mapping.BasemapStyle value) {
    // BasemapStyle is matched by name; toCoreStyle is also overloaded for the Bing style further
    // down.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.BasemapStyle.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreTimeUnit toCoreTimeUnit(com.esri.arcgisruntime.arcgisservices.TimeUnit value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreTimeUnit.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoordinateUnits toCoreUnitsType(com.esri.arcgisruntime.ogc.kml.KmlUnitsType value) {
    // KmlUnitsType goes to the native CoordinateUnits by constant name; toUnitsType below goes
    // back.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoordinateUnits.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlUnitsType toUnitsType(com.esri.arcgisruntime.internal.jni.CoordinateUnits value) {
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlUnitsType.class);
  }

  public static com.esri.arcgisruntime.alvevex.RaldetorMonitorStatus toMonitorStatus(com.esri.arcgisruntime.internal.jni.CoreRaldetorMonitorStatus value) {
    // Monitor status is read only in this direction in this class.
    return convertEnum(value, com.esri.arcgisruntime.alvevex.RaldetorMonitorStatus.class);
  }

  public static com.esri.arcgisruntime.ogc.wms.WmsVersion toVersion(com.esri.arcgisruntime.internal.jni.ServiceVersion value) {
    // WMS version is read from native ServiceVersion; the constant names must agree even though
    // the type names do not.
    return convertEnum(value, com.esri.arcgisruntime.ogc.wms.WmsVersion.class);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.layers.DisplayFilterDefinition> T toDisplayFilterDefinition(CoreDisplayFilterDefinition value) {
    // Tested in order, the manual definition first and then the scale one; any other definition,
    // and null, give null.
    if (value instanceof CoreManualDisplayFilterDefinition) {
      return (T) com.esri.arcgisruntime.layers.ManualDisplayFilterDefinition.createFromInternal((CoreManualDisplayFilterDefinition) value);
    }
    if (value instanceof CoreScaleDisplayFilterDefinition) {
      return (T) com.esri.arcgisruntime.layers.ScaleDisplayFilterDefinition.createFromInternal((CoreScaleDisplayFilterDefinition) value);
    }
    return null;
  }

  /**
   * Spatial relationship and accuracy mode below each have a pair of convert overloads, told apart
   * by argument type.
   */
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
    // Propagator function type; the overload below reads it back from native.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType convert(com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.TraversabilityScope convertToCoreUtilityTraversabilityScope(com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope value) {
    // Write direction of the traversability scope; convertToUtilityTraversabilityScope above reads
    // it.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.TraversabilityScope.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality convert(com.esri.arcgisruntime.internal.jni.TerminalDirectionality value) {
    // Native TerminalDirectionality matched by constant name to UtilityTerminalDirectionality.
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSyncMode toCoreSoldaNiaSyncMode(com.esri.arcgisruntime.tasks.geodatabase.SoldaNiaSyncMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSyncMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreStatisticType toCore(com.esri.arcgisruntime.data.StatisticType value) {
    // Statistic type goes to native by name; fromCore below is the reverse.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreStatisticType.class);
  }

  public static com.esri.arcgisruntime.data.StatisticType fromCore(com.esri.arcgisruntime.internal.jni.CoreStatisticType value) {
    return convertEnum(value, com.esri.arcgisruntime.data.StatisticType.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.ServiceSourceType toServiceSourceType(com.esri.arcgisruntime.internal.jni.ServiceType value) {
    // The same public ServiceSourceType is also produced from native ServiceSourceType by convert
    // below.
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.ServiceSourceType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType parameterTypeToCore(com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type value) {
    // Geoprocessing parameter type goes to native here; toDataType below reads it back.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType.class);
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type toDataType(com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.Type.class);
  }

  public static com.esri.arcgisruntime.data.RelationshipConstraintViolation convert(RelationshipConstraintViolationType value) {
    // The native RelationshipConstraintViolationType comes through the wildcard import and is
    // matched by name to the public violation enum.
    return convertEnum(value, com.esri.arcgisruntime.data.RelationshipConstraintViolation.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.LabelingPlacement convert(com.esri.arcgisruntime.internal.jni.LabelingPlacement value) {
    // Labeling placement has a pair of convert overloads, told apart by argument type.
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.LabelingPlacement.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelingPlacement convert(com.esri.arcgisruntime.arcgisservices.LabelingPlacement value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LabelingPlacement.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.ServiceSourceType convert(com.esri.arcgisruntime.internal.jni.ServiceSourceType value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.ServiceSourceType.class);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelLineConnection convert(com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection value) {
    // The label line connection, multipart, overlap, overrun and remove-duplicates strategies
    // below all come as convert pairs with the same name rule.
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
    // Read direction of the offline map update mode.
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.GenerateOfflineMapUpdateMode fromGenerateOfflineMapUpdateMode(com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode value) {
    // Despite the from prefix, this goes from public to native.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GenerateOfflineMapUpdateMode.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus toPreplannedPackagingStatus(com.esri.arcgisruntime.internal.jni.PreplannedPackagingStatus value) {
    // Preplanned packaging status is read only in this direction here.
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption toPreplannedScheduledUpdatesOption(com.esri.arcgisruntime.internal.jni.PreplannedScheduledUpdatesOption value) {
    // Scheduled updates option; toCorePreplannedScheduledUpdatesOption below is the reverse.
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption.class);
  }

  public static com.esri.arcgisruntime.internal.jni.PreplannedScheduledUpdatesOption toCorePreplannedScheduledUpdatesOption(com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PreplannedScheduledUpdatesOption.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.VersionAccess toVersionAccess(com.esri.arcgisruntime.internal.jni.VersionAccess value) {
    // Version access; toCoreVersionAccess below is the reverse.
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.VersionAccess.class);
  }

  public static com.esri.arcgisruntime.internal.jni.VersionAccess toCoreVersionAccess(com.esri.arcgisruntime.arcgisservices.VersionAccess value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.VersionAccess.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode toUpdateMode(com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2 value) {
    // Native PreplannedUpdateMode2 matched by name to the public PreplannedUpdateMode;
    // toCoreUpdateMode below goes back.
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2 toCoreUpdateMode(com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PreplannedUpdateMode2.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType convert(com.esri.arcgisruntime.internal.jni.UtilityTierTopologyType value) {
    // The tier topology type, subnetwork controller type and tier type below are read only, each
    // by constant name.
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType convert(com.esri.arcgisruntime.internal.jni.UtilitySubnetworkControllerType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTierType convert(com.esri.arcgisruntime.internal.jni.UtilityTierType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTierType.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType convertToUtilityTraceFunctionType(com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType value) {
    // Trace function type; convertToCoreUtilityTraceFunctionType below is the write direction.
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType convertToCoreUtilityTraceFunctionType(com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.PixelType convert(com.esri.arcgisruntime.internal.jni.PixelType value) {
    // Pixel type is read only in this class.
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.PixelType.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage toStartTimeUsage(com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage value) {
    // Start time usage; toCoreStartTimeUsage below is the reverse.
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage toCoreStartTimeUsage(com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType toDirectionManeuverType(com.esri.arcgisruntime.internal.jni.DirectionManeuverType value) {
    // Direction maneuver and message types are read only here, each matched by name.
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType toDirectionMessageType(com.esri.arcgisruntime.internal.jni.DirectionMessageType value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry toServiceAreaPolygonCutoffGeometry(com.esri.arcgisruntime.internal.jni.ServiceAreaPolygonCutoffGeometry value) {
    // The polygon cutoff geometry, overlap geometry and polygon detail pairs below each use a to
    // and toCore name with the same rule.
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
    // toUTurnPolicy reads from native, and fromUTurnPolicy below writes to native.
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy.class);
  }

  public static com.esri.arcgisruntime.internal.jni.UTurnPolicy fromUTurnPolicy(com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.UTurnPolicy.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport toNetworkDirectionsSupport(com.esri.arcgisruntime.internal.jni.NetworkDirectionsSupport value) {
    // Network directions support is read only here.
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics convert(com.esri.arcgisruntime.internal.jni.AssociationDeletionSemantic value) {
    // Native AssociationDeletionSemantic and public UtilityAssociationDeletionSemantics differ in
    // spelling of the type name, but only constants are compared.
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole convert(com.esri.arcgisruntime.internal.jni.AssociationRole value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole.class);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.geometry.Geometry> T toGeometry(CoreGeometry value) {
    // No null check and no subclass test: the Geometry factory picks the result, and the cast to T
    // is unchecked.
    return (T) com.esri.arcgisruntime.geometry.Geometry.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.mapping.view.Camera toCamera(CoreCamera value) {
    // Camera, location, point, polygon and polyline below are wrapped directly through their
    // factories with no checks here.
    return com.esri.arcgisruntime.mapping.view.Camera.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.location.LocationDataSource.Location toLocation(CoreLocation value) {
    return com.esri.arcgisruntime.location.LocationDataSource.Location.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.Point toPoint(CorePoint value) {
    return com.esri.arcgisruntime.geometry.Point.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.Polygon toPolygon(CorePolygon value) {
    return com.esri.arcgisruntime.geometry.Polygon.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.Polyline toPolyline(MultipartWrapper value) {
    // A polyline is built from the native MultipartWrapper type.
    return com.esri.arcgisruntime.geometry.Polyline.createFromInternal(value);
  }

  /**
   * The constant of the given enum type whose name matches, ignoring case and underscores (a public enum for a core
   * enum or the other way round); a constant with no counterpart is refused.
   */
  public static <E extends Enum<E>> E convertEnum(Enum<?> value, Class<E> type) {
    if (value == null) {
      // A null constant passes through as null, so unset values convert without a special case at
      // each call site.
      return null;
    }
    // Underscores are dropped from the source name once: LOOK_AT becomes LOOKAT and then matches a
    // target constant spelled LOOKAT or Look_At.
    String name = value.name().replace("_", "");
    // Scans in declaration order and returns the first match; the order only matters when two
    // target constants reduce to the same name.
    for (E constant : type.getEnumConstants()) {
      if (constant.name().replace("_", "").equalsIgnoreCase(name)) {
        return constant;
      }
    }
    // Reached when nothing matches; the message uses the source constant's toString, which for an
    // enum without an override is its name.
    throw new IllegalArgumentException("No counterpart for " + value);
  }

  public static com.esri.arcgisruntime.internal.jni.ViewpointType toCoreViewpointType(com.esri.arcgisruntime.mapping.Viewpoint.Type value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.ViewpointType.class);
  }

  public static com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool convert(com.esri.arcgisruntime.internal.jni.CoreDrawingTool value) {
    return convertEnum(value, com.esri.arcgisruntime.data.FeatureTemplate.DrawingTool.class);
  }

  public static com.esri.arcgisruntime.data.Field.Type convert(com.esri.arcgisruntime.internal.jni.FieldType value) {
    // Written by hand because the names differ across sides: native INT16 must become SHORT, which
    // the name match of convertEnum would never find.
    if (value == null) {
      return null;
    }
    // Each native field type maps to exactly one public one; for example FLOAT64 becomes DOUBLE
    // and OID stays OID.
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
      // A native constant with no case here throws instead of becoming UNKNOWN.
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.FieldType convert(com.esri.arcgisruntime.data.Field.Type value) {
    if (value == null) {
      return null;
    }
    // Mirror of the switch above; both must be kept in step so that a round trip such as SHORT to
    // INT16 and back gives SHORT.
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
      // A public field type without a case here throws instead of becoming native UNKNOWN.
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType fromCore(com.esri.arcgisruntime.internal.jni.SoldaNiaAttributeDataType value) {
    // SoldaNiaAttributeDataType is matched to the public DataType by constant name.
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.SoldaNiaAttribute.DataType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.TileImageFormat toCoreImageFormat(com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat value) {
    // Tile image format; toImageFormat below reads it back.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.TileImageFormat.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat toImageFormat(com.esri.arcgisruntime.internal.jni.TileImageFormat value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.TileInfo.ImageFormat.class);
  }

  public static com.esri.arcgisruntime.data.TileCache.StorageFormat toStorageFormat(com.esri.arcgisruntime.internal.jni.CacheStorageFormat value) {
    // Cache storage format is read only here.
    return convertEnum(value, com.esri.arcgisruntime.data.TileCache.StorageFormat.class);
  }

  public static com.esri.arcgisruntime.internal.jni.GeoprocessingExecutionType toExecutionType(com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.ExecutionType value) {
    // Both execution-type methods are named toExecutionType; the parameter type decides the
    // direction.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GeoprocessingExecutionType.class);
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.ExecutionType toExecutionType(com.esri.arcgisruntime.internal.jni.GeoprocessingExecutionType value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.ExecutionType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits unitToCore(com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit value) {
    // unitToCore and coreToUnit form the linear unit pair for geoprocessing.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits.class);
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit coreToUnit(com.esri.arcgisruntime.internal.jni.GeoprocessingLinearUnits value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit.Unit.class);
  }

  public static com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo.Direction toDirection(com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterDirection value) {
    // Parameter direction is read only in this class.
    return convertEnum(value, com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo.Direction.class);
  }

  public static com.esri.arcgisruntime.data.Domain convert(CoreDomain value) {
    // Chooses the public domain class by the native object's runtime type; null and any other
    // domain type give null.
    if (value instanceof CoreCodedValueDomain) {
      return com.esri.arcgisruntime.data.CodedValueDomain.createFromInternal((CoreCodedValueDomain) value);
    }
    if (value instanceof CoreRangeDomain) {
      return com.esri.arcgisruntime.data.RangeDomain.createFromInternal((CoreRangeDomain) value);
    }
    // This InheritedDomain is the native class from the wildcard import; the result is made by the
    // public class of the same name in the data package.
    if (value instanceof InheritedDomain) {
      return com.esri.arcgisruntime.data.InheritedDomain.createFromInternal((InheritedDomain) value);
    }
    return null;
  }

  public static com.esri.arcgisruntime.utilitynetworks.UtilityTraceCondition convertToUtilityTraceCondition(CoreUtilityTraceCondition value) {
    // Trace conditions are tried in the order and, or, category comparison, attribute comparison;
    // anything else, and null, give null.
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
    // Starts empty, so flags of 0 give an empty set.
    java.util.EnumSet<com.esri.arcgisruntime.mapping.view.LayerViewStatus> result =
        java.util.EnumSet.noneOf(com.esri.arcgisruntime.mapping.view.LayerViewStatus.class);
    for (com.esri.arcgisruntime.mapping.view.LayerViewStatus status : com.esri.arcgisruntime.mapping.view.LayerViewStatus.values()) {
      // Tests bit ordinal for each constant: flags of 5 (binary 101) give the constants with
      // ordinals 0 and 2; set bits with no matching constant are ignored.
      if ((flags & (1 << status.ordinal())) != 0) {
        result.add(status);
      }
    }
    return result;
  }

  public static com.esri.arcgisruntime.internal.jni.SortOrder toCoreSortOrder(com.esri.arcgisruntime.data.QueryParameters.SortOrder value) {
    // Sort order and spatial relationship below each come as a to and toCore pair.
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
    // Attachment sync direction; toCoreAttachmentSyncDirection below is the reverse.
    return convertEnum(value, com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.AttachmentSyncDirection.class);
  }

  public static com.esri.arcgisruntime.internal.jni.AttachmentSyncDirection toCoreAttachmentSyncDirection(com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.AttachmentSyncDirection value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.AttachmentSyncDirection.class);
  }

  public static com.esri.arcgisruntime.internal.jni.OnlineOnlyServicesOption fromOnlineOnlyServicesOption(com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.OnlineOnlyServicesOption value) {
    // Despite the from prefix, this and the next method go from public to native.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.OnlineOnlyServicesOption.class);
  }

  public static com.esri.arcgisruntime.internal.jni.ReturnLayerAttachmentOption fromReturnLayerAttachmentOption(com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.ReturnLayerAttachmentOption value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.ReturnLayerAttachmentOption.class);
  }

  public static com.esri.arcgisruntime.internal.jni.GenerateLayerQueryOption toCoreQueryOption(com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption.QueryOption value) {
    // Write direction of the layer query option; toQueryOption below reads it.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GenerateLayerQueryOption.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.ServiceTimeInfo.TimeRelation toTimeRelation(com.esri.arcgisruntime.internal.jni.TimeRelation value) {
    // Time relation is read only here.
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.ServiceTimeInfo.TimeRelation.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SyncDirection toCore(com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.SyncDirection value) {
    // Sync direction; fromCore below reads it back.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SyncDirection.class);
  }

  public static com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.SyncDirection fromCore(com.esri.arcgisruntime.internal.jni.SyncDirection value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.SyncDirection.class);
  }

  public static com.esri.arcgisruntime.tasks.networkanalysis.Stop.Type toStopType(com.esri.arcgisruntime.internal.jni.CoreStopType value) {
    // Stop type; toCoreStopType below is the reverse.
    return convertEnum(value, com.esri.arcgisruntime.tasks.networkanalysis.Stop.Type.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreStopType toCoreStopType(com.esri.arcgisruntime.tasks.networkanalysis.Stop.Type value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreStopType.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.DestinationTableRowFilter toDestinationTableRowFilter(TableRowFilter value) {
    // Native TableRowFilter, from the wildcard import, maps to the public
    // DestinationTableRowFilter by name.
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.DestinationTableRowFilter.class);
  }

  public static TableRowFilter fromDestinationTableRowFilter(com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.DestinationTableRowFilter value) {
    return convertEnum(value, TableRowFilter.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.OnlineOnlyServicesOption toOnlineOnlyServicesOption(com.esri.arcgisruntime.internal.jni.OnlineOnlyServicesOption value) {
    // Read direction of the online-only services option; fromOnlineOnlyServicesOption above writes
    // it.
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.OnlineOnlyServicesOption.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.ReturnLayerAttachmentOption toReturnLayerAttachmentOption(com.esri.arcgisruntime.internal.jni.ReturnLayerAttachmentOption value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.ReturnLayerAttachmentOption.class);
  }

  public static com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption.QueryOption toQueryOption(GenerateLayerQueryOption value) {
    return convertEnum(value, com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption.QueryOption.class);
  }

  public static com.esri.arcgisruntime.data.EditResult.EditOperation convert(EditOperation value) {
    // Native EditOperation, from the wildcard import, maps by name to the public EditResult
    // operation.
    return convertEnum(value, com.esri.arcgisruntime.data.EditResult.EditOperation.class);
  }

  /**
   * A null label expression gives null; each other call wraps the native expression in a new
   * anonymous subclass, so two calls on one expression give two wrapper objects.
   */
  public static com.esri.arcgisruntime.mapping.labeling.LabelExpression convert(CoreLabelExpression value) {
    // No public subclass per expression kind stands in this tree: the wrapper reads and writes the
    // core expression whatever its kind.
    return value == null ? null : new com.esri.arcgisruntime.mapping.labeling.LabelExpression(value) {
    };
  }

  public static com.esri.arcgisruntime.symbology.TextSymbol.FontDecoration fontDecorationFromCore(com.esri.arcgisruntime.internal.jni.FontDecoration value) {
    // The font decoration, style and weight pairs below are each named fromCore and toCore after
    // the property.
    return convertEnum(value, com.esri.arcgisruntime.symbology.TextSymbol.FontDecoration.class);
  }

  public static com.esri.arcgisruntime.internal.jni.FontDecoration fontDecorationToCore(com.esri.arcgisruntime.symbology.TextSymbol.FontDecoration value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.FontDecoration.class);
  }

  public static com.esri.arcgisruntime.symbology.TextSymbol.FontStyle fontStyleFromCore(com.esri.arcgisruntime.internal.jni.FontStyle value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.TextSymbol.FontStyle.class);
  }

  public static com.esri.arcgisruntime.internal.jni.FontStyle fontStyleToCore(com.esri.arcgisruntime.symbology.TextSymbol.FontStyle value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.FontStyle.class);
  }

  public static com.esri.arcgisruntime.symbology.TextSymbol.FontWeight fontWeightFromCore(com.esri.arcgisruntime.internal.jni.FontWeight value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.TextSymbol.FontWeight.class);
  }

  public static com.esri.arcgisruntime.internal.jni.FontWeight fontWeightToCore(com.esri.arcgisruntime.symbology.TextSymbol.FontWeight value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.FontWeight.class);
  }

  public static com.esri.arcgisruntime.symbology.TextSymbol.HorizontalAlignment horizontalAlignmentFromCore(com.esri.arcgisruntime.internal.jni.HorizontalAlignment value) {
    // Horizontal and vertical alignment each come as a FromCore and ToCore pair.
    return convertEnum(value, com.esri.arcgisruntime.symbology.TextSymbol.HorizontalAlignment.class);
  }

  public static com.esri.arcgisruntime.internal.jni.HorizontalAlignment horizontalAlignmentToCore(com.esri.arcgisruntime.symbology.TextSymbol.HorizontalAlignment value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.HorizontalAlignment.class);
  }

  public static com.esri.arcgisruntime.symbology.TextSymbol.VerticalAlignment verticalAlignmentFromCore(com.esri.arcgisruntime.internal.jni.VerticalAlignment value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.TextSymbol.VerticalAlignment.class);
  }

  public static com.esri.arcgisruntime.internal.jni.VerticalAlignment verticalAlignmentToCore(com.esri.arcgisruntime.symbology.TextSymbol.VerticalAlignment value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.VerticalAlignment.class);
  }

  public static com.esri.arcgisruntime.layers.TableJoinSublayerSource.JoinType fromCoreJoinType(com.esri.arcgisruntime.internal.jni.JoinType value) {
    // Join type; toCoreJoinType below is the reverse.
    return convertEnum(value, com.esri.arcgisruntime.layers.TableJoinSublayerSource.JoinType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.JoinType toCoreJoinType(com.esri.arcgisruntime.layers.TableJoinSublayerSource.JoinType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.JoinType.class);
  }

  public static com.esri.arcgisruntime.symbology.SymbolAnchor.PlacementMode fromCorePlacementMode(com.esri.arcgisruntime.internal.jni.SymbolAnchorPlacementMode value) {
    // Placement mode; toCorePlacementMode below is the reverse.
    return convertEnum(value, com.esri.arcgisruntime.symbology.SymbolAnchor.PlacementMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SymbolAnchorPlacementMode toCorePlacementMode(com.esri.arcgisruntime.symbology.SymbolAnchor.PlacementMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SymbolAnchorPlacementMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LatLonGridLabelFormat fromLabelFormat(com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid.LabelFormat value) {
    // Despite the from prefix, this goes from public to native; toLabelFormat below reads it back.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LatLonGridLabelFormat.class);
  }

  public static com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid.LabelFormat toLabelFormat(com.esri.arcgisruntime.internal.jni.LatLonGridLabelFormat value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid.LabelFormat.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior fromNoDataTileBehavior(com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior value) {
    // No-data tile behavior goes to native here; toNoDataTileBehavior below reads it.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior.class);
  }

  public static com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior toNoDataTileBehavior(com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior value) {
    return convertEnum(value, com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SurfacePlacement fromSurfacePlacement(com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement value) {
    // Surface placement goes to native here; toSurfacePlacement below reads it.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SurfacePlacement.class);
  }

  public static com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement toSurfacePlacement(com.esri.arcgisruntime.internal.jni.SurfacePlacement value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement.class);
  }

  public static com.esri.arcgisruntime.symbology.SceneSymbol.AnchorPosition toAnchorPosition(com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition value) {
    // Scene symbol anchor position; toCoreAnchorPosition below is the reverse.
    return convertEnum(value, com.esri.arcgisruntime.symbology.SceneSymbol.AnchorPosition.class);
  }

  public static com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition toCoreAnchorPosition(com.esri.arcgisruntime.symbology.SceneSymbol.AnchorPosition value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition.class);
  }

  public static com.esri.arcgisruntime.symbology.MarkerSymbol.AngleAlignment toAngleAlignment(com.esri.arcgisruntime.internal.jni.SymbolAngleReference value) {
    // The public AngleAlignment pairs with native SymbolAngleReference; only constant names are
    // compared.
    return convertEnum(value, com.esri.arcgisruntime.symbology.MarkerSymbol.AngleAlignment.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SymbolAngleReference toCoreAngleAlignment(com.esri.arcgisruntime.symbology.MarkerSymbol.AngleAlignment value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SymbolAngleReference.class);
  }

  public static com.esri.arcgisruntime.mapping.view.Grid.LabelPosition toLabelPosition(com.esri.arcgisruntime.internal.jni.GridLabelPosition value) {
    // Grid label position; toCoreLabelPosition below is the reverse.
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.Grid.LabelPosition.class);
  }

  public static com.esri.arcgisruntime.internal.jni.GridLabelPosition toCoreLabelPosition(com.esri.arcgisruntime.mapping.view.Grid.LabelPosition value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GridLabelPosition.class);
  }

  public static com.esri.arcgisruntime.mapping.view.MgrsGrid.LabelUnit toLabelUnit(com.esri.arcgisruntime.internal.jni.MgrsGridLabelUnit value) {
    // MGRS and USNG label units are separate types sharing the names toLabelUnit and
    // toCoreLabelUnit; the parameter type chooses.
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.MgrsGrid.LabelUnit.class);
  }

  public static com.esri.arcgisruntime.internal.jni.MgrsGridLabelUnit toCoreLabelUnit(com.esri.arcgisruntime.mapping.view.MgrsGrid.LabelUnit value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.MgrsGridLabelUnit.class);
  }

  public static com.esri.arcgisruntime.mapping.view.UsngGrid.LabelUnit toLabelUnit(com.esri.arcgisruntime.internal.jni.USNGGridLabelUnit value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.UsngGrid.LabelUnit.class);
  }

  public static com.esri.arcgisruntime.internal.jni.USNGGridLabelUnit toCoreLabelUnit(com.esri.arcgisruntime.mapping.view.UsngGrid.LabelUnit value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.USNGGridLabelUnit.class);
  }

  public static com.esri.arcgisruntime.internal.jni.BingMapsStyle toCoreStyle(com.esri.arcgisruntime.layers.BingMapsLayer.Style value) {
    // The Bing map style shares the name toCoreStyle with the basemap style above; the argument
    // type picks the overload.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.BingMapsStyle.class);
  }

  public static com.esri.arcgisruntime.layers.BingMapsLayer.Style toStyle(com.esri.arcgisruntime.internal.jni.BingMapsStyle value) {
    return convertEnum(value, com.esri.arcgisruntime.layers.BingMapsLayer.Style.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlGeometry.Type toKmlGeometryType(com.esri.arcgisruntime.internal.jni.KMLGeometryType value) {
    // KML geometry type is read only here.
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlGeometry.Type.class);
  }

  public static com.esri.arcgisruntime.mapping.LocalItem.Type toLocalItemType(com.esri.arcgisruntime.internal.jni.CoreLocalItemType value) {
    // Local item type is read only here.
    return convertEnum(value, com.esri.arcgisruntime.mapping.LocalItem.Type.class);
  }

  public static com.esri.arcgisruntime.geoanalysis.LineOfSight.TargetVisibility toTargetVisibility(com.esri.arcgisruntime.internal.jni.LineOfSightTargetVisibility value) {
    // Line-of-sight target visibility is read only here.
    return convertEnum(value, com.esri.arcgisruntime.geoanalysis.LineOfSight.TargetVisibility.class);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.symbology.Symbol> T toSymbol(CoreSymbol value) {
    // Tested from top to bottom and the first instanceof that holds decides; a symbol matching
    // none of the tests, null included, goes to the base Symbol factory at the end.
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
    // Fallback for every symbol not listed above, so this method never returns null on its own.
    return (T) com.esri.arcgisruntime.symbology.Symbol.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.layers.SublayerSource> T fromCoreSublayerSource(CoreSublayerSource value) {
    // Only map, table-query and table-join sources are known; other sources and null give null.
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
    // Local and portal items get their own wrappers; any other item and null give null.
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
    // Dictionary styles get their own wrapper; every other style, null included, goes to the base
    // SymbolStyle factory.
    if (value instanceof CoreDictionarySymbolStyle) {
      return (T) com.esri.arcgisruntime.symbology.DictionarySymbolStyle.createFromInternal((CoreDictionarySymbolStyle) value);
    }
    return (T) com.esri.arcgisruntime.symbology.SymbolStyle.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.data.TileCache createTileCache(CoreTileCache value) {
    // Tile cache, portal and viewpoint below are wrapped straight through their factories with no
    // checks here.
    return com.esri.arcgisruntime.data.TileCache.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.portal.Portal fromCorePortal(CorePortal value) {
    return com.esri.arcgisruntime.portal.Portal.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.mapping.Viewpoint toViewpoint(CoreViewpoint value) {
    return com.esri.arcgisruntime.mapping.Viewpoint.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupExpression.ReturnType toPopupExpressionReturnType(com.esri.arcgisruntime.internal.jni.PopupExpressionReturnType value) {
    // The popup expression return type, string field option, date format and media type below each
    // come as a to and toCore pair.
    return convertEnum(value, com.esri.arcgisruntime.mapping.popup.PopupExpression.ReturnType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.PopupExpressionReturnType toCorePopupExpressionReturnType(com.esri.arcgisruntime.mapping.popup.PopupExpression.ReturnType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PopupExpressionReturnType.class);
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupField.StringFieldOption toStringFieldOption(com.esri.arcgisruntime.internal.jni.StringFieldOption value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.popup.PopupField.StringFieldOption.class);
  }

  public static com.esri.arcgisruntime.internal.jni.StringFieldOption toCoreStringFieldOption(com.esri.arcgisruntime.mapping.popup.PopupField.StringFieldOption value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.StringFieldOption.class);
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat toPopupDateFormat(com.esri.arcgisruntime.internal.jni.PopupDateFormat value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat.class);
  }

  public static com.esri.arcgisruntime.internal.jni.PopupDateFormat toCorePopupDateFormat(com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PopupDateFormat.class);
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupMedia.Type toPopupMediaType(com.esri.arcgisruntime.internal.jni.PopupMediaType value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.popup.PopupMedia.Type.class);
  }

  public static com.esri.arcgisruntime.internal.jni.PopupMediaType toCorePopupMediaType(com.esri.arcgisruntime.mapping.popup.PopupMedia.Type value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PopupMediaType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.FillSymbolStyle toCoreFillStyle(com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style value) {
    // The fill, line and marker styles and marker placement below each come as a toCore and
    // fromCore pair per symbol class.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.FillSymbolStyle.class);
  }

  public static com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style fromCoreFillStyle(com.esri.arcgisruntime.internal.jni.FillSymbolStyle value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.SimpleFillSymbol.Style.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle toCoreLineStyle(com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.class);
  }

  public static com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style fromCoreLineStyle(com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.SimpleLineSymbol.Style.class);
  }

  public static com.esri.arcgisruntime.internal.jni.LineMarkerPlacement toCoreMarkerPlacement(com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerPlacement value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.LineMarkerPlacement.class);
  }

  public static com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerPlacement fromCoreMarkerPlacement(com.esri.arcgisruntime.internal.jni.LineMarkerPlacement value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerPlacement.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SimpleLineSymbolMarkerStyle toCoreMarkerStyle(com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerStyle value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SimpleLineSymbolMarkerStyle.class);
  }

  public static com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerStyle fromCoreMarkerStyle(com.esri.arcgisruntime.internal.jni.SimpleLineSymbolMarkerStyle value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.SimpleLineSymbol.MarkerStyle.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle toCoreMarkerSceneSymbolStyle(com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle.class);
  }

  public static com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style fromCoreMarkerSceneSymbolStyle(com.esri.arcgisruntime.internal.jni.SimpleMarkerSceneSymbolStyle value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol.Style.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle toCoreMarkerSymbolStyle(com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle.class);
  }

  public static com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style fromCoreMarkerSymbolStyle(com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.Style.class);
  }

  public static com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerCapStyle toCoreCapStyle(com.esri.arcgisruntime.symbology.StrokeSymbolLayer.CapStyle value) {
    // Stroke cap style and 3D line style below follow the same toCore and fromCore pattern.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerCapStyle.class);
  }

  public static com.esri.arcgisruntime.symbology.StrokeSymbolLayer.CapStyle fromCoreCapStyle(com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerCapStyle value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.StrokeSymbolLayer.CapStyle.class);
  }

  public static com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerLineStyle3D toCoreLineStyle3D(com.esri.arcgisruntime.symbology.StrokeSymbolLayer.LineStyle3D value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerLineStyle3D.class);
  }

  public static com.esri.arcgisruntime.symbology.StrokeSymbolLayer.LineStyle3D fromCoreLineStyle3D(com.esri.arcgisruntime.internal.jni.StrokeSymbolLayerLineStyle3D value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.StrokeSymbolLayer.LineStyle3D.class);
  }

  public static com.esri.arcgisruntime.internal.jni.PansharpenType toCore(com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType value) {
    // Pansharpen type goes to native here; fromCore below reads it back.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PansharpenType.class);
  }

  public static com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType fromCore(com.esri.arcgisruntime.internal.jni.PansharpenType value) {
    return convertEnum(value, com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType.class);
  }

  public static com.esri.arcgisruntime.symbology.SimpleLineSymbol fromCoreSimpleLineSymbol(CoreSimpleLineSymbol value) {
    // Direct wrapping with no type test, unlike toSymbol, so the caller must already hold a
    // CoreSimpleLineSymbol.
    return com.esri.arcgisruntime.symbology.SimpleLineSymbol.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.mapping.Viewpoint.Type toViewpointType(com.esri.arcgisruntime.internal.jni.ViewpointType value) {
    // Reverse of toCoreViewpointType above.
    return convertEnum(value, com.esri.arcgisruntime.mapping.Viewpoint.Type.class);
  }

  public static com.esri.arcgisruntime.internal.jni.BasemapType toCoreBasemapType(com.esri.arcgisruntime.mapping.Basemap.Type value) {
    // Only the public-to-native direction of the basemap type is found in this class.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.BasemapType.class);
  }

  public static com.esri.arcgisruntime.layers.GroupVisibilityMode toGroupVisibilityMode(com.esri.arcgisruntime.internal.jni.GroupVisibilityMode value) {
    // Group visibility mode, navigation constraint and symbol size units below each come as a to
    // and toCore pair.
    return convertEnum(value, com.esri.arcgisruntime.layers.GroupVisibilityMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.GroupVisibilityMode toCoreGroupVisibilityMode(com.esri.arcgisruntime.layers.GroupVisibilityMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GroupVisibilityMode.class);
  }

  public static com.esri.arcgisruntime.mapping.NavigationConstraint toNavigationConstraint(com.esri.arcgisruntime.internal.jni.NavigationConstraint value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.NavigationConstraint.class);
  }

  public static com.esri.arcgisruntime.internal.jni.NavigationConstraint toCoreNavigationConstraint(com.esri.arcgisruntime.mapping.NavigationConstraint value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.NavigationConstraint.class);
  }

  public static com.esri.arcgisruntime.symbology.SymbolSizeUnits toSymbolSizeUnits(com.esri.arcgisruntime.internal.jni.SymbolSizeUnits value) {
    return convertEnum(value, com.esri.arcgisruntime.symbology.SymbolSizeUnits.class);
  }

  public static com.esri.arcgisruntime.internal.jni.SymbolSizeUnits toCoreSymbolSizeUnits(com.esri.arcgisruntime.symbology.SymbolSizeUnits value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.SymbolSizeUnits.class);
  }

  public static com.esri.arcgisruntime.internal.jni.PortalItemType convert(com.esri.arcgisruntime.portal.PortalItem.Type value) {
    // Portal item type and access each have two convert overloads, told apart by whether the
    // argument is the native or the public enum.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.PortalItemType.class);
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
    // The KML list item type pair shares the name convertListItemType; the argument type picks the
    // direction.
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlContainer.ListItemType.class);
  }

  public static com.esri.arcgisruntime.internal.jni.KMLListItemType convertListItemType(com.esri.arcgisruntime.ogc.kml.KmlContainer.ListItemType value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.KMLListItemType.class);
  }

  public static com.esri.arcgisruntime.layers.FeatureLayer.RenderingMode toRenderingMode(com.esri.arcgisruntime.internal.jni.FeatureRenderingMode value) {
    // Feature layer and graphics overlay rendering modes are different enums sharing the names
    // toRenderingMode and toCoreRenderingMode.
    return convertEnum(value, com.esri.arcgisruntime.layers.FeatureLayer.RenderingMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.FeatureRenderingMode toCoreRenderingMode(com.esri.arcgisruntime.layers.FeatureLayer.RenderingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.FeatureRenderingMode.class);
  }

  public static com.esri.arcgisruntime.internal.jni.GraphicsRenderingMode toCoreRenderingMode(com.esri.arcgisruntime.mapping.view.GraphicsOverlay.RenderingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.GraphicsRenderingMode.class);
  }

  public static com.esri.arcgisruntime.mapping.view.GraphicsOverlay.RenderingMode toRenderingMode(com.esri.arcgisruntime.internal.jni.GraphicsRenderingMode value) {
    return convertEnum(value, com.esri.arcgisruntime.mapping.view.GraphicsOverlay.RenderingMode.class);
  }

  public static com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType toGraphicType(com.esri.arcgisruntime.internal.jni.KMLGraphicType value) {
    // Placemark graphic type is read only here.
    return convertEnum(value, com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.class);
  }

  public static com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat toImageFormat(com.esri.arcgisruntime.internal.jni.MapServiceImageFormat value) {
    // Map image layer format is read from native MapServiceImageFormat by name.
    return convertEnum(value, com.esri.arcgisruntime.layers.ArcGISMapImageLayer.ImageFormat.class);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.layers.Layer> T toLayer(CoreLayer value) {
    // Tested in a fixed order and the first matching instanceof decides the wrapper; a layer
    // matching none, null included, ends at the UnsupportedLayer factory instead of null.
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
    // From here on order matters: an object passing this test never reaches the vector tiled,
    // integrated mesh or scene layer tests below.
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
    // Fallback for every layer not listed above, so this method does not return null on its own.
    return (T) com.esri.arcgisruntime.layers.UnsupportedLayer.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.symbology.Renderer> T toRenderer(CoreRenderer value) {
    // The first matching test decides; null and renderer types that match none give null rather
    // than a fallback wrapper.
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
      // RendererHandle instances get the HeatmapRenderer wrapper, and RendererPointer instances
      // below get UnsupportedRenderer.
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
    // Eight node kinds are tried in order; null and any other kind give null.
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
    // A map or a scene; any other GeoModel and null give null.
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
    // Seven table kinds are recognized; any other feature table, and null, come back as null
    // rather than as a base wrapper.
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
    // Only service and geodatabase tables are handled for this narrower type; others give null.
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
    // Three raster kinds have their own wrappers; any other raster, null included, goes to the
    // base Raster factory.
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

  public static com.esri.arcgisruntime.internal.jni.FeatureRequestMode toCoreFeatureRequestMode(com.esri.arcgisruntime.data.ServiceFeatureTable.FeatureRequestMode value) {
    // Feature request mode goes to native here; toFeatureRequestMode below reads it back.
    return convertEnum(value, com.esri.arcgisruntime.internal.jni.FeatureRequestMode.class);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.alvevex.FenceParameters> T convert(CoreFenceParameters value) {
    // Graphic and feature fence parameters get their own wrappers; others and null give null.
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
    // Only the location feed has a wrapper; any other feed and null give null.
    if (value instanceof CoreLocationRaldetorFeed) {
      return (T) com.esri.arcgisruntime.alvevex.LocationRaldetorFeed.createFromInternal((CoreLocationRaldetorFeed) value);
    }
    return null;
  }

  public static com.esri.arcgisruntime.utilitynetworks.SoldaNiaSource.Type convert(com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSourceType value) {
    // Source type and usage type are read only, each by constant name.
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.SoldaNiaSource.Type.class);
  }

  public static com.esri.arcgisruntime.utilitynetworks.SoldaNiaSource.UsageType convert(com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSourceUsageType value) {
    return convertEnum(value, com.esri.arcgisruntime.utilitynetworks.SoldaNiaSource.UsageType.class);
  }

  public static com.esri.arcgisruntime.data.ServiceFeatureTable.FeatureRequestMode toFeatureRequestMode(com.esri.arcgisruntime.internal.jni.FeatureRequestMode value) {
    return convertEnum(value, com.esri.arcgisruntime.data.ServiceFeatureTable.FeatureRequestMode.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo.ServiceType toSublayerServiceType(com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerType value) {
    // The sublayer and feature layer service types below are read from differently named native
    // enums by constant name.
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo.ServiceType.class);
  }

  public static com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo.ServiceType toFeatureLayerServiceType(com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfoServiceType value) {
    return convertEnum(value, com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo.ServiceType.class);
  }

  public static com.esri.arcgisruntime.concurrent.Job.Status convert(com.esri.arcgisruntime.internal.jni.CoreJobStatus value) {
    // Job status, message severity and message source are read only, each by constant name.
    return convertEnum(value, com.esri.arcgisruntime.concurrent.Job.Status.class);
  }

  public static com.esri.arcgisruntime.concurrent.Job.MessageSeverity convert(com.esri.arcgisruntime.internal.jni.CoreJobMessageSeverity value) {
    return convertEnum(value, com.esri.arcgisruntime.concurrent.Job.MessageSeverity.class);
  }

  public static com.esri.arcgisruntime.concurrent.Job.MessageSource convert(com.esri.arcgisruntime.internal.jni.CoreJobMessageSource value) {
    return convertEnum(value, com.esri.arcgisruntime.concurrent.Job.MessageSource.class);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey.Type toType(com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersType value) {
    // Offline map parameters type is read only here.
    return convertEnum(value, com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey.Type.class);
  }

  public static com.esri.arcgisruntime.data.Feature convert(CoreFeature value) {
    // ArcGIS features get the richer wrapper; every other feature, null included, goes to the base
    // Feature factory.
    if (value instanceof CoreArcGISFeature) {
      return com.esri.arcgisruntime.data.ArcGISFeature.createFromInternal((CoreArcGISFeature) value);
    }
    return com.esri.arcgisruntime.data.Feature.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.concurrent.Job convert(CoreJob value) {
    // Nine job kinds are tried in turn; an unlisted job type, or null, gives null, so callers must
    // handle a null job.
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

  public static com.esri.arcgisruntime.internal.jni.CoreFeatureLoadMode toCoreQueryFeatureFields(com.esri.arcgisruntime.data.ServiceFeatureTable.QueryFeatureFields value) {
    // The public QueryFeatureFields goes to the native CoreFeatureLoadMode by constant name.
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
    // Any other FeatureSet, and null, throws IllegalArgumentException instead of returning null as
    // the read-side methods do.
    throw new IllegalArgumentException("Unsupported feature set " + value);
  }

  public static com.esri.arcgisruntime.mapping.view.CameraController fromCoreCameraController(CoreCameraController value) {
    // Null is handled first so that it does not reach the anonymous-wrapper fallback at the end.
    if (value == null) {
      return null;
    }
    // Three controller kinds have their own wrappers and are tested in order before the fallback.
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

  /**
   * Unlike the convertEnum wrappers, a null value throws NullPointerException from the switch.
   */
  public static com.esri.arcgisruntime.ogc.kml.KmlViewpoint.Type fromCoreViewpointType(com.esri.arcgisruntime.internal.jni.ViewpointType value) {
    // A KML viewpoint's core type code: 0 camera, 1 look-at, -1 unknown (the order of KmlViewpoint.Type).
    switch (value) {
      case CENTERANDSCALE: return com.esri.arcgisruntime.ogc.kml.KmlViewpoint.Type.CAMERA;
      case BOUNDINGGEOMETRY: return com.esri.arcgisruntime.ogc.kml.KmlViewpoint.Type.LOOK_AT;
      // Any other native viewpoint type gives UNKNOWN instead of throwing.
      default: return com.esri.arcgisruntime.ogc.kml.KmlViewpoint.Type.UNKNOWN;
    }
  }
}
