package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * {@code CoreImageServiceRaster} represents a raster created from an image service URL.
 */
public class CoreImageServiceRaster extends CoreRaster {
    /**
     * The private constructor creates no native object. It is used only by
     * createCoreImageServiceRasterFromHandle, which sets the handle afterwards.
     */
    private CoreImageServiceRaster() {

    }

    /**
     * Returns the {@link CoreMosaicRule} that is currently associated with the image service raster.
     *
     * @return {@link CoreMosaicRule} the {@link CoreMosaicRule} associated with the image service raster.
     */
    public CoreMosaicRule getMosaicRule() {
        return CoreMosaicRule.fromHandle(this.nativeGetMosaicRule(getHandle()));
    }

    /**
     * Sets the {@link CoreMosaicRule} to be used by the image service raster.
     *
     * @param mosaicRule the {@link CoreMosaicRule} to be used by the image service raster.
     */
    public void setMosaicRule(CoreMosaicRule mosaicRule) {
        this.nativeSetMosaicRule(this.getHandle(), mosaicRule != null ? mosaicRule.getHandle() : 0);
    }

    /**
     * Constructs an {@code CoreImageServiceRaster} object from the specified image service URL.
     *
     * @param url the URL of the image service.
     */
    public CoreImageServiceRaster(String url) {
        // The native object is created from the URL string as given.
        this.handle = CoreImageServiceRaster.nativeCreateWithURL(url);
    }

    /**
     * Returns the {@link CoreRenderingRule} that is currently associated with the image service raster.
     *
     * @return {@link CoreRenderingRule} the {@link CoreRenderingRule} associated with the image service raster.
     */
    public CoreRenderingRule getRenderingRule() {
        return CoreRenderingRule.fromHandle(this.nativeGetRenderingRule(this.getHandle()));
    }

    /**
     * Sets the {@link CoreRenderingRule} to be used by the image service raster.
     *
     * @param renderingRule the {@link CoreRenderingRule} to be used by the image service raster.
     */
    public void setRenderingRule(CoreRenderingRule renderingRule) {
        this.nativeSetRenderingRule(this.getHandle(), renderingRule != null ? renderingRule.getHandle() : 0);
    }

    /**
     * This adopts nativeHandle as the raster's own handle and returns null for 0. The check at 254
     * frees any handle set during construction so that it is not leaked when it is overwritten.
     */
    public static CoreImageServiceRaster fromHandle(long nativeHandle) {
        CoreImageServiceRaster instance = null;
        if (nativeHandle != 0) {
            instance = new CoreImageServiceRaster();
            if (instance.handle != 0) {
                // The raster is destroyed through CoreRaster's destroy entry point, which is the
                // base type that owns the handle.
                CoreRaster.nativeDestroy(instance.handle);
            }

            instance.handle = nativeHandle;
        }

        return instance;
    }

    private static native long nativeCreateWithURL(String url);

    private static native long nativeGetMosaicRule(long handle);

    private static native long nativeGetRenderingRule(long handle);

    private static native long nativeGetServiceInfo(long handle);

    private static native byte[] nativeGetURL(long handle);

    private static native void nativeSetMosaicRule(long handle, long mosaicRuleHandle);

    private static native void nativeSetRenderingRule(long handle, long renderingRuleHandle);

    /**
     * Returns the service info associated with the image service raster.
     *
     * @return {@link CoreArcGISImageServiceInfo} the image service info associated with the image service raster.
     */
    public CoreArcGISImageServiceInfo getServiceInfo() {
        return CoreArcGISImageServiceInfo.fromHandle(this.nativeGetServiceInfo(this.getHandle()));
    }

    /**
     * Gets the URL of the image service raster.
     *
     * @return the URL of the image service raster.
     */
    public String getUrl() {
        // The URL comes back from native code as UTF-8 bytes. Null bytes give a null URL instead
        // of an exception.
        byte[] urlBytes = this.nativeGetURL(this.getHandle());
        String url = null;

        if (urlBytes != null) {
            try {
                // UTF-8 is always supported by the JVM, so the catch only exists to satisfy the
                // checked exception.
                url = new String(urlBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return url;
    }
}
