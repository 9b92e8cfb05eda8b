/*
 * Wraps one native element handle, a single value whose kind getObjectType reports, so Java code
 * can pass values of many types through one container. The static from* factories turn a Java
 * primitive, a String, an enum's integer value or another Core object's handle into a fresh native
 * element with a native call. Each then passes that long to fromHandle, which stores it in a new
 * instance in place of the handle the constructor made. The get* methods go the other way: they
 * pass this object's handle to a native getter and either return the primitive directly or wrap
 * the returned handle with the matching type's factory. The handle is released at most once, by
 * dispose or by the finalizer, and is 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance owns one native handle in the handle field. The class declares no constructor, so
 * the implicit one runs the field initializers and calls nativeCreate for every new object,
 * including each object that fromHandle builds before it swaps in the adopted handle.
 */
public class CoreElement
{
  /**
   * Starts false and is set to true once, by the compareAndSet in releaseHandle. Because of that
   * flag, a dispose call followed later by the finalizer, or two threads calling dispose together,
   * pass the handle to nativeDestroy only one time. Nothing in this class resets it to false.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean();

  /**
   * Runs once, when the class is initialized. Java guarantees this happens before any instance
   * exists and before any static method of the class runs, so initialize is called ahead of
   * nativeCreate in the field initializer and ahead of every static native factory.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Evaluated on every constructor run, so a plain new CoreElement() already holds a native
   * element from nativeCreate. fromHandle depends on this: it destroys that default before
   * overwriting the field, or the default would be left with no Java owner. releaseHandle sets the
   * field to 0. It is protected, so code in this package and in subclasses can read or replace it.
   */
  protected long handle = nativeCreate();

  /**
   * Adopts an existing native handle instead of keeping a new one. For handle 0 it returns null
   * and constructs nothing. For a nonzero handle, say 42, it constructs an instance, whose field
   * then holds some default h from nativeCreate. It destroys h if h is nonzero and stores 42, so
   * the result owns exactly 42 and no native element is left without an owner. The new object's
   * dispose or finalizer later passes 42 to nativeDestroy, so the caller must not destroy the
   * handle itself.
   */
  public static CoreElement fromHandle(long handle)
  {
    CoreElement element = null;
    // Zero is the no-value marker here, so any native factory that yields 0 reaches the caller as
    // a null CoreElement rather than as a wrapper around 0.
    if (handle != 0)
    {
      // create a CoreElement instance to wrap the handle.
      element = new CoreElement();
      // destroy the instance's default CoreElement handle.
      long defaultHandle = element.handle;
      // A zero default means nativeCreate produced nothing to release, so nativeDestroy is only
      // ever given a nonzero handle on this path.
      if (defaultHandle != 0)
      {
        nativeDestroy(defaultHandle);
      }
      // overwrite the instantiated object's handle with the passed in one (so that we now have just one).
      element.handle = handle;
    }
    // Null only on the zero-handle path; otherwise the instance holds the passed handle and
    // nothing else.
    return element;
  }

  /**
   * Creates an element holding a 64-bit integer, which getInt64 reads back. Zero is an ordinary
   * value here, unlike the handle arguments of the object factories, because it is sent as data
   * and not as a handle. Only a 0 result from the native call makes this return null.
   */
  public static CoreElement fromInt64(long value)
  {
    return fromHandle(nativeFromInt64(value));
  }

  /**
   * A null analysis is sent to the native side as handle 0 instead of being dereferenced, and
   * every object-taking factory below repeats this pattern. The native result for 0 decides
   * whether fromHandle yields null or an element. The analysis keeps its own handle, which is read
   * through getHandle and not disposed here. No getter for an analysis value is declared in this
   * class.
   */
  public static CoreElement fromAnalysis(CoreAnalysis analysis)
  {
    return fromHandle(nativeFromAnalysis(analysis != null ? analysis.getHandle() : 0));
  }

  /**
   * Read back by getAnalysisOverlay through CoreAnalysisOverlay.fromHandle. A null overlay becomes
   * handle 0 for the native call.
   */
  public static CoreElement fromAnalysisOverlay(CoreAnalysisOverlay overlay)
  {
    return fromHandle(nativeFromAnalysisOverlay(overlay != null ? overlay.getHandle() : 0));
  }

  /**
   * Read back by getAnnotationSublayer. A null sublayer becomes handle 0 before the native call.
   */
  public static CoreElement fromAnnotationSublayer(CoreAnnotationSublayer sublayer)
  {
    return fromHandle(nativeFromAnnotationSublayer(sublayer != null ? sublayer.getHandle() : 0));
  }

  /**
   * Read back by getArcGISFeatureTable. That getter goes through CoreFeatureTable.create and a
   * cast, not through a fromHandle on the table type.
   */
  public static CoreElement fromArcGISFeatureTable(CoreArcGISFeatureTable table)
  {
    return fromHandle(nativeFromArcGISFeatureTable(table != null ? table.getHandle() : 0));
  }

  /**
   * Read back by getArcGISSublayer through CoreArcGISSublayer.fromHandle. Null input becomes
   * handle 0.
   */
  public static CoreElement fromArcGISSublayer(CoreArcGISSublayer sublayer)
  {
    return fromHandle(nativeFromArcGISSublayer(sublayer != null ? sublayer.getHandle() : 0));
  }

  /**
   * Read back by getArcadeEvaluationResult. The result object's own handle is passed, and the
   * object stays usable by the caller.
   */
  public static CoreElement fromArcadeEvaluationResult(CoreArcadeEvaluationResult result)
  {
    return fromHandle(nativeFromArcadeEvaluationResult(result != null ? result.getHandle() : 0));
  }

  /**
   * Read back by getAttachment. getRequestAttachment reads a different kind of value, and this
   * class has no factory for that kind.
   */
  public static CoreElement fromAttachment(CoreAttachment attachment)
  {
    return fromHandle(nativeFromAttachment(attachment != null ? attachment.getHandle() : 0));
  }

  /**
   * Read back by getAttributeParameterValue. A null value is passed to the native side as 0.
   */
  public static CoreElement fromAttributeParameterValue(CoreAttributeParameterValue value)
  {
    return fromHandle(nativeFromAttributeParameterValue(value != null ? value.getHandle() : 0));
  }

  /**
   * Read back by getBookmark. A null bookmark reaches the native call as 0.
   */
  public static CoreElement fromBookmark(CoreBookmark bookmark)
  {
    return fromHandle(nativeFromBookmark(bookmark != null ? bookmark.getHandle() : 0));
  }

  /**
   * Stores a Java boolean as the element's value, and getBool reads it back through
   * nativeGetValueAsBool. Both true and false are valid inputs, so a null return can only come
   * from the native call yielding 0.
   */
  public static CoreElement fromBool(boolean value)
  {
    return fromHandle(nativeFromBool(value));
  }

  /**
   * Read back by getClassBreak. The parameter is named classBreak because break is a Java keyword.
   */
  public static CoreElement fromClassBreak(CoreClassBreak classBreak)
  {
    return fromHandle(nativeFromClassBreak(classBreak != null ? classBreak.getHandle() : 0));
  }

  /**
   * The three closest-facility factories pass their argument's handle (null as 0), and the
   * matching getClosestFacility* getters read the values back.
   */
  public static CoreElement fromClosestFacilityParameters(CoreClosestFacilityParameters parameters)
  {
    return fromHandle(nativeFromClosestFacilityParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromClosestFacilityResult(CoreClosestFacilityResult result)
  {
    return fromHandle(nativeFromClosestFacilityResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromClosestFacilityRoute(CoreClosestFacilityRoute route)
  {
    return fromHandle(nativeFromClosestFacilityRoute(route != null ? route.getHandle() : 0));
  }

  /**
   * Read back by getCodedValue. getCodedValueDescription reads the separate description kind made
   * by the next factory.
   */
  public static CoreElement fromCodedValue(CoreCodedValue value)
  {
    return fromHandle(nativeFromCodedValue(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromCodedValueDescription(CoreCodedValueDescription description)
  {
    return fromHandle(nativeFromCodedValueDescription(description != null ? description.getHandle() : 0));
  }

  /**
   * Sends the color's handle, or 0 for null. No getter for a color value is declared in this
   * class, so getObjectType is how a reader identifies such an element.
   */
  public static CoreElement fromColor(CoreColor color)
  {
    return fromHandle(nativeFromColor(color != null ? color.getHandle() : 0));
  }

  /**
   * Read back by getContingency. The next two factories, for constraint violations and contingent
   * values, follow the same null-as-0 rule.
   */
  public static CoreElement fromContingency(CoreContingency contingency)
  {
    return fromHandle(nativeFromContingency(contingency != null ? contingency.getHandle() : 0));
  }

  public static CoreElement fromContingencyConstraintViolation(CoreContingencyConstraintViolation violation)
  {
    return fromHandle(nativeFromContingencyConstraintViolation(violation != null ? violation.getHandle() : 0));
  }

  public static CoreElement fromContingentValue(CoreContingentValue value)
  {
    return fromHandle(nativeFromContingentValue(value != null ? value.getHandle() : 0));
  }

  /**
   * Read back by getCostAttribute. getRestrictionAttribute reads the separate
   * restriction-attribute kind.
   */
  public static CoreElement fromCostAttribute(CoreCostAttribute attribute)
  {
    return fromHandle(nativeFromCostAttribute(attribute != null ? attribute.getHandle() : 0));
  }

  /**
   * Read back by getDateTime through CoreDateTime.fromHandle. The date-time's handle is passed,
   * not a numeric time value.
   */
  public static CoreElement fromDateTime(CoreDateTime time)
  {
    return fromHandle(nativeFromDateTime(time != null ? time.getHandle() : 0));
  }

  /**
   * Read back by getDatumTransformation. The transformation-step kinds have their own factories
   * further down.
   */
  public static CoreElement fromDatumTransformation(CoreDatumTransformation transformation)
  {
    return fromHandle(nativeFromDatumTransformation(transformation != null ? transformation.getHandle() : 0));
  }

  /**
   * Passes the dictionary's handle, not its entries. getDictionary wraps the element's dictionary
   * handle back into a CoreDictionary.
   */
  public static CoreElement fromDictionary(CoreDictionary dictionary)
  {
    return fromHandle(nativeFromDictionary(dictionary != null ? dictionary.getHandle() : 0));
  }

  public static CoreElement fromDictionarySymbolStyleConfiguration(CoreDictionarySymbolStyleConfiguration configuration)
  {
    return fromHandle(nativeFromDictionarySymbolStyleConfiguration(configuration != null ? configuration.getHandle() : 0));
  }

  /**
   * The three direction factories (event, maneuver, message) each send their own object's handle,
   * and getDirectionEvent, getDirectionManeuver and getDirectionMessage read them back.
   */
  public static CoreElement fromDirectionEvent(CoreDirectionEvent event)
  {
    return fromHandle(nativeFromDirectionEvent(event != null ? event.getHandle() : 0));
  }

  public static CoreElement fromDirectionManeuver(CoreDirectionManeuver maneuver)
  {
    return fromHandle(nativeFromDirectionManeuver(maneuver != null ? maneuver.getHandle() : 0));
  }

  public static CoreElement fromDirectionMessage(CoreDirectionMessage message)
  {
    return fromHandle(nativeFromDirectionMessage(message != null ? message.getHandle() : 0));
  }

  /**
   * Read back by getDisplayFilter. The scale-range filter has its own factory and its own getter.
   */
  public static CoreElement fromDisplayFilter(CoreDisplayFilter filter)
  {
    return fromHandle(nativeFromDisplayFilter(filter != null ? filter.getHandle() : 0));
  }

  public static CoreElement fromDistanceSymbolRange(CoreDistanceSymbolRange range)
  {
    return fromHandle(nativeFromDistanceSymbolRange(range != null ? range.getHandle() : 0));
  }

  /**
   * Read back by getDomain. Coded-value elements come from the separate fromCodedValue.
   */
  public static CoreElement fromDomain(CoreDomain domain)
  {
    return fromHandle(nativeFromDomain(domain != null ? domain.getHandle() : 0));
  }

  public static CoreElement fromDownloadPreplannedOfflineMapParameters(CoreDownloadPreplannedOfflineMapParameters parameters)
  {
    return fromHandle(nativeFromDownloadPreplannedOfflineMapParameters(parameters != null ? parameters.getHandle() : 0));
  }

  /**
   * Read back by getENCDataset, and the feature variant that follows by getENCFeature.
   */
  public static CoreElement fromENCDataset(CoreENCDataset dataset)
  {
    return fromHandle(nativeFromENCDataset(dataset != null ? dataset.getHandle() : 0));
  }

  public static CoreElement fromENCFeature(CoreENCFeature feature)
  {
    return fromHandle(nativeFromENCFeature(feature != null ? feature.getHandle() : 0));
  }

  /**
   * Read back by getEditResult. Feature edit results and table edit results are read by their own
   * getters, getFeatureEditResult and getFeatureTableEditResult.
   */
  public static CoreElement fromEditResult(CoreEditResult result)
  {
    return fromHandle(nativeFromEditResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromElevationSource(CoreElevationSource source)
  {
    return fromHandle(nativeFromElevationSource(source != null ? source.getHandle() : 0));
  }

  /**
   * Read back by getEstimateTileCacheSizeResult. A null result becomes 0 for the native call.
   */
  public static CoreElement fromEstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult result)
  {
    return fromHandle(nativeFromEstimateTileCacheSizeResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromExportTileCacheParameters(CoreExportTileCacheParameters parameters)
  {
    return fromHandle(nativeFromExportTileCacheParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromExportVectorTilesParameters(CoreExportVectorTilesParameters parameters)
  {
    return fromHandle(nativeFromExportVectorTilesParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromExtensionLicense(CoreExtensionLicense license)
  {
    return fromHandle(nativeFromExtensionLicense(license != null ? license.getHandle() : 0));
  }

  /**
   * Read back by getFacility. Floor facilities and service-area facilities are separate kinds with
   * their own factories.
   */
  public static CoreElement fromFacility(CoreFacility facility)
  {
    return fromHandle(nativeFromFacility(facility != null ? facility.getHandle() : 0));
  }

  /**
   * Read back by getFeature. Unlike most getters, getFeature rebuilds the Java object with
   * CoreFeature.fromObjectHandle, not with fromHandle. getArcGISFeature reads a related but
   * separate kind.
   */
  public static CoreElement fromFeature(CoreFeature feature)
  {
    return fromHandle(nativeFromFeature(feature != null ? feature.getHandle() : 0));
  }

  /**
   * Read back by getFeatureCollectionTable through that table type's own fromHandle.
   */
  public static CoreElement fromFeatureCollectionTable(CoreFeatureCollectionTable table)
  {
    return fromHandle(nativeFromFeatureCollectionTable(table != null ? table.getHandle() : 0));
  }

  public static CoreElement fromFeatureEditResult(CoreFeatureEditResult result)
  {
    return fromHandle(nativeFromFeatureEditResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromFeatureQueryResult(CoreFeatureQueryResult result)
  {
    return fromHandle(nativeFromFeatureQueryResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromFeatureSubtype(CoreFeatureSubtype subtype)
  {
    return fromHandle(nativeFromFeatureSubtype(subtype != null ? subtype.getHandle() : 0));
  }

  /**
   * Read back by getFeatureTable. That getter builds its result with CoreFeatureTable.create, not
   * with a fromHandle on a concrete table type.
   */
  public static CoreElement fromFeatureTable(CoreFeatureTable table)
  {
    return fromHandle(nativeFromFeatureTable(table != null ? table.getHandle() : 0));
  }

  public static CoreElement fromFeatureTemplate(CoreFeatureTemplate template)
  {
    return fromHandle(nativeFromFeatureTemplate(template != null ? template.getHandle() : 0));
  }

  public static CoreElement fromFeatureType(CoreFeatureType type)
  {
    return fromHandle(nativeFromFeatureType(type != null ? type.getHandle() : 0));
  }

  /**
   * Read back by getField. fromFieldDescription and fromFieldGroup produce separate kinds.
   */
  public static CoreElement fromField(CoreField field)
  {
    return fromHandle(nativeFromField(field != null ? field.getHandle() : 0));
  }

  public static CoreElement fromFieldDescription(CoreFieldDescription description)
  {
    return fromHandle(nativeFromFieldDescription(description != null ? description.getHandle() : 0));
  }

  public static CoreElement fromFieldGroup(CoreFieldGroup group)
  {
    return fromHandle(nativeFromFieldGroup(group != null ? group.getHandle() : 0));
  }

  /**
   * Passes the float unchanged to the native side, and getFloat32 returns a float again. No
   * widening happens on the Java side here.
   */
  public static CoreElement fromFloat32(float value)
  {
    return fromHandle(nativeFromFloat32(value));
  }

  /**
   * Read back by getFloat64. Java widens a float argument to double before this call, so a caller
   * who wants a 32-bit element must call fromFloat32 explicitly.
   */
  public static CoreElement fromFloat64(double value)
  {
    return fromHandle(nativeFromFloat64(value));
  }

  /**
   * The three floor factories (facility, level, site) each pass their own object's handle and pair
   * with getFloorFacility, getFloorLevel and getFloorSite.
   */
  public static CoreElement fromFloorFacility(CoreFloorFacility facility)
  {
    return fromHandle(nativeFromFloorFacility(facility != null ? facility.getHandle() : 0));
  }

  public static CoreElement fromFloorLevel(CoreFloorLevel level)
  {
    return fromHandle(nativeFromFloorLevel(level != null ? level.getHandle() : 0));
  }

  public static CoreElement fromFloorSite(CoreFloorSite site)
  {
    return fromHandle(nativeFromFloorSite(site != null ? site.getHandle() : 0));
  }

  /**
   * Read back by getGUID through CoreGUID.fromHandle. The GUID object is passed, not a string form
   * of it.
   */
  public static CoreElement fromGUID(CoreGUID guid)
  {
    return fromHandle(nativeFromGUID(guid != null ? guid.getHandle() : 0));
  }

  /**
   * Read back by getGenerateGeodatabaseParameters. The offline-map parameter and override kinds
   * follow with their own factories.
   */
  public static CoreElement fromGenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters parameters)
  {
    return fromHandle(nativeFromGenerateGeodatabaseParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromGenerateLayerOption(CoreGenerateLayerOption option)
  {
    return fromHandle(nativeFromGenerateLayerOption(option != null ? option.getHandle() : 0));
  }

  public static CoreElement fromGenerateOfflineMapParameterOverrides(CoreGenerateOfflineMapParameterOverrides overrides)
  {
    return fromHandle(nativeFromGenerateOfflineMapParameterOverrides(overrides != null ? overrides.getHandle() : 0));
  }

  public static CoreElement fromGenerateOfflineMapParameters(CoreGenerateOfflineMapParameters parameters)
  {
    return fromHandle(nativeFromGenerateOfflineMapParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromGeoPackageFeatureTable(CoreGeoPackageFeatureTable table)
  {
    return fromHandle(nativeFromGeoPackageFeatureTable(table != null ? table.getHandle() : 0));
  }

  public static CoreElement fromGeoPackageRaster(CoreGeoPackageRaster raster)
  {
    return fromHandle(nativeFromGeoPackageRaster(raster != null ? raster.getHandle() : 0));
  }

  public static CoreElement fromGeocodeResult(CoreGeocodeResult result)
  {
    return fromHandle(nativeFromGeocodeResult(result != null ? result.getHandle() : 0));
  }

  /**
   * Read back by getGeodatabase. Geodatabase feature tables and delta info have separate factories
   * and getters.
   */
  public static CoreElement fromGeodatabase(CoreGeodatabase geodatabase)
  {
    return fromHandle(nativeFromGeodatabase(geodatabase != null ? geodatabase.getHandle() : 0));
  }

  public static CoreElement fromGeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo info)
  {
    return fromHandle(nativeFromGeodatabaseDeltaInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable table)
  {
    return fromHandle(nativeFromGeodatabaseFeatureTable(table != null ? table.getHandle() : 0));
  }

  public static CoreElement fromGeographicTransformationStep(CoreGeographicTransformationStep step)
  {
    return fromHandle(nativeFromGeographicTransformationStep(step != null ? step.getHandle() : 0));
  }

  public static CoreElement fromGeometricEffect(CoreGeometricEffect effect)
  {
    return fromHandle(nativeFromGeometricEffect(effect != null ? effect.getHandle() : 0));
  }

  /**
   * Read back by getGeometry through CoreGeometry.fromHandle. A null geometry becomes handle 0.
   */
  public static CoreElement fromGeometry(CoreGeometry geometry)
  {
    return fromHandle(nativeFromGeometry(geometry != null ? geometry.getHandle() : 0));
  }

  /**
   * The four geoprocessing factories (feature set, parameter, parameter info, parameters) each
   * send their own handle and pair with getters of matching names.
   */
  public static CoreElement fromGeoprocessingFeatureSet(CoreGeoprocessingFeatureSet set)
  {
    return fromHandle(nativeFromGeoprocessingFeatureSet(set != null ? set.getHandle() : 0));
  }

  public static CoreElement fromGeoprocessingParameter(CoreGeoprocessingParameter parameter)
  {
    return fromHandle(nativeFromGeoprocessingParameter(parameter != null ? parameter.getHandle() : 0));
  }

  public static CoreElement fromGeoprocessingParameterInfo(CoreGeoprocessingParameterInfo info)
  {
    return fromHandle(nativeFromGeoprocessingParameterInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromGeoprocessingParameters(CoreGeoprocessingParameters parameters)
  {
    return fromHandle(nativeFromGeoprocessingParameters(parameters != null ? parameters.getHandle() : 0));
  }

  /**
   * Read back by getRaldetor through CoreRaldetor.fromHandle. A null raldetor becomes 0 for the
   * native call.
   */
  public static CoreElement fromRaldetor(CoreRaldetor raldetor)
  {
    return fromHandle(nativeFromRaldetor(raldetor != null ? raldetor.getHandle() : 0));
  }

  /**
   * Read back by getGraphic. Graphics overlays use fromGraphicsOverlay and getGraphicsOverlay.
   */
  public static CoreElement fromGraphic(CoreGraphic graphic)
  {
    return fromHandle(nativeFromGraphic(graphic != null ? graphic.getHandle() : 0));
  }

  public static CoreElement fromGraphicsOverlay(CoreGraphicsOverlay overlay)
  {
    return fromHandle(nativeFromGraphicsOverlay(overlay != null ? overlay.getHandle() : 0));
  }

  public static CoreElement fromHorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep step)
  {
    return fromHandle(nativeFromHorizontalVerticalTransformationStep(step != null ? step.getHandle() : 0));
  }

  public static CoreElement fromIdInfo(CoreIdInfo info)
  {
    return fromHandle(nativeFromIdInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromIdentifyGraphicsOverlayResult(CoreIdentifyGraphicsOverlayResult result)
  {
    return fromHandle(nativeFromIdentifyGraphicsOverlayResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromIdentifyLayerResult(CoreIdentifyLayerResult result)
  {
    return fromHandle(nativeFromIdentifyLayerResult(result != null ? result.getHandle() : 0));
  }

  /**
   * Read back by getImageFrame. getImage reads a different kind, and this class has no factory for
   * that kind.
   */
  public static CoreElement fromImageFrame(CoreImageFrame frame)
  {
    return fromHandle(nativeFromImageFrame(frame != null ? frame.getHandle() : 0));
  }

  public static CoreElement fromImageOverlay(CoreImageOverlay overlay)
  {
    return fromHandle(nativeFromImageOverlay(overlay != null ? overlay.getHandle() : 0));
  }

  public static CoreElement fromIncident(CoreIncident incident)
  {
    return fromHandle(nativeFromIncident(incident != null ? incident.getHandle() : 0));
  }

  /**
   * Takes a short, so an int argument needs an explicit cast. Java narrowing keeps the low 16
   * bits, for example (short) 70000 is 4464. getInt16 reads the value back as a short.
   */
  public static CoreElement fromInt16(short value)
  {
    return fromHandle(nativeFromInt16(value));
  }

  /**
   * Read back by getInt32. Java widens a byte or short argument to int before the call, so passing
   * a short here produces a 32-bit element, not a 16-bit one.
   */
  public static CoreElement fromInt32(int value)
  {
    return fromHandle(nativeFromInt32(value));
  }

  public static CoreElement fromItemResourceCache(CoreItemResourceCache cache)
  {
    return fromHandle(nativeFromItemResourceCache(cache != null ? cache.getHandle() : 0));
  }

  /**
   * Read back by getJob. Job messages have their own factory and getter.
   */
  public static CoreElement fromJob(CoreJob job)
  {
    return fromHandle(nativeFromJob(job != null ? job.getHandle() : 0));
  }

  public static CoreElement fromJobMessage(CoreJobMessage message)
  {
    return fromHandle(nativeFromJobMessage(message != null ? message.getHandle() : 0));
  }

  /**
   * Read back by getKMLGeometry, and the node variant that follows by getKMLNode.
   */
  public static CoreElement fromKMLGeometry(CoreKMLGeometry geometry)
  {
    return fromHandle(nativeFromKMLGeometry(geometry != null ? geometry.getHandle() : 0));
  }

  public static CoreElement fromKMLNode(CoreKMLNode node)
  {
    return fromHandle(nativeFromKMLNode(node != null ? node.getHandle() : 0));
  }

  public static CoreElement fromLabelDefinition(CoreLabelDefinition definition)
  {
    return fromHandle(nativeFromLabelDefinition(definition != null ? definition.getHandle() : 0));
  }

  public static CoreElement fromLabelStackSeparator(CoreLabelStackSeparator separator)
  {
    return fromHandle(nativeFromLabelStackSeparator(separator != null ? separator.getHandle() : 0));
  }

  public static CoreElement fromLabelingInfo(CoreLabelingInfo info)
  {
    return fromHandle(nativeFromLabelingInfo(info != null ? info.getHandle() : 0));
  }

  /**
   * Read back by getLayer through CoreLayer.fromHandle. The sublayer kinds have separate
   * factories.
   */
  public static CoreElement fromLayer(CoreLayer layer)
  {
    return fromHandle(nativeFromLayer(layer != null ? layer.getHandle() : 0));
  }

  public static CoreElement fromLegendInfo(CoreLegendInfo info)
  {
    return fromHandle(nativeFromLegendInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromLevelOfDetail(CoreLevelOfDetail detail)
  {
    return fromHandle(nativeFromLevelOfDetail(detail != null ? detail.getHandle() : 0));
  }

  public static CoreElement fromLicenseInfo(CoreLicenseInfo info)
  {
    return fromHandle(nativeFromLicenseInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromLocalFeatureEdit(CoreLocalFeatureEdit edit)
  {
    return fromHandle(nativeFromLocalFeatureEdit(edit != null ? edit.getHandle() : 0));
  }

  /**
   * Read back by getLocation, which, like getFeature, uses fromObjectHandle instead of fromHandle.
   */
  public static CoreElement fromLocation(CoreLocation location)
  {
    return fromHandle(nativeFromLocation(location != null ? location.getHandle() : 0));
  }

  public static CoreElement fromLocatorAttribute(CoreLocatorAttribute attribute)
  {
    return fromHandle(nativeFromLocatorAttribute(attribute != null ? attribute.getHandle() : 0));
  }

  /**
   * Read back by getMap through CoreMap.fromHandle. A null map becomes handle 0.
   */
  public static CoreElement fromMap(CoreMap map)
  {
    return fromHandle(nativeFromMap(map != null ? map.getHandle() : 0));
  }

  /**
   * The enum factories send the enum's getValue() integer instead of a handle. The argument is
   * dereferenced with no null check, so a null format throws NullPointerException here before any
   * native call.
   */
  public static CoreElement fromMapServiceImageFormat(MapServiceImageFormat format)
  {
    // getMapServiceImageFormat maps the stored int back through MapServiceImageFormat.fromValue.
    return fromHandle(nativeFromMapServiceImageFormat(format.getValue()));
  }

  public static CoreElement fromNMEASatelliteInfo(CoreNMEASatelliteInfo info)
  {
    return fromHandle(nativeFromNMEASatelliteInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromOGCFeatureCollectionInfo(CoreOGCFeatureCollectionInfo info)
  {
    return fromHandle(nativeFromOGCFeatureCollectionInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromOGCFeatureCollectionTable(CoreOGCFeatureCollectionTable table)
  {
    return fromHandle(nativeFromOGCFeatureCollectionTable(table != null ? table.getHandle() : 0));
  }

  public static CoreElement fromOfflineCapability(CoreOfflineCapability capability)
  {
    return fromHandle(nativeFromOfflineCapability(capability != null ? capability.getHandle() : 0));
  }

  public static CoreElement fromOfflineMapCapabilities(CoreOfflineMapCapabilities capabilities)
  {
    return fromHandle(nativeFromOfflineMapCapabilities(capabilities != null ? capabilities.getHandle() : 0));
  }

  public static CoreElement fromOfflineMapParametersKey(CoreOfflineMapParametersKey key)
  {
    return fromHandle(nativeFromOfflineMapParametersKey(key != null ? key.getHandle() : 0));
  }

  public static CoreElement fromOfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult result)
  {
    return fromHandle(nativeFromOfflineMapSyncLayerResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromOfflineMapSyncParameters(CoreOfflineMapSyncParameters parameters)
  {
    return fromHandle(nativeFromOfflineMapSyncParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromOfflineMapUpdatesInfo(CoreOfflineMapUpdatesInfo info)
  {
    return fromHandle(nativeFromOfflineMapUpdatesInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromOrderBy(CoreOrderBy orderBy)
  {
    return fromHandle(nativeFromOrderBy(orderBy != null ? orderBy.getHandle() : 0));
  }

  public static CoreElement fromPointBarrier(CorePointBarrier barrier)
  {
    return fromHandle(nativeFromPointBarrier(barrier != null ? barrier.getHandle() : 0));
  }

  public static CoreElement fromPolygonBarrier(CorePolygonBarrier barrier)
  {
    return fromHandle(nativeFromPolygonBarrier(barrier != null ? barrier.getHandle() : 0));
  }

  public static CoreElement fromPolylineBarrier(CorePolylineBarrier barrier)
  {
    return fromHandle(nativeFromPolylineBarrier(barrier != null ? barrier.getHandle() : 0));
  }

  /**
   * Read back by getPopup. The popup part factories that follow, for element, expression,
   * evaluation, field, media and sort order, each have a getter of the same name.
   */
  public static CoreElement fromPopup(CorePopup popup)
  {
    return fromHandle(nativeFromPopup(popup != null ? popup.getHandle() : 0));
  }

  public static CoreElement fromPopupElement(CorePopupElement element)
  {
    return fromHandle(nativeFromPopupElement(element != null ? element.getHandle() : 0));
  }

  public static CoreElement fromPopupExpression(CorePopupExpression expression)
  {
    return fromHandle(nativeFromPopupExpression(expression != null ? expression.getHandle() : 0));
  }

  public static CoreElement fromPopupExpressionEvaluation(CorePopupExpressionEvaluation evaluation)
  {
    return fromHandle(nativeFromPopupExpressionEvaluation(evaluation != null ? evaluation.getHandle() : 0));
  }

  public static CoreElement fromPopupField(CorePopupField field)
  {
    return fromHandle(nativeFromPopupField(field != null ? field.getHandle() : 0));
  }

  public static CoreElement fromPopupMedia(CorePopupMedia media)
  {
    return fromHandle(nativeFromPopupMedia(media != null ? media.getHandle() : 0));
  }

  public static CoreElement fromPopupRelatedFeaturesSortOrder(CorePopupRelatedFeaturesSortOrder order)
  {
    return fromHandle(nativeFromPopupRelatedFeaturesSortOrder(order != null ? order.getHandle() : 0));
  }

  /**
   * Read back by getPortal, and the item variant that follows by getPortalItem.
   */
  public static CoreElement fromPortal(CorePortal portal)
  {
    return fromHandle(nativeFromPortal(portal != null ? portal.getHandle() : 0));
  }

  public static CoreElement fromPortalItem(CorePortalItem item)
  {
    return fromHandle(nativeFromPortalItem(item != null ? item.getHandle() : 0));
  }

  public static CoreElement fromPreplannedMapArea(CorePreplannedMapArea area)
  {
    return fromHandle(nativeFromPreplannedMapArea(area != null ? area.getHandle() : 0));
  }

  public static CoreElement fromQueryParameters(CoreQueryParameters parameters)
  {
    return fromHandle(nativeFromQueryParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromRasterCell(CoreRasterCell cell)
  {
    return fromHandle(nativeFromRasterCell(cell != null ? cell.getHandle() : 0));
  }

  public static CoreElement fromRelatedFeatureQueryResult(CoreRelatedFeatureQueryResult result)
  {
    return fromHandle(nativeFromRelatedFeatureQueryResult(result != null ? result.getHandle() : 0));
  }

  /**
   * Takes the enum RelationshipConstraintViolationType and sends only its integer value.
   * getRelationshipConstraintViolation maps the stored int back through fromValue. As with the
   * other enum factories, the argument must not be null.
   */
  public static CoreElement fromRelationshipConstraintViolation(RelationshipConstraintViolationType violation)
  {
    return fromHandle(nativeFromRelationshipConstraintViolation(violation.getValue()));
  }

  public static CoreElement fromRelationshipInfo(CoreRelationshipInfo info)
  {
    return fromHandle(nativeFromRelationshipInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromRenderingRuleInfo(CoreRenderingRuleInfo info)
  {
    return fromHandle(nativeFromRenderingRuleInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromRestrictionAttribute(CoreRestrictionAttribute attribute)
  {
    return fromHandle(nativeFromRestrictionAttribute(attribute != null ? attribute.getHandle() : 0));
  }

  /**
   * Read back by getRoute. Route parameters and route results have the factories that follow.
   */
  public static CoreElement fromRoute(CoreRoute route)
  {
    return fromHandle(nativeFromRoute(route != null ? route.getHandle() : 0));
  }

  public static CoreElement fromRouteParameters(CoreRouteParameters parameters)
  {
    return fromHandle(nativeFromRouteParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromRouteResult(CoreRouteResult result)
  {
    return fromHandle(nativeFromRouteResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter filter)
  {
    return fromHandle(nativeFromScaleRangeDisplayFilter(filter != null ? filter.getHandle() : 0));
  }

  public static CoreElement fromScene(CoreScene scene)
  {
    return fromHandle(nativeFromScene(scene != null ? scene.getHandle() : 0));
  }

  /**
   * The five service-area factories (facility, parameters, polygon, polyline, result) pass their
   * handles, and the getters of matching names read them back.
   */
  public static CoreElement fromServiceAreaFacility(CoreServiceAreaFacility facility)
  {
    return fromHandle(nativeFromServiceAreaFacility(facility != null ? facility.getHandle() : 0));
  }

  public static CoreElement fromServiceAreaParameters(CoreServiceAreaParameters parameters)
  {
    return fromHandle(nativeFromServiceAreaParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromServiceAreaPolygon(CoreServiceAreaPolygon polygon)
  {
    return fromHandle(nativeFromServiceAreaPolygon(polygon != null ? polygon.getHandle() : 0));
  }

  public static CoreElement fromServiceAreaPolyline(CoreServiceAreaPolyline polyline)
  {
    return fromHandle(nativeFromServiceAreaPolyline(polyline != null ? polyline.getHandle() : 0));
  }

  public static CoreElement fromServiceAreaResult(CoreServiceAreaResult result)
  {
    return fromHandle(nativeFromServiceAreaResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromServiceFeatureTable(CoreServiceFeatureTable table)
  {
    return fromHandle(nativeFromServiceFeatureTable(table != null ? table.getHandle() : 0));
  }

  /**
   * Sends the service geodatabase's handle. No getter for this kind is declared in this class.
   */
  public static CoreElement fromServiceGeodatabase(CoreServiceGeodatabase geodatabase)
  {
    return fromHandle(nativeFromServiceGeodatabase(geodatabase != null ? geodatabase.getHandle() : 0));
  }

  /**
   * Read back by getSpatialReference through CoreSpatialReference.fromHandle.
   */
  public static CoreElement fromSpatialReference(CoreSpatialReference reference)
  {
    return fromHandle(nativeFromSpatialReference(reference != null ? reference.getHandle() : 0));
  }

  /**
   * The four statistics factories (definition, record, query parameters, query result) each pair
   * with a getter of the same name.
   */
  public static CoreElement fromStatisticDefinition(CoreStatisticDefinition definition)
  {
    return fromHandle(nativeFromStatisticDefinition(definition != null ? definition.getHandle() : 0));
  }

  public static CoreElement fromStatisticRecord(CoreStatisticRecord record)
  {
    return fromHandle(nativeFromStatisticRecord(record != null ? record.getHandle() : 0));
  }

  public static CoreElement fromStatisticsQueryParameters(CoreStatisticsQueryParameters parameters)
  {
    return fromHandle(nativeFromStatisticsQueryParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromStatisticsQueryResult(CoreStatisticsQueryResult result)
  {
    return fromHandle(nativeFromStatisticsQueryResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromStop(CoreStop stop)
  {
    return fromHandle(nativeFromStop(stop != null ? stop.getHandle() : 0));
  }

  /**
   * Passes the Java String straight to the native side. The read path, getString, receives UTF-8
   * bytes and decodes them. No null check is made here, so the native call decides what a null
   * value yields.
   */
  public static CoreElement fromString(String value)
  {
    return fromHandle(nativeFromString(value));
  }

  public static CoreElement fromSubtypeSublayer(CoreSubtypeSublayer sublayer)
  {
    return fromHandle(nativeFromSubtypeSublayer(sublayer != null ? sublayer.getHandle() : 0));
  }

  public static CoreElement fromSuggestResult(CoreSuggestResult result)
  {
    return fromHandle(nativeFromSuggestResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromSymbol(CoreSymbol symbol)
  {
    return fromHandle(nativeFromSymbol(symbol != null ? symbol.getHandle() : 0));
  }

  /**
   * Read back by getSymbolLayer. That getter builds the result with
   * CoreSymbolLayer.createFromHandle, not fromHandle.
   */
  public static CoreElement fromSymbolLayer(CoreSymbolLayer layer)
  {
    return fromHandle(nativeFromSymbolLayer(layer != null ? layer.getHandle() : 0));
  }

  public static CoreElement fromSymbolStyle(CoreSymbolStyle style)
  {
    return fromHandle(nativeFromSymbolStyle(style != null ? style.getHandle() : 0));
  }

  /**
   * Read back by getSymbolStyleSearchParameters, which uses CoreSymbolStyleSearchParameters.wrap
   * instead of fromHandle.
   */
  public static CoreElement fromSymbolStyleSearchParameters(CoreSymbolStyleSearchParameters parameters)
  {
    return fromHandle(nativeFromSymbolStyleSearchParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromSymbolStyleSearchResult(CoreSymbolStyleSearchResult result)
  {
    return fromHandle(nativeFromSymbolStyleSearchResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromSyncGeodatabaseParameters(CoreSyncGeodatabaseParameters parameters)
  {
    return fromHandle(nativeFromSyncGeodatabaseParameters(parameters != null ? parameters.getHandle() : 0));
  }

  public static CoreElement fromSyncLayerOption(CoreSyncLayerOption option)
  {
    return fromHandle(nativeFromSyncLayerOption(option != null ? option.getHandle() : 0));
  }

  public static CoreElement fromSyncLayerResult(CoreSyncLayerResult result)
  {
    return fromHandle(nativeFromSyncLayerResult(result != null ? result.getHandle() : 0));
  }

  public static CoreElement fromTileCache(CoreTileCache cache)
  {
    return fromHandle(nativeFromTileCache(cache != null ? cache.getHandle() : 0));
  }

  /**
   * Like the other enum factories, this sends format.getValue() and requires a non-null format.
   * getTileImageFormat maps the int back.
   */
  public static CoreElement fromTileImageFormat(TileImageFormat format)
  {
    return fromHandle(nativeFromTileImageFormat(format.getValue()));
  }

  public static CoreElement fromTransportationNetworkDataset(CoreTransportationNetworkDataset dataset)
  {
    return fromHandle(nativeFromTransportationNetworkDataset(dataset != null ? dataset.getHandle() : 0));
  }

  public static CoreElement fromTravelMode(CoreTravelMode mode)
  {
    return fromHandle(nativeFromTravelMode(mode != null ? mode.getHandle() : 0));
  }

  public static CoreElement fromUniqueValue(CoreUniqueValue value)
  {
    return fromHandle(nativeFromUniqueValue(value != null ? value.getHandle() : 0));
  }

  /**
   * Read back by getUtilityAssetType. Asset groups have a getter in this class but no factory.
   */
  public static CoreElement fromUtilityAssetType(CoreUtilityAssetType type)
  {
    return fromHandle(nativeFromUtilityAssetType(type != null ? type.getHandle() : 0));
  }

  public static CoreElement fromUtilityCategory(CoreUtilityCategory category)
  {
    return fromHandle(nativeFromUtilityCategory(category != null ? category.getHandle() : 0));
  }

  public static CoreElement fromUtilityElement(CoreUtilityElement element)
  {
    return fromHandle(nativeFromUtilityElement(element != null ? element.getHandle() : 0));
  }

  /**
   * Sends the network's handle, or 0 for null, and getSoldaNia reads it back. The attribute and
   * source kinds have getters but no factories here.
   */
  public static CoreElement fromSoldaNia(CoreSoldaNia network)
  {
    return fromHandle(nativeFromSoldaNia(network != null ? network.getHandle() : 0));
  }

  public static CoreElement fromUtilityPropagator(CoreUtilityPropagator propagator)
  {
    return fromHandle(nativeFromUtilityPropagator(propagator != null ? propagator.getHandle() : 0));
  }

  public static CoreElement fromUtilityTraceFunction(CoreUtilityTraceFunction function)
  {
    return fromHandle(nativeFromUtilityTraceFunction(function != null ? function.getHandle() : 0));
  }

  public static CoreElement fromUtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier barrier)
  {
    return fromHandle(nativeFromUtilityTraceFunctionBarrier(barrier != null ? barrier.getHandle() : 0));
  }

  /**
   * Sends the TraceResultType's integer value. getUtilityTraceResultType maps it back with
   * TraceResultType.fromValue. A null type throws NullPointerException here.
   */
  public static CoreElement fromUtilityTraceResultType(TraceResultType type)
  {
    return fromHandle(nativeFromUtilityTraceResultType(type.getValue()));
  }

  public static CoreElement fromVectorMarkerSymbolElement(CoreVectorMarkerSymbolElement element)
  {
    return fromHandle(nativeFromVectorMarkerSymbolElement(element != null ? element.getHandle() : 0));
  }

  public static CoreElement fromVectorTileCache(CoreVectorTileCache cache)
  {
    return fromHandle(nativeFromVectorTileCache(cache != null ? cache.getHandle() : 0));
  }

  public static CoreElement fromWFSFeatureTable(CoreWFSFeatureTable table)
  {
    return fromHandle(nativeFromWFSFeatureTable(table != null ? table.getHandle() : 0));
  }

  public static CoreElement fromWFSLayerInfo(CoreWFSLayerInfo info)
  {
    return fromHandle(nativeFromWFSLayerInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromWMSFeature(CoreWMSFeature feature)
  {
    return fromHandle(nativeFromWMSFeature(feature != null ? feature.getHandle() : 0));
  }

  public static CoreElement fromWMSLayerInfo(CoreWMSLayerInfo info)
  {
    return fromHandle(nativeFromWMSLayerInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromWMSSublayer(CoreWMSSublayer sublayer)
  {
    return fromHandle(nativeFromWMSSublayer(sublayer != null ? sublayer.getHandle() : 0));
  }

  public static CoreElement fromWMTSLayerInfo(CoreWMTSLayerInfo info)
  {
    return fromHandle(nativeFromWMTSLayerInfo(info != null ? info.getHandle() : 0));
  }

  public static CoreElement fromWMTSTileMatrix(CoreWMTSTileMatrix matrix)
  {
    return fromHandle(nativeFromWMTSTileMatrix(matrix != null ? matrix.getHandle() : 0));
  }

  public static CoreElement fromWMTSTileMatrixSet(CoreWMTSTileMatrixSet set)
  {
    return fromHandle(nativeFromWMTSTileMatrixSet(set != null ? set.getHandle() : 0));
  }

  /**
   * Sends the reading's handle, or 0 for null. No getter for this kind is declared in this class.
   */
  public static CoreElement fromWifiReading(CoreWifiReading reading)
  {
    return fromHandle(nativeFromWifiReading(reading != null ? reading.getHandle() : 0));
  }

  /**
   * Makes the default native element that each constructor run stores. It is private, so only the
   * field initializer calls it.
   */
  private static native long nativeCreate();

  /**
   * Public, unlike the other natives. Inside the class, fromHandle calls it for a discarded
   * default and releaseHandle calls it for the owned handle. It must not be given a handle that a
   * live CoreElement still holds, because that object's releaseHandle will pass the same value to
   * nativeDestroy again.
   */
  public static native void nativeDestroy(long nativeHandle);

  /**
   * Each nativeFrom* that takes a long receives another object's handle and returns a new element
   * handle, or 0. Those that take a primitive, a String or an int receive the value itself.
   */
  private static native long nativeFromAnalysis(long nativeHandle);

  private static native long nativeFromAnalysisOverlay(long nativeHandle);

  private static native long nativeFromAnnotationSublayer(long nativeHandle);

  private static native long nativeFromArcGISFeatureTable(long nativeHandle);

  private static native long nativeFromArcGISSublayer(long nativeHandle);

  private static native long nativeFromArcadeEvaluationResult(long nativeHandle);

  private static native long nativeFromAttachment(long nativeHandle);

  private static native long nativeFromAttributeParameterValue(long nativeHandle);

  private static native long nativeFromBookmark(long nativeHandle);

  private static native long nativeFromBool(boolean value);

  private static native long nativeFromClassBreak(long nativeHandle);

  private static native long nativeFromClosestFacilityParameters(long nativeHandle);

  private static native long nativeFromClosestFacilityResult(long nativeHandle);

  private static native long nativeFromClosestFacilityRoute(long nativeHandle);

  private static native long nativeFromCodedValue(long nativeHandle);

  private static native long nativeFromCodedValueDescription(long nativeHandle);

  private static native long nativeFromColor(long nativeHandle);

  private static native long nativeFromContingency(long nativeHandle);

  private static native long nativeFromContingencyConstraintViolation(long nativeHandle);

  private static native long nativeFromContingentValue(long nativeHandle);

  private static native long nativeFromCostAttribute(long nativeHandle);

  private static native long nativeFromDateTime(long nativeHandle);

  private static native long nativeFromDatumTransformation(long nativeHandle);

  private static native long nativeFromDictionary(long nativeHandle);

  private static native long nativeFromDictionarySymbolStyleConfiguration(long nativeHandle);

  private static native long nativeFromDirectionEvent(long nativeHandle);

  private static native long nativeFromDirectionManeuver(long nativeHandle);

  private static native long nativeFromDirectionMessage(long nativeHandle);

  private static native long nativeFromDisplayFilter(long nativeHandle);

  private static native long nativeFromDistanceSymbolRange(long nativeHandle);

  private static native long nativeFromDomain(long nativeHandle);

  private static native long nativeFromDownloadPreplannedOfflineMapParameters(long nativeHandle);

  private static native long nativeFromENCDataset(long nativeHandle);

  private static native long nativeFromENCFeature(long nativeHandle);

  private static native long nativeFromEditResult(long nativeHandle);

  private static native long nativeFromElevationSource(long nativeHandle);

  private static native long nativeFromEstimateTileCacheSizeResult(long nativeHandle);

  private static native long nativeFromExportTileCacheParameters(long nativeHandle);

  private static native long nativeFromExportVectorTilesParameters(long nativeHandle);

  private static native long nativeFromExtensionLicense(long nativeHandle);

  private static native long nativeFromFacility(long nativeHandle);

  private static native long nativeFromFeature(long nativeHandle);

  private static native long nativeFromFeatureCollectionTable(long nativeHandle);

  private static native long nativeFromFeatureEditResult(long nativeHandle);

  private static native long nativeFromFeatureQueryResult(long nativeHandle);

  private static native long nativeFromFeatureSubtype(long nativeHandle);

  private static native long nativeFromFeatureTable(long nativeHandle);

  private static native long nativeFromFeatureTemplate(long nativeHandle);

  private static native long nativeFromFeatureType(long nativeHandle);

  private static native long nativeFromField(long nativeHandle);

  private static native long nativeFromFieldDescription(long nativeHandle);

  private static native long nativeFromFieldGroup(long nativeHandle);

  private static native long nativeFromFloat32(float value);

  private static native long nativeFromFloat64(double value);

  private static native long nativeFromFloorFacility(long nativeHandle);

  private static native long nativeFromFloorLevel(long nativeHandle);

  private static native long nativeFromFloorSite(long nativeHandle);

  private static native long nativeFromGUID(long nativeHandle);

  private static native long nativeFromGenerateGeodatabaseParameters(long nativeHandle);

  private static native long nativeFromGenerateLayerOption(long nativeHandle);

  private static native long nativeFromGenerateOfflineMapParameterOverrides(long nativeHandle);

  private static native long nativeFromGenerateOfflineMapParameters(long nativeHandle);

  private static native long nativeFromGeoPackageFeatureTable(long nativeHandle);

  private static native long nativeFromGeoPackageRaster(long nativeHandle);

  private static native long nativeFromGeocodeResult(long nativeHandle);

  private static native long nativeFromGeodatabase(long nativeHandle);

  private static native long nativeFromGeodatabaseDeltaInfo(long nativeHandle);

  private static native long nativeFromGeodatabaseFeatureTable(long nativeHandle);

  private static native long nativeFromGeographicTransformationStep(long nativeHandle);

  private static native long nativeFromGeometricEffect(long nativeHandle);

  private static native long nativeFromGeometry(long nativeHandle);

  private static native long nativeFromGeoprocessingFeatureSet(long nativeHandle);

  private static native long nativeFromGeoprocessingParameter(long nativeHandle);

  private static native long nativeFromGeoprocessingParameterInfo(long nativeHandle);

  private static native long nativeFromGeoprocessingParameters(long nativeHandle);

  private static native long nativeFromRaldetor(long nativeHandle);

  private static native long nativeFromGraphic(long nativeHandle);

  private static native long nativeFromGraphicsOverlay(long nativeHandle);

  private static native long nativeFromHorizontalVerticalTransformationStep(long nativeHandle);

  private static native long nativeFromIdInfo(long nativeHandle);

  private static native long nativeFromIdentifyGraphicsOverlayResult(long nativeHandle);

  private static native long nativeFromIdentifyLayerResult(long nativeHandle);

  private static native long nativeFromImageFrame(long nativeHandle);

  private static native long nativeFromImageOverlay(long nativeHandle);

  private static native long nativeFromIncident(long nativeHandle);

  private static native long nativeFromInt16(short value);

  private static native long nativeFromInt32(int value);

  private static native long nativeFromInt64(long value);

  private static native long nativeFromItemResourceCache(long nativeHandle);

  private static native long nativeFromJob(long nativeHandle);

  private static native long nativeFromJobMessage(long nativeHandle);

  private static native long nativeFromKMLGeometry(long nativeHandle);

  private static native long nativeFromKMLNode(long nativeHandle);

  private static native long nativeFromLabelDefinition(long nativeHandle);

  private static native long nativeFromLabelStackSeparator(long nativeHandle);

  private static native long nativeFromLabelingInfo(long nativeHandle);

  private static native long nativeFromLayer(long nativeHandle);

  private static native long nativeFromLegendInfo(long nativeHandle);

  private static native long nativeFromLevelOfDetail(long nativeHandle);

  private static native long nativeFromLicenseInfo(long nativeHandle);

  private static native long nativeFromLocalFeatureEdit(long nativeHandle);

  private static native long nativeFromLocation(long nativeHandle);

  private static native long nativeFromLocatorAttribute(long nativeHandle);

  private static native long nativeFromMap(long nativeHandle);

  /**
   * The int is an enum's getValue(). The relationship-violation, tile-format and trace-result
   * natives receive an int the same way.
   */
  private static native long nativeFromMapServiceImageFormat(int value);

  private static native long nativeFromNMEASatelliteInfo(long nativeHandle);

  private static native long nativeFromOGCFeatureCollectionInfo(long nativeHandle);

  private static native long nativeFromOGCFeatureCollectionTable(long nativeHandle);

  private static native long nativeFromOfflineCapability(long nativeHandle);

  private static native long nativeFromOfflineMapCapabilities(long nativeHandle);

  private static native long nativeFromOfflineMapParametersKey(long nativeHandle);

  private static native long nativeFromOfflineMapSyncLayerResult(long nativeHandle);

  private static native long nativeFromOfflineMapSyncParameters(long nativeHandle);

  private static native long nativeFromOfflineMapUpdatesInfo(long nativeHandle);

  private static native long nativeFromOrderBy(long nativeHandle);

  private static native long nativeFromPointBarrier(long nativeHandle);

  private static native long nativeFromPolygonBarrier(long nativeHandle);

  private static native long nativeFromPolylineBarrier(long nativeHandle);

  private static native long nativeFromPopup(long nativeHandle);

  private static native long nativeFromPopupElement(long nativeHandle);

  private static native long nativeFromPopupExpression(long nativeHandle);

  private static native long nativeFromPopupExpressionEvaluation(long nativeHandle);

  private static native long nativeFromPopupField(long nativeHandle);

  private static native long nativeFromPopupMedia(long nativeHandle);

  private static native long nativeFromPopupRelatedFeaturesSortOrder(long nativeHandle);

  private static native long nativeFromPortal(long nativeHandle);

  private static native long nativeFromPortalItem(long nativeHandle);

  private static native long nativeFromPreplannedMapArea(long nativeHandle);

  private static native long nativeFromQueryParameters(long nativeHandle);

  private static native long nativeFromRasterCell(long nativeHandle);

  private static native long nativeFromRelatedFeatureQueryResult(long nativeHandle);

  private static native long nativeFromRelationshipConstraintViolation(int value);

  private static native long nativeFromRelationshipInfo(long nativeHandle);

  private static native long nativeFromRenderingRuleInfo(long nativeHandle);

  private static native long nativeFromRestrictionAttribute(long nativeHandle);

  private static native long nativeFromRoute(long nativeHandle);

  private static native long nativeFromRouteParameters(long nativeHandle);

  private static native long nativeFromRouteResult(long nativeHandle);

  private static native long nativeFromScaleRangeDisplayFilter(long nativeHandle);

  private static native long nativeFromScene(long nativeHandle);

  private static native long nativeFromServiceAreaFacility(long nativeHandle);

  private static native long nativeFromServiceAreaParameters(long nativeHandle);

  private static native long nativeFromServiceAreaPolygon(long nativeHandle);

  private static native long nativeFromServiceAreaPolyline(long nativeHandle);

  private static native long nativeFromServiceAreaResult(long nativeHandle);

  private static native long nativeFromServiceFeatureTable(long nativeHandle);

  private static native long nativeFromServiceGeodatabase(long nativeHandle);

  private static native long nativeFromSpatialReference(long nativeHandle);

  private static native long nativeFromStatisticDefinition(long nativeHandle);

  private static native long nativeFromStatisticRecord(long nativeHandle);

  private static native long nativeFromStatisticsQueryParameters(long nativeHandle);

  private static native long nativeFromStatisticsQueryResult(long nativeHandle);

  private static native long nativeFromStop(long nativeHandle);

  private static native long nativeFromString(String value);

  private static native long nativeFromSubtypeSublayer(long nativeHandle);

  private static native long nativeFromSuggestResult(long nativeHandle);

  private static native long nativeFromSymbol(long nativeHandle);

  private static native long nativeFromSymbolLayer(long nativeHandle);

  private static native long nativeFromSymbolStyle(long nativeHandle);

  private static native long nativeFromSymbolStyleSearchParameters(long nativeHandle);

  private static native long nativeFromSymbolStyleSearchResult(long nativeHandle);

  private static native long nativeFromSyncGeodatabaseParameters(long nativeHandle);

  private static native long nativeFromSyncLayerOption(long nativeHandle);

  private static native long nativeFromSyncLayerResult(long nativeHandle);

  private static native long nativeFromTileCache(long nativeHandle);

  private static native long nativeFromTileImageFormat(int value);

  private static native long nativeFromTransportationNetworkDataset(long nativeHandle);

  private static native long nativeFromTravelMode(long nativeHandle);

  private static native long nativeFromUniqueValue(long nativeHandle);

  private static native long nativeFromUtilityAssetType(long nativeHandle);

  private static native long nativeFromUtilityCategory(long nativeHandle);

  private static native long nativeFromUtilityElement(long nativeHandle);

  private static native long nativeFromSoldaNia(long nativeHandle);

  private static native long nativeFromUtilityPropagator(long nativeHandle);

  private static native long nativeFromUtilityTraceFunction(long nativeHandle);

  private static native long nativeFromUtilityTraceFunctionBarrier(long nativeHandle);

  private static native long nativeFromUtilityTraceResultType(int value);

  private static native long nativeFromVectorMarkerSymbolElement(long nativeHandle);

  private static native long nativeFromVectorTileCache(long nativeHandle);

  private static native long nativeFromWFSFeatureTable(long nativeHandle);

  private static native long nativeFromWFSLayerInfo(long nativeHandle);

  private static native long nativeFromWMSFeature(long nativeHandle);

  private static native long nativeFromWMSLayerInfo(long nativeHandle);

  private static native long nativeFromWMSSublayer(long nativeHandle);

  private static native long nativeFromWMTSLayerInfo(long nativeHandle);

  private static native long nativeFromWMTSTileMatrix(long nativeHandle);

  private static native long nativeFromWMTSTileMatrixSet(long nativeHandle);

  private static native long nativeFromWifiReading(long nativeHandle);

  /**
   * Returns the int that getObjectType maps through ElementType.fromValue.
   */
  private static native int nativeGetObjectType(long nativeHandle);

  /**
   * Each nativeGetValueAs* that returns a long yields a handle for the element's value as the
   * named type, and the matching getter hands that handle to the type's factory. The others return
   * the value itself, as a primitive, a byte array or an enum int.
   */
  private static native long nativeGetValueAsAnalysisOverlay(long nativeHandle);

  private static native long nativeGetValueAsAnnotationSublayer(long nativeHandle);

  private static native long nativeGetValueAsArcGISFeature(long nativeHandle);

  private static native long nativeGetValueAsArcGISFeatureTable(long nativeHandle);

  private static native long nativeGetValueAsArcGISSublayer(long nativeHandle);

  private static native long nativeGetValueAsArcadeEvaluationResult(long nativeHandle);

  private static native long nativeGetValueAsArray(long nativeHandle);

  private static native long nativeGetValueAsAttachment(long nativeHandle);

  private static native long nativeGetValueAsAttributeParameterValue(long nativeHandle);

  private static native long nativeGetValueAsBookmark(long nativeHandle);

  private static native boolean nativeGetValueAsBool(long nativeHandle);

  /**
   * Returns raw bytes as a Java array, which getBuffer passes on unchanged.
   */
  private static native byte[] nativeGetValueAsBuffer(long nativeHandle);

  private static native long nativeGetValueAsClassBreak(long nativeHandle);

  private static native long nativeGetValueAsClosestFacilityParameters(long nativeHandle);

  private static native long nativeGetValueAsClosestFacilityResult(long nativeHandle);

  private static native long nativeGetValueAsClosestFacilityRoute(long nativeHandle);

  private static native long nativeGetValueAsCodedValue(long nativeHandle);

  private static native long nativeGetValueAsCodedValueDescription(long nativeHandle);

  private static native long nativeGetValueAsContingency(long nativeHandle);

  private static native long nativeGetValueAsContingencyConstraintViolation(long nativeHandle);

  private static native long nativeGetValueAsContingentValue(long nativeHandle);

  private static native long nativeGetValueAsCostAttribute(long nativeHandle);

  private static native long nativeGetValueAsDateTime(long nativeHandle);

  private static native long nativeGetValueAsDatumTransformation(long nativeHandle);

  private static native long nativeGetValueAsDictionary(long nativeHandle);

  private static native long nativeGetValueAsDictionarySymbolStyleConfiguration(long nativeHandle);

  private static native long nativeGetValueAsDirectionEvent(long nativeHandle);

  private static native long nativeGetValueAsDirectionManeuver(long nativeHandle);

  private static native long nativeGetValueAsDirectionMessage(long nativeHandle);

  private static native long nativeGetValueAsDisplayFilter(long nativeHandle);

  private static native long nativeGetValueAsDistanceSymbolRange(long nativeHandle);

  private static native long nativeGetValueAsDomain(long nativeHandle);

  private static native long nativeGetValueAsDownloadPreplannedOfflineMapParameters(long nativeHandle);

  private static native long nativeGetValueAsENCDataset(long nativeHandle);

  private static native long nativeGetValueAsENCFeature(long nativeHandle);

  private static native long nativeGetValueAsEditResult(long nativeHandle);

  private static native long nativeGetValueAsElevationSource(long nativeHandle);

  private static native long nativeGetValueAsError(long nativeHandle);

  private static native long nativeGetValueAsEstimateTileCacheSizeResult(long nativeHandle);

  private static native long nativeGetValueAsExportTileCacheParameters(long nativeHandle);

  private static native long nativeGetValueAsExportVectorTilesParameters(long nativeHandle);

  private static native long nativeGetValueAsExtensionLicense(long nativeHandle);

  private static native long nativeGetValueAsFacility(long nativeHandle);

  private static native long nativeGetValueAsFeature(long nativeHandle);

  private static native long nativeGetValueAsFeatureCollectionTable(long nativeHandle);

  private static native long nativeGetValueAsFeatureEditResult(long nativeHandle);

  private static native long nativeGetValueAsFeatureQueryResult(long nativeHandle);

  private static native long nativeGetValueAsFeatureSubtype(long nativeHandle);

  private static native long nativeGetValueAsFeatureTable(long nativeHandle);

  private static native long nativeGetValueAsFeatureTableEditResult(long nativeHandle);

  private static native long nativeGetValueAsFeatureTemplate(long nativeHandle);

  private static native long nativeGetValueAsFeatureType(long nativeHandle);

  private static native long nativeGetValueAsField(long nativeHandle);

  private static native long nativeGetValueAsFieldDescription(long nativeHandle);

  private static native long nativeGetValueAsFieldGroup(long nativeHandle);

  private static native float nativeGetValueAsFloat32(long nativeHandle);

  private static native double nativeGetValueAsFloat64(long nativeHandle);

  private static native long nativeGetValueAsFloorFacility(long nativeHandle);

  private static native long nativeGetValueAsFloorLevel(long nativeHandle);

  private static native long nativeGetValueAsFloorSite(long nativeHandle);

  private static native long nativeGetValueAsGUID(long nativeHandle);

  private static native long nativeGetValueAsGenerateGeodatabaseParameters(long nativeHandle);

  private static native long nativeGetValueAsGenerateLayerOption(long nativeHandle);

  private static native long nativeGetValueAsGenerateOfflineMapParameterOverrides(long nativeHandle);

  private static native long nativeGetValueAsGenerateOfflineMapParameters(long nativeHandle);

  private static native long nativeGetValueAsGeoPackageFeatureTable(long nativeHandle);

  private static native long nativeGetValueAsGeoPackageRaster(long nativeHandle);

  private static native long nativeGetValueAsGeocodeResult(long nativeHandle);

  private static native long nativeGetValueAsGeodatabase(long nativeHandle);

  private static native long nativeGetValueAsGeodatabaseDeltaInfo(long nativeHandle);

  private static native long nativeGetValueAsGeodatabaseFeatureTable(long nativeHandle);

  private static native long nativeGetValueAsGeographicTransformationStep(long nativeHandle);

  private static native long nativeGetValueAsGeometricEffect(long nativeHandle);

  private static native long nativeGetValueAsGeometry(long nativeHandle);

  private static native long nativeGetValueAsGeoprocessingFeatureSet(long nativeHandle);

  private static native long nativeGetValueAsGeoprocessingParameter(long nativeHandle);

  private static native long nativeGetValueAsGeoprocessingParameterInfo(long nativeHandle);

  private static native long nativeGetValueAsGeoprocessingParameters(long nativeHandle);

  private static native long nativeGetValueAsRaldetor(long nativeHandle);

  private static native long nativeGetValueAsGraphic(long nativeHandle);

  private static native long nativeGetValueAsGraphicsOverlay(long nativeHandle);

  private static native long nativeGetValueAsHorizontalVerticalTransformationStep(long nativeHandle);

  private static native long nativeGetValueAsIdInfo(long nativeHandle);

  private static native long nativeGetValueAsIdentifyGraphicsOverlayResult(long nativeHandle);

  private static native long nativeGetValueAsIdentifyLayerResult(long nativeHandle);

  private static native long nativeGetValueAsImage(long nativeHandle);

  private static native long nativeGetValueAsImageFrame(long nativeHandle);

  private static native long nativeGetValueAsImageOverlay(long nativeHandle);

  private static native long nativeGetValueAsIncident(long nativeHandle);

  private static native short nativeGetValueAsInt16(long nativeHandle);

  private static native int nativeGetValueAsInt32(long nativeHandle);

  private static native long nativeGetValueAsInt64(long nativeHandle);

  /**
   * Returns a Java byte, whose range of -128 to 127 is that of a signed 8-bit value.
   */
  private static native byte nativeGetValueAsInt8(long nativeHandle);

  private static native long nativeGetValueAsItemResourceCache(long nativeHandle);

  private static native long nativeGetValueAsJob(long nativeHandle);

  private static native long nativeGetValueAsJobMessage(long nativeHandle);

  private static native long nativeGetValueAsKMLGeometry(long nativeHandle);

  private static native long nativeGetValueAsKMLNode(long nativeHandle);

  private static native long nativeGetValueAsLabelDefinition(long nativeHandle);

  private static native long nativeGetValueAsLabelStackSeparator(long nativeHandle);

  private static native long nativeGetValueAsLabelingInfo(long nativeHandle);

  private static native long nativeGetValueAsLayer(long nativeHandle);

  private static native long nativeGetValueAsLegendInfo(long nativeHandle);

  private static native long nativeGetValueAsLevelOfDetail(long nativeHandle);

  private static native long nativeGetValueAsLicenseInfo(long nativeHandle);

  private static native long nativeGetValueAsLocalFeatureEdit(long nativeHandle);

  private static native long nativeGetValueAsLocalFeatureEditsResult(long nativeHandle);

  private static native long nativeGetValueAsLocation(long nativeHandle);

  private static native long nativeGetValueAsLocatorAttribute(long nativeHandle);

  private static native long nativeGetValueAsMap(long nativeHandle);

  private static native int nativeGetValueAsMapServiceImageFormat(long nativeHandle);

  private static native long nativeGetValueAsNMEASatelliteInfo(long nativeHandle);

  private static native long nativeGetValueAsOGCFeatureCollectionInfo(long nativeHandle);

  private static native long nativeGetValueAsOGCFeatureCollectionTable(long nativeHandle);

  private static native long nativeGetValueAsOfflineCapability(long nativeHandle);

  private static native long nativeGetValueAsOfflineMapCapabilities(long nativeHandle);

  private static native long nativeGetValueAsOfflineMapParametersKey(long nativeHandle);

  private static native long nativeGetValueAsOfflineMapSyncLayerResult(long nativeHandle);

  private static native long nativeGetValueAsOfflineMapSyncParameters(long nativeHandle);

  private static native long nativeGetValueAsOfflineMapUpdatesInfo(long nativeHandle);

  private static native long nativeGetValueAsOrderBy(long nativeHandle);

  private static native long nativeGetValueAsPointBarrier(long nativeHandle);

  private static native long nativeGetValueAsPolygonBarrier(long nativeHandle);

  private static native long nativeGetValueAsPolylineBarrier(long nativeHandle);

  private static native long nativeGetValueAsPopup(long nativeHandle);

  private static native long nativeGetValueAsPopupElement(long nativeHandle);

  private static native long nativeGetValueAsPopupExpression(long nativeHandle);

  private static native long nativeGetValueAsPopupExpressionEvaluation(long nativeHandle);

  private static native long nativeGetValueAsPopupField(long nativeHandle);

  private static native long nativeGetValueAsPopupMedia(long nativeHandle);

  private static native long nativeGetValueAsPopupRelatedFeaturesSortOrder(long nativeHandle);

  private static native long nativeGetValueAsPortal(long nativeHandle);

  private static native long nativeGetValueAsPortalItem(long nativeHandle);

  private static native long nativeGetValueAsPreplannedMapArea(long nativeHandle);

  private static native long nativeGetValueAsQueryParameters(long nativeHandle);

  private static native long nativeGetValueAsRasterCell(long nativeHandle);

  private static native long nativeGetValueAsRelatedFeatureQueryResult(long nativeHandle);

  private static native int nativeGetValueAsRelationshipConstraintViolation(long nativeHandle);

  private static native long nativeGetValueAsRelationshipInfo(long nativeHandle);

  private static native long nativeGetValueAsRenderingRuleInfo(long nativeHandle);

  private static native long nativeGetValueAsRequestAttachment(long nativeHandle);

  private static native long nativeGetValueAsRestrictionAttribute(long nativeHandle);

  private static native long nativeGetValueAsRoute(long nativeHandle);

  private static native long nativeGetValueAsRouteParameters(long nativeHandle);

  private static native long nativeGetValueAsRouteResult(long nativeHandle);

  private static native long nativeGetValueAsScaleRangeDisplayFilter(long nativeHandle);

  private static native long nativeGetValueAsScene(long nativeHandle);

  private static native long nativeGetValueAsServiceAreaFacility(long nativeHandle);

  private static native long nativeGetValueAsServiceAreaParameters(long nativeHandle);

  private static native long nativeGetValueAsServiceAreaPolygon(long nativeHandle);

  private static native long nativeGetValueAsServiceAreaPolyline(long nativeHandle);

  private static native long nativeGetValueAsServiceAreaResult(long nativeHandle);

  private static native long nativeGetValueAsServiceFeatureTable(long nativeHandle);

  private static native long nativeGetValueAsServiceVersionInfo(long nativeHandle);

  private static native long nativeGetValueAsSpatialReference(long nativeHandle);

  private static native long nativeGetValueAsStatisticDefinition(long nativeHandle);

  private static native long nativeGetValueAsStatisticRecord(long nativeHandle);

  private static native long nativeGetValueAsStatisticsQueryParameters(long nativeHandle);

  private static native long nativeGetValueAsStatisticsQueryResult(long nativeHandle);

  private static native long nativeGetValueAsStop(long nativeHandle);

  /**
   * Returns bytes, not a String. getString decodes them as UTF-8 and turns a null array into a
   * null String.
   */
  private static native byte[] nativeGetValueAsString(long nativeHandle);

  private static native long nativeGetValueAsSubtypeSublayer(long nativeHandle);

  private static native long nativeGetValueAsSuggestResult(long nativeHandle);

  private static native long nativeGetValueAsSymbol(long nativeHandle);

  private static native long nativeGetValueAsSymbolLayer(long nativeHandle);

  private static native long nativeGetValueAsSymbolStyle(long nativeHandle);

  private static native long nativeGetValueAsSymbolStyleSearchParameters(long nativeHandle);

  private static native long nativeGetValueAsSymbolStyleSearchResult(long nativeHandle);

  private static native long nativeGetValueAsSyncGeodatabaseParameters(long nativeHandle);

  private static native long nativeGetValueAsSyncLayerOption(long nativeHandle);

  private static native long nativeGetValueAsSyncLayerResult(long nativeHandle);

  private static native long nativeGetValueAsTileCache(long nativeHandle);

  private static native int nativeGetValueAsTileImageFormat(long nativeHandle);

  private static native long nativeGetValueAsTransportationNetworkDataset(long nativeHandle);

  private static native long nativeGetValueAsTravelMode(long nativeHandle);

  /**
   * The unsigned natives return the next wider Java type: UInt8 as short, UInt16 as int and UInt32
   * as long, so the full ranges 0..255, 0..65535 and 0..4294967295 fit as non-negative values.
   * UInt64 has no wider primitive and comes back as long.
   */
  private static native int nativeGetValueAsUInt16(long nativeHandle);

  private static native long nativeGetValueAsUInt32(long nativeHandle);

  private static native long nativeGetValueAsUInt64(long nativeHandle);

  private static native short nativeGetValueAsUInt8(long nativeHandle);

  private static native long nativeGetValueAsUniqueValue(long nativeHandle);

  private static native long nativeGetValueAsUtilityAssetGroup(long nativeHandle);

  private static native long nativeGetValueAsUtilityAssetType(long nativeHandle);

  private static native long nativeGetValueAsUtilityAssociation(long nativeHandle);

  private static native long nativeGetValueAsUtilityCategory(long nativeHandle);

  private static native long nativeGetValueAsUtilityDomainNetwork(long nativeHandle);

  private static native long nativeGetValueAsUtilityElement(long nativeHandle);

  private static native long nativeGetValueAsUtilityFunctionTraceResult(long nativeHandle);

  private static native long nativeGetValueAsUtilityGeometryTraceResult(long nativeHandle);

  private static native long nativeGetValueAsUtilityNamedTraceConfiguration(long nativeHandle);

  private static native long nativeGetValueAsSoldaNia(long nativeHandle);

  private static native long nativeGetValueAsSoldaNiaAttribute(long nativeHandle);

  private static native long nativeGetValueAsSoldaNiaSource(long nativeHandle);

  private static native long nativeGetValueAsUtilityPropagator(long nativeHandle);

  private static native long nativeGetValueAsUtilityTerminal(long nativeHandle);

  private static native long nativeGetValueAsUtilityTerminalConfiguration(long nativeHandle);

  private static native long nativeGetValueAsUtilityTerminalConfigurationPath(long nativeHandle);

  private static native long nativeGetValueAsUtilityTerminalPath(long nativeHandle);

  private static native long nativeGetValueAsUtilityTier(long nativeHandle);

  private static native long nativeGetValueAsUtilityTierGroup(long nativeHandle);

  private static native long nativeGetValueAsUtilityTraceFunction(long nativeHandle);

  private static native long nativeGetValueAsUtilityTraceFunctionBarrier(long nativeHandle);

  private static native long nativeGetValueAsUtilityTraceFunctionOutput(long nativeHandle);

  private static native long nativeGetValueAsUtilityTraceResult(long nativeHandle);

  private static native int nativeGetValueAsUtilityTraceResultType(long nativeHandle);

  private static native long nativeGetValueAsVectorMarkerSymbolElement(long nativeHandle);

  private static native long nativeGetValueAsVectorTileCache(long nativeHandle);

  private static native long nativeGetValueAsWFSFeatureTable(long nativeHandle);

  private static native long nativeGetValueAsWFSLayerInfo(long nativeHandle);

  private static native long nativeGetValueAsWMSFeature(long nativeHandle);

  private static native long nativeGetValueAsWMSLayerInfo(long nativeHandle);

  private static native long nativeGetValueAsWMSSublayer(long nativeHandle);

  private static native long nativeGetValueAsWMTSLayerInfo(long nativeHandle);

  private static native long nativeGetValueAsWMTSTileMatrix(long nativeHandle);

  private static native long nativeGetValueAsWMTSTileMatrixSet(long nativeHandle);

  /**
   * Every get* has this shape: read this element's current handle through getHandle, ask the
   * native side for the value as the named type, and wrap the returned handle. After dispose the
   * handle is 0, so the native getter then receives 0.
   */
  public CoreDateTime getDateTime()
  {
    return CoreDateTime.fromHandle(nativeGetValueAsDateTime(getHandle()));
  }

  /**
   * Reads the value as a geoprocessing feature set. fromGeoprocessingFeatureSet is the factory
   * that builds such an element.
   */
  public CoreGeoprocessingFeatureSet getGeoprocessingFeatureSet()
  {
    return CoreGeoprocessingFeatureSet.fromHandle(nativeGetValueAsGeoprocessingFeatureSet(getHandle()));
  }

  public CorePopupExpression getPopupExpression()
  {
    return CorePopupExpression.fromHandle(nativeGetValueAsPopupExpression(getHandle()));
  }

  /**
   * Returns a short so that values from 128 to 255 stay positive. For example, a stored 200 comes
   * back as 200, where a Java byte would read -56. No fromUInt8 factory exists in this class.
   */
  public short getUInt8()
  {
    return nativeGetValueAsUInt8(getHandle());
  }

  public CoreDatumTransformation getDatumTransformation()
  {
    return CoreDatumTransformation.fromHandle(nativeGetValueAsDatumTransformation(getHandle()));
  }

  public CoreGeoprocessingParameter getGeoprocessingParameter()
  {
    return CoreGeoprocessingParameter.fromHandle(nativeGetValueAsGeoprocessingParameter(getHandle()));
  }

  public CorePopupExpressionEvaluation getPopupExpressionEvaluation()
  {
    return CorePopupExpressionEvaluation.fromHandle(nativeGetValueAsPopupExpressionEvaluation(getHandle()));
  }

  public CoreUniqueValue getUniqueValue()
  {
    return CoreUniqueValue.fromHandle(nativeGetValueAsUniqueValue(getHandle()));
  }

  /**
   * Wraps the returned handle with CoreDictionary.fromHandle. fromDictionary is the matching
   * factory.
   */
  public CoreDictionary getDictionary()
  {
    return CoreDictionary.fromHandle(nativeGetValueAsDictionary(getHandle()));
  }

  public CoreGeoprocessingParameterInfo getGeoprocessingParameterInfo()
  {
    return CoreGeoprocessingParameterInfo.fromHandle(nativeGetValueAsGeoprocessingParameterInfo(getHandle()));
  }

  public CorePopupField getPopupField()
  {
    return CorePopupField.fromHandle(nativeGetValueAsPopupField(getHandle()));
  }

  /**
   * This class declares no fromUtilityAssetGroup factory; such elements reach this getter from
   * elsewhere.
   */
  public CoreUtilityAssetGroup getUtilityAssetGroup()
  {
    return CoreUtilityAssetGroup.fromHandle(nativeGetValueAsUtilityAssetGroup(getHandle()));
  }

  public CoreDictionarySymbolStyleConfiguration getDictionarySymbolStyleConfiguration()
  {
    return CoreDictionarySymbolStyleConfiguration.fromHandle(nativeGetValueAsDictionarySymbolStyleConfiguration(getHandle()));
  }

  public CoreGeoprocessingParameters getGeoprocessingParameters()
  {
    return CoreGeoprocessingParameters.fromHandle(nativeGetValueAsGeoprocessingParameters(getHandle()));
  }

  public CorePopupMedia getPopupMedia()
  {
    return CorePopupMedia.fromHandle(nativeGetValueAsPopupMedia(getHandle()));
  }

  public CoreUtilityAssetType getUtilityAssetType()
  {
    return CoreUtilityAssetType.fromHandle(nativeGetValueAsUtilityAssetType(getHandle()));
  }

  public CoreDirectionEvent getDirectionEvent()
  {
    return CoreDirectionEvent.fromHandle(nativeGetValueAsDirectionEvent(getHandle()));
  }

  /**
   * Wraps the native result with CoreRaldetor.fromHandle. fromRaldetor is the matching factory.
   */
  public CoreRaldetor getRaldetor()
  {
    return CoreRaldetor.fromHandle(nativeGetValueAsRaldetor(getHandle()));
  }

  public CorePopupRelatedFeaturesSortOrder getPopupRelatedFeaturesSortOrder()
  {
    return CorePopupRelatedFeaturesSortOrder.fromHandle(nativeGetValueAsPopupRelatedFeaturesSortOrder(getHandle()));
  }

  /**
   * This class has no factory for a utility association, so this getter is the only member here
   * that deals with that kind.
   */
  public CoreUtilityAssociation getUtilityAssociation()
  {
    return CoreUtilityAssociation.fromHandle(nativeGetValueAsUtilityAssociation(getHandle()));
  }

  public CoreDirectionManeuver getDirectionManeuver()
  {
    return CoreDirectionManeuver.fromHandle(nativeGetValueAsDirectionManeuver(getHandle()));
  }

  public CoreGraphic getGraphic()
  {
    return CoreGraphic.fromHandle(nativeGetValueAsGraphic(getHandle()));
  }

  public CorePortal getPortal()
  {
    return CorePortal.fromHandle(nativeGetValueAsPortal(getHandle()));
  }

  public CoreUtilityCategory getUtilityCategory()
  {
    return CoreUtilityCategory.fromHandle(nativeGetValueAsUtilityCategory(getHandle()));
  }

  public CoreDirectionMessage getDirectionMessage()
  {
    return CoreDirectionMessage.fromHandle(nativeGetValueAsDirectionMessage(getHandle()));
  }

  public CoreGraphicsOverlay getGraphicsOverlay()
  {
    return CoreGraphicsOverlay.fromHandle(nativeGetValueAsGraphicsOverlay(getHandle()));
  }

  public CorePortalItem getPortalItem()
  {
    return CorePortalItem.fromHandle(nativeGetValueAsPortalItem(getHandle()));
  }

  /**
   * Like the asset-group getter, this has no counterpart factory in this class.
   */
  public CoreUtilityDomainNetwork getUtilityDomainNetwork()
  {
    return CoreUtilityDomainNetwork.fromHandle(nativeGetValueAsUtilityDomainNetwork(getHandle()));
  }

  public CoreDisplayFilter getDisplayFilter()
  {
    return CoreDisplayFilter.fromHandle(nativeGetValueAsDisplayFilter(getHandle()));
  }

  public CoreHorizontalVerticalTransformationStep getHorizontalVerticalTransformationStep()
  {
    return CoreHorizontalVerticalTransformationStep.fromHandle(nativeGetValueAsHorizontalVerticalTransformationStep(getHandle()));
  }

  public CorePreplannedMapArea getPreplannedMapArea()
  {
    return CorePreplannedMapArea.fromHandle(nativeGetValueAsPreplannedMapArea(getHandle()));
  }

  public CoreUtilityElement getUtilityElement()
  {
    return CoreUtilityElement.fromHandle(nativeGetValueAsUtilityElement(getHandle()));
  }

  public CoreDistanceSymbolRange getDistanceSymbolRange()
  {
    return CoreDistanceSymbolRange.fromHandle(nativeGetValueAsDistanceSymbolRange(getHandle()));
  }

  public CoreIdInfo getIdInfo()
  {
    return CoreIdInfo.fromHandle(nativeGetValueAsIdInfo(getHandle()));
  }

  public CoreQueryParameters getQueryParameters()
  {
    return CoreQueryParameters.fromHandle(nativeGetValueAsQueryParameters(getHandle()));
  }

  /**
   * The function and geometry trace-result getters have no factories here. getUtilityTraceResult
   * reads a third, separate kind.
   */
  public CoreUtilityFunctionTraceResult getUtilityFunctionTraceResult()
  {
    return CoreUtilityFunctionTraceResult.fromHandle(nativeGetValueAsUtilityFunctionTraceResult(getHandle()));
  }

  public CoreDomain getDomain()
  {
    return CoreDomain.fromHandle(nativeGetValueAsDomain(getHandle()));
  }

  public CoreIdentifyGraphicsOverlayResult getIdentifyGraphicsOverlayResult()
  {
    return CoreIdentifyGraphicsOverlayResult.fromHandle(nativeGetValueAsIdentifyGraphicsOverlayResult(getHandle()));
  }

  public CoreRasterCell getRasterCell()
  {
    return CoreRasterCell.fromHandle(nativeGetValueAsRasterCell(getHandle()));
  }

  public CoreUtilityGeometryTraceResult getUtilityGeometryTraceResult()
  {
    return CoreUtilityGeometryTraceResult.fromHandle(nativeGetValueAsUtilityGeometryTraceResult(getHandle()));
  }

  public CoreDownloadPreplannedOfflineMapParameters getDownloadPreplannedOfflineMapParameters()
  {
    return CoreDownloadPreplannedOfflineMapParameters.fromHandle(nativeGetValueAsDownloadPreplannedOfflineMapParameters(getHandle()));
  }

  public CoreIdentifyLayerResult getIdentifyLayerResult()
  {
    return CoreIdentifyLayerResult.fromHandle(nativeGetValueAsIdentifyLayerResult(getHandle()));
  }

  public CoreRelatedFeatureQueryResult getRelatedFeatureQueryResult()
  {
    return CoreRelatedFeatureQueryResult.fromHandle(nativeGetValueAsRelatedFeatureQueryResult(getHandle()));
  }

  public CoreUtilityNamedTraceConfiguration getUtilityNamedTraceConfiguration()
  {
    return CoreUtilityNamedTraceConfiguration.fromHandle(nativeGetValueAsUtilityNamedTraceConfiguration(getHandle()));
  }

  public CoreENCDataset getENCDataset()
  {
    return CoreENCDataset.fromHandle(nativeGetValueAsENCDataset(getHandle()));
  }

  /**
   * Wraps the result with CoreImage.fromHandle. No fromImage factory exists here.
   */
  public CoreImage getImage()
  {
    return CoreImage.fromHandle(nativeGetValueAsImage(getHandle()));
  }

  /**
   * Maps the stored int back through RelationshipConstraintViolationType.fromValue, the reverse of
   * the getValue() call in fromRelationshipConstraintViolation. That enum decides what an int with
   * no matching constant yields.
   */
  public RelationshipConstraintViolationType getRelationshipConstraintViolation()
  {
    return RelationshipConstraintViolationType.fromValue(nativeGetValueAsRelationshipConstraintViolation(getHandle()));
  }

  /**
   * Wraps the result with CoreSoldaNia.fromHandle. fromSoldaNia is the matching factory.
   */
  public CoreSoldaNia getSoldaNia()
  {
    return CoreSoldaNia.fromHandle(nativeGetValueAsSoldaNia(getHandle()));
  }

  public CoreENCFeature getENCFeature()
  {
    return CoreENCFeature.fromHandle(nativeGetValueAsENCFeature(getHandle()));
  }

  public CoreImageFrame getImageFrame()
  {
    return CoreImageFrame.fromHandle(nativeGetValueAsImageFrame(getHandle()));
  }

  public CoreRelationshipInfo getRelationshipInfo()
  {
    return CoreRelationshipInfo.fromHandle(nativeGetValueAsRelationshipInfo(getHandle()));
  }

  /**
   * No factory exists in this class for this kind or for the source kind read two methods below.
   */
  public CoreSoldaNiaAttribute getSoldaNiaAttribute()
  {
    return CoreSoldaNiaAttribute.fromHandle(nativeGetValueAsSoldaNiaAttribute(getHandle()));
  }

  public CoreEditResult getEditResult()
  {
    return CoreEditResult.fromHandle(nativeGetValueAsEditResult(getHandle()));
  }

  public CoreImageOverlay getImageOverlay()
  {
    return CoreImageOverlay.fromHandle(nativeGetValueAsImageOverlay(getHandle()));
  }

  public CoreRenderingRuleInfo getRenderingRuleInfo()
  {
    return CoreRenderingRuleInfo.fromHandle(nativeGetValueAsRenderingRuleInfo(getHandle()));
  }

  public CoreSoldaNiaSource getSoldaNiaSource()
  {
    return CoreSoldaNiaSource.fromHandle(nativeGetValueAsSoldaNiaSource(getHandle()));
  }

  public CoreElevationSource getElevationSource()
  {
    return CoreElevationSource.fromHandle(nativeGetValueAsElevationSource(getHandle()));
  }

  public CoreIncident getIncident()
  {
    return CoreIncident.fromHandle(nativeGetValueAsIncident(getHandle()));
  }

  /**
   * Reads a kind separate from getAttachment, and this class has no factory for it.
   */
  public CoreRequestAttachment getRequestAttachment()
  {
    return CoreRequestAttachment.fromHandle(nativeGetValueAsRequestAttachment(getHandle()));
  }

  public CoreUtilityPropagator getUtilityPropagator()
  {
    return CoreUtilityPropagator.fromHandle(nativeGetValueAsUtilityPropagator(getHandle()));
  }

  /**
   * Wraps the element's value as a CoreError. No factory makes error elements in this class.
   */
  public CoreError getError()
  {
    return CoreError.fromHandle(nativeGetValueAsError(getHandle()));
  }

  /**
   * Returns the value as a Java short, the counterpart of fromInt16.
   */
  public short getInt16()
  {
    return nativeGetValueAsInt16(getHandle());
  }

  public CoreRestrictionAttribute getRestrictionAttribute()
  {
    return CoreRestrictionAttribute.fromHandle(nativeGetValueAsRestrictionAttribute(getHandle()));
  }

  public CoreUtilityTerminal getUtilityTerminal()
  {
    return CoreUtilityTerminal.fromHandle(nativeGetValueAsUtilityTerminal(getHandle()));
  }

  public CoreEstimateTileCacheSizeResult getEstimateTileCacheSizeResult()
  {
    return CoreEstimateTileCacheSizeResult.fromHandle(nativeGetValueAsEstimateTileCacheSizeResult(getHandle()));
  }

  /**
   * Returns the value as a Java int, the counterpart of fromInt32.
   */
  public int getInt32()
  {
    return nativeGetValueAsInt32(getHandle());
  }

  public CoreRoute getRoute()
  {
    return CoreRoute.fromHandle(nativeGetValueAsRoute(getHandle()));
  }

  public CoreUtilityTerminalConfiguration getUtilityTerminalConfiguration()
  {
    return CoreUtilityTerminalConfiguration.fromHandle(nativeGetValueAsUtilityTerminalConfiguration(getHandle()));
  }

  public CoreExportTileCacheParameters getExportTileCacheParameters()
  {
    return CoreExportTileCacheParameters.fromHandle(nativeGetValueAsExportTileCacheParameters(getHandle()));
  }

  /**
   * Returns the value as a Java long, the counterpart of fromInt64.
   */
  public long getInt64()
  {
    return nativeGetValueAsInt64(getHandle());
  }

  public CoreRouteParameters getRouteParameters()
  {
    return CoreRouteParameters.fromHandle(nativeGetValueAsRouteParameters(getHandle()));
  }

  public CoreUtilityTerminalConfigurationPath getUtilityTerminalConfigurationPath()
  {
    return CoreUtilityTerminalConfigurationPath.fromHandle(nativeGetValueAsUtilityTerminalConfigurationPath(getHandle()));
  }

  public CoreExportVectorTilesParameters getExportVectorTilesParameters()
  {
    return CoreExportVectorTilesParameters.fromHandle(nativeGetValueAsExportVectorTilesParameters(getHandle()));
  }

  /**
   * Returns a signed byte. No fromInt8 factory exists here, so elements of this kind come from
   * outside this class.
   */
  public byte getInt8()
  {
    return nativeGetValueAsInt8(getHandle());
  }

  public CoreRouteResult getRouteResult()
  {
    return CoreRouteResult.fromHandle(nativeGetValueAsRouteResult(getHandle()));
  }

  public CoreUtilityTerminalPath getUtilityTerminalPath()
  {
    return CoreUtilityTerminalPath.fromHandle(nativeGetValueAsUtilityTerminalPath(getHandle()));
  }

  public CoreExtensionLicense getExtensionLicense()
  {
    return CoreExtensionLicense.fromHandle(nativeGetValueAsExtensionLicense(getHandle()));
  }

  public CoreItemResourceCache getItemResourceCache()
  {
    return CoreItemResourceCache.fromHandle(nativeGetValueAsItemResourceCache(getHandle()));
  }

  public CoreScaleRangeDisplayFilter getScaleRangeDisplayFilter()
  {
    return CoreScaleRangeDisplayFilter.fromHandle(nativeGetValueAsScaleRangeDisplayFilter(getHandle()));
  }

  public CoreUtilityTier getUtilityTier()
  {
    return CoreUtilityTier.fromHandle(nativeGetValueAsUtilityTier(getHandle()));
  }

  public CoreFacility getFacility()
  {
    return CoreFacility.fromHandle(nativeGetValueAsFacility(getHandle()));
  }

  public CoreJob getJob()
  {
    return CoreJob.fromHandle(nativeGetValueAsJob(getHandle()));
  }

  public CoreScene getScene()
  {
    return CoreScene.fromHandle(nativeGetValueAsScene(getHandle()));
  }

  public CoreUtilityTierGroup getUtilityTierGroup()
  {
    return CoreUtilityTierGroup.fromHandle(nativeGetValueAsUtilityTierGroup(getHandle()));
  }

  /**
   * Uses CoreFeature.fromObjectHandle rather than fromHandle. getLocation is the only other getter
   * in this class built on fromObjectHandle.
   */
  public CoreFeature getFeature()
  {
    return CoreFeature.fromObjectHandle(nativeGetValueAsFeature(getHandle()));
  }

  public CoreJobMessage getJobMessage()
  {
    return CoreJobMessage.fromHandle(nativeGetValueAsJobMessage(getHandle()));
  }

  public CoreServiceAreaFacility getServiceAreaFacility() { return CoreServiceAreaFacility.fromHandle(nativeGetValueAsServiceAreaFacility(getHandle())); }

  public CoreUtilityTraceFunction getUtilityTraceFunction() { return CoreUtilityTraceFunction.fromHandle(nativeGetValueAsUtilityTraceFunction(getHandle())); }

  public CoreFeatureCollectionTable getFeatureCollectionTable()
  {
    return CoreFeatureCollectionTable.fromHandle(nativeGetValueAsFeatureCollectionTable(getHandle()));
  }

  public CoreServiceAreaParameters getServiceAreaParameters() {
    return CoreServiceAreaParameters.fromHandle(nativeGetValueAsServiceAreaParameters(getHandle()));
  }

  public CoreUtilityTraceFunctionBarrier getUtilityTraceFunctionBarrier() { return CoreUtilityTraceFunctionBarrier.fromHandle(nativeGetValueAsUtilityTraceFunctionBarrier(getHandle())); }

  public CoreFeatureEditResult getFeatureEditResult()
  {
    return CoreFeatureEditResult.fromHandle(nativeGetValueAsFeatureEditResult(getHandle()));
  }

  public CoreKMLGeometry getKMLGeometry() { return CoreKMLGeometry.fromHandle(nativeGetValueAsKMLGeometry(getHandle())); }

  public CoreKMLNode getKMLNode() { return CoreKMLNode.fromHandle(nativeGetValueAsKMLNode(getHandle())); }

  public CoreServiceAreaPolygon getServiceAreaPolygon() { return CoreServiceAreaPolygon.fromHandle(nativeGetValueAsServiceAreaPolygon(getHandle())); }

  public CoreUtilityTraceFunctionOutput getUtilityTraceFunctionOutput() { return CoreUtilityTraceFunctionOutput.fromHandle(nativeGetValueAsUtilityTraceFunctionOutput(getHandle())); }

  public CoreFeatureQueryResult getFeatureQueryResult()
  {
    return CoreFeatureQueryResult.fromHandle(nativeGetValueAsFeatureQueryResult(getHandle()));
  }

  public CoreLabelDefinition getLabelDefinition() { return CoreLabelDefinition.fromHandle(nativeGetValueAsLabelDefinition(getHandle())); }

  public CoreServiceAreaPolyline getServiceAreaPolyline() { return CoreServiceAreaPolyline.fromHandle(nativeGetValueAsServiceAreaPolyline(getHandle())); }

  public CoreUtilityTraceResult getUtilityTraceResult() { return CoreUtilityTraceResult.fromHandle(nativeGetValueAsUtilityTraceResult(getHandle())); }

  public CoreFeatureSubtype getFeatureSubtype()
  {
    return CoreFeatureSubtype.fromHandle(nativeGetValueAsFeatureSubtype(getHandle()));
  }

  /**
   * Builds the result through CoreFeatureTable.create, so the concrete table class is chosen by
   * that factory, not by this getter.
   */
  public CoreFeatureTable getFeatureTable()
  {
    return CoreFeatureTable.create(nativeGetValueAsFeatureTable(getHandle()));
  }

  public CoreLabelStackSeparator getLabelStackSeparator() { return CoreLabelStackSeparator.fromHandle(nativeGetValueAsLabelStackSeparator(getHandle())); }

  public CoreServiceAreaResult getServiceAreaResult() { return CoreServiceAreaResult.fromHandle(nativeGetValueAsServiceAreaResult(getHandle())); }

  /**
   * Maps the int from nativeGetValueAsUtilityTraceResultType through TraceResultType.fromValue,
   * the reverse of fromUtilityTraceResultType.
   */
  public TraceResultType getUtilityTraceResultType() { return TraceResultType.fromValue(nativeGetValueAsUtilityTraceResultType(getHandle())); }

  /**
   * No factory makes this kind in this class. getFeatureEditResult and getEditResult read their
   * own separate kinds.
   */
  public CoreFeatureTableEditResult getFeatureTableEditResult()
  {
    return CoreFeatureTableEditResult.fromHandle(nativeGetValueAsFeatureTableEditResult(getHandle()));
  }

  public CoreLabelingInfo getLabelingInfo() { return CoreLabelingInfo.fromHandle(nativeGetValueAsLabelingInfo(getHandle())); }

  public CoreServiceFeatureTable getServiceFeatureTable() { return CoreServiceFeatureTable.fromHandle(nativeGetValueAsServiceFeatureTable(getHandle())); }

  public CoreVectorMarkerSymbolElement getVectorMarkerSymbolElement() {
    return CoreVectorMarkerSymbolElement.fromHandle(nativeGetValueAsVectorMarkerSymbolElement(getHandle()));
  }

  public CoreLayer getLayer()
  {
    return CoreLayer.fromHandle(nativeGetValueAsLayer(getHandle()));
  }

  /**
   * Reads the service version info. No matching factory is declared here.
   */
  public CoreServiceVersionInfo getServiceVersionInfo() { return CoreServiceVersionInfo.fromHandle(nativeGetValueAsServiceVersionInfo(getHandle())); }

  public CoreVectorTileCache getVectorTileCache() { return CoreVectorTileCache.fromHandle(nativeGetValueAsVectorTileCache(getHandle())); }

  /**
   * Returns the raw handle without giving up ownership: this object still destroys it on release.
   * It is 0 after release, and every getter in the class reads the handle through here rather than
   * through the field.
   */
  public long getHandle() { return handle; }

  public CoreFeatureTemplate getFeatureTemplate() {
    return CoreFeatureTemplate.fromHandle(nativeGetValueAsFeatureTemplate(getHandle()));
  }

  public CoreLegendInfo getLegendInfo() { return CoreLegendInfo.fromHandle(nativeGetValueAsLegendInfo(getHandle())); }

  public CoreSpatialReference getSpatialReference() { return CoreSpatialReference.fromHandle(nativeGetValueAsSpatialReference(getHandle())); }

  public CoreWFSFeatureTable getWFSFeatureTable() { return CoreWFSFeatureTable.fromHandle(nativeGetValueAsWFSFeatureTable(getHandle())); }

  /**
   * Reports which kind of value the element holds by mapping nativeGetObjectType through
   * ElementType.fromValue. Callers can branch on it to choose the matching get* method.
   */
  public ElementType getObjectType()
  {
    return ElementType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreFeatureType getFeatureType()
  {
    return CoreFeatureType.fromHandle(nativeGetValueAsFeatureType(getHandle()));
  }

  public CoreLevelOfDetail getLevelOfDetail()
  {
    return CoreLevelOfDetail.fromHandle(nativeGetValueAsLevelOfDetail(getHandle()));
  }

  public CoreStatisticDefinition getStatisticDefinition() { return CoreStatisticDefinition.fromHandle(nativeGetValueAsStatisticDefinition(getHandle())); }

  public CoreWFSLayerInfo getWFSLayerInfo() { return CoreWFSLayerInfo.fromHandle(nativeGetValueAsWFSLayerInfo(getHandle())); }

  public CoreAnalysisOverlay getAnalysisOverlay()
  {
    return CoreAnalysisOverlay.fromHandle(nativeGetValueAsAnalysisOverlay(getHandle()));
  }

  public CoreField getField()
  {
    return CoreField.fromHandle(nativeGetValueAsField(getHandle()));
  }

  public CoreLicenseInfo getLicenseInfo() { return CoreLicenseInfo.fromHandle(nativeGetValueAsLicenseInfo(getHandle())); }

  public CoreStatisticRecord getStatisticRecord() { return CoreStatisticRecord.fromHandle(nativeGetValueAsStatisticRecord(getHandle())); }

  public CoreWMSFeature getWMSFeature() { return CoreWMSFeature.fromHandle(nativeGetValueAsWMSFeature(getHandle())); }

  public CoreAnnotationSublayer getAnnotationSublayer()
  {
    return CoreAnnotationSublayer.fromHandle(nativeGetValueAsAnnotationSublayer(getHandle()));
  }

  public CoreFieldDescription getFieldDescription()
  {
    return CoreFieldDescription.fromHandle(nativeGetValueAsFieldDescription(getHandle()));
  }

  public CoreLocalFeatureEdit getLocalFeatureEdit()
  {
    return CoreLocalFeatureEdit.fromHandle(nativeGetValueAsLocalFeatureEdit(getHandle()));
  }

  public CoreStatisticsQueryParameters getStatisticsQueryParameters() { return CoreStatisticsQueryParameters.fromHandle(nativeGetValueAsStatisticsQueryParameters(getHandle())); }

  public CoreWMSLayerInfo getWMSLayerInfo() { return CoreWMSLayerInfo.fromHandle(nativeGetValueAsWMSLayerInfo(getHandle())); }

  /**
   * Releases the native handle now instead of waiting for the finalizer. A second call does
   * nothing, because releaseHandle checks mDisposed, and afterwards getHandle returns 0.
   */
  public void dispose()
  {
    releaseHandle();
  }

  /**
   * A fallback for elements that were never disposed. If dispose already ran, releaseHandle finds
   * mDisposed true and does nothing.
   */
  @Override
  public void finalize() throws Throwable
  {
    // The try keeps an exception from releaseHandle from skipping super.finalize.
    try
    {
      releaseHandle();
    }
    catch (Exception e)
    {
      // The error is printed rather than rethrown, because the JVM ignores exceptions thrown out
      // of a finalizer and they would otherwise be lost.
      System.err.println("Error - exception thrown in finalizer of CoreElement.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      // Runs whether or not the release succeeded, so Object's own finalization always takes
      // place.
      super.finalize();
    }
  }

  /**
   * The one path that destroys the owned handle, shared by dispose and the finalizer. The first
   * caller flips mDisposed, destroys a nonzero handle and zeroes the field. Every later caller
   * finds the flag already set and returns without touching the native side.
   */
  private void releaseHandle()
  {
    // compareAndSet is atomic: of two concurrent callers, only the one that swaps false to true
    // goes on, so nativeDestroy is not called twice for one object.
    if (mDisposed.compareAndSet(false, true))
    {
      // A zero handle has nothing to destroy, but mDisposed has already been set by the line
      // above.
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      // Zeroing the field means later getters pass 0 to the native side instead of a handle that
      // has been released.
      handle = 0;
    }
  }

  /**
   * Wraps the result with CoreArcGISFeature.fromHandle, not with fromObjectHandle as getFeature
   * does. No fromArcGISFeature factory exists here.
   */
  public CoreArcGISFeature getArcGISFeature()
  {
    return CoreArcGISFeature.fromHandle(nativeGetValueAsArcGISFeature(getHandle()));
  }

  public CoreFieldGroup getFieldGroup()
  {
    return CoreFieldGroup.fromHandle(nativeGetValueAsFieldGroup(getHandle()));
  }

  /**
   * No factory exists here for this kind. getLocalFeatureEdit reads the single-edit kind made by
   * fromLocalFeatureEdit.
   */
  public CoreLocalFeatureEditsResult getLocalFeatureEditsResult()
  {
    return CoreLocalFeatureEditsResult.fromHandle(nativeGetValueAsLocalFeatureEditsResult(getHandle()));
  }

  public CoreStatisticsQueryResult getStatisticsQueryResult() { return CoreStatisticsQueryResult.fromHandle(nativeGetValueAsStatisticsQueryResult(getHandle())); }

  public CoreWMSSublayer getWMSSublayer() {
    return CoreWMSSublayer.fromHandle(nativeGetValueAsWMSSublayer(getHandle()));
  }

  /**
   * The cast assumes create builds a CoreArcGISFeatureTable for this handle. If it
   * builds any other subtype, a ClassCastException is thrown here. A null result passes through
   * the cast unchanged.
   */
  public CoreArcGISFeatureTable getArcGISFeatureTable()
  {
    return (CoreArcGISFeatureTable) CoreFeatureTable.create(nativeGetValueAsArcGISFeatureTable(getHandle()));
  }

  public float getFloat32()
  {
    return nativeGetValueAsFloat32(getHandle());
  }

  /**
   * Like getFeature, this builds the result with fromObjectHandle on the target type. fromLocation
   * is the matching factory.
   */
  public CoreLocation getLocation()
  {
    return CoreLocation.fromObjectHandle(nativeGetValueAsLocation(getHandle()));
  }

  public CoreStop getStop() { return CoreStop.fromHandle(nativeGetValueAsStop(getHandle())); }

  public CoreWMTSLayerInfo getWMTSLayerInfo() {
    return CoreWMTSLayerInfo.fromHandle(nativeGetValueAsWMTSLayerInfo(getHandle()));
  }

  public CoreArcGISSublayer getArcGISSublayer()
  {
    return CoreArcGISSublayer.fromHandle(nativeGetValueAsArcGISSublayer(getHandle()));
  }

  public double getFloat64()
  {
    return nativeGetValueAsFloat64(getHandle());
  }

  public CoreLocatorAttribute getLocatorAttribute()
  {
    return CoreLocatorAttribute.fromHandle(nativeGetValueAsLocatorAttribute(getHandle()));
  }

  /**
   * Reads the value as UTF-8 bytes and decodes them. A null array gives a null String, and an
   * empty array gives "". For example, the bytes 0x68 0x69 decode to "hi", and the two-byte
   * sequence 0xC3 0xA9 decodes to the single character é.
   */
  public String getString()
  {
    // Bytes are taken from the native side instead of a Java String, so decoding happens here with
    // a fixed charset rather than the platform default.
    byte[] b = nativeGetValueAsString(getHandle());
    String s = null;
    // The null check keeps new String from throwing NullPointerException when the native side
    // returns no array.
    if (b != null)
    {
      try
      {
        // Malformed UTF-8 does not throw here: this String constructor replaces invalid sequences
        // with the replacement character U+FFFD.
        s = new String(b, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // UTF-8 is always supported, so this should not happen.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    // Null when the native side returned no array, otherwise the decoded text.
    return s;
  }

  public CoreWMTSTileMatrix getWMTSTileMatrix() { return CoreWMTSTileMatrix.fromHandle(nativeGetValueAsWMTSTileMatrix(getHandle())); }

  public CoreArcadeEvaluationResult getArcadeEvaluationResult()
  {
    return CoreArcadeEvaluationResult.fromHandle(nativeGetValueAsArcadeEvaluationResult(getHandle()));
  }

  public CoreFloorFacility getFloorFacility()
  {
    return CoreFloorFacility.fromHandle(nativeGetValueAsFloorFacility(getHandle()));
  }

  public CoreMap getMap()
  {
    return CoreMap.fromHandle(nativeGetValueAsMap(getHandle()));
  }

  public CoreSubtypeSublayer getSubtypeSublayer() {
    return CoreSubtypeSublayer.fromHandle(nativeGetValueAsSubtypeSublayer(getHandle()));
  }

  public CoreWMTSTileMatrixSet getWMTSTileMatrixSet() { return CoreWMTSTileMatrixSet.fromHandle(nativeGetValueAsWMTSTileMatrixSet(getHandle())); }

  /**
   * Wraps nativeGetValueAsArray's result with CoreArray.fromHandle. getVector returns the same
   * type but through a separate native call.
   */
  public CoreArray getArray()
  {
    return CoreArray.fromHandle(nativeGetValueAsArray(getHandle()));
  }

  public CoreFloorLevel getFloorLevel()
  {
    return CoreFloorLevel.fromHandle(nativeGetValueAsFloorLevel(getHandle()));
  }

  /**
   * Maps the stored int through MapServiceImageFormat.fromValue, the reverse of the getValue()
   * call in fromMapServiceImageFormat.
   */
  public MapServiceImageFormat getMapServiceImageFormat() { return MapServiceImageFormat.fromValue(nativeGetValueAsMapServiceImageFormat(getHandle())); }

  public CoreSuggestResult getSuggestResult() { return CoreSuggestResult.fromHandle(nativeGetValueAsSuggestResult(getHandle())); }

  public CoreAttachment getAttachment()
  {
    return CoreAttachment.fromHandle(nativeGetValueAsAttachment(getHandle()));
  }

  public CoreFloorSite getFloorSite()
  {
    return CoreFloorSite.fromHandle(nativeGetValueAsFloorSite(getHandle()));
  }

  public CoreNMEASatelliteInfo getNMEASatelliteInfo() { return CoreNMEASatelliteInfo.fromHandle(nativeGetValueAsNMEASatelliteInfo(getHandle())); }

  public CoreSymbol getSymbol() { return CoreSymbol.fromHandle(nativeGetValueAsSymbol(getHandle())); }

  public CoreAttributeParameterValue getAttributeParameterValue()
  {
    return CoreAttributeParameterValue.fromHandle(nativeGetValueAsAttributeParameterValue(getHandle()));
  }

  public CoreGUID getGUID()
  {
    return CoreGUID.fromHandle(nativeGetValueAsGUID(getHandle()));
  }

  public CoreOGCFeatureCollectionInfo getOGCFeatureCollectionInfo() { return CoreOGCFeatureCollectionInfo.fromHandle(nativeGetValueAsOGCFeatureCollectionInfo(getHandle())); }

  /**
   * Uses CoreSymbolLayer.createFromHandle instead of fromHandle, so that factory decides which
   * concrete symbol-layer class is returned.
   */
  public CoreSymbolLayer getSymbolLayer() { return CoreSymbolLayer.createFromHandle(nativeGetValueAsSymbolLayer(getHandle())); }

  public CoreBookmark getBookmark() { return CoreBookmark.fromHandle(nativeGetValueAsBookmark(getHandle())); }

  public CoreGenerateGeodatabaseParameters getGenerateGeodatabaseParameters() { return CoreGenerateGeodatabaseParameters.fromHandle(nativeGetValueAsGenerateGeodatabaseParameters(getHandle())); }

  public CoreOGCFeatureCollectionTable getOGCFeatureCollectionTable() { return CoreOGCFeatureCollectionTable.fromHandle(nativeGetValueAsOGCFeatureCollectionTable(getHandle())); }

  public CoreSymbolStyle getSymbolStyle() { return CoreSymbolStyle.fromHandle(nativeGetValueAsSymbolStyle(getHandle())); }

  /**
   * Returns the boolean stored by fromBool.
   */
  public boolean getBool()
  {
    return nativeGetValueAsBool(getHandle());
  }

  public CoreGenerateLayerOption getGenerateLayerOption() { return CoreGenerateLayerOption.fromHandle(nativeGetValueAsGenerateLayerOption(getHandle())); }

  public CoreOfflineCapability getOfflineCapability() { return CoreOfflineCapability.fromHandle(nativeGetValueAsOfflineCapability(getHandle())); }

  /**
   * Uses CoreSymbolStyleSearchParameters.wrap instead of fromHandle.
   * fromSymbolStyleSearchParameters is the matching factory.
   */
  public CoreSymbolStyleSearchParameters getSymbolStyleSearchParameters() { return CoreSymbolStyleSearchParameters.wrap(nativeGetValueAsSymbolStyleSearchParameters(getHandle())); }

  /**
   * Returns the native array directly, with no copy or decoding made here. A null or empty array
   * passes through as it is, unlike getString, which turns the bytes into text.
   */
  public byte[] getBuffer()
  {
    return nativeGetValueAsBuffer(getHandle());
  }

  public CoreGenerateOfflineMapParameterOverrides getGenerateOfflineMapParameterOverrides() { return CoreGenerateOfflineMapParameterOverrides.fromHandle(nativeGetValueAsGenerateOfflineMapParameterOverrides(getHandle())); }

  public CoreOfflineMapCapabilities getOfflineMapCapabilities() { return CoreOfflineMapCapabilities.fromHandle(nativeGetValueAsOfflineMapCapabilities(getHandle())); }

  public CoreSymbolStyleSearchResult getSymbolStyleSearchResult() { return CoreSymbolStyleSearchResult.fromHandle(nativeGetValueAsSymbolStyleSearchResult(getHandle())); }

  public CoreClassBreak getClassBreak()
  {
    return CoreClassBreak.fromHandle(nativeGetValueAsClassBreak(getHandle()));
  }

  public CoreGenerateOfflineMapParameters getGenerateOfflineMapParameters() {
    return CoreGenerateOfflineMapParameters.fromHandle(nativeGetValueAsGenerateOfflineMapParameters(getHandle()));
  }

  public CoreOfflineMapParametersKey getOfflineMapParametersKey() { return CoreOfflineMapParametersKey.fromHandle(nativeGetValueAsOfflineMapParametersKey(getHandle())); }

  public CoreSyncGeodatabaseParameters getSyncGeodatabaseParameters() { return CoreSyncGeodatabaseParameters.fromHandle(nativeGetValueAsSyncGeodatabaseParameters(getHandle())); }

  public CoreClosestFacilityParameters getClosestFacilityParameters() {
    return CoreClosestFacilityParameters.fromHandle(nativeGetValueAsClosestFacilityParameters(getHandle()));
  }

  public CoreGeoPackageFeatureTable getGeoPackageFeatureTable() { return CoreGeoPackageFeatureTable.fromHandle(nativeGetValueAsGeoPackageFeatureTable(getHandle())); }

  public CoreOfflineMapSyncLayerResult getOfflineMapSyncLayerResult() { return CoreOfflineMapSyncLayerResult.fromHandle(nativeGetValueAsOfflineMapSyncLayerResult(getHandle())); }

  public CoreSyncLayerOption getSyncLayerOption() { return CoreSyncLayerOption.fromHandle(nativeGetValueAsSyncLayerOption(getHandle())); }

  public CoreClosestFacilityResult getClosestFacilityResult()
  {
    return CoreClosestFacilityResult.fromHandle(nativeGetValueAsClosestFacilityResult(getHandle()));
  }

  public CoreGeoPackageRaster getGeoPackageRaster() { return CoreGeoPackageRaster.fromHandle(nativeGetValueAsGeoPackageRaster(getHandle())); }

  public CoreOfflineMapSyncParameters getOfflineMapSyncParameters() { return CoreOfflineMapSyncParameters.fromHandle(nativeGetValueAsOfflineMapSyncParameters(getHandle())); }

  public CoreSyncLayerResult getSyncLayerResult() { return CoreSyncLayerResult.fromHandle(nativeGetValueAsSyncLayerResult(getHandle())); }

  public CoreClosestFacilityRoute getClosestFacilityRoute()
  {
    return CoreClosestFacilityRoute.fromHandle(nativeGetValueAsClosestFacilityRoute(getHandle()));
  }

  public CoreGeocodeResult getGeocodeResult()
  {
    return CoreGeocodeResult.fromHandle(nativeGetValueAsGeocodeResult(getHandle()));
  }

  public CoreOfflineMapUpdatesInfo getOfflineMapUpdatesInfo() {
    return CoreOfflineMapUpdatesInfo.fromHandle(nativeGetValueAsOfflineMapUpdatesInfo(getHandle()));
  }

  public CoreTileCache getTileCache() {
    return CoreTileCache.fromHandle(nativeGetValueAsTileCache(getHandle()));
  }

  public CoreCodedValue getCodedValue() {
    return CoreCodedValue.fromHandle(nativeGetValueAsCodedValue(getHandle()));
  }

  public CoreGeodatabase getGeodatabase()
  {
    return CoreGeodatabase.fromHandle(nativeGetValueAsGeodatabase(getHandle()));
  }

  public CoreOrderBy getOrderBy() { return CoreOrderBy.fromHandle(nativeGetValueAsOrderBy(getHandle())); }

  /**
   * Maps the stored int through TileImageFormat.fromValue, the reverse of fromTileImageFormat.
   */
  public TileImageFormat getTileImageFormat() { return TileImageFormat.fromValue(nativeGetValueAsTileImageFormat(getHandle())); }

  public CoreCodedValueDescription getCodedValueDescription() {
    return CoreCodedValueDescription.fromHandle(nativeGetValueAsCodedValueDescription(getHandle()));
  }

  public CoreGeodatabaseDeltaInfo getGeodatabaseDeltaInfo() { return CoreGeodatabaseDeltaInfo.fromHandle(nativeGetValueAsGeodatabaseDeltaInfo(getHandle())); }

  public CorePointBarrier getPointBarrier() { return CorePointBarrier.fromHandle(nativeGetValueAsPointBarrier(getHandle())); }

  public CoreTransportationNetworkDataset getTransportationNetworkDataset() { return CoreTransportationNetworkDataset.fromHandle(nativeGetValueAsTransportationNetworkDataset(getHandle())); }

  public CoreContingency getContingency() {
    return CoreContingency.fromHandle(nativeGetValueAsContingency(getHandle()));
  }

  public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTable()
  {
    return CoreGeodatabaseFeatureTable.fromHandle(nativeGetValueAsGeodatabaseFeatureTable(getHandle()));
  }

  public CorePolygonBarrier getPolygonBarrier() { return CorePolygonBarrier.fromHandle(nativeGetValueAsPolygonBarrier(getHandle())); }

  public CoreTravelMode getTravelMode() { return CoreTravelMode.fromHandle(nativeGetValueAsTravelMode(getHandle())); }

  public CoreContingencyConstraintViolation getContingencyConstraintViolation() {
    return CoreContingencyConstraintViolation.fromHandle(nativeGetValueAsContingencyConstraintViolation(getHandle()));
  }

  public CoreGeographicTransformationStep getGeographicTransformationStep()
  {
    return CoreGeographicTransformationStep.fromHandle(nativeGetValueAsGeographicTransformationStep(getHandle()));
  }

  public CorePolylineBarrier getPolylineBarrier() { return CorePolylineBarrier.fromHandle(nativeGetValueAsPolylineBarrier(getHandle())); }

  /**
   * Returns an int, so values from 32768 to 65535 stay positive. For example, a stored 40000 reads
   * as 40000, where a short would give -25536.
   */
  public int getUInt16()
  {
    return nativeGetValueAsUInt16(getHandle());
  }

  public CoreContingentValue getContingentValue() {
    return CoreContingentValue.fromHandle(nativeGetValueAsContingentValue(getHandle()));
  }

  public CoreGeometricEffect getGeometricEffect() { return CoreGeometricEffect.fromHandle(nativeGetValueAsGeometricEffect(getHandle())); }

  public CorePopup getPopup() { return CorePopup.fromHandle(nativeGetValueAsPopup(getHandle())); }

  /**
   * Returns a long, so values above Integer.MAX_VALUE, up to 4294967295, stay positive.
   */
  public long getUInt32()
  {
    return nativeGetValueAsUInt32(getHandle());
  }

  public CoreCostAttribute getCostAttribute() {
    return CoreCostAttribute.fromHandle(nativeGetValueAsCostAttribute(getHandle()));
  }

  public CoreGeometry getGeometry()
  {
    return CoreGeometry.fromHandle(nativeGetValueAsGeometry(getHandle()));
  }

  public CorePopupElement getPopupElement()
  {
    return CorePopupElement.fromHandle(nativeGetValueAsPopupElement(getHandle()));
  }

  /**
   * Returned in a signed long, the only 64-bit integral primitive Java has. No fromUInt64 factory
   * exists here.
   */
  public long getUInt64()
  {
    return nativeGetValueAsUInt64(getHandle());
  }

  /**
   * Declared apart from the other natives. getVector passes its result to CoreArray.fromHandle,
   * just as getArray does with nativeGetValueAsArray.
   */
  private static native long nativeGetVector(long handle);

  /**
   * Reads the value through nativeGetVector and wraps it as a CoreArray, the same Java type that
   * getArray returns.
   */
  public CoreArray getVector() {
    return CoreArray.fromHandle(nativeGetVector(getHandle()));
  }
}
