package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationSublayer;
import com.esri.arcgisruntime.internal.layers.LayerContentAdapter;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * Sublayer of an AnnotationLayer.
 *
 * <p>An AnnotationSubLayer manages some properties associated with a specific individual sublayer of an AnnotationLayer.
 * These properties include definition expression, maximum scale, minimum scale and opacity.
 */
public final class AnnotationSublayer implements LayerContent {
    /**
     * Wrapped by a new object each time createFromInternal is called; there is no cache, so two
     * wrappers can share one core sublayer.
     */
    private final CoreAnnotationSublayer mCoreAnnotationSublayer;
    private final LayerContentAdapter mLayerContentInner;

    private AnnotationSublayer(CoreAnnotationSublayer coreObject) {
        mCoreAnnotationSublayer = coreObject;
        // Shared LayerContent behaviour such as name, visibility and legend is delegated; the
        // annotation-specific properties are read straight from the core sublayer.
        mLayerContentInner = new LayerContentAdapter(this, mCoreAnnotationSublayer);
    }

    /**
     * Creates a AnnotationSublayer object wrapping a CoreAnnotationSublayer.
     *
     * @param coreObject jni cached object
     * @return object
     */
    public static AnnotationSublayer createFromInternal(CoreAnnotationSublayer coreObject) {
        // Creates a new wrapper on every call and does not check for null.
        return new AnnotationSublayer(coreObject);
    }

    /**
     * Gets whether the layer visibility can be changed.
     *
     * @return boolean indicating whether the visibility of the sub-layer can be changed
     */
    @Override
    public boolean canChangeVisibility() {
        return mLayerContentInner.canChangeVisibility();
    }

    /**
     * Gets whether this sub-layer can be shown in the legend.
     *
     * @return true if this sub-layer can be shown in the legend; false otherwise
     */
    @Override
    public boolean canShowInLegend() {
        return mLayerContentInner.canShowInLegend();
    }

    /**
     * Gets an asynchronous list of the sub-layer's legend items.
     *
     * @return asynchronous list of the sub-layer's legend items
     */
    @Override
    public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
        return mLayerContentInner.fetchLegendInfosAsync();
    }

    /**
     * Gets the definition expression for this annotation sublayer.
     *
     * @return the definition expression
     */
    public String getDefinitionExpression() {
        return mCoreAnnotationSublayer.getDefinitionExpression();
    }

    public CoreAnnotationSublayer getInternal() {
        return mCoreAnnotationSublayer;
    }

    /**
     * Gets the maximum scale at which the sub-layer is displayed.
     *
     * @return the maximum scale
     */
    public double getMaxScale() {
        return mCoreAnnotationSublayer.getMaxScale();
    }

    /**
     * Gets the minimum scale at which the sub-layer is displayed.
     *
     * @return the minimum scale
     */
    public double getMinScale() {
        return mCoreAnnotationSublayer.getMinScale();
    }

    /**
     * Gets the name of the sub-layer.
     *
     * @return the sub-layer's name
     */
    @Override
    public String getName() {
        return mLayerContentInner.getName();
    }

    /**
     * Gets the opacity for the symbols in this annotation sublayer.
     *
     * @return opacity
     */
    public float getOpacity() {
        return mCoreAnnotationSublayer.getOpacity();
    }

    /**
     * Gets an observable list of sub-layer contents.
     *
     * @return list of sub-layer contents
     */
    @Override
    public ListenableList<LayerContent> getSubLayerContents() {
        return mLayerContentInner.getSubLayerContents();
    }

    /**
     * Gets the sublayer id for the annotation sublayer.
     *
     * @return the sublayer id
     */
    public long getSublayerId() {
        return mCoreAnnotationSublayer.getSublayerId();
    }

    /**
     * Gets whether the symbols should be scaled.
     *
     * @return true if symbols should be scaled
     */
    public boolean isScaleSymbols() {
        return mCoreAnnotationSublayer.isScaleSymbols();
    }

    /**
     * Gets whether this sub-layer is visible.
     *
     * @return true if this sub-layer is visible; false otherwise
     */
    @Override
    public boolean isVisible() {
        return mLayerContentInner.isVisible();
    }

    /**
     * Gets whether this sub-layer is visible at a given scale.
     *
     * @param scale scale to test visibility of layer
     * @return true if this sub-layer is visible at a given scale
     */
    @Override
    public boolean isVisibleAtScale(double scale) {
        return mLayerContentInner.isVisibleAtScale(scale);
    }

    /**
     * Not supported for annotation sublayers; always throws.
     *
     * @param canShowInLegend true to show this sub-layer in the legend; false otherwise
     * @throws UnsupportedOperationException always
     */
    @Override
    public void setCanShowInLegend(boolean canShowInLegend) {
        // Always throws, so legend visibility cannot be changed through this sublayer; callers
        // should use canShowInLegend to read it.
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Sets whether this sub-layer is visible.
     *
     * @param visible true to make this sub-layer visible; false otherwise
     */
    @Override
    public void setVisible(boolean visible) {
        // Depending on the native sublayer, this may have no effect; canChangeVisibility reports
        // whether it can change.
        mLayerContentInner.setVisible(visible);
    }
}
