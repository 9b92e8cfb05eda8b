/*
 * Moves values between the native core's typed CoreElement wrappers and Java objects, in both
 * directions. fromElement reads an element's object type and returns the matching boxed scalar,
 * Calendar, UUID, map, list or public API object. createElement takes a Java value plus the
 * ElementType to store it as, and wraps that value or its internal handle. toElementType links the
 * two by choosing an ElementType from a Java class through an ordered chain of checks; toElement,
 * toCoreArray, createDictionary and toCoreGeoElementVector build on it for single values,
 * collections and maps. createMap calls fromElement for keys and values, and fromElement calls
 * createMap for dictionaries, so nested dictionaries convert recursively; no member keeps state
 * between calls.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.*;

/**
 * Converts between core elements (arrays, dictionaries) and Java values and public objects.
 */
public final class ElementFactory {

  /**
   * Private and empty so code outside the class cannot create an instance; every member is reached
   * statically.
   */
  private ElementFactory() {
  }

  /**
   * Returns the Java form of a core element, or null for a null element. The switch on
   * getObjectType picks one conversion per type. The result is cast to T without a runtime check,
   * so a caller that stores it as the wrong type gets a ClassCastException at its own assignment,
   * not inside this method. Types with no case throw UnsupportedOperationException naming the
   * type. The three subclass-dispatch cases further down return null when the core object matches
   * none of their listed subclasses.
   */
  @SuppressWarnings("unchecked")
  public static <T> T fromElement(CoreElement element) {
    // Checked first because the switch calls getObjectType on the element; a null element
    // therefore yields null whatever T the caller expects.
    if (element == null) {
      return null;
    }
    // Each case pairs an object type with its own getter and public factory. When adding a type,
    // keep all three in step, and add the reverse case in createElement and a class check in
    // toElementType if Java values of that type must also be sent to the core.
    switch (element.getObjectType()) {
      case STRING:
        return (T) (Object) element.getString();
      // The cast through Object lets a boxed scalar be returned as the generic T. A caller that
      // asks for the matching boxed class gets the value; one that asks for another class fails
      // where it assigns the result.
      case BOOL:
        return (T) (Object) element.getBool();
      // toElementType maps Double to FLOAT64 and Float to FLOAT32, so these two cases are the
      // reverse of that mapping and keep the two widths apart.
      case FLOAT64:
        return (T) (Object) element.getFloat64();
      case FLOAT32:
        return (T) (Object) element.getFloat32();
      // The signed widths pair with toElementType as INT64 to Long, INT32 to Integer and INT16 to
      // Short. INT8 has no class there and no case in createElement, so it converts only from the
      // core to Java.
      case INT64:
        return (T) (Object) element.getInt64();
      case INT32:
        return (T) (Object) element.getInt32();
      case INT16:
        return (T) (Object) element.getInt16();
      case INT8:
        return (T) (Object) element.getInt8();
      // The unsigned widths are read here, but they have no case in createElement and no class in
      // toElementType, so they too travel only from the core to Java. The boxed class returned is
      // whatever each getter's return type boxes to.
      case UINT8:
        return (T) (Object) element.getUInt8();
      case UINT16:
        return (T) (Object) element.getUInt16();
      case UINT32:
        return (T) (Object) element.getUInt32();
      case UINT64:
        return (T) (Object) element.getUInt64();
      // The core date-time becomes a Calendar through CoreConverter. The DATETIME case in
      // createElement goes back through getTimeInMillis, so on the way to the core only the
      // instant is carried, not the Calendar's time zone.
      case DATETIME:
        return (T) CoreConverter.toCalendar(element.getDateTime());
      // Converted through text: the core GUID's toString is parsed by UUID.fromString, which
      // throws IllegalArgumentException if the text is not in UUID form. createElement builds the
      // CoreGUID back from the UUID's toString.
      case GUID:
        return (T) java.util.UUID.fromString(element.getGUID().toString());
      // Returned as the getter gives it. BUFFER has no case in createElement, so buffers only come
      // out of the core.
      case BUFFER:
        return (T) element.getBuffer();
      // Recurses through createMap, which runs fromElement on every key and value; a dictionary
      // holding dictionaries thus becomes nested Java maps, each in the order the core lists its
      // keys.
      case DICTIONARY:
        return (T) createMap(element.getDictionary());
      // Lists come from ListConverter.toList. createElement has no ARRAY case, so Java collections
      // go to the core through toCoreArray and its other names instead.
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
      // The core error becomes an ArcGISRuntimeException object that is returned as a value, not
      // thrown, so the caller decides whether to throw it. ERROR has no reverse case in
      // createElement.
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
      case ATTACHMENT:
        return (T) com.esri.arcgisruntime.data.Attachment.createFromInternal(element.getAttachment());
      case BOOKMARK:
        return (T) com.esri.arcgisruntime.mapping.Bookmark.createFromInternal(element.getBookmark());
      case CODEDVALUE:
        return (T) com.esri.arcgisruntime.data.CodedValue.createFromInternal(element.getCodedValue());
      case CLOSESTFACILITYRESULT:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult.createFromInternal(element.getClosestFacilityResult());
      case CLOSESTFACILITYROUTE:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityRoute.createFromInternal(element.getClosestFacilityRoute());
      case DIRECTIONEVENT:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.DirectionEvent.createFromInternal(element.getDirectionEvent());
      case DIRECTIONMANEUVER:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuver.createFromInternal(element.getDirectionManeuver());
      case DIRECTIONMESSAGE:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessage.createFromInternal(element.getDirectionMessage());
      case EDITRESULT:
        return (T) com.esri.arcgisruntime.data.EditResult.createFromInternal(element.getEditResult());
      case FACILITY:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.Facility.createFromInternal(element.getFacility());
      case FEATUREEDITRESULT:
        return (T) com.esri.arcgisruntime.data.FeatureEditResult.createFromInternal(element.getFeatureEditResult());
      case FEATURETEMPLATE:
        return (T) com.esri.arcgisruntime.data.FeatureTemplate.createFromInternal(element.getFeatureTemplate());
      case FEATURETYPE:
        return (T) com.esri.arcgisruntime.data.FeatureType.createFromInternal(element.getFeatureType());
      case FIELD:
        return (T) com.esri.arcgisruntime.data.Field.createFromInternal(element.getField());
      // Goes through CoreConverter.toGeometry rather than a factory on one class, so which
      // geometry class comes back is decided by that helper. The reverse case in createElement
      // accepts any Geometry and passes its internal handle.
      case GEOMETRY:
        return (T) CoreConverter.toGeometry(element.getGeometry());
      case INCIDENT:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.Incident.createFromInternal(element.getIncident());
      case KMLGEOMETRY:
        return (T) com.esri.arcgisruntime.ogc.kml.KmlGeometry.createFromInternal(element.getKMLGeometry());
      case LABELINGINFO:
        return (T) com.esri.arcgisruntime.arcgisservices.LabelingInfo.createFromInternal(element.getLabelingInfo());
      case LEGENDINFO:
        return (T) com.esri.arcgisruntime.layers.LegendInfo.createFromInternal(element.getLegendInfo());
      case POINTBARRIER:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.PointBarrier.createFromInternal(element.getPointBarrier());
      case POLYGONBARRIER:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.PolygonBarrier.createFromInternal(element.getPolygonBarrier());
      case POLYLINEBARRIER:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.PolylineBarrier.createFromInternal(element.getPolylineBarrier());
      case POPUPFIELD:
        return (T) com.esri.arcgisruntime.mapping.popup.PopupField.createFromInternal(element.getPopupField());
      case POPUPMEDIA:
        return (T) com.esri.arcgisruntime.mapping.popup.PopupMedia.createFromInternal(element.getPopupMedia());
      case PORTAL:
        return (T) com.esri.arcgisruntime.portal.Portal.createFromInternal(element.getPortal());
      // Read through CoreConverter.toItem, while the reverse case in createElement casts the value
      // to PortalItem and passes its internal handle.
      case PORTALITEM:
        return (T) CoreConverter.toItem(element.getPortalItem());
      case ROUTE:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.Route.createFromInternal(element.getRoute());
      case ROUTERESULT:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.RouteResult.createFromInternal(element.getRouteResult());
      case SERVICEAREAFACILITY:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaFacility.createFromInternal(element.getServiceAreaFacility());
      case SERVICEAREAPOLYGON:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygon.createFromInternal(element.getServiceAreaPolygon());
      case SERVICEAREAPOLYLINE:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolyline.createFromInternal(element.getServiceAreaPolyline());
      case SERVICEAREARESULT:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult.createFromInternal(element.getServiceAreaResult());
      case STOP:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.Stop.createFromInternal(element.getStop());
      // Symbols, like geometries, are built by a CoreConverter helper rather than one class's
      // factory; createElement takes any Symbol back the other way.
      case SYMBOL:
        return (T) CoreConverter.toSymbol(element.getSymbol());
      case SYMBOLSTYLE:
        return (T) com.esri.arcgisruntime.symbology.SymbolStyle.createFromInternal(element.getSymbolStyle());
      case SYMBOLSTYLESEARCHRESULT:
        return (T) com.esri.arcgisruntime.symbology.SymbolStyleSearchResult.createFromInternal(element.getSymbolStyleSearchResult());
      case SYNCGEODATABASEPARAMETERS:
        return (T) com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.createFromInternal(element.getSyncGeodatabaseParameters());
      case SYNCLAYEROPTION:
        return (T) com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption.createFromInternal(element.getSyncLayerOption());
      case SYNCLAYERRESULT:
        return (T) com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult.createFromInternal(element.getSyncLayerResult());
      case TILECACHE:
        return (T) com.esri.arcgisruntime.data.TileCache.createFromInternal(element.getTileCache());
      case TRAVELMODE:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.TravelMode.createFromInternal(element.getTravelMode());
      case GEOPROCESSINGPARAMETERINFO:
        return (T) com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo.createFromInternal(element.getGeoprocessingParameterInfo());
      case GEOPROCESSINGPARAMETERS:
        return (T) com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.createFromInternal(element.getGeoprocessingParameters());
      case WMTSLAYERINFO:
        return (T) com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo.createFromInternal(element.getWMTSLayerInfo());
      case WMTSTILEMATRIXSET:
        return (T) com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet.createFromInternal(element.getWMTSTileMatrixSet());
      case LABELDEFINITION:
        return (T) com.esri.arcgisruntime.arcgisservices.LabelDefinition.createFromInternal(element.getLabelDefinition());
      case STATISTICDEFINITION:
        return (T) com.esri.arcgisruntime.data.StatisticDefinition.createFromInternal(element.getStatisticDefinition());
      case PREPLANNEDMAPAREA:
        return (T) com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea.createFromInternal(element.getPreplannedMapArea());
      case WMSLAYERINFO:
        return (T) com.esri.arcgisruntime.ogc.wms.WmsLayerInfo.createFromInternal(element.getWMSLayerInfo());
      case SPATIALREFERENCE:
        return (T) com.esri.arcgisruntime.geometry.SpatialReference.createFromInternal(element.getSpatialReference());
      case WMSSUBLAYER:
        return (T) com.esri.arcgisruntime.layers.WmsSublayer.createFromInternal(element.getWMSSublayer());
      case VECTORTILECACHE:
        return (T) com.esri.arcgisruntime.data.VectorTileCache.createFromInternal(element.getVectorTileCache());
      case ITEMRESOURCECACHE:
        return (T) com.esri.arcgisruntime.mapping.ItemResourceCache.createFromInternal(element.getItemResourceCache());
      case VECTORMARKERSYMBOLELEMENT:
        return (T) com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement.createFromInternal(element.getVectorMarkerSymbolElement());
      case FEATURESUBTYPE:
        return (T) com.esri.arcgisruntime.data.FeatureSubtype.createFromInternal(element.getFeatureSubtype());
      case WFSLAYERINFO:
        return (T) com.esri.arcgisruntime.ogc.wfs.WfsLayerInfo.createFromInternal(element.getWFSLayerInfo());
      case QUERYPARAMETERS:
        return (T) com.esri.arcgisruntime.data.QueryParameters.createFromInternal(element.getQueryParameters());
      case ANNOTATIONSUBLAYER:
        return (T) com.esri.arcgisruntime.layers.AnnotationSublayer.createFromInternal(element.getAnnotationSublayer());
      case OFFLINEMAPSYNCPARAMETERS:
        return (T) com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters.createFromInternal(element.getOfflineMapSyncParameters());
      case IMAGEFRAME:
        return (T) com.esri.arcgisruntime.mapping.view.ImageFrame.createFromInternal(element.getImageFrame());
      case IMAGEOVERLAY:
        return (T) com.esri.arcgisruntime.mapping.view.ImageOverlay.createFromInternal(element.getImageOverlay());
      case DATUMTRANSFORMATION:
        return (T) com.esri.arcgisruntime.geometry.DatumTransformation.createFromInternal(element.getDatumTransformation());
      case ENCDATASET:
        return (T) com.esri.arcgisruntime.hydrography.EncDataset.createFromInternal(element.getENCDataset());
      case POPUPEXPRESSION:
        return (T) com.esri.arcgisruntime.mapping.popup.PopupExpression.createFromInternal(element.getPopupExpression());
      case UTILITYASSETTYPE:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityAssetType.createFromInternal(element.getUtilityAssetType());
      case UTILITYASSETGROUP:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityAssetGroup.createFromInternal(element.getUtilityAssetGroup());
      case UTILITYPROPAGATOR:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityPropagator.createFromInternal(element.getUtilityPropagator());
      case UTILITYTRACEFUNCTIONBARRIER:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionBarrier.createFromInternal(element.getUtilityTraceFunctionBarrier());
      case UTILITYTRACEFUNCTION:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunction.createFromInternal(element.getUtilityTraceFunction());
      case LOCALFEATUREEDIT:
        return (T) com.esri.arcgisruntime.data.LocalFeatureEdit.createFromInternal(element.getLocalFeatureEdit());
      case FLOORFACILITY:
        return (T) com.esri.arcgisruntime.mapping.floor.FloorFacility.createFromInternal(element.getFloorFacility());
      case FLOORLEVEL:
        return (T) com.esri.arcgisruntime.mapping.floor.FloorLevel.createFromInternal(element.getFloorLevel());
      case FLOORSITE:
        return (T) com.esri.arcgisruntime.mapping.floor.FloorSite.createFromInternal(element.getFloorSite());
      case LOCALFEATUREEDITSRESULT:
        return (T) com.esri.arcgisruntime.data.LocalFeatureEditsResult.createFromInternal(element.getLocalFeatureEditsResult());
      case SCALERANGEDISPLAYFILTER:
        return (T) com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter.createFromInternal(element.getScaleRangeDisplayFilter());
      case CONTINGENCY:
        return (T) com.esri.arcgisruntime.data.Contingency.createFromInternal(element.getContingency());
      case CONTINGENCYCONSTRAINTVIOLATION:
        return (T) com.esri.arcgisruntime.data.ContingencyConstraintViolation.createFromInternal(element.getContingencyConstraintViolation());
      case FIELDGROUP:
        return (T) com.esri.arcgisruntime.data.FieldGroup.createFromInternal(element.getFieldGroup());
      case ARCADEEVALUATIONRESULT:
        return (T) com.esri.arcgisruntime.arcade.ArcadeEvaluationResult.createFromInternal(element.getArcadeEvaluationResult());
      case FIELDDESCRIPTION:
        return (T) com.esri.arcgisruntime.data.FieldDescription.createFromInternal(element.getFieldDescription());
      case CODEDVALUEDESCRIPTION:
        return (T) com.esri.arcgisruntime.data.CodedValueDescription.createFromInternal(element.getCodedValueDescription());
      case ARCGISFEATURE:
        return (T) com.esri.arcgisruntime.data.ArcGISFeature.createFromInternal(element.getArcGISFeature());
      case CLOSESTFACILITYPARAMETERS:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters.createFromInternal(element.getClosestFacilityParameters());
      // FEATURE, JOB and DOMAIN all call an overload of CoreConverter.convert, which Java picks at
      // compile time from each getter's return type. ARCGISFEATURE, further up, uses
      // ArcGISFeature's own factory instead.
      case FEATURE:
        return (T) CoreConverter.convert(element.getFeature());
      // Five table kinds (collection, plain, geodatabase, ArcGIS and service) go through
      // CoreConverter.toFeatureTable. The GeoPackage, WFS and OGC collection tables further down
      // use their own factories instead.
      case FEATURECOLLECTIONTABLE:
        return (T) CoreConverter.toFeatureTable(element.getFeatureCollectionTable());
      case FEATUREQUERYRESULT:
        return (T) com.esri.arcgisruntime.data.FeatureQueryResult.createFromInternal(element.getFeatureQueryResult());
      case FEATURETABLE:
        return (T) CoreConverter.toFeatureTable(element.getFeatureTable());
      case GEODATABASE:
        return (T) com.esri.arcgisruntime.data.Geodatabase.createFromInternal(element.getGeodatabase());
      case GEODATABASEFEATURETABLE:
        return (T) CoreConverter.toFeatureTable(element.getGeodatabaseFeatureTable());
      case GEOPROCESSINGFEATURESET:
        return (T) com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet.createFromInternal(element.getGeoprocessingFeatureSet());
      case GRAPHIC:
        return (T) com.esri.arcgisruntime.mapping.view.Graphic.createFromInternal(element.getGraphic());
      case GRAPHICSOVERLAY:
        return (T) com.esri.arcgisruntime.mapping.view.GraphicsOverlay.createFromInternal(element.getGraphicsOverlay());
      case IDENTIFYGRAPHICSOVERLAYRESULT:
        return (T) com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult.createFromInternal(element.getIdentifyGraphicsOverlayResult());
      case IDENTIFYLAYERRESULT:
        return (T) com.esri.arcgisruntime.mapping.view.IdentifyLayerResult.createFromInternal(element.getIdentifyLayerResult());
      case JOB:
        return (T) CoreConverter.convert(element.getJob());
      case LAYER:
        return (T) CoreConverter.toLayer(element.getLayer());
      case POPUP:
        return (T) com.esri.arcgisruntime.mapping.popup.Popup.createFromInternal(element.getPopup());
      case ROUTEPARAMETERS:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters.createFromInternal(element.getRouteParameters());
      case SERVICEAREAPARAMETERS:
        return (T) com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters.createFromInternal(element.getServiceAreaParameters());
      case ARCGISFEATURETABLE:
        return (T) CoreConverter.toFeatureTable(element.getArcGISFeatureTable());
      case RELATEDFEATUREQUERYRESULT:
        return (T) com.esri.arcgisruntime.data.RelatedFeatureQueryResult.createFromInternal(element.getRelatedFeatureQueryResult());
      case SERVICEFEATURETABLE:
        return (T) CoreConverter.toFeatureTable(element.getServiceFeatureTable());
      case GEOPACKAGEFEATURETABLE:
        return (T) com.esri.arcgisruntime.data.GeoPackageFeatureTable.createFromInternal(element.getGeoPackageFeatureTable());
      case GEOPACKAGERASTER:
        return (T) com.esri.arcgisruntime.raster.GeoPackageRaster.createFromInternal(element.getGeoPackageRaster());
      case WMSFEATURE:
        return (T) com.esri.arcgisruntime.ogc.wms.WmsFeature.createFromInternal(element.getWMSFeature());
      case WFSFEATURETABLE:
        return (T) com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable.createFromInternal(element.getWFSFeatureTable());
      case OGCFEATURECOLLECTIONTABLE:
        return (T) com.esri.arcgisruntime.data.OgcFeatureCollectionTable.createFromInternal(element.getOGCFeatureCollectionTable());
      case ENCFEATURE:
        return (T) com.esri.arcgisruntime.hydrography.EncFeature.createFromInternal(element.getENCFeature());
      case UTILITYELEMENT:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityElement.createFromInternal(element.getUtilityElement());
      case UTILITYTIER:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityTier.createFromInternal(element.getUtilityTier());
      case UTILITYTIERGROUP:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityTierGroup.createFromInternal(element.getUtilityTierGroup());
      case SUBTYPESUBLAYER:
        return (T) com.esri.arcgisruntime.layers.SubtypeSublayer.createFromInternal(element.getSubtypeSublayer());
      case UTILITYASSOCIATION:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityAssociation.createFromInternal(element.getUtilityAssociation());
      case RALDETOR:
        return (T) com.esri.arcgisruntime.alvevex.Raldetor.createFromInternal(element.getRaldetor());
      // Nested public types such as Job.Message, QueryParameters.OrderBy, Location, TileMatrix,
      // ClassBreak, Range and UniqueValue have their own factories. Of these, only OrderBy and
      // UniqueValue also have a reverse case in createElement.
      case JOBMESSAGE:
        return (T) com.esri.arcgisruntime.concurrent.Job.Message.createFromInternal(element.getJobMessage());
      case ORDERBY:
        return (T) com.esri.arcgisruntime.data.QueryParameters.OrderBy.createFromInternal(element.getOrderBy());
      case LOCATION:
        return (T) com.esri.arcgisruntime.location.LocationDataSource.Location.createFromInternal(element.getLocation());
      // Maps and scenes only come out of the core: there is no MAP or SCENE case in createElement
      // and no class check for them in toElementType.
      case MAP:
        return (T) com.esri.arcgisruntime.mapping.ArcGISMap.createFromInternal(element.getMap());
      case SCENE:
        return (T) com.esri.arcgisruntime.mapping.ArcGISScene.createFromInternal(element.getScene());
      case WMTSTILEMATRIX:
        return (T) com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet.TileMatrix.createFromInternal(element.getWMTSTileMatrix());
      case CLASSBREAK:
        return (T) com.esri.arcgisruntime.symbology.ClassBreaksRenderer.ClassBreak.createFromInternal(element.getClassBreak());
      case DISTANCESYMBOLRANGE:
        return (T) com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol.Range.createFromInternal(element.getDistanceSymbolRange());
      case UNIQUEVALUE:
        return (T) com.esri.arcgisruntime.symbology.UniqueValueRenderer.UniqueValue.createFromInternal(element.getUniqueValue());
      // Unlike the cases around it, this one calls wrapInternal rather than createFromInternal, so
      // that method is where to look when changing how this type is wrapped.
      case SOLDANIA:
        return (T) com.esri.arcgisruntime.utilitynetworks.SoldaNia.wrapInternal(element.getSoldaNia());
      case GEOCODERESULT:
        return (T) com.esri.arcgisruntime.tasks.geocode.GeocodeResult.createFromInternal(element.getGeocodeResult());
      case LOCATORATTRIBUTE:
        return (T) com.esri.arcgisruntime.tasks.geocode.LocatorAttribute.createFromInternal(element.getLocatorAttribute());
      // A general display filter goes through CoreConverter.toDisplayFilter, while elements tagged
      // SCALERANGEDISPLAYFILTER use ScaleRangeDisplayFilter's own factory.
      case DISPLAYFILTER:
        return (T) CoreConverter.toDisplayFilter(element.getDisplayFilter());
      case KMLNODE:
        return (T) CoreConverter.toKmlNode(element.getKMLNode());
      case DOMAIN:
        return (T) CoreConverter.convert(element.getDomain());
      // Returns the wrapper for the first subclass that matches. A popup element of any other
      // class falls through to null rather than reaching the default throw.
      case POPUPELEMENT: {
        // the core hands out the popup element's own subclass
        CorePopupElement popupElement = element.getPopupElement();
        if (popupElement instanceof CoreAttachmentsPopupElement) {
          return (T) com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement.createFromInternal((CoreAttachmentsPopupElement) popupElement);
        }
        if (popupElement instanceof CoreExpressionPopupElement) {
          return (T) com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement.createFromInternal((CoreExpressionPopupElement) popupElement);
        }
        if (popupElement instanceof CoreFieldsPopupElement) {
          return (T) com.esri.arcgisruntime.mapping.popup.FieldsPopupElement.createFromInternal((CoreFieldsPopupElement) popupElement);
        }
        if (popupElement instanceof CoreMediaPopupElement) {
          return (T) com.esri.arcgisruntime.mapping.popup.MediaPopupElement.createFromInternal((CoreMediaPopupElement) popupElement);
        }
        if (popupElement instanceof CoreTextPopupElement) {
          return (T) com.esri.arcgisruntime.mapping.popup.TextPopupElement.createFromInternal((CoreTextPopupElement) popupElement);
        }
        // A null here means an unknown subclass, which a caller cannot tell apart from the null
        // returned for a null element.
        return null;
      }
      case STATISTICSQUERYPARAMETERS:
        return (T) com.esri.arcgisruntime.data.StatisticsQueryParameters.createFromInternal(element.getStatisticsQueryParameters());
      case STATISTICSQUERYRESULT:
        return (T) com.esri.arcgisruntime.data.StatisticsQueryResult.createFromInternal(element.getStatisticsQueryResult());
      case TRANSPORTATIONNETWORKDATASET:
        return (T) com.esri.arcgisruntime.data.TransportationNetworkDataset.createFromInternal(element.getTransportationNetworkDataset());
      case GEOGRAPHICTRANSFORMATIONSTEP:
        return (T) com.esri.arcgisruntime.geometry.GeographicTransformationStep.createFromInternal(element.getGeographicTransformationStep());
      case POPUPEXPRESSIONEVALUATION:
        return (T) com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation.createFromInternal(element.getPopupExpressionEvaluation());
      case POPUPRELATEDFEATURESSORTORDER:
        return (T) com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder.createFromInternal(element.getPopupRelatedFeaturesSortOrder());
      case GENERATEGEODATABASEPARAMETERS:
        return (T) com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.createFromInternal(element.getGenerateGeodatabaseParameters());
      case GENERATELAYEROPTION:
        return (T) com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption.createFromInternal(element.getGenerateLayerOption());
      case DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS:
        return (T) com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters.createFromInternal(element.getDownloadPreplannedOfflineMapParameters());
      case GENERATEOFFLINEMAPPARAMETEROVERRIDES:
        return (T) com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides.createFromInternal(element.getGenerateOfflineMapParameterOverrides());
      case GENERATEOFFLINEMAPPARAMETERS:
        return (T) com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.createFromInternal(element.getGenerateOfflineMapParameters());
      case OFFLINEMAPCAPABILITIES:
        return (T) com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities.createFromInternal(element.getOfflineMapCapabilities());
      case OFFLINEMAPPARAMETERSKEY:
        return (T) com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey.createFromInternal(element.getOfflineMapParametersKey());
      case OFFLINEMAPSYNCLAYERRESULT:
        return (T) com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult.createFromInternal(element.getOfflineMapSyncLayerResult());
      case EXPORTTILECACHEPARAMETERS:
        return (T) com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters.createFromInternal(element.getExportTileCacheParameters());
      case EXPORTVECTORTILESPARAMETERS:
        return (T) com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters.createFromInternal(element.getExportVectorTilesParameters());
      case UTILITYDOMAINNETWORK:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityDomainNetwork.createFromInternal(element.getUtilityDomainNetwork());
      case UTILITYFUNCTIONTRACERESULT:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult.createFromInternal(element.getUtilityFunctionTraceResult());
      case UTILITYGEOMETRYTRACERESULT:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult.createFromInternal(element.getUtilityGeometryTraceResult());
      case UTILITYNAMEDTRACECONFIGURATION:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration.createFromInternal(element.getUtilityNamedTraceConfiguration());
      case UTILITYTERMINALCONFIGURATION:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfiguration.createFromInternal(element.getUtilityTerminalConfiguration());
      case UTILITYTRACEFUNCTIONOUTPUT:
        return (T) com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionOutput.createFromInternal(element.getUtilityTraceFunctionOutput());
      // Same dispatch as for popup elements: element, function and geometry trace results each get
      // their own wrapper. Elements tagged with the specific UTILITYFUNCTIONTRACERESULT or
      // UTILITYGEOMETRYTRACERESULT types reach the same factories through their own cases above.
      case UTILITYTRACERESULT: {
        // the core hands out the trace result's own subclass
        CoreUtilityTraceResult traceResult = element.getUtilityTraceResult();
        if (traceResult instanceof CoreUtilityElementTraceResult) {
          return (T) com.esri.arcgisruntime.utilitynetworks.UtilityElementTraceResult.createFromInternal((CoreUtilityElementTraceResult) traceResult);
        }
        if (traceResult instanceof CoreUtilityFunctionTraceResult) {
          return (T) com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult.createFromInternal((CoreUtilityFunctionTraceResult) traceResult);
        }
        if (traceResult instanceof CoreUtilityGeometryTraceResult) {
          return (T) com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult.createFromInternal((CoreUtilityGeometryTraceResult) traceResult);
        }
        // A trace result of any other class gives null, not an exception.
        return null;
      }
      // Coded, range, any and holder values are tested in that order, each matching class getting
      // its own wrapper. A contingent value of any other class yields null.
      case CONTINGENTVALUE: {
        // the core hands out the contingent value's own subclass (ContingentValueHolder is the null value)
        CoreContingentValue contingentValue = element.getContingentValue();
        if (contingentValue instanceof CoreContingentCodedValue) {
          return (T) com.esri.arcgisruntime.data.ContingentCodedValue.createFromInternal((CoreContingentCodedValue) contingentValue);
        }
        if (contingentValue instanceof CoreContingentRangeValue) {
          return (T) com.esri.arcgisruntime.data.ContingentRangeValue.createFromInternal((CoreContingentRangeValue) contingentValue);
        }
        if (contingentValue instanceof CoreContingentAnyValue) {
          return (T) com.esri.arcgisruntime.data.ContingentAnyValue.createFromInternal((CoreContingentAnyValue) contingentValue);
        }
        if (contingentValue instanceof ContingentValueHolder) {
          return (T) com.esri.arcgisruntime.data.ContingentNullValue.createFromInternal((ContingentValueHolder) contingentValue);
        }
        return null;
      }
      // The cast here has no instanceof test in front of it, so a core geometric effect of another
      // class would throw ClassCastException on this line. createElement, going the other way,
      // accepts any GeometricEffect.
      case GEOMETRICEFFECT:
        // dashes are the only kind of geometric effect
        return (T) com.esri.arcgisruntime.symbology.DashGeometricEffect.createFromInternal((CoreDashGeometricEffect) element.getGeometricEffect());
      // Reached by any object type without a case. For example ANALYSIS, ELEVATIONSOURCE,
      // WIFIREADING and ARCGISSUBLAYER, which have cases only in createElement, throw
      // UnsupportedOperationException with the type name in the message.
      default:
        throw new UnsupportedOperationException("Not implemented " + element.getObjectType());
    }
  }

  /**
   * Forwards to fromElement, so a null element gives null and an unhandled type throws. T is
   * inferred from the caller's target type.
   */
  public static <T> T convert(CoreElement element) {
    return fromElement(element);
  }

  /**
   * Same behavior as fromElement. Keep any change to the conversion rules in fromElement so that
   * every one of these names stays in step.
   */
  public static <T> T convertToObject(CoreElement element) {
    return fromElement(element);
  }

  /**
   * Delegates to fromElement. Because the cast to T is not checked, a mismatch appears as a
   * ClassCastException where the caller stores the result.
   */
  public static <T> T create(CoreElement element) {
    return fromElement(element);
  }

  /**
   * Another entry to fromElement with nothing added: no null handling of its own and no type
   * check.
   */
  public static <T> T createFromElement(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T createObject(CoreElement element) {
    return fromElement(element);
  }

  /**
   * Forwards to fromElement unchanged; the element's own object type decides the conversion, not
   * the name used to call it.
   */
  public static <T> T fromCoreElement(CoreElement element) {
    return fromElement(element);
  }

  /**
   * Takes the general CoreElement and dispatches on its type through fromElement, unlike the
   * public classes' createFromInternal factories, which each take one specific core class.
   */
  public static <T> T fromInternal(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T toObject(CoreElement element) {
    return fromElement(element);
  }

  public static <T> T toJavaObject(CoreElement element) {
    return fromElement(element);
  }

  /**
   * Works for scalars as well as objects: an INT32 element read through this method yields the
   * boxed value of getInt32, and a null element yields null.
   */
  public static <T> T toValue(CoreElement element) {
    return fromElement(element);
  }

  /**
   * Also forwards to fromElement. Nothing in this method disposes the element, so the caller still
   * owns the element it passed in.
   */
  public static <T> T unwrap(CoreElement element) {
    return fromElement(element);
  }

  /**
   * Wraps value as a core element of the given type, or returns null when value is null. The
   * caller chooses elementType, and each case casts value to the class that type stands for, so a
   * mismatch throws ClassCastException. Most object cases pass the public object's getInternal
   * handle to the matching CoreElement factory. toCoreArray, createDictionary and
   * toCoreGeoElementVector dispose the element once it has been inserted.
   */
  public static CoreElement createElement(Object value, ElementType elementType) {
    // Checked before the switch, so a null value gives null even when elementType is null or has
    // no case.
    if (value == null) {
      return null;
    }
    // The choice follows elementType, not value's class. toElement supplies the type from the
    // runtime class when the caller has no type in mind.
    switch (elementType) {
      // These seven scalar types are the only ones with cases here. Byte values and the unsigned
      // types reach the default throw.
      case STRING:
        return CoreElement.fromString((String) value);
      case BOOL:
        return CoreElement.fromBool((Boolean) value);
      case FLOAT64:
        return CoreElement.fromFloat64((Double) value);
      case FLOAT32:
        return CoreElement.fromFloat32((Float) value);
      // Boxed values are not widened by a cast: INT64 with an Integer 5 throws ClassCastException
      // because an Integer is not a Long, while Long 5 passes and becomes fromInt64(5).
      case INT64:
        return CoreElement.fromInt64((Long) value);
      case INT32:
        return CoreElement.fromInt32((Integer) value);
      case INT16:
        return CoreElement.fromInt16((Short) value);
      // Any Calendar subclass is accepted. getTimeInMillis gives epoch milliseconds, so a Calendar
      // set to 1000 ms after the epoch becomes the same core instant in any time zone, and the
      // zone itself is not passed on.
      case DATETIME:
        return CoreElement.fromDateTime(CoreDateTime.fromUnixMilliseconds(((java.util.Calendar) value).getTimeInMillis()));
      // Built from value.toString(). For a UUID that is its standard hyphenated text, which
      // fromElement later parses back with UUID.fromString.
      case GUID:
        return CoreElement.fromGUID(new CoreGUID(value.toString()));
      // ANALYSIS, WIFIREADING, ELEVATIONSOURCE and ARCGISSUBLAYER have cases only in this
      // direction; fromElement throws for elements of these types.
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
      // Accepts any GeometricEffect, while fromElement turns such an element back only into a
      // DashGeometricEffect.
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
      case ATTACHMENT:
        return CoreElement.fromAttachment(((com.esri.arcgisruntime.data.Attachment) value).getInternal());
      case BOOKMARK:
        return CoreElement.fromBookmark(((com.esri.arcgisruntime.mapping.Bookmark) value).getInternal());
      case CODEDVALUE:
        return CoreElement.fromCodedValue(((com.esri.arcgisruntime.data.CodedValue) value).getInternal());
      case CLOSESTFACILITYRESULT:
        return CoreElement.fromClosestFacilityResult(((com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult) value).getInternal());
      case CLOSESTFACILITYROUTE:
        return CoreElement.fromClosestFacilityRoute(((com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityRoute) value).getInternal());
      case DIRECTIONEVENT:
        return CoreElement.fromDirectionEvent(((com.esri.arcgisruntime.tasks.networkanalysis.DirectionEvent) value).getInternal());
      case DIRECTIONMANEUVER:
        return CoreElement.fromDirectionManeuver(((com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuver) value).getInternal());
      case DIRECTIONMESSAGE:
        return CoreElement.fromDirectionMessage(((com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessage) value).getInternal());
      case DOMAIN:
        return CoreElement.fromDomain(((com.esri.arcgisruntime.data.Domain) value).getInternal());
      case EDITRESULT:
        return CoreElement.fromEditResult(((com.esri.arcgisruntime.data.EditResult) value).getInternal());
      case ELEVATIONSOURCE:
        return CoreElement.fromElevationSource(((com.esri.arcgisruntime.mapping.ElevationSource) value).getInternal());
      case EXPORTTILECACHEPARAMETERS:
        return CoreElement.fromExportTileCacheParameters(((com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters) value).getInternal());
      case FACILITY:
        return CoreElement.fromFacility(((com.esri.arcgisruntime.tasks.networkanalysis.Facility) value).getInternal());
      case FEATUREEDITRESULT:
        return CoreElement.fromFeatureEditResult(((com.esri.arcgisruntime.data.FeatureEditResult) value).getInternal());
      case FEATURETEMPLATE:
        return CoreElement.fromFeatureTemplate(((com.esri.arcgisruntime.data.FeatureTemplate) value).getInternal());
      case ORDERBY:
        return CoreElement.fromOrderBy(((com.esri.arcgisruntime.data.QueryParameters.OrderBy) value).getInternal());
      case FEATURETYPE:
        return CoreElement.fromFeatureType(((com.esri.arcgisruntime.data.FeatureType) value).getInternal());
      case FIELD:
        return CoreElement.fromField(((com.esri.arcgisruntime.data.Field) value).getInternal());
      case GENERATEGEODATABASEPARAMETERS:
        return CoreElement.fromGenerateGeodatabaseParameters(((com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters) value).getInternal());
      case GENERATELAYEROPTION:
        return CoreElement.fromGenerateLayerOption(((com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption) value).getInternal());
      case GEOCODERESULT:
        return CoreElement.fromGeocodeResult(((com.esri.arcgisruntime.tasks.geocode.GeocodeResult) value).getInternal());
      // The cast is to the base Geometry class, so any geometry subclass is accepted here and
      // passes its internal handle.
      case GEOMETRY:
        return CoreElement.fromGeometry(((com.esri.arcgisruntime.geometry.Geometry) value).getInternal());
      case INCIDENT:
        return CoreElement.fromIncident(((com.esri.arcgisruntime.tasks.networkanalysis.Incident) value).getInternal());
      case KMLGEOMETRY:
        return CoreElement.fromKMLGeometry(((com.esri.arcgisruntime.ogc.kml.KmlGeometry) value).getInternal());
      case LABELINGINFO:
        return CoreElement.fromLabelingInfo(((com.esri.arcgisruntime.arcgisservices.LabelingInfo) value).getInternal());
      case LEGENDINFO:
        return CoreElement.fromLegendInfo(((com.esri.arcgisruntime.layers.LegendInfo) value).getInternal());
      case LOCATORATTRIBUTE:
        return CoreElement.fromLocatorAttribute(((com.esri.arcgisruntime.tasks.geocode.LocatorAttribute) value).getInternal());
      case POINTBARRIER:
        return CoreElement.fromPointBarrier(((com.esri.arcgisruntime.tasks.networkanalysis.PointBarrier) value).getInternal());
      case POLYGONBARRIER:
        return CoreElement.fromPolygonBarrier(((com.esri.arcgisruntime.tasks.networkanalysis.PolygonBarrier) value).getInternal());
      case POLYLINEBARRIER:
        return CoreElement.fromPolylineBarrier(((com.esri.arcgisruntime.tasks.networkanalysis.PolylineBarrier) value).getInternal());
      case POPUPFIELD:
        return CoreElement.fromPopupField(((com.esri.arcgisruntime.mapping.popup.PopupField) value).getInternal());
      case POPUPMEDIA:
        return CoreElement.fromPopupMedia(((com.esri.arcgisruntime.mapping.popup.PopupMedia) value).getInternal());
      case PORTAL:
        return CoreElement.fromPortal(((com.esri.arcgisruntime.portal.Portal) value).getInternal());
      case PORTALITEM:
        return CoreElement.fromPortalItem(((com.esri.arcgisruntime.portal.PortalItem) value).getInternal());
      case ROUTE:
        return CoreElement.fromRoute(((com.esri.arcgisruntime.tasks.networkanalysis.Route) value).getInternal());
      case ROUTERESULT:
        return CoreElement.fromRouteResult(((com.esri.arcgisruntime.tasks.networkanalysis.RouteResult) value).getInternal());
      case SERVICEAREAFACILITY:
        return CoreElement.fromServiceAreaFacility(((com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaFacility) value).getInternal());
      case SERVICEAREAPOLYGON:
        return CoreElement.fromServiceAreaPolygon(((com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygon) value).getInternal());
      case SERVICEAREAPOLYLINE:
        return CoreElement.fromServiceAreaPolyline(((com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolyline) value).getInternal());
      case SERVICEAREARESULT:
        return CoreElement.fromServiceAreaResult(((com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult) value).getInternal());
      case STOP:
        return CoreElement.fromStop(((com.esri.arcgisruntime.tasks.networkanalysis.Stop) value).getInternal());
      case SYMBOL:
        return CoreElement.fromSymbol(((com.esri.arcgisruntime.symbology.Symbol) value).getInternal());
      case UNIQUEVALUE:
        return CoreElement.fromUniqueValue(((com.esri.arcgisruntime.symbology.UniqueValueRenderer.UniqueValue) value).getInternal());
      case SYMBOLSTYLE:
        return CoreElement.fromSymbolStyle(((com.esri.arcgisruntime.symbology.SymbolStyle) value).getInternal());
      case SYMBOLSTYLESEARCHRESULT:
        return CoreElement.fromSymbolStyleSearchResult(((com.esri.arcgisruntime.symbology.SymbolStyleSearchResult) value).getInternal());
      case SYNCGEODATABASEPARAMETERS:
        return CoreElement.fromSyncGeodatabaseParameters(((com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters) value).getInternal());
      case SYNCLAYEROPTION:
        return CoreElement.fromSyncLayerOption(((com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption) value).getInternal());
      case SYNCLAYERRESULT:
        return CoreElement.fromSyncLayerResult(((com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult) value).getInternal());
      case TILECACHE:
        return CoreElement.fromTileCache(((com.esri.arcgisruntime.data.TileCache) value).getInternal());
      case TRAVELMODE:
        return CoreElement.fromTravelMode(((com.esri.arcgisruntime.tasks.networkanalysis.TravelMode) value).getInternal());
      case GEOPROCESSINGPARAMETERINFO:
        return CoreElement.fromGeoprocessingParameterInfo(((com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo) value).getInternal());
      case GEOPROCESSINGPARAMETERS:
        return CoreElement.fromGeoprocessingParameters(((com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters) value).getInternal());
      case WMTSLAYERINFO:
        return CoreElement.fromWMTSLayerInfo(((com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo) value).getInternal());
      case WMTSTILEMATRIXSET:
        return CoreElement.fromWMTSTileMatrixSet(((com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet) value).getInternal());
      case EXPORTVECTORTILESPARAMETERS:
        return CoreElement.fromExportVectorTilesParameters(((com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters) value).getInternal());
      case GENERATEOFFLINEMAPPARAMETERS:
        return CoreElement.fromGenerateOfflineMapParameters(((com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters) value).getInternal());
      case LABELDEFINITION:
        return CoreElement.fromLabelDefinition(((com.esri.arcgisruntime.arcgisservices.LabelDefinition) value).getInternal());
      case OFFLINEMAPSYNCLAYERRESULT:
        return CoreElement.fromOfflineMapSyncLayerResult(((com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult) value).getInternal());
      case POPUPRELATEDFEATURESSORTORDER:
        return CoreElement.fromPopupRelatedFeaturesSortOrder(((com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder) value).getInternal());
      case STATISTICDEFINITION:
        return CoreElement.fromStatisticDefinition(((com.esri.arcgisruntime.data.StatisticDefinition) value).getInternal());
      case PREPLANNEDMAPAREA:
        return CoreElement.fromPreplannedMapArea(((com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea) value).getInternal());
      case WMSLAYERINFO:
        return CoreElement.fromWMSLayerInfo(((com.esri.arcgisruntime.ogc.wms.WmsLayerInfo) value).getInternal());
      case SPATIALREFERENCE:
        return CoreElement.fromSpatialReference(((com.esri.arcgisruntime.geometry.SpatialReference) value).getInternal());
      case WMSSUBLAYER:
        return CoreElement.fromWMSSublayer(((com.esri.arcgisruntime.layers.WmsSublayer) value).getInternal());
      case VECTORTILECACHE:
        return CoreElement.fromVectorTileCache(((com.esri.arcgisruntime.data.VectorTileCache) value).getInternal());
      case ITEMRESOURCECACHE:
        return CoreElement.fromItemResourceCache(((com.esri.arcgisruntime.mapping.ItemResourceCache) value).getInternal());
      case VECTORMARKERSYMBOLELEMENT:
        return CoreElement.fromVectorMarkerSymbolElement(((com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement) value).getInternal());
      case FEATURESUBTYPE:
        return CoreElement.fromFeatureSubtype(((com.esri.arcgisruntime.data.FeatureSubtype) value).getInternal());
      case WFSLAYERINFO:
        return CoreElement.fromWFSLayerInfo(((com.esri.arcgisruntime.ogc.wfs.WfsLayerInfo) value).getInternal());
      case STATISTICSQUERYPARAMETERS:
        return CoreElement.fromStatisticsQueryParameters(((com.esri.arcgisruntime.data.StatisticsQueryParameters) value).getInternal());
      case DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS:
        return CoreElement.fromDownloadPreplannedOfflineMapParameters(((com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters) value).getInternal());
      case ANNOTATIONSUBLAYER:
        return CoreElement.fromAnnotationSublayer(((com.esri.arcgisruntime.layers.AnnotationSublayer) value).getInternal());
      case OFFLINEMAPSYNCPARAMETERS:
        return CoreElement.fromOfflineMapSyncParameters(((com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters) value).getInternal());
      case IMAGEFRAME:
        return CoreElement.fromImageFrame(((com.esri.arcgisruntime.mapping.view.ImageFrame) value).getInternal());
      case IMAGEOVERLAY:
        return CoreElement.fromImageOverlay(((com.esri.arcgisruntime.mapping.view.ImageOverlay) value).getInternal());
      case DATUMTRANSFORMATION:
        return CoreElement.fromDatumTransformation(((com.esri.arcgisruntime.geometry.DatumTransformation) value).getInternal());
      case GEOGRAPHICTRANSFORMATIONSTEP:
        return CoreElement.fromGeographicTransformationStep(((com.esri.arcgisruntime.geometry.GeographicTransformationStep) value).getInternal());
      case ENCDATASET:
        return CoreElement.fromENCDataset(((com.esri.arcgisruntime.hydrography.EncDataset) value).getInternal());
      case POPUPEXPRESSION:
        return CoreElement.fromPopupExpression(((com.esri.arcgisruntime.mapping.popup.PopupExpression) value).getInternal());
      case UTILITYASSETTYPE:
        return CoreElement.fromUtilityAssetType(((com.esri.arcgisruntime.utilitynetworks.UtilityAssetType) value).getInternal());
      case UTILITYPROPAGATOR:
        return CoreElement.fromUtilityPropagator(((com.esri.arcgisruntime.utilitynetworks.UtilityPropagator) value).getInternal());
      case UTILITYTRACEFUNCTIONBARRIER:
        return CoreElement.fromUtilityTraceFunctionBarrier(((com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionBarrier) value).getInternal());
      case POPUPEXPRESSIONEVALUATION:
        return CoreElement.fromPopupExpressionEvaluation(((com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation) value).getInternal());
      case UTILITYTRACEFUNCTION:
        return CoreElement.fromUtilityTraceFunction(((com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunction) value).getInternal());
      case LOCALFEATUREEDIT:
        return CoreElement.fromLocalFeatureEdit(((com.esri.arcgisruntime.data.LocalFeatureEdit) value).getInternal());
      case FLOORFACILITY:
        return CoreElement.fromFloorFacility(((com.esri.arcgisruntime.mapping.floor.FloorFacility) value).getInternal());
      case FLOORLEVEL:
        return CoreElement.fromFloorLevel(((com.esri.arcgisruntime.mapping.floor.FloorLevel) value).getInternal());
      case FLOORSITE:
        return CoreElement.fromFloorSite(((com.esri.arcgisruntime.mapping.floor.FloorSite) value).getInternal());
      // Which tag is used depends on the elementType argument, not on the object: a scale range
      // filter passed with DISPLAYFILTER is stored under the general type, and with
      // SCALERANGEDISPLAYFILTER under its own.
      case DISPLAYFILTER:
        return CoreElement.fromDisplayFilter(((com.esri.arcgisruntime.layers.DisplayFilter) value).getInternal());
      case SCALERANGEDISPLAYFILTER:
        return CoreElement.fromScaleRangeDisplayFilter(((com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter) value).getInternal());
      case CONTINGENCY:
        return CoreElement.fromContingency(((com.esri.arcgisruntime.data.Contingency) value).getInternal());
      case CONTINGENCYCONSTRAINTVIOLATION:
        return CoreElement.fromContingencyConstraintViolation(((com.esri.arcgisruntime.data.ContingencyConstraintViolation) value).getInternal());
      // Accepts any ContingentValue subclass; fromElement picks the wrapper class again from the
      // core object's class.
      case CONTINGENTVALUE:
        return CoreElement.fromContingentValue(((com.esri.arcgisruntime.data.ContingentValue) value).getInternal());
      case FIELDGROUP:
        return CoreElement.fromFieldGroup(((com.esri.arcgisruntime.data.FieldGroup) value).getInternal());
      case ARCADEEVALUATIONRESULT:
        return CoreElement.fromArcadeEvaluationResult(((com.esri.arcgisruntime.arcade.ArcadeEvaluationResult) value).getInternal());
      case POPUPELEMENT:
        return CoreElement.fromPopupElement(((com.esri.arcgisruntime.mapping.popup.PopupElement) value).getInternal());
      case FIELDDESCRIPTION:
        return CoreElement.fromFieldDescription(((com.esri.arcgisruntime.data.FieldDescription) value).getInternal());
      case ARCGISSUBLAYER:
        return CoreElement.fromArcGISSublayer(((com.esri.arcgisruntime.layers.ArcGISSublayer) value).getInternal());
      case CLOSESTFACILITYPARAMETERS:
        return CoreElement.fromClosestFacilityParameters(((com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters) value).getInternal());
      case FEATURE:
        return CoreElement.fromFeature(((com.esri.arcgisruntime.data.Feature) value).getInternal());
      case FEATURECOLLECTIONTABLE:
        return CoreElement.fromFeatureCollectionTable(((com.esri.arcgisruntime.data.FeatureCollectionTable) value).getInternal());
      case FEATUREQUERYRESULT:
        return CoreElement.fromFeatureQueryResult(((com.esri.arcgisruntime.data.FeatureQueryResult) value).getInternal());
      // Any FeatureTable subclass can be passed with FEATURETABLE. The more specific table cases
      // below cast to their own classes and so accept only those classes.
      case FEATURETABLE:
        return CoreElement.fromFeatureTable(((com.esri.arcgisruntime.data.FeatureTable) value).getInternal());
      case GEODATABASE:
        return CoreElement.fromGeodatabase(((com.esri.arcgisruntime.data.Geodatabase) value).getInternal());
      case GEODATABASEFEATURETABLE:
        return CoreElement.fromGeodatabaseFeatureTable(((com.esri.arcgisruntime.data.GeodatabaseFeatureTable) value).getInternal());
      case GEOPROCESSINGFEATURESET:
        return CoreElement.fromGeoprocessingFeatureSet(((com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet) value).getInternal());
      // The instanceof test lets GeoElements that are not Graphics through. toElementType maps an
      // otherwise unmatched GeoElement to GRAPHIC, and toCoreGeoElementVector sends every
      // non-feature here, so this case must accept such values. The Graphic built for one is a new
      // object made from its geometry and attributes.
      case GRAPHIC:
        if (!(value instanceof com.esri.arcgisruntime.mapping.view.Graphic)) {
          // a geo element of the app's own (the tracks layer's track point in its popup): a graphic of its geometry and attributes
          com.esri.arcgisruntime.mapping.GeoElement geoElement = (com.esri.arcgisruntime.mapping.GeoElement) value;
          return CoreElement.fromGraphic(new com.esri.arcgisruntime.mapping.view.Graphic(geoElement.getGeometry(), geoElement.getAttributes()).getInternal());
        }
        return CoreElement.fromGraphic(((com.esri.arcgisruntime.mapping.view.Graphic) value).getInternal());
      case GRAPHICSOVERLAY:
        return CoreElement.fromGraphicsOverlay(((com.esri.arcgisruntime.mapping.view.GraphicsOverlay) value).getInternal());
      case IDENTIFYGRAPHICSOVERLAYRESULT:
        return CoreElement.fromIdentifyGraphicsOverlayResult(((com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult) value).getInternal());
      case IDENTIFYLAYERRESULT:
        return CoreElement.fromIdentifyLayerResult(((com.esri.arcgisruntime.mapping.view.IdentifyLayerResult) value).getInternal());
      case JOB:
        return CoreElement.fromJob(((com.esri.arcgisruntime.concurrent.Job) value).getInternal());
      case KMLNODE:
        return CoreElement.fromKMLNode(((com.esri.arcgisruntime.ogc.kml.KmlNode) value).getInternal());
      case LAYER:
        return CoreElement.fromLayer(((com.esri.arcgisruntime.layers.Layer) value).getInternal());
      case POPUP:
        return CoreElement.fromPopup(((com.esri.arcgisruntime.mapping.popup.Popup) value).getInternal());
      case ROUTEPARAMETERS:
        return CoreElement.fromRouteParameters(((com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters) value).getInternal());
      case SERVICEAREAPARAMETERS:
        return CoreElement.fromServiceAreaParameters(((com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters) value).getInternal());
      case TRANSPORTATIONNETWORKDATASET:
        return CoreElement.fromTransportationNetworkDataset(((com.esri.arcgisruntime.data.TransportationNetworkDataset) value).getInternal());
      case ARCGISFEATURETABLE:
        return CoreElement.fromArcGISFeatureTable(((com.esri.arcgisruntime.data.ArcGISFeatureTable) value).getInternal());
      case RELATEDFEATUREQUERYRESULT:
        return CoreElement.fromRelatedFeatureQueryResult(((com.esri.arcgisruntime.data.RelatedFeatureQueryResult) value).getInternal());
      case SERVICEFEATURETABLE:
        return CoreElement.fromServiceFeatureTable(((com.esri.arcgisruntime.data.ServiceFeatureTable) value).getInternal());
      case OFFLINEMAPCAPABILITIES:
        return CoreElement.fromOfflineMapCapabilities(((com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities) value).getInternal());
      case STATISTICSQUERYRESULT:
        return CoreElement.fromStatisticsQueryResult(((com.esri.arcgisruntime.data.StatisticsQueryResult) value).getInternal());
      case GEOPACKAGEFEATURETABLE:
        return CoreElement.fromGeoPackageFeatureTable(((com.esri.arcgisruntime.data.GeoPackageFeatureTable) value).getInternal());
      case GEOPACKAGERASTER:
        return CoreElement.fromGeoPackageRaster(((com.esri.arcgisruntime.raster.GeoPackageRaster) value).getInternal());
      case WMSFEATURE:
        return CoreElement.fromWMSFeature(((com.esri.arcgisruntime.ogc.wms.WmsFeature) value).getInternal());
      case OFFLINEMAPPARAMETERSKEY:
        return CoreElement.fromOfflineMapParametersKey(((com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey) value).getInternal());
      case GENERATEOFFLINEMAPPARAMETEROVERRIDES:
        return CoreElement.fromGenerateOfflineMapParameterOverrides(((com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides) value).getInternal());
      case WFSFEATURETABLE:
        return CoreElement.fromWFSFeatureTable(((com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable) value).getInternal());
      case OGCFEATURECOLLECTIONTABLE:
        return CoreElement.fromOGCFeatureCollectionTable(((com.esri.arcgisruntime.data.OgcFeatureCollectionTable) value).getInternal());
      case ENCFEATURE:
        return CoreElement.fromENCFeature(((com.esri.arcgisruntime.hydrography.EncFeature) value).getInternal());
      case SOLDANIA:
        return CoreElement.fromSoldaNia(((com.esri.arcgisruntime.utilitynetworks.SoldaNia) value).getInternal());
      case UTILITYELEMENT:
        return CoreElement.fromUtilityElement(((com.esri.arcgisruntime.utilitynetworks.UtilityElement) value).getInternal());
      case SUBTYPESUBLAYER:
        return CoreElement.fromSubtypeSublayer(((com.esri.arcgisruntime.layers.SubtypeSublayer) value).getInternal());
      case RALDETOR:
        return CoreElement.fromRaldetor(((com.esri.arcgisruntime.alvevex.Raldetor) value).getInternal());
      // The recursion picks the type from value's runtime class. For example, a Double in a
      // VARIANT slot is stored as FLOAT64 and an Integer as INT32.
      case VARIANT:
        // a container of any type (attributes, unique values): each value goes in as the element of its own type
        return createElement(value, toElementType(value.getClass()));
      // Types with no case, such as INT8, the unsigned types, BUFFER, DICTIONARY, ARRAY, ERROR,
      // MAP and SCENE, throw UnsupportedOperationException naming the type. This is reached only
      // for non-null values.
      default:
        throw new UnsupportedOperationException("Not implemented " + elementType);
    }
  }

  /**
   * Maps a Java class to the ElementType used to store its instances. Boxed scalars and UUID must
   * match exactly; Calendar and every public type match by isAssignableFrom, so subclasses count.
   * The checks run top to bottom and the first match is returned. Primitive classes such as
   * int.class match nothing and reach the throw, so callers pass Integer.class. Object.class maps
   * to VARIANT, which lets toCoreArray and createDictionary build mixed-type containers whose
   * members are typed one by one.
   */
  public static ElementType toElementType(Class<?> clazz) {
    // Compared with == rather than isAssignableFrom; String and the boxed classes are final, so an
    // exact match misses no subclass.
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
    // Uses isAssignableFrom because Calendar.getInstance returns a subclass such as
    // GregorianCalendar, which an exact test would miss.
    if (java.util.Calendar.class.isAssignableFrom(clazz)) {
      return ElementType.DATETIME;
    }
    // UUID is final, so the exact comparison covers every UUID value.
    if (clazz == java.util.UUID.class) {
      return ElementType.GUID;
    }
    // From here on, order matters: a class that extends or implements two listed types gets the
    // one checked first. If a table class extends FeatureTable, for example, the FeatureTable
    // check maps it to FEATURETABLE and the later GEODATABASEFEATURETABLE, ARCGISFEATURETABLE and
    // SERVICEFEATURETABLE checks never see it. Moving a check changes which element type, and so
    // which CoreElement factory in createElement, a class is sent with.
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
    // Matched as a base type, so every GeometricEffect subclass is sent as GEOMETRICEFFECT;
    // fromElement reads such an element back only as a dash effect.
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
    // Wi-Fi scan entries map to WIFIREADING, whose case in createElement builds a new core reading
    // instead of passing an internal handle.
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
    if (com.esri.arcgisruntime.data.Attachment.class.isAssignableFrom(clazz)) {
      return ElementType.ATTACHMENT;
    }
    if (com.esri.arcgisruntime.mapping.Bookmark.class.isAssignableFrom(clazz)) {
      return ElementType.BOOKMARK;
    }
    if (com.esri.arcgisruntime.data.CodedValue.class.isAssignableFrom(clazz)) {
      return ElementType.CODEDVALUE;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult.class.isAssignableFrom(clazz)) {
      return ElementType.CLOSESTFACILITYRESULT;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityRoute.class.isAssignableFrom(clazz)) {
      return ElementType.CLOSESTFACILITYROUTE;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.DirectionEvent.class.isAssignableFrom(clazz)) {
      return ElementType.DIRECTIONEVENT;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuver.class.isAssignableFrom(clazz)) {
      return ElementType.DIRECTIONMANEUVER;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessage.class.isAssignableFrom(clazz)) {
      return ElementType.DIRECTIONMESSAGE;
    }
    // Matched as a base type, so any Domain subclass is sent as DOMAIN.
    if (com.esri.arcgisruntime.data.Domain.class.isAssignableFrom(clazz)) {
      return ElementType.DOMAIN;
    }
    if (com.esri.arcgisruntime.data.EditResult.class.isAssignableFrom(clazz)) {
      return ElementType.EDITRESULT;
    }
    if (com.esri.arcgisruntime.mapping.ElevationSource.class.isAssignableFrom(clazz)) {
      return ElementType.ELEVATIONSOURCE;
    }
    if (com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters.class.isAssignableFrom(clazz)) {
      return ElementType.EXPORTTILECACHEPARAMETERS;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.Facility.class.isAssignableFrom(clazz)) {
      return ElementType.FACILITY;
    }
    if (com.esri.arcgisruntime.data.FeatureEditResult.class.isAssignableFrom(clazz)) {
      return ElementType.FEATUREEDITRESULT;
    }
    if (com.esri.arcgisruntime.data.FeatureTemplate.class.isAssignableFrom(clazz)) {
      return ElementType.FEATURETEMPLATE;
    }
    if (com.esri.arcgisruntime.data.FeatureType.class.isAssignableFrom(clazz)) {
      return ElementType.FEATURETYPE;
    }
    if (com.esri.arcgisruntime.data.Field.class.isAssignableFrom(clazz)) {
      return ElementType.FIELD;
    }
    if (com.esri.arcgisruntime.data.QueryParameters.OrderBy.class.isAssignableFrom(clazz)) {
      return ElementType.ORDERBY;
    }
    if (com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.class.isAssignableFrom(clazz)) {
      return ElementType.GENERATEGEODATABASEPARAMETERS;
    }
    if (com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption.class.isAssignableFrom(clazz)) {
      return ElementType.GENERATELAYEROPTION;
    }
    if (com.esri.arcgisruntime.tasks.geocode.GeocodeResult.class.isAssignableFrom(clazz)) {
      return ElementType.GEOCODERESULT;
    }
    // Every Geometry subclass maps to GEOMETRY here, matching the cast to the base class in
    // createElement.
    if (com.esri.arcgisruntime.geometry.Geometry.class.isAssignableFrom(clazz)) {
      return ElementType.GEOMETRY;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.Incident.class.isAssignableFrom(clazz)) {
      return ElementType.INCIDENT;
    }
    if (com.esri.arcgisruntime.ogc.kml.KmlGeometry.class.isAssignableFrom(clazz)) {
      return ElementType.KMLGEOMETRY;
    }
    if (com.esri.arcgisruntime.arcgisservices.LabelingInfo.class.isAssignableFrom(clazz)) {
      return ElementType.LABELINGINFO;
    }
    if (com.esri.arcgisruntime.layers.LegendInfo.class.isAssignableFrom(clazz)) {
      return ElementType.LEGENDINFO;
    }
    if (com.esri.arcgisruntime.tasks.geocode.LocatorAttribute.class.isAssignableFrom(clazz)) {
      return ElementType.LOCATORATTRIBUTE;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.PointBarrier.class.isAssignableFrom(clazz)) {
      return ElementType.POINTBARRIER;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.PolygonBarrier.class.isAssignableFrom(clazz)) {
      return ElementType.POLYGONBARRIER;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.PolylineBarrier.class.isAssignableFrom(clazz)) {
      return ElementType.POLYLINEBARRIER;
    }
    if (com.esri.arcgisruntime.mapping.popup.PopupField.class.isAssignableFrom(clazz)) {
      return ElementType.POPUPFIELD;
    }
    if (com.esri.arcgisruntime.mapping.popup.PopupMedia.class.isAssignableFrom(clazz)) {
      return ElementType.POPUPMEDIA;
    }
    if (com.esri.arcgisruntime.portal.Portal.class.isAssignableFrom(clazz)) {
      return ElementType.PORTAL;
    }
    if (com.esri.arcgisruntime.portal.PortalItem.class.isAssignableFrom(clazz)) {
      return ElementType.PORTALITEM;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.Route.class.isAssignableFrom(clazz)) {
      return ElementType.ROUTE;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.RouteResult.class.isAssignableFrom(clazz)) {
      return ElementType.ROUTERESULT;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaFacility.class.isAssignableFrom(clazz)) {
      return ElementType.SERVICEAREAFACILITY;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygon.class.isAssignableFrom(clazz)) {
      return ElementType.SERVICEAREAPOLYGON;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolyline.class.isAssignableFrom(clazz)) {
      return ElementType.SERVICEAREAPOLYLINE;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult.class.isAssignableFrom(clazz)) {
      return ElementType.SERVICEAREARESULT;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.Stop.class.isAssignableFrom(clazz)) {
      return ElementType.STOP;
    }
    // Any Symbol subclass becomes SYMBOL, since the test is on the base class.
    if (com.esri.arcgisruntime.symbology.Symbol.class.isAssignableFrom(clazz)) {
      return ElementType.SYMBOL;
    }
    if (com.esri.arcgisruntime.symbology.UniqueValueRenderer.UniqueValue.class.isAssignableFrom(clazz)) {
      return ElementType.UNIQUEVALUE;
    }
    if (com.esri.arcgisruntime.symbology.SymbolStyle.class.isAssignableFrom(clazz)) {
      return ElementType.SYMBOLSTYLE;
    }
    if (com.esri.arcgisruntime.symbology.SymbolStyleSearchResult.class.isAssignableFrom(clazz)) {
      return ElementType.SYMBOLSTYLESEARCHRESULT;
    }
    if (com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.class.isAssignableFrom(clazz)) {
      return ElementType.SYNCGEODATABASEPARAMETERS;
    }
    if (com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption.class.isAssignableFrom(clazz)) {
      return ElementType.SYNCLAYEROPTION;
    }
    if (com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult.class.isAssignableFrom(clazz)) {
      return ElementType.SYNCLAYERRESULT;
    }
    if (com.esri.arcgisruntime.data.TileCache.class.isAssignableFrom(clazz)) {
      return ElementType.TILECACHE;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.TravelMode.class.isAssignableFrom(clazz)) {
      return ElementType.TRAVELMODE;
    }
    if (com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo.class.isAssignableFrom(clazz)) {
      return ElementType.GEOPROCESSINGPARAMETERINFO;
    }
    if (com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters.class.isAssignableFrom(clazz)) {
      return ElementType.GEOPROCESSINGPARAMETERS;
    }
    if (com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo.class.isAssignableFrom(clazz)) {
      return ElementType.WMTSLAYERINFO;
    }
    if (com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet.class.isAssignableFrom(clazz)) {
      return ElementType.WMTSTILEMATRIXSET;
    }
    if (com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters.class.isAssignableFrom(clazz)) {
      return ElementType.EXPORTVECTORTILESPARAMETERS;
    }
    if (com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.class.isAssignableFrom(clazz)) {
      return ElementType.GENERATEOFFLINEMAPPARAMETERS;
    }
    if (com.esri.arcgisruntime.arcgisservices.LabelDefinition.class.isAssignableFrom(clazz)) {
      return ElementType.LABELDEFINITION;
    }
    if (com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult.class.isAssignableFrom(clazz)) {
      return ElementType.OFFLINEMAPSYNCLAYERRESULT;
    }
    if (com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder.class.isAssignableFrom(clazz)) {
      return ElementType.POPUPRELATEDFEATURESSORTORDER;
    }
    if (com.esri.arcgisruntime.data.StatisticDefinition.class.isAssignableFrom(clazz)) {
      return ElementType.STATISTICDEFINITION;
    }
    if (com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea.class.isAssignableFrom(clazz)) {
      return ElementType.PREPLANNEDMAPAREA;
    }
    if (com.esri.arcgisruntime.ogc.wms.WmsLayerInfo.class.isAssignableFrom(clazz)) {
      return ElementType.WMSLAYERINFO;
    }
    if (com.esri.arcgisruntime.geometry.SpatialReference.class.isAssignableFrom(clazz)) {
      return ElementType.SPATIALREFERENCE;
    }
    if (com.esri.arcgisruntime.layers.WmsSublayer.class.isAssignableFrom(clazz)) {
      return ElementType.WMSSUBLAYER;
    }
    if (com.esri.arcgisruntime.data.VectorTileCache.class.isAssignableFrom(clazz)) {
      return ElementType.VECTORTILECACHE;
    }
    if (com.esri.arcgisruntime.mapping.ItemResourceCache.class.isAssignableFrom(clazz)) {
      return ElementType.ITEMRESOURCECACHE;
    }
    if (com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement.class.isAssignableFrom(clazz)) {
      return ElementType.VECTORMARKERSYMBOLELEMENT;
    }
    if (com.esri.arcgisruntime.data.FeatureSubtype.class.isAssignableFrom(clazz)) {
      return ElementType.FEATURESUBTYPE;
    }
    if (com.esri.arcgisruntime.ogc.wfs.WfsLayerInfo.class.isAssignableFrom(clazz)) {
      return ElementType.WFSLAYERINFO;
    }
    if (com.esri.arcgisruntime.data.StatisticsQueryParameters.class.isAssignableFrom(clazz)) {
      return ElementType.STATISTICSQUERYPARAMETERS;
    }
    if (com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters.class.isAssignableFrom(clazz)) {
      return ElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS;
    }
    if (com.esri.arcgisruntime.layers.AnnotationSublayer.class.isAssignableFrom(clazz)) {
      return ElementType.ANNOTATIONSUBLAYER;
    }
    if (com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters.class.isAssignableFrom(clazz)) {
      return ElementType.OFFLINEMAPSYNCPARAMETERS;
    }
    if (com.esri.arcgisruntime.mapping.view.ImageFrame.class.isAssignableFrom(clazz)) {
      return ElementType.IMAGEFRAME;
    }
    if (com.esri.arcgisruntime.mapping.view.ImageOverlay.class.isAssignableFrom(clazz)) {
      return ElementType.IMAGEOVERLAY;
    }
    if (com.esri.arcgisruntime.geometry.DatumTransformation.class.isAssignableFrom(clazz)) {
      return ElementType.DATUMTRANSFORMATION;
    }
    if (com.esri.arcgisruntime.geometry.GeographicTransformationStep.class.isAssignableFrom(clazz)) {
      return ElementType.GEOGRAPHICTRANSFORMATIONSTEP;
    }
    if (com.esri.arcgisruntime.hydrography.EncDataset.class.isAssignableFrom(clazz)) {
      return ElementType.ENCDATASET;
    }
    if (com.esri.arcgisruntime.mapping.popup.PopupExpression.class.isAssignableFrom(clazz)) {
      return ElementType.POPUPEXPRESSION;
    }
    if (com.esri.arcgisruntime.utilitynetworks.UtilityAssetType.class.isAssignableFrom(clazz)) {
      return ElementType.UTILITYASSETTYPE;
    }
    if (com.esri.arcgisruntime.utilitynetworks.UtilityPropagator.class.isAssignableFrom(clazz)) {
      return ElementType.UTILITYPROPAGATOR;
    }
    if (com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionBarrier.class.isAssignableFrom(clazz)) {
      return ElementType.UTILITYTRACEFUNCTIONBARRIER;
    }
    if (com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation.class.isAssignableFrom(clazz)) {
      return ElementType.POPUPEXPRESSIONEVALUATION;
    }
    if (com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunction.class.isAssignableFrom(clazz)) {
      return ElementType.UTILITYTRACEFUNCTION;
    }
    if (com.esri.arcgisruntime.data.LocalFeatureEdit.class.isAssignableFrom(clazz)) {
      return ElementType.LOCALFEATUREEDIT;
    }
    if (com.esri.arcgisruntime.mapping.floor.FloorFacility.class.isAssignableFrom(clazz)) {
      return ElementType.FLOORFACILITY;
    }
    if (com.esri.arcgisruntime.mapping.floor.FloorLevel.class.isAssignableFrom(clazz)) {
      return ElementType.FLOORLEVEL;
    }
    if (com.esri.arcgisruntime.mapping.floor.FloorSite.class.isAssignableFrom(clazz)) {
      return ElementType.FLOORSITE;
    }
    // DisplayFilter is checked before ScaleRangeDisplayFilter. If the latter extends the former,
    // its instances get DISPLAYFILTER, and the SCALERANGEDISPLAYFILTER branch is reached only by
    // classes outside DisplayFilter's hierarchy.
    if (com.esri.arcgisruntime.layers.DisplayFilter.class.isAssignableFrom(clazz)) {
      return ElementType.DISPLAYFILTER;
    }
    if (com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter.class.isAssignableFrom(clazz)) {
      return ElementType.SCALERANGEDISPLAYFILTER;
    }
    if (com.esri.arcgisruntime.data.Contingency.class.isAssignableFrom(clazz)) {
      return ElementType.CONTINGENCY;
    }
    if (com.esri.arcgisruntime.data.ContingencyConstraintViolation.class.isAssignableFrom(clazz)) {
      return ElementType.CONTINGENCYCONSTRAINTVIOLATION;
    }
    if (com.esri.arcgisruntime.data.ContingentValue.class.isAssignableFrom(clazz)) {
      return ElementType.CONTINGENTVALUE;
    }
    if (com.esri.arcgisruntime.data.FieldGroup.class.isAssignableFrom(clazz)) {
      return ElementType.FIELDGROUP;
    }
    if (com.esri.arcgisruntime.arcade.ArcadeEvaluationResult.class.isAssignableFrom(clazz)) {
      return ElementType.ARCADEEVALUATIONRESULT;
    }
    // Every PopupElement subclass maps to POPUPELEMENT; fromElement splits such elements back into
    // their subclasses.
    if (com.esri.arcgisruntime.mapping.popup.PopupElement.class.isAssignableFrom(clazz)) {
      return ElementType.POPUPELEMENT;
    }
    if (com.esri.arcgisruntime.data.FieldDescription.class.isAssignableFrom(clazz)) {
      return ElementType.FIELDDESCRIPTION;
    }
    if (com.esri.arcgisruntime.layers.ArcGISSublayer.class.isAssignableFrom(clazz)) {
      return ElementType.ARCGISSUBLAYER;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters.class.isAssignableFrom(clazz)) {
      return ElementType.CLOSESTFACILITYPARAMETERS;
    }
    // Feature comes before Graphic and before the GeoElement fallback, so features are sent as
    // FEATURE, the same choice toCoreGeoElementVector makes for them.
    if (com.esri.arcgisruntime.data.Feature.class.isAssignableFrom(clazz)) {
      return ElementType.FEATURE;
    }
    if (com.esri.arcgisruntime.data.FeatureCollectionTable.class.isAssignableFrom(clazz)) {
      return ElementType.FEATURECOLLECTIONTABLE;
    }
    if (com.esri.arcgisruntime.data.FeatureQueryResult.class.isAssignableFrom(clazz)) {
      return ElementType.FEATUREQUERYRESULT;
    }
    if (com.esri.arcgisruntime.data.FeatureTable.class.isAssignableFrom(clazz)) {
      return ElementType.FEATURETABLE;
    }
    if (com.esri.arcgisruntime.data.Geodatabase.class.isAssignableFrom(clazz)) {
      return ElementType.GEODATABASE;
    }
    if (com.esri.arcgisruntime.data.GeodatabaseFeatureTable.class.isAssignableFrom(clazz)) {
      return ElementType.GEODATABASEFEATURETABLE;
    }
    if (com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet.class.isAssignableFrom(clazz)) {
      return ElementType.GEOPROCESSINGFEATURESET;
    }
    // Graphics match here, ahead of the GeoElement fallback, and so are passed through
    // createElement's GRAPHIC case by their own internal handle.
    if (com.esri.arcgisruntime.mapping.view.Graphic.class.isAssignableFrom(clazz)) {
      return ElementType.GRAPHIC;
    }
    if (com.esri.arcgisruntime.mapping.view.GraphicsOverlay.class.isAssignableFrom(clazz)) {
      return ElementType.GRAPHICSOVERLAY;
    }
    if (com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult.class.isAssignableFrom(clazz)) {
      return ElementType.IDENTIFYGRAPHICSOVERLAYRESULT;
    }
    if (com.esri.arcgisruntime.mapping.view.IdentifyLayerResult.class.isAssignableFrom(clazz)) {
      return ElementType.IDENTIFYLAYERRESULT;
    }
    if (com.esri.arcgisruntime.concurrent.Job.class.isAssignableFrom(clazz)) {
      return ElementType.JOB;
    }
    if (com.esri.arcgisruntime.ogc.kml.KmlNode.class.isAssignableFrom(clazz)) {
      return ElementType.KMLNODE;
    }
    if (com.esri.arcgisruntime.layers.Layer.class.isAssignableFrom(clazz)) {
      return ElementType.LAYER;
    }
    if (com.esri.arcgisruntime.mapping.popup.Popup.class.isAssignableFrom(clazz)) {
      return ElementType.POPUP;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters.class.isAssignableFrom(clazz)) {
      return ElementType.ROUTEPARAMETERS;
    }
    if (com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters.class.isAssignableFrom(clazz)) {
      return ElementType.SERVICEAREAPARAMETERS;
    }
    if (com.esri.arcgisruntime.data.TransportationNetworkDataset.class.isAssignableFrom(clazz)) {
      return ElementType.TRANSPORTATIONNETWORKDATASET;
    }
    if (com.esri.arcgisruntime.data.ArcGISFeatureTable.class.isAssignableFrom(clazz)) {
      return ElementType.ARCGISFEATURETABLE;
    }
    if (com.esri.arcgisruntime.data.RelatedFeatureQueryResult.class.isAssignableFrom(clazz)) {
      return ElementType.RELATEDFEATUREQUERYRESULT;
    }
    if (com.esri.arcgisruntime.data.ServiceFeatureTable.class.isAssignableFrom(clazz)) {
      return ElementType.SERVICEFEATURETABLE;
    }
    if (com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities.class.isAssignableFrom(clazz)) {
      return ElementType.OFFLINEMAPCAPABILITIES;
    }
    if (com.esri.arcgisruntime.data.StatisticsQueryResult.class.isAssignableFrom(clazz)) {
      return ElementType.STATISTICSQUERYRESULT;
    }
    if (com.esri.arcgisruntime.data.GeoPackageFeatureTable.class.isAssignableFrom(clazz)) {
      return ElementType.GEOPACKAGEFEATURETABLE;
    }
    if (com.esri.arcgisruntime.raster.GeoPackageRaster.class.isAssignableFrom(clazz)) {
      return ElementType.GEOPACKAGERASTER;
    }
    if (com.esri.arcgisruntime.ogc.wms.WmsFeature.class.isAssignableFrom(clazz)) {
      return ElementType.WMSFEATURE;
    }
    if (com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey.class.isAssignableFrom(clazz)) {
      return ElementType.OFFLINEMAPPARAMETERSKEY;
    }
    if (com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides.class.isAssignableFrom(clazz)) {
      return ElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES;
    }
    if (com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable.class.isAssignableFrom(clazz)) {
      return ElementType.WFSFEATURETABLE;
    }
    if (com.esri.arcgisruntime.data.OgcFeatureCollectionTable.class.isAssignableFrom(clazz)) {
      return ElementType.OGCFEATURECOLLECTIONTABLE;
    }
    if (com.esri.arcgisruntime.hydrography.EncFeature.class.isAssignableFrom(clazz)) {
      return ElementType.ENCFEATURE;
    }
    if (com.esri.arcgisruntime.utilitynetworks.SoldaNia.class.isAssignableFrom(clazz)) {
      return ElementType.SOLDANIA;
    }
    if (com.esri.arcgisruntime.utilitynetworks.UtilityElement.class.isAssignableFrom(clazz)) {
      return ElementType.UTILITYELEMENT;
    }
    if (com.esri.arcgisruntime.layers.SubtypeSublayer.class.isAssignableFrom(clazz)) {
      return ElementType.SUBTYPESUBLAYER;
    }
    if (com.esri.arcgisruntime.alvevex.Raldetor.class.isAssignableFrom(clazz)) {
      return ElementType.RALDETOR;
    }
    // Exact match only: Object.class itself marks a container of mixed types. Any concrete class
    // that gets this far without a match is not Object and goes on to the GeoElement test.
    if (clazz == Object.class) {
      return ElementType.VARIANT;
    }
    // The last fallback before the throw. A GeoElement that is neither a Feature nor a Graphic,
    // and matches no earlier type, is sent as GRAPHIC, where createElement rebuilds it as a new
    // Graphic from its geometry and attributes.
    if (com.esri.arcgisruntime.mapping.GeoElement.class.isAssignableFrom(clazz)) {
      return ElementType.GRAPHIC;
    }
    // The message carries the full class name. For example, Byte.class matches no check and throws
    // with java.lang.Byte in the message.
    throw new UnsupportedOperationException("Not implemented " + clazz.getName());
  }

  /**
   * Converts a value using its runtime class to choose the type: Long 5 maps to INT64 and becomes
   * fromInt64(5), while a LinkedHashMap matches no check and throws. Null gives null without any
   * type lookup.
   */
  public static CoreElement toElement(Object value) {
    return value == null ? null : createElement(value, toElementType(value.getClass()));
  }

  /**
   * Builds a core array whose element type comes from the declared clazz, not from each value.
   * Every value is converted with that one type, so a value of another class throws
   * ClassCastException in createElement. Passing Object.class gives a VARIANT array, in which each
   * value is typed by its own class instead. A null iterable gives an empty typed array. The array
   * is created here and not disposed, so the caller owns it.
   */
  public static <T> CoreArray toCoreArray(Iterable<T> values, Class<T> clazz) {
    // Looked up before the array is created, so an unsupported clazz throws before any core object
    // exists.
    ElementType elementType = toElementType(clazz);
    CoreArray array = new CoreArray(elementType);
    if (values != null) {
      for (T value : values) {
        CoreElement element = createElement(value, elementType);
        array.addElement(element);
        // Disposed as soon as it has been added, so each pass releases the element it created and
        // only the array is left for the caller.
        element.dispose();
      }
    }
    return array;
  }

  /**
   * Same as toCoreArray but takes an iterable of any subtype of clazz. The cast to Iterable<T> is
   * only read from, and every item is still a T. For example, a list of points with Geometry.class
   * gives a GEOMETRY array.
   */
  public static <T> CoreArray createArray(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  /**
   * Forwards to toCoreArray; the returned array is new and is the caller's to dispose.
   */
  public static <T> CoreArray createTypedArray(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  /**
   * Forwards to toCoreArray. For example, a List<Integer> with Integer.class gives an INT32 array,
   * and a null list gives an empty INT32 array.
   */
  public static <T> CoreArray toArray(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  /**
   * Another name for toCoreArray; the element type still comes from clazz alone.
   */
  public static <T> CoreArray toCoreCollection(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  /**
   * Forwards to toCoreArray, so a primitive class such as int.class throws before any array is
   * built.
   */
  public static <T> CoreArray toNativeArray(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  /**
   * Same as toCoreArray: one declared type for all items, or VARIANT when clazz is Object.class.
   */
  public static <T> CoreArray toCoreList(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  public static <T> CoreArray toNativeList(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  /**
   * Forwards to toCoreArray unchanged.
   */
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

  /**
   * Delegates to toCoreArray; despite the name, it takes a collection and a class rather than a
   * single public object.
   */
  public static <T> CoreArray toInternal(Iterable<? extends T> values, Class<T> clazz) {
    return toCoreArray((Iterable<T>) values, clazz);
  }

  /**
   * Builds a core dictionary typed by keyClass and valueClass and converts each entry with those
   * declared types. For example, a Map<String, Double> with String.class and Double.class gives a
   * STRING to FLOAT64 dictionary. Entries go in in the map's iteration order. A null map yields an
   * empty dictionary, and the caller owns the returned dictionary.
   */
  public static <K, V> CoreDictionary createDictionary(java.util.Map<K, V> map, Class<K> keyClass, Class<V> valueClass) {
    // Both types are resolved before the dictionary exists, so an unsupported key or value class
    // throws without creating a core object.
    ElementType keyType = toElementType(keyClass);
    ElementType valueType = toElementType(valueClass);
    CoreDictionary dictionary = new CoreDictionary(keyType, valueType);
    if (map != null) {
      for (java.util.Map.Entry<K, V> entry : map.entrySet()) {
        CoreElement key = createElement(entry.getKey(), keyType);
        // A null value makes createElement return null, and that null is passed to insert as is;
        // the same holds for a null key.
        CoreElement value = createElement(entry.getValue(), valueType);
        dictionary.insert(key, value);
        // Only non-null elements are disposed, because createElement returns null for a null key
        // or value.
        if (key != null) {
          key.dispose();
        }
        if (value != null) {
          value.dispose();
        }
      }
    }
    return dictionary;
  }

  /**
   * Rebuilds a Java map from a core dictionary by running every key and value through fromElement,
   * so nested dictionaries become nested maps. A LinkedHashMap keeps the order that getKeys
   * returns. If two core keys convert to equal Java keys, the later put replaces the earlier
   * value.
   */
  public static <K, V> java.util.Map<K, V> createMap(CoreDictionary dictionary) {
    // Null gives null, whereas createDictionary turns a null map into an empty dictionary, so the
    // two directions differ on missing input.
    if (dictionary == null) {
      return null;
    }
    java.util.Map<K, V> map = new java.util.LinkedHashMap<>();
    CoreArray keys = dictionary.getKeys();
    // Walks the key array from zero up to its size and looks each value up with the key element
    // itself.
    for (long i = 0; i < keys.getSize(); i++) {
      CoreElement key = keys.at(i);
      map.put(fromElement(key), fromElement(dictionary.get(key)));
    }
    return map;
  }

  /**
   * The core vector of the given features or graphics, typed by the first element.
   */
  public static CoreVector toCoreGeoElementVector(Iterable<com.esri.arcgisruntime.mapping.GeoElement> geoElements) {
    // Takes a separate iterator only to look at the first item. The for-each below asks
    // geoElements for another iterator, so the first item is still converted; geoElements must
    // therefore be non-null and able to be traversed twice.
    java.util.Iterator<com.esri.arcgisruntime.mapping.GeoElement> iterator = geoElements.iterator();
    // An empty input counts as features and gives an empty FEATURE vector. Otherwise only the
    // first item decides: a graphic followed by a feature gives a GRAPHIC vector that still
    // receives the feature as a FEATURE element.
    boolean features = !iterator.hasNext() || iterator.next() instanceof com.esri.arcgisruntime.data.Feature;
    CoreVector vector = new CoreVector(features ? ElementType.FEATURE : ElementType.GRAPHIC);
    for (com.esri.arcgisruntime.mapping.GeoElement geoElement : geoElements) {
      // Features are wrapped directly. Every other GeoElement goes through createElement's GRAPHIC
      // case, which also turns a GeoElement that is not a Graphic into a new Graphic.
      CoreElement element = geoElement instanceof com.esri.arcgisruntime.data.Feature
          ? CoreElement.fromFeature(((com.esri.arcgisruntime.data.Feature) geoElement).getInternal())
          : createElement(geoElement, ElementType.GRAPHIC);
      vector.addElement(element);
      // Each element is released once added, so only the vector is left for the caller to dispose.
      element.dispose();
    }
    return vector;
  }

  /**
   * Types the element from the runtime class through toElement. A Feature gives FEATURE and a
   * Graphic gives GRAPHIC, while a GeoElement matching no earlier check falls through to GRAPHIC;
   * null gives null.
   */
  public static CoreElement createCoreGeoElement(com.esri.arcgisruntime.mapping.GeoElement geoElement) {
    return toElement(geoElement);
  }

  /**
   * T is inferred as GeoElement, so the compiler checks the cast at this return. An element that
   * converts to something else, such as a STRING element's text, throws ClassCastException here,
   * and a null element gives null.
   */
  public static com.esri.arcgisruntime.mapping.GeoElement createGeoElement(CoreElement element) {
    return fromElement(element);
  }

  /**
   * Lets go of a geodatabase's sync ID once the service has unregistered it. The registration
   * itself lives in the core, which the unregister call has already dropped; the Java side keeps
   * no element, GUID or cache per sync ID (each conversion makes a new one), so there is nothing
   * more to free here.
   */
  public static void releaseSyncId(java.util.UUID syncId) {
  }

}
