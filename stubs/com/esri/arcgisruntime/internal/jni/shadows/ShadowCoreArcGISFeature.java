/*
 * Stand-in for the native core's ArcGIS features (CoreArcGISFeature's JNI methods) as far as a
 * geodatabase table's features reach them (GeodatabaseFile.Feature): a feature is loaded as it is
 * made, so its load status is loaded and a load only tells the callbacks its Java wrapper registers;
 * its geometry can be changed where its table has geometries; it has no subtype. A service table's feature also lists
 * and adds attachments (ShadowCoreAttachment) and is related to another (RelatedRecords).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreArcGISFeature;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.io.IOException;

import org.json.JSONException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreArcGISFeature.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreArcGISFeature {

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(ShadowCoreFeature.feature(handle).callbacks, "doneLoading", listener);
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(ShadowCoreFeature.feature(handle).callbacks, "loadStatus", listener);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(ShadowCoreFeature.feature(handle).callbacks, "requestRequired", listener);
  }

  @Implementation
  protected static void nativeDestroyArcGISFeatureDoneLoadingCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(ShadowCoreFeature.feature(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyArcGISFeatureLoadStatusChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(ShadowCoreFeature.feature(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyArcGISFeatureRequestRequiredCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(ShadowCoreFeature.feature(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    ShadowCoreFeature.feature(handle);
    return GeodatabaseFile.LOADED;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    ShadowCoreFeature.feature(handle);
    return 0;
  }

  /** Already loaded: the callbacks hear so at once. */
  @Implementation
  protected static void nativeLoad(long handle) {
    ShadowCoreGeoView.Callback.tellLoad(ShadowCoreFeature.feature(handle).callbacks, CoreArcGISFeature.class,
        listener -> listener.onLoadStatusChanged(GeodatabaseFile.LOADED), listener -> listener.onDoneLoading(0));
  }

  /** A feature's geometry can be changed where its table has geometries. */
  @Implementation
  protected static boolean nativeGetCanUpdateGeometry(long handle) {
    return ShadowCoreFeature.feature(handle).table.hasGeometry();
  }

  @Implementation
  protected static void nativeRetryLoad(long handle) {
    nativeLoad(handle);
  }

  /** The layer definitions served have no subtypes. */
  @Implementation
  protected static long nativeGetFeatureSubtype(long handle) {
    ShadowCoreFeature.feature(handle);
    return 0;
  }

  /** A task whose result is an array of the feature's attachments. */
  @Implementation
  protected static long nativeFetchAttachments(long handle) {
    GeodatabaseFile.Feature feature = ShadowCoreFeature.feature(handle);
    return ShadowCoreFeatureTable.done(() -> {
      ShadowCoreVector.Vector attachments = new ShadowCoreVector.Vector(ElementType.ATTACHMENT.getValue());
      try {
        for (ShadowCoreAttachment.Attachment attachment : ShadowCoreAttachment.fetch(feature)) {
          attachments.elements.add(new ShadowCoreElement.Element(ElementType.ATTACHMENT, attachment));
        }
      } catch (IOException | JSONException e) {
        throw new IllegalStateException(e);
      }
      return new ShadowCoreElement.Element(ElementType.ARRAY, attachments);
    });
  }

  /** A task whose result is the attachment added (a local edit until the table's edits are applied). */
  @Implementation
  protected static long nativeAddAttachment(long handle, String name, String contentType, byte[] data) {
    GeodatabaseFile.Feature feature = ShadowCoreFeature.feature(handle);
    return ShadowCoreFeatureTable.done(() ->
        new ShadowCoreElement.Element(ElementType.ATTACHMENT, ShadowCoreAttachment.add(feature, name, contentType, data)));
  }

  /** Attachments can be edited where the feature's table can be edited and has attachments. */
  @Implementation
  protected static boolean nativeGetCanEditAttachments(long handle) {
    GeodatabaseFile.Table table = ShadowCoreFeature.feature(handle).table;
    return table.editable && ShadowCoreArcGISFeatureTable.hasAttachments(table);
  }

  @Implementation
  protected static void nativeRelateFeature(long handle, long feature) {
    RelatedRecords.relate(ShadowCoreFeature.feature(handle), ShadowCoreFeature.feature(feature));
  }

  @Implementation
  protected static void nativeRelateFeatureWithRelationshipInfo(long handle, long feature, long relationshipInfo) {
    RelatedRecords.relate(ShadowCoreFeature.feature(handle), ShadowCoreFeature.feature(feature));
  }
}
