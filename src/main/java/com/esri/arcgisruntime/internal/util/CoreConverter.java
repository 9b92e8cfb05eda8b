package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.*;

/**
 * Converts the core wrappers to the public classes and enums and back.
 */
public final class CoreConverter {

  private CoreConverter() {
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.geometry.Point> T convert(CorePoint value) {
    return value == null ? null : (T) com.esri.arcgisruntime.geometry.Point.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.GeometryType convert(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.geometry.GeometryType.UNKNOWN;
      case POINT: return com.esri.arcgisruntime.geometry.GeometryType.POINT;
      case ENVELOPE: return com.esri.arcgisruntime.geometry.GeometryType.ENVELOPE;
      case POLYLINE: return com.esri.arcgisruntime.geometry.GeometryType.POLYLINE;
      case POLYGON: return com.esri.arcgisruntime.geometry.GeometryType.POLYGON;
      case MULTIPOINT: return com.esri.arcgisruntime.geometry.GeometryType.MULTIPOINT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy convert(com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy.AUTOMATIC;
      case NONE: return com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy.NONE;
      case REPEAT: return com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy.REPEAT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy.AUTOMATIC;
      case NONE: return com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy.NONE;
      case REPEAT: return com.esri.arcgisruntime.internal.jni.LabelRepeatStrategy.REPEAT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition convert(com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition.AUTOMATIC;
      case AFTER: return com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition.AFTER;
      case BEFORE: return com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition.BEFORE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition convert(com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition.AUTOMATIC;
      case AFTER: return com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition.AFTER;
      case BEFORE: return com.esri.arcgisruntime.internal.jni.LabelStackBreakPosition.BEFORE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy convert(com.esri.arcgisruntime.internal.jni.LabelStackStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy.AUTOMATIC;
      case NONE: return com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy.NONE;
      case ALLOW: return com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy.ALLOW;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelStackStrategy convert(com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelStackStrategy.AUTOMATIC;
      case NONE: return com.esri.arcgisruntime.internal.jni.LabelStackStrategy.NONE;
      case ALLOW: return com.esri.arcgisruntime.internal.jni.LabelStackStrategy.ALLOW;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation convert(com.esri.arcgisruntime.internal.jni.LabelTextOrientation value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation.AUTOMATIC;
      case DIRECTION: return com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation.DIRECTION;
      case SCREEN: return com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation.SCREEN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.LabelTextOrientation convert(com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.LabelTextOrientation.AUTOMATIC;
      case DIRECTION: return com.esri.arcgisruntime.internal.jni.LabelTextOrientation.DIRECTION;
      case SCREEN: return com.esri.arcgisruntime.internal.jni.LabelTextOrientation.SCREEN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType convertFromCoreReturnType(com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.AUTOMATIC;
      case NUMBER: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.NUMBER;
      case STRING: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.STRING;
      case DICTIONARY: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.DICTIONARY;
      case ANY: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.ANY;
      case BOOLEAN: return com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType.BOOLEAN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2 convertToCoreReturnType(com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case AUTOMATIC: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.AUTOMATIC;
      case NUMBER: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.NUMBER;
      case STRING: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.STRING;
      case DICTIONARY: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.DICTIONARY;
      case ANY: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.ANY;
      case BOOLEAN: return com.esri.arcgisruntime.internal.jni.ArcadeExpressionReturnType2.BOOLEAN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType convertToFeatureServiceSessionType(com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case TRANSIENT: return com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType.TRANSIENT;
      case PERSISTENT: return com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType.PERSISTENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.geometry.GeometryType coreToGeometryType(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.geometry.GeometryType.UNKNOWN;
      case POINT: return com.esri.arcgisruntime.geometry.GeometryType.POINT;
      case ENVELOPE: return com.esri.arcgisruntime.geometry.GeometryType.ENVELOPE;
      case POLYLINE: return com.esri.arcgisruntime.geometry.GeometryType.POLYLINE;
      case POLYGON: return com.esri.arcgisruntime.geometry.GeometryType.POLYGON;
      case MULTIPOINT: return com.esri.arcgisruntime.geometry.GeometryType.MULTIPOINT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.geometry.LinearUnit> T coreToLinearUnit(CoreLinearUnit value) {
    return value == null ? null : (T) com.esri.arcgisruntime.geometry.LinearUnit.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.raster.MosaicOperation fromCore(com.esri.arcgisruntime.internal.jni.MosaicOperation value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case FIRST: return com.esri.arcgisruntime.raster.MosaicOperation.FIRST;
      case LAST: return com.esri.arcgisruntime.raster.MosaicOperation.LAST;
      case MIN: return com.esri.arcgisruntime.raster.MosaicOperation.MIN;
      case MAX: return com.esri.arcgisruntime.raster.MosaicOperation.MAX;
      case MEAN: return com.esri.arcgisruntime.raster.MosaicOperation.MEAN;
      case BLEND: return com.esri.arcgisruntime.raster.MosaicOperation.BLEND;
      case SUM: return com.esri.arcgisruntime.raster.MosaicOperation.SUM;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.geometry.GeometryType fromCoreGeometryType(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.geometry.GeometryType.UNKNOWN;
      case POINT: return com.esri.arcgisruntime.geometry.GeometryType.POINT;
      case ENVELOPE: return com.esri.arcgisruntime.geometry.GeometryType.ENVELOPE;
      case POLYLINE: return com.esri.arcgisruntime.geometry.GeometryType.POLYLINE;
      case POLYGON: return com.esri.arcgisruntime.geometry.GeometryType.POLYGON;
      case MULTIPOINT: return com.esri.arcgisruntime.geometry.GeometryType.MULTIPOINT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.view.SpaceEffect fromCoreSpaceEffect(com.esri.arcgisruntime.internal.jni.SpaceEffect value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case STARS: return com.esri.arcgisruntime.mapping.view.SpaceEffect.STARS;
      case TRANSPARENT: return com.esri.arcgisruntime.mapping.view.SpaceEffect.TRANSPARENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.symbology.SymbolStyle> T fromCoreSymbolStyle(CoreSymbolStyle value) {
    return value == null ? null : (T) com.esri.arcgisruntime.symbology.SymbolStyle.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2 fromLabelBarrierWeight(com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.NONE;
      case LOW: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.LOW;
      case MEDIUM: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.MEDIUM;
      case HIGH: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.HIGH;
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
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.AntiAliasingMode toAntiAliasingMode(com.esri.arcgisruntime.internal.jni.CoreAntialiasingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.NONE;
      case FASTEST: return com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.FASTEST;
      case FAST: return com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.FAST;
      case NORMAL: return com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.NORMAL;
      case BEST: return com.esri.arcgisruntime.arcgisservices.AntiAliasingMode.BEST;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.mapping.view.Camera> T toCamera(CoreCamera value) {
    return value == null ? null : (T) com.esri.arcgisruntime.mapping.view.Camera.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2 toCore(com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.NONE;
      case LOW: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.LOW;
      case MEDIUM: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.MEDIUM;
      case HIGH: return com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2.HIGH;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.MosaicOperation toCore(com.esri.arcgisruntime.raster.MosaicOperation value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case FIRST: return com.esri.arcgisruntime.internal.jni.MosaicOperation.FIRST;
      case LAST: return com.esri.arcgisruntime.internal.jni.MosaicOperation.LAST;
      case MIN: return com.esri.arcgisruntime.internal.jni.MosaicOperation.MIN;
      case MAX: return com.esri.arcgisruntime.internal.jni.MosaicOperation.MAX;
      case MEAN: return com.esri.arcgisruntime.internal.jni.MosaicOperation.MEAN;
      case BLEND: return com.esri.arcgisruntime.internal.jni.MosaicOperation.BLEND;
      case SUM: return com.esri.arcgisruntime.internal.jni.MosaicOperation.SUM;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2 toCoreDisplayType(com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case LIST: return com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2.LIST;
      case PREVIEW: return com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2.PREVIEW;
      case AUTO: return com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2.AUTO;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UnitSystem2 toCoreDistanceUnits(com.esri.arcgisruntime.UnitSystem value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case IMPERIAL: return com.esri.arcgisruntime.internal.jni.UnitSystem2.IMPERIAL;
      case METRIC: return com.esri.arcgisruntime.internal.jni.UnitSystem2.METRIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.GeometryType2 toCoreGeometryType(com.esri.arcgisruntime.geometry.GeometryType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.internal.jni.GeometryType2.UNKNOWN;
      case POINT: return com.esri.arcgisruntime.internal.jni.GeometryType2.POINT;
      case ENVELOPE: return com.esri.arcgisruntime.internal.jni.GeometryType2.ENVELOPE;
      case POLYLINE: return com.esri.arcgisruntime.internal.jni.GeometryType2.POLYLINE;
      case POLYGON: return com.esri.arcgisruntime.internal.jni.GeometryType2.POLYGON;
      case MULTIPOINT: return com.esri.arcgisruntime.internal.jni.GeometryType2.MULTIPOINT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.RotationType2 toCoreRotationType(com.esri.arcgisruntime.symbology.RotationType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ARITHMETIC: return com.esri.arcgisruntime.internal.jni.RotationType2.ARITHMETIC;
      case GEOGRAPHIC: return com.esri.arcgisruntime.internal.jni.RotationType2.GEOGRAPHIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SpaceEffect toCoreSpaceEffect(com.esri.arcgisruntime.mapping.view.SpaceEffect value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case STARS: return com.esri.arcgisruntime.internal.jni.SpaceEffect.STARS;
      case TRANSPARENT: return com.esri.arcgisruntime.internal.jni.SpaceEffect.TRANSPARENT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.SyncModel2 toCoreSyncModel(com.esri.arcgisruntime.data.SyncModel value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.internal.jni.SyncModel2.NONE;
      case GEODATABASE: return com.esri.arcgisruntime.internal.jni.SyncModel2.GEODATABASE;
      case LAYER: return com.esri.arcgisruntime.internal.jni.SyncModel2.LAYER;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.internal.jni.UnitSystem2 toCoreUnitSystem(com.esri.arcgisruntime.UnitSystem value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case IMPERIAL: return com.esri.arcgisruntime.internal.jni.UnitSystem2.IMPERIAL;
      case METRIC: return com.esri.arcgisruntime.internal.jni.UnitSystem2.METRIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType toDisplayType(com.esri.arcgisruntime.internal.jni.PopupAttachmentsDisplayType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case LIST: return com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType.LIST;
      case PREVIEW: return com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType.PREVIEW;
      case AUTO: return com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType.AUTO;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.geometry.Envelope> T toGeometry(CoreEnvelope value) {
    return value == null ? null : (T) com.esri.arcgisruntime.geometry.Envelope.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.geometry.Point> T toGeometry(CorePoint value) {
    return value == null ? null : (T) com.esri.arcgisruntime.geometry.Point.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.geometry.Polygon> T toGeometry(CorePolygon value) {
    return value == null ? null : (T) com.esri.arcgisruntime.geometry.Polygon.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.geometry.GeometryDimension toGeometryDimension(com.esri.arcgisruntime.internal.jni.Dimension value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case POINT: return com.esri.arcgisruntime.geometry.GeometryDimension.POINT;
      case CURVE: return com.esri.arcgisruntime.geometry.GeometryDimension.CURVE;
      case AREA: return com.esri.arcgisruntime.geometry.GeometryDimension.AREA;
      case VOLUME: return com.esri.arcgisruntime.geometry.GeometryDimension.VOLUME;
      case UNKNOWN: return com.esri.arcgisruntime.geometry.GeometryDimension.UNKNOWN;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.geometry.GeometryType toGeometryType(com.esri.arcgisruntime.internal.jni.GeometryType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.geometry.GeometryType.UNKNOWN;
      case POINT: return com.esri.arcgisruntime.geometry.GeometryType.POINT;
      case ENVELOPE: return com.esri.arcgisruntime.geometry.GeometryType.ENVELOPE;
      case POLYLINE: return com.esri.arcgisruntime.geometry.GeometryType.POLYLINE;
      case POLYGON: return com.esri.arcgisruntime.geometry.GeometryType.POLYGON;
      case MULTIPOINT: return com.esri.arcgisruntime.geometry.GeometryType.MULTIPOINT;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter> T toGeoprocessingParameter(CoreGeoprocessingParameter value) {
    return value == null ? null : (T) com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.arcgisservices.IdInfo> T toIdInfo(CoreIdInfo value) {
    return value == null ? null : (T) com.esri.arcgisruntime.arcgisservices.IdInfo.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight toLabelBarrierWeight(com.esri.arcgisruntime.internal.jni.LabelBarrierWeight2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight.NONE;
      case LOW: return com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight.LOW;
      case MEDIUM: return com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight.MEDIUM;
      case HIGH: return com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight.HIGH;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.layers.UnsupportedLayer> T toLayer(CoreLayer value) {
    return value == null ? null : (T) com.esri.arcgisruntime.layers.UnsupportedLayer.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.alvevex.RaldetorNotificationInfo> T toNotificationInfo(CoreRaldetorNotificationInfo value) {
    return value == null ? null : (T) com.esri.arcgisruntime.alvevex.RaldetorNotificationInfo.createFromInternal(value);
  }

  public static com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability toOfflineUpdateAvailability(com.esri.arcgisruntime.internal.jni.OfflineUpdateAvailability2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case INDETERMINATE: return com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability.INDETERMINATE;
      case AVAILABLE: return com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability.AVAILABLE;
      case NONE: return com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability.NONE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.geometry.Point> T toPoint(CorePoint value) {
    return value == null ? null : (T) com.esri.arcgisruntime.geometry.Point.createFromInternal(value);
  }

  @SuppressWarnings("unchecked")
  public static <T extends com.esri.arcgisruntime.geometry.Polygon> T toPolygon(CorePolygon value) {
    return value == null ? null : (T) com.esri.arcgisruntime.geometry.Polygon.createFromInternal(value);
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
    if (value == null) {
      return null;
    }
    switch (value) {
      case ARITHMETIC: return com.esri.arcgisruntime.symbology.RotationType.ARITHMETIC;
      case GEOGRAPHIC: return com.esri.arcgisruntime.symbology.RotationType.GEOGRAPHIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.symbology.RotationType toRotationType(com.esri.arcgisruntime.internal.jni.RotationType2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case ARITHMETIC: return com.esri.arcgisruntime.symbology.RotationType.ARITHMETIC;
      case GEOGRAPHIC: return com.esri.arcgisruntime.symbology.RotationType.GEOGRAPHIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.data.SyncModel toSyncModel(com.esri.arcgisruntime.internal.jni.SyncModel2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.data.SyncModel.NONE;
      case GEODATABASE: return com.esri.arcgisruntime.data.SyncModel.GEODATABASE;
      case LAYER: return com.esri.arcgisruntime.data.SyncModel.LAYER;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode toTextAntiAliasingMode(com.esri.arcgisruntime.internal.jni.TextAntialiasingMode value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case NONE: return com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode.NONE;
      case NORMAL: return com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode.NORMAL;
      case FORCE: return com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode.FORCE;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.arcgisservices.TimeUnit toTimeUnit(com.esri.arcgisruntime.internal.jni.CoreTimeUnit value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return com.esri.arcgisruntime.arcgisservices.TimeUnit.UNKNOWN;
      case CENTURIES: return com.esri.arcgisruntime.arcgisservices.TimeUnit.CENTURIES;
      case DAYS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.DAYS;
      case DECADES: return com.esri.arcgisruntime.arcgisservices.TimeUnit.DECADES;
      case HOURS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.HOURS;
      case MILLISECONDS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.MILLISECONDS;
      case MINUTES: return com.esri.arcgisruntime.arcgisservices.TimeUnit.MINUTES;
      case MONTHS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.MONTHS;
      case SECONDS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.SECONDS;
      case WEEKS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.WEEKS;
      case YEARS: return com.esri.arcgisruntime.arcgisservices.TimeUnit.YEARS;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
  }

  public static com.esri.arcgisruntime.UnitSystem toUnitSystem(com.esri.arcgisruntime.internal.jni.UnitSystem2 value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case IMPERIAL: return com.esri.arcgisruntime.UnitSystem.IMPERIAL;
      case METRIC: return com.esri.arcgisruntime.UnitSystem.METRIC;
      default: throw new IllegalArgumentException("No counterpart for " + value);
    }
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

}
