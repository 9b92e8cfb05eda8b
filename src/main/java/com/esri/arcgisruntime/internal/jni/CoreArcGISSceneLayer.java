package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Scene layer wrapper. The native handle is kept in the inherited field a_5 and read back through
 * w().
 */
public class CoreArcGISSceneLayer extends CoreLayer implements a_2 {

    /**
     * Private constructor used only by fromHandle, which fills in a_5 afterwards.
     */
    private CoreArcGISSceneLayer() {
    }

    // Wraps an existing native handle; a zero handle yields null.
    public static CoreArcGISSceneLayer fromHandle(long handle) {
        CoreArcGISSceneLayer layer;
        if(handle != 0L) {
            layer = new CoreArcGISSceneLayer();
            // Any handle set during construction is destroyed through CoreLayer before being
            // replaced, so it is not leaked.
            if(layer.a_5 != 0L) {
                CoreLayer.nativeDestroy(layer.a_5);
            }

            // The wrapper takes over the handle, so the caller must not destroy it separately.
            layer.a_5 = handle;
        } else {
            layer = null;
        }

        return layer;
    }

    @Override
    public void a(String apiKey) {
        nativeSetAPIKey(w(), apiKey);
    }

    public void setAltitudeOffset(double offset) {
        nativeSetAltitudeOffset(w(), offset);
    }

    public CoreArcGISSceneLayer(CoreItem item) {
        // A null item is sent as handle zero; the result of that depends on native code.
        this.a_5 = nativeCreateWithItem(item != null?item.i(): 0L);
    }

    public void setFloorDefinition(CoreLayerFloorDefinition definition) {
        nativeSetFloorDefinition(w(), definition != null?definition.c():0L);
    }

    public void setLabelsEnabled(boolean enabled) {
        nativeSetLabelsEnabled(w(), enabled);
    }

    public void setSurfacePlacement(oa_2 placement) {
        // A null placement throws NullPointerException before the native call.
        nativeSetSurfacePlacement(w(), placement.a());
    }

    public CoreArcGISSceneLayer(String uri) {
        this.a_5 = nativeCreateWithURI(uri);
    }

    public void selectFeature(CoreFeature feature) {
        // A null feature is sent as handle zero; the same applies to the selection methods below.
        nativeSelectFeature(w(), feature != null?feature.i():0L);
    }

    public void selectFeatures(CoreVector features) {
        nativeSelectFeatures(w(), features != null?features.f():0L);
    }

    public void unselectFeature(CoreFeature feature) {
        nativeUnselectFeature(w(), feature != null?feature.i():0L);
    }

    public void unselectFeatures(CoreVector features) {
        nativeUnselectFeatures(w(), features != null?features.f():0L);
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
        nativeClearSelection(w());
    }

    public double getAltitudeOffset() {
        return nativeGetAltitudeOffset(w());
    }

    public CoreFeatureTable getFeatureTable() {
        return CoreFeatureTable.b(nativeGetFeatureTable(w()));
    }

    public CoreLayerFloorDefinition getFloorDefinition() {
        return CoreLayerFloorDefinition.a(nativeGetFloorDefinition(w()));
    }

    public boolean isLabelsEnabled() {
        return nativeGetLabelsEnabled(w());
    }

    /**
     * Returns a task handle wrapper, not the features themselves; the result arrives through
     * CoreTask.
     */
    public CoreTask getSelectedFeatures() {
        return CoreTask.a(nativeGetSelectedFeatures(w()));
    }

    public oa_2 getSurfacePlacement() {
        return oa_2.a(nativeGetSurfacePlacement(w()));
    }

    public String getURI() {
        byte[] bytes =  nativeGetURI(w());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
    /**
     * Implements the a_2 method as the getter for this layer's API key; a null byte result becomes
     * null.
     */
    @Override
    public String j() {
        byte[] bytes =  nativeGetAPIKey(w());
        String result = null;
        if(bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }
}
