/*
 * Wraps a native scene layer and forwards each property read, property write and feature selection
 * call to a static native method along with the layer's handle. Instances are either created
 * natively from a CoreItem or a URI string, or adopted from an existing handle through fromHandle.
 * Wrapper arguments are passed as their handles with null sent as 0, enums cross as integers, and
 * text comes back as UTF-8 bytes. Through the TextListener methods, accept stores a string as this
 * layer's API key and getText reads that key back.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Scene layer wrapper. The native handle is kept in the inherited field handle and read back through
 * getHandle().
 */
public class CoreArcGISSceneLayer extends CoreLayer implements TextListener {

    /**
     * Private constructor used only by fromHandle, which fills in handle afterwards.
     */
    private CoreArcGISSceneLayer() {
    }

    // Wraps an existing native handle; a zero handle yields null.
    public static CoreArcGISSceneLayer fromHandle(long handle) {
        CoreArcGISSceneLayer layer;
        // fromHandle(0) returns null; any other value is stored in the inherited handle field of a
        // new instance, which from then on wraps that native layer.
        if(handle != 0L) {
            layer = new CoreArcGISSceneLayer();
            if(layer.handle != 0L) {
                CoreLayer.nativeDestroy(layer.handle);
            }

            layer.handle = handle;
        } else {
            layer = null;
        }

        return layer;
    }

    @Override
    public void accept(String apiKey) {
        // The string is set as the API key of this layer only, through nativeSetAPIKey; getText
        // reads it back through nativeGetAPIKey.
        nativeSetAPIKey(getHandle(), apiKey);
    }

    public void setAltitudeOffset(double offset) {
        nativeSetAltitudeOffset(getHandle(), offset);
    }

    public CoreArcGISSceneLayer(CoreItem item) {
        // A null item is sent as handle 0, and the handle of the newly created native layer is
        // stored in the inherited field.
        this.handle = nativeCreateWithItem(item != null?item.getHandle(): 0L);
    }

    public void setFloorDefinition(CoreLayerFloorDefinition definition) {
        nativeSetFloorDefinition(getHandle(), definition != null?definition.getHandle():0L);
    }

    public void setLabelsEnabled(boolean enabled) {
        nativeSetLabelsEnabled(getHandle(), enabled);
    }

    public void setSurfacePlacement(SurfacePlacement placement) {
        // placement.getValue() is evaluated first, so a null placement throws NullPointerException
        // before native code is reached.
        nativeSetSurfacePlacement(getHandle(), placement.getValue());
    }

    public CoreArcGISSceneLayer(String uri) {
        // The layer is created natively from the URI string; getURI later returns the URI held by
        // the native layer, decoded from UTF-8.
        this.handle = nativeCreateWithURI(uri);
    }

    public void selectFeature(CoreFeature feature) {
        // The single-feature and vector variants call separate native methods; a null argument in
        // any of them is sent as handle 0.
        nativeSelectFeature(getHandle(), feature != null?feature.getHandle():0L);
    }

    public void selectFeatures(CoreVector features) {
        nativeSelectFeatures(getHandle(), features != null?features.getHandle():0L);
    }

    public void unselectFeature(CoreFeature feature) {
        nativeUnselectFeature(getHandle(), feature != null?feature.getHandle():0L);
    }

    public void unselectFeatures(CoreVector features) {
        nativeUnselectFeatures(getHandle(), features != null?features.getHandle():0L);
    }
    private static native void nativeClearSelection(long handle);

    private static native long nativeCreateWithItem(long itemHandle);
    private static native long nativeCreateWithURI(String uri);
    private static native byte[] nativeGetAPIKey(long handle);
    private static native double nativeGetAltitudeOffset(long handle);
    private static native long nativeGetFeatureTable(long handle);
    private static native long nativeGetFloorDefinition(long handle);
    private static native boolean nativeGetLabelsEnabled(long handle);
    private static native long nativeGetSelectedFeatures(long handle);
    private static native int nativeGetSurfacePlacement(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativeSelectFeature(long handle, long featureHandle);
    private static native void nativeSelectFeatures(long handle, long featuresHandle);
    private static native void nativeSetAPIKey(long handle, String apiKey);
    private static native void nativeSetAltitudeOffset(long handle, double offset);
    private static native void nativeSetFloorDefinition(long handle, long definitionHandle);
    private static native void nativeSetLabelsEnabled(long handle, boolean enabled);
    private static native void nativeSetSurfacePlacement(long handle, int placement);

    private static native void nativeUnselectFeature(long handle, long featureHandle);
    private static native void nativeUnselectFeatures(long handle, long featuresHandle);
    public void clearSelection() {
        // Selection state lives only in the native layer, so clearing it here drops whatever the
        // select calls added there.
        nativeClearSelection(getHandle());
    }

    public double getAltitudeOffset() {
        return nativeGetAltitudeOffset(getHandle());
    }

    public CoreFeatureTable getFeatureTable() {
        return CoreFeatureTable.fromHandle(nativeGetFeatureTable(getHandle()));
    }

    public CoreLayerFloorDefinition getFloorDefinition() {
        return CoreLayerFloorDefinition.fromHandle(nativeGetFloorDefinition(getHandle()));
    }

    public boolean isLabelsEnabled() {
        return nativeGetLabelsEnabled(getHandle());
    }

    public CoreTask getSelectedFeatures() {
        // The native call returns a task handle, so callers get a CoreTask wrapper rather than the
        // selected features themselves.
        return CoreTask.fromHandle(nativeGetSelectedFeatures(getHandle()));
    }

    public SurfacePlacement getSurfacePlacement() {
        // The native integer goes back through SurfacePlacement.fromValue, the reverse of the
        // getValue() used in setSurfacePlacement.
        return SurfacePlacement.fromValue(nativeGetSurfacePlacement(getHandle()));
    }

    public String getURI() {
        byte[] bytes =  nativeGetURI(getHandle());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
    @Override
    public String getText() {
        // Reads back the key stored through accept; null bytes give null, otherwise the bytes are
        // decoded as UTF-8.
        byte[] bytes =  nativeGetAPIKey(getHandle());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
}
