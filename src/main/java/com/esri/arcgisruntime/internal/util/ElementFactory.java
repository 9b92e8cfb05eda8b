package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.*;

/**
 * Converts between core elements (arrays, dictionaries) and Java values and public objects.
 */
public final class ElementFactory {

  private ElementFactory() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T fromElement(CoreElement element) {
    if (element == null) {
      return null;
    }
    switch (element.getObjectType()) {
      case STRING:
        return (T) (Object) element.getString();
      case BOOL:
        return (T) (Object) element.getBool();
      case FLOAT64:
        return (T) (Object) element.getFloat64();
      case FLOAT32:
        return (T) (Object) element.getFloat32();
      case INT64:
        return (T) (Object) element.getInt64();
      case INT32:
        return (T) (Object) element.getInt32();
      case INT16:
        return (T) (Object) element.getInt16();
      case INT8:
        return (T) (Object) element.getInt8();
      case UINT8:
        return (T) (Object) element.getUInt8();
      case UINT16:
        return (T) (Object) element.getUInt16();
      case UINT32:
        return (T) (Object) element.getUInt32();
      case UINT64:
        return (T) (Object) element.getUInt64();
      case DATETIME:
        return (T) CoreConverter.toCalendar(element.getDateTime());
      case GUID:
        return (T) java.util.UUID.fromString(element.getGUID().toString());
      case BUFFER:
        return (T) element.getBuffer();
      case DICTIONARY:
        return (T) createMap(element.getDictionary());
      case ARRAY:
        return (T) ListConverter.toList(element.getArray());
      case ANALYSISOVERLAY:
        return (T) com.esri.arcgisruntime.mapping.view.AnalysisOverlay.createFromInternal(element.getAnalysisOverlay());
      case ATTRIBUTEPARAMETERVALUE:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.AttributeParameterValue.createFromInternal(element.getAttributeParameterValue());
      case COSTATTRIBUTE:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.CostAttribute.createFromInternal(element.getCostAttribute());
      case DICTIONARYSYMBOLSTYLECONFIGURATION:
        return (T) com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration.createFromInternal(element.getDictionarySymbolStyleConfiguration());
      case ERROR:
        return (T) com.esri.arcgisruntime.ArcGISRuntimeException.createFromInternal(element.getError());
      case ESTIMATETILECACHESIZERESULT:
        return (T) com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeResult.createFromInternal(element.getEstimateTileCacheSizeResult());
      case FEATURETABLEEDITRESULT:
        return (T) com.esri.arcgisruntime.data.FeatureTableEditResult.createFromInternal(element.getFeatureTableEditResult());
      case GEODATABASEDELTAINFO:
        return (T) com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo.createFromInternal(element.getGeodatabaseDeltaInfo());
      case GEOPROCESSINGPARAMETER:
        return (T) com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.createFromInternal(element.getGeoprocessingParameter());
      case HORIZONTALVERTICALTRANSFORMATIONSTEP:
        return (T) com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep.createFromInternal(element.getHorizontalVerticalTransformationStep());
      case IDINFO:
        return (T) com.esri.arcgisruntime.arcgisservices.IdInfo.createFromInternal(element.getIdInfo());
      case LABELSTACKSEPARATOR:
        return (T) com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator.createFromInternal(element.getLabelStackSeparator());
      case LEVELOFDETAIL:
        return (T) com.esri.arcgisruntime.arcgisservices.LevelOfDetail.createFromInternal(element.getLevelOfDetail());
      case LICENSEINFO:
        return (T) com.esri.arcgisruntime.LicenseInfo.createFromInternal(element.getLicenseInfo());
      case NMEASATELLITEINFO:
        return (T) com.esri.arcgisruntime.location.NmeaSatelliteInfo.createFromInternal(element.getNMEASatelliteInfo());
      case OGCFEATURECOLLECTIONINFO:
        return (T) com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo.createFromInternal(element.getOGCFeatureCollectionInfo());
      case OFFLINECAPABILITY:
        return (T) com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability.createFromInternal(element.getOfflineCapability());
      case OFFLINEMAPUPDATESINFO:
        return (T) com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo.createFromInternal(element.getOfflineMapUpdatesInfo());
      case RELATIONSHIPINFO:
        return (T) com.esri.arcgisruntime.arcgisservices.RelationshipInfo.createFromInternal(element.getRelationshipInfo());
      case RENDERINGRULEINFO:
        return (T) com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo.createFromInternal(element.getRenderingRuleInfo());
      case RESTRICTIONATTRIBUTE:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.RestrictionAttribute.createFromInternal(element.getRestrictionAttribute());
      case SERVICEVERSIONINFO:
        return (T) com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo.createFromInternal(element.getServiceVersionInfo());
      case STATISTICRECORD:
        return (T) com.esri.arcgisruntime.data.StatisticRecord.createFromInternal(element.getStatisticRecord());
      case SUGGESTRESULT:
        return (T) com.esri.arcgisruntime.tasks.geocode.SuggestResult.createFromInternal(element.getSuggestResult());
      case SYMBOLLAYER:
        return (T) com.esri.arcgisruntime.symbology.SymbolLayer.createFromInternal(element.getSymbolLayer());
      case SYMBOLSTYLESEARCHPARAMETERS:
        return (T) com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters.createFromInternal(element.getSymbolStyleSearchParameters());
      case UTILITYCATEGORY:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityCategory.createFromInternal(element.getUtilityCategory());
      case UTILITYTERMINAL:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityTerminal.createFromInternal(element.getUtilityTerminal());
      case UTILITYTERMINALCONFIGURATIONPATH:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfigurationPath.createFromInternal(element.getUtilityTerminalConfigurationPath());
      default:
        throw new UnsupportedOperationException("Not implemented " + element.getObjectType());
    }
  }

  public static <T> T convert(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T convertToObject(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T create(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T createFromElement(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T createObject(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T fromCoreElement(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T fromInternal(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T toObject(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T toJavaObject(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T toValue(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T unwrap(CoreElement element) {
    return fromElement(element);
  }

  public static CoreElement createElement(Object value, ElementType elementType) {
    if (value == null) {
      return null;
    }
    switch (elementType) {
      case STRING:
        return CoreElement.fromString((String) value);
      case BOOL:
        return CoreElement.fromBool((Boolean) value);
      case FLOAT64:
        return CoreElement.fromFloat64((Double) value);
      case FLOAT32:
        return CoreElement.fromFloat32((Float) value);
      case INT64:
        return CoreElement.fromInt64((Long) value);
      case INT32:
        return CoreElement.fromInt32((Integer) value);
      case INT16:
        return CoreElement.fromInt16((Short) value);
      case DATETIME:
        return CoreElement.fromDateTime(CoreDateTime.fromUnixMilliseconds(((java.util.Calendar) value).getTimeInMillis()));
      case GUID:
        return CoreElement.fromGUID(new CoreGUID(value.toString()));
      case ANALYSIS:
        return CoreElement.fromAnalysis(((com.esri.arcgisruntime.geoanalysis.Analysis) value).getInternal());
      case CODEDVALUEDESCRIPTION:
        return CoreElement.fromCodedValueDescription(((com.esri.arcgisruntime.data.CodedValueDescription) value).getInternal());
      case WIFIREADING:
        // A Wi-Fi scan entry becomes a core reading of its BSSID and signal level.
        return CoreElement.fromWifiReading(new CoreWifiReading(((com.esri.arcgisruntime.internal.location.indoors.WifiScanEntry) value).getBssid(), ((com.esri.arcgisruntime.internal.location.indoors.WifiScanEntry) value).getLevel()));
      case ANALYSISOVERLAY:
        return CoreElement.fromAnalysisOverlay(((com.esri.arcgisruntime.mapping.view.AnalysisOverlay) value).getInternal());
      case ATTRIBUTEPARAMETERVALUE:
        return CoreElement.fromAttributeParameterValue(((com.esri.arcgisruntime.tasks.networkanalysis.AttributeParameterValue) value).getInternal());
      case COSTATTRIBUTE:
        return CoreElement.fromCostAttribute(((com.esri.arcgisruntime.tasks.networkanalysis.CostAttribute) value).getInternal());
      case DICTIONARYSYMBOLSTYLECONFIGURATION:
        return CoreElement.fromDictionarySymbolStyleConfiguration(((com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration) value).getInternal());
      case ESTIMATETILECACHESIZERESULT:
        return CoreElement.fromEstimateTileCacheSizeResult(((com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeResult) value).getInternal());
      case GEODATABASEDELTAINFO:
        return CoreElement.fromGeodatabaseDeltaInfo(((com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo) value).getInternal());
      case GEOMETRICEFFECT:
        return CoreElement.fromGeometricEffect(((com.esri.arcgisruntime.symbology.GeometricEffect) value).getInternal());
      case GEOPROCESSINGPARAMETER:
        return CoreElement.fromGeoprocessingParameter(((com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter) value).getInternal());
      case HORIZONTALVERTICALTRANSFORMATIONSTEP:
        return CoreElement.fromHorizontalVerticalTransformationStep(((com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep) value).getInternal());
      case IDINFO:
        return CoreElement.fromIdInfo(((com.esri.arcgisruntime.arcgisservices.IdInfo) value).getInternal());
      case LABELSTACKSEPARATOR:
        return CoreElement.fromLabelStackSeparator(((com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator) value).getInternal());
      case LEVELOFDETAIL:
        return CoreElement.fromLevelOfDetail(((com.esri.arcgisruntime.arcgisservices.LevelOfDetail) value).getInternal());
      case LICENSEINFO:
        return CoreElement.fromLicenseInfo(((com.esri.arcgisruntime.LicenseInfo) value).getInternal());
      case NMEASATELLITEINFO:
        return CoreElement.fromNMEASatelliteInfo(((com.esri.arcgisruntime.location.NmeaSatelliteInfo) value).getInternal());
      case OFFLINECAPABILITY:
        return CoreElement.fromOfflineCapability(((com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability) value).getInternal());
      case OFFLINEMAPUPDATESINFO:
        return CoreElement.fromOfflineMapUpdatesInfo(((com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo) value).getInternal());
      case OGCFEATURECOLLECTIONINFO:
        return CoreElement.fromOGCFeatureCollectionInfo(((com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo) value).getInternal());
      case RELATIONSHIPINFO:
        return CoreElement.fromRelationshipInfo(((com.esri.arcgisruntime.arcgisservices.RelationshipInfo) value).getInternal());
      case RENDERINGRULEINFO:
        return CoreElement.fromRenderingRuleInfo(((com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo) value).getInternal());
      case RESTRICTIONATTRIBUTE:
        return CoreElement.fromRestrictionAttribute(((com.esri.arcgisruntime.tasks.networkanalysis.RestrictionAttribute) value).getInternal());
      case STATISTICRECORD:
        return CoreElement.fromStatisticRecord(((com.esri.arcgisruntime.data.StatisticRecord) value).getInternal());
      case SUGGESTRESULT:
        return CoreElement.fromSuggestResult(((com.esri.arcgisruntime.tasks.geocode.SuggestResult) value).getInternal());
      case SYMBOLLAYER:
        return CoreElement.fromSymbolLayer(((com.esri.arcgisruntime.symbology.SymbolLayer) value).getInternal());
      case SYMBOLSTYLESEARCHPARAMETERS:
        return CoreElement.fromSymbolStyleSearchParameters(((com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters) value).getInternal());
      case UTILITYCATEGORY:
        return CoreElement.fromUtilityCategory(((com.esri.arcgisruntime.utilitynetworks.UtilityCategory) value).getInternal());
      default:
        throw new UnsupportedOperationException("Not implemented " + elementType);
    }
  }

  public static ElementType toElementType(Class<?> clazz) {
    if (clazz == String.class) {
      return ElementType.STRING;
    }
    if (clazz == Boolean.class) {
      return ElementType.BOOL;
    }
    if (clazz == Double.class) {
      return ElementType.FLOAT64;
    }
    if (clazz == Float.class) {
      return ElementType.FLOAT32;
    }
    if (clazz == Long.class) {
      return ElementType.INT64;
    }
    if (clazz == Integer.class) {
      return ElementType.INT32;
    }
    if (clazz == Short.class) {
      return ElementType.INT16;
    }
    if (java.util.Calendar.class.isAssignableFrom(clazz)) {
      return ElementType.DATETIME;
    }
    if (clazz == java.util.UUID.class) {
      return ElementType.GUID;
    }
    if (com.esri.arcgisruntime.geoanalysis.Analysis.class.isAssignableFrom(clazz)) {
      return ElementType.ANALYSIS;
    }
    if (com.esri.arcgisruntime.mapping.view.AnalysisOverlay.class.isAssignableFrom(clazz)) {
      return ElementType.ANALYSISOVERLAY;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.AttributeParameterValue.class.isAssignableFrom(clazz)) {
      return ElementType.ATTRIBUTEPARAMETERVALUE;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.CostAttribute.class.isAssignableFrom(clazz)) {
      return ElementType.COSTATTRIBUTE;
    }
    if (com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration.class.isAssignableFrom(clazz)) {
      return ElementType.DICTIONARYSYMBOLSTYLECONFIGURATION;
    }
    if (com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeResult.class.isAssignableFrom(clazz)) {
      return ElementType.ESTIMATETILECACHESIZERESULT;
    }
    if (com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo.class.isAssignableFrom(clazz)) {
      return ElementType.GEODATABASEDELTAINFO;
    }
    if (com.esri.arcgisruntime.symbology.GeometricEffect.class.isAssignableFrom(clazz)) {
      return ElementType.GEOMETRICEFFECT;
    }
    if (com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter.class.isAssignableFrom(clazz)) {
      return ElementType.GEOPROCESSINGPARAMETER;
    }
    if (com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep.class.isAssignableFrom(clazz)) {
      return ElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP;
    }
    if (com.esri.arcgisruntime.arcgisservices.IdInfo.class.isAssignableFrom(clazz)) {
      return ElementType.IDINFO;
    }
    if (com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator.class.isAssignableFrom(clazz)) {
      return ElementType.LABELSTACKSEPARATOR;
    }
    if (com.esri.arcgisruntime.arcgisservices.LevelOfDetail.class.isAssignableFrom(clazz)) {
      return ElementType.LEVELOFDETAIL;
    }
    if (com.esri.arcgisruntime.LicenseInfo.class.isAssignableFrom(clazz)) {
      return ElementType.LICENSEINFO;
    }
    if (com.esri.arcgisruntime.location.NmeaSatelliteInfo.class.isAssignableFrom(clazz)) {
      return ElementType.NMEASATELLITEINFO;
    }
    if (com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability.class.isAssignableFrom(clazz)) {
      return ElementType.OFFLINECAPABILITY;
    }
    if (com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo.class.isAssignableFrom(clazz)) {
      return ElementType.OFFLINEMAPUPDATESINFO;
    }
    if (com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo.class.isAssignableFrom(clazz)) {
      return ElementType.OGCFEATURECOLLECTIONINFO;
    }
    if (com.esri.arcgisruntime.arcgisservices.RelationshipInfo.class.isAssignableFrom(clazz)) {
      return ElementType.RELATIONSHIPINFO;
    }
    if (com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo.class.isAssignableFrom(clazz)) {
      return ElementType.RENDERINGRULEINFO;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.RestrictionAttribute.class.isAssignableFrom(clazz)) {
      return ElementType.RESTRICTIONATTRIBUTE;
    }
    if (com.esri.arcgisruntime.data.CodedValueDescription.class.isAssignableFrom(clazz)) {
      return ElementType.CODEDVALUEDESCRIPTION;
    }
    if (com.esri.arcgisruntime.internal.location.indoors.WifiScanEntry.class.isAssignableFrom(clazz)) {
      return ElementType.WIFIREADING;
    }
    if (com.esri.arcgisruntime.data.StatisticRecord.class.isAssignableFrom(clazz)) {
      return ElementType.STATISTICRECORD;
    }
    if (com.esri.arcgisruntime.tasks.geocode.SuggestResult.class.isAssignableFrom(clazz)) {
      return ElementType.SUGGESTRESULT;
    }
    if (com.esri.arcgisruntime.symbology.SymbolLayer.class.isAssignableFrom(clazz)) {
      return ElementType.SYMBOLLAYER;
    }
    if (com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters.class.isAssignableFrom(clazz)) {
      return ElementType.SYMBOLSTYLESEARCHPARAMETERS;
    }
    if (com.esri.arcgisruntime.utilitynetworks.UtilityCategory.class.isAssignableFrom(clazz)) {
      return ElementType.UTILITYCATEGORY;
    }
    throw new UnsupportedOperationException("Not implemented " + clazz.getName());
  }

  public static CoreElement toElement(Object value) {
    return value == null ? null : createElement(value, toElementType(value.getClass()));
  }

  public static CoreElement toCoreElement(Object value) {
    return value == null ? null : createElement(value, toElementType(value.getClass()));
  }

  public static CoreElement createElement(Object value) {
    return value == null ? null : createElement(value, toElementType(value.getClass()));
  }

  public static CoreElement convert(Object value) {
    return value == null ? null : createElement(value, toElementType(value.getClass()));
  }

  public static <T> CoreArray toCoreArray(Iterable<T> values, Class<T> clazz) {
    ElementType elementType = toElementType(clazz);
    CoreArray array = new CoreArray(elementType);
    if (values != null) {
      for (T value : values) {
        CoreElement element = createElement(value, elementType);
        array.addElement(element);
        element.dispose();
      }
    }
    return array;
  }

  public static <T> CoreArray createArray(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray createTypedArray(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray toArray(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray toCoreCollection(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray toNativeArray(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray toCoreList(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray toNativeList(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray createList(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray toCoreVector(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray createVector(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray toVector(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray toInternal(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <K, V> CoreDictionary createDictionary(java.util.Map<K, V> map, Class<K> keyClass, Class<V> valueClass) {
    ElementType keyType = toElementType(keyClass);
    ElementType valueType = toElementType(valueClass);
    CoreDictionary dictionary = new CoreDictionary(keyType, valueType);
    if (map != null) {
      for (java.util.Map.Entry<K, V> entry : map.entrySet()) {
        dictionary.insert(createElement(entry.getKey(), keyType), createElement(entry.getValue(), valueType));
      }
    }
    return dictionary;
  }

  public static <K, V> CoreDictionary convertToCoreDictionary(java.util.Map<K, V> map, Class<K> keyClass, Class<V> valueClass) {
    return createDictionary(map, keyClass, valueClass);
  }

  public static <K, V> CoreDictionary fromMap(java.util.Map<K, V> map, Class<K> keyClass, Class<V> valueClass) {
    return createDictionary(map, keyClass, valueClass);
  }

  public static <K, V> CoreDictionary toNativeMap(java.util.Map<K, V> map, Class<K> keyClass, Class<V> valueClass) {
    return createDictionary(map, keyClass, valueClass);
  }

  public static <K, V> java.util.Map<K, V> createMap(CoreDictionary dictionary) {
    if (dictionary == null) {
      return null;
    }
    java.util.Map<K, V> map = new java.util.LinkedHashMap<>();
    CoreArray keys = dictionary.getKeys();
    for (long i = 0; i < keys.getSize(); i++) {
      CoreElement key = keys.at(i);
      map.put(fromElement(key), fromElement(dictionary.get(key)));
    }
    return map;
  }

}
