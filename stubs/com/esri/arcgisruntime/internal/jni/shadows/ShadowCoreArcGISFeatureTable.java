/*
 * Stand-in for the native core's ArcGIS feature tables (CoreArcGISFeatureTable's JNI methods) as far
 * as the tracking job reaches a geodatabase's table (GeodatabaseFile): the name of its object id
 * field; and as far as editing reaches a service feature table's (ShadowCoreServiceFeatureTable): its
 * templates (ShadowCoreFeatureTemplate), no feature types, whether it has attachments, its contingent values definition (none), its type id field, and features made
 * from a template (its prototype's attributes, the table's other fields null) with or without a geometry.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreArcGISFeatureTable.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreArcGISFeatureTable {

  @Implementation
  protected static byte[] nativeGetObjectIdField(long handle) {
    return ShadowCoreFeatureTable.table(handle).objectIdField.getBytes(StandardCharsets.UTF_8);
  }

  private static ShadowCoreServiceFeatureTable.ServiceTable serviceTable(long handle) {
    return RuntimeCore.get(handle, ShadowCoreServiceFeatureTable.ServiceTable.class);
  }

  /** A new array of the table's templates. */
  @Implementation
  protected static long nativeGetFeatureTemplates(long handle) {
    ShadowCoreVector.Vector templates = new ShadowCoreVector.Vector(ElementType.FEATURETEMPLATE.getValue());
    for (ShadowCoreFeatureTemplate.Template template : serviceTable(handle).templates) {
      templates.elements.add(new ShadowCoreElement.Element(ElementType.FEATURETEMPLATE, template));
    }
    return RuntimeCore.newHandle(templates);
  }

  /** The layer definitions served have no types: an empty array. */
  @Implementation
  protected static long nativeGetFeatureTypes(long handle) {
    serviceTable(handle);
    return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.FEATURETYPE.getValue()));
  }

  @Implementation
  protected static byte[] nativeGetTypeIdField(long handle) {
    return serviceTable(handle).typeIdField.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static long nativeCreateFeatureWithTemplate(long handle, long template) {
    return nativeCreateFeatureWithTemplateAndGeometry(handle, template, 0);
  }

  @Implementation
  protected static long nativeCreateFeatureWithTemplateAndGeometry(long handle, long template, long geometry) {
    ShadowCoreServiceFeatureTable.ServiceTable table = serviceTable(handle);
    Object shape = geometry != 0 ? RuntimeCore.get(geometry, Object.class) : null;
    return RuntimeCore.newHandle(table.newFeature(ShadowCoreFeatureTemplate.template(template).attributes(), shape));
  }

  /** Whether the layer's definition says its features have attachments. */
  @Implementation
  protected static boolean nativeGetHasAttachments(long handle) {
    return serviceTable(handle).hasAttachments;
  }

  /** The table's contingent values definition (ShadowCoreContingentValuesDefinition's), the same each time. */
  @Implementation
  protected static long nativeGetContingentValuesDefinition(long handle) {
    return RuntimeCore.newHandle(serviceTable(handle).contingentValues);
  }
}
