/*
 * Wraps a native feature layer. Each public method forwards to a static native function keyed by
 * the layer handle, turning wrapper arguments into handles (null becomes 0) and returned handles
 * back into wrappers. It also manages one native callback for full time extent changes:
 * setFullTimeExtent registers this object with native code, native code calls
 * onFullTimeExtentChanged, and that call is relayed to a weakly held listener. The callback is
 * torn down once through dispose, which destroy and finalize both call before the matching
 * superclass method.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureLayer extends CoreLayer implements TimeFilterable {

	/**
	 * Guards dispose so that callback teardown runs at most once, even if destroy and finalize
	 * both run or run on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Native handle of the registered time extent callback; 0 means no callback is registered.
	 */
	private long mFullTimeExtentChangedCallbackHandle;
	/**
	 * Held weakly so this layer does not keep the caller's listener alive. Once the listener is
	 * collected, change events are dropped.
	 */
	private WeakReference<CompletionListener4> mFullTimeExtentChangedCallbackListener;

	/**
	 * Creates a fresh native layer. fromHandle also goes through this constructor and then
	 * destroys that layer.
	 */
	public CoreFeatureLayer() {
		handle = nativeCreate();
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithFeatureLayerItem(long arcGISFeatureLayerItemHandle);

	private static native long nativeCreateWithFeatureTable(long coreFeatureTablePtr);

	private static native long nativeCreateWithItem(long coreItemPtr, long layerId);

	private static native void nativeDestroyFeatureLayerFullTimeExtentChangedCallback(long runtimecoreFeatureLayerPtr,
			long listenerHandle);

	private static native byte[] nativeGetDefinitionExpression(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetDisplayFilterDefinition(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetFeatureTable(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetFloorDefinition(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetFullTimeExtent(long runtimecoreFeatureLayerPtr);

	private static native boolean nativeGetIsPopupEnabled(long coreLayerPtr);

	private static native boolean nativeGetIsTimeFilteringEnabled(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetLabelDefinitions(long runtimecoreFeatureLayerPtr);

	private static native boolean nativeGetLabelsEnabled(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetRefreshInterval(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetRenderer(long runtimecoreFeatureLayerPtr);

	private static native int nativeGetRenderingMode(long runtimecoreFeatureLayerPtr);

	private static native boolean nativeGetScaleSymbols(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetSceneProperties(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetSelectedFeatures(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetSelectionColor(long runtimecoreFeatureLayerPtr);

	private static native double nativeGetSelectionWidth(long coreFeatureLayerHandle);

	private static native boolean nativeGetSupportsTimeFiltering(long runtimecoreFeatureLayerPtr);

	private static native int nativeGetTilingMode(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetTimeInterval(long runtimecoreFeatureLayerPtr);

	private static native long nativeGetTimeOffset(long runtimecoreFeatureLayerPtr);

	/**
	 * Get Unknown JSON for FeatureLayer
	 */
	private static native long nativeGetUnknownJSON(long runtimecoreFeatureLayerPtr);

	/**
	 * Get Unsupported JSON for FeatureLayer
	 */
	private static native long nativeGetUnsupportedJSON(long runtimecoreFeatureLayerPtr);

	private static native void nativeResetFeaturesVisible(long runtimecoreFeatureLayerPtr);

	private static native void nativeResetRenderer(long runtimecoreFeatureLayerPtr);

	private static native void nativeSelectFeature(long runtimecoreFeatureLayerPtr, long coreFeaturePtr);

	private static native void nativeSelectFeatures(long runtimecoreFeatureLayerPtr, long coreVectorPtr);

	private static native long nativeSelectFeaturesWithQuery(long runtimecoreFeatureLayerPtr,
			long coreQueryParametersPtr, int timeout);

	private static native void nativeSetDefinitionExpression(long runtimecoreFeatureLayerPtr, String expression);

	private static native void nativeSetDisplayFilterDefinition(long runtimecoreFeatureLayerPtr,
			long coreDisplayFilterDefinition);

	private static native void nativeSetFeatureVisible(long runtimecoreFeatureLayerPtr, long coreFeaturePtr,
			boolean visible);

	private static native void nativeSetFeaturesVisible(long runtimecoreFeatureLayerPtr, long coreVectorPtr,
			boolean visible);

	private static native void nativeSetFloorDefinition(long runtimecoreFeatureLayerPtr,
			long coreLayerFloorDefinitionPtr);

	/**
	 * Set a listener (callback) for when the full time extent is changed.
	 *
	 * @param featureLayer  a pointer to the FeatureLayer on which to add the listener.
	 * @param listenerProxy a listener to be called when the full time extent changes.
	 * @return a handle to the callback which can be used to destroy it later.
	 */
	private static native long nativeSetFullTimeExtentChangedCallback(long featureLayer, Object listenerProxy);

	/**
	 * Set whether popups are enabled.
	 */
	private static native void nativeSetIsPopupEnabled(long coreLayerPtr, boolean enablePopups);

	private static native void nativeSetIsTimeFilteringEnabled(long runtimecoreFeatureLayerPtr,
			boolean isTimeFilteringEnabled);

	private static native void nativeSetLabelDefinitions(long runtimecoreFeatureLayerPtr, long coreVectorPtr);

	private static native void nativeSetLabelsEnabled(long runtimecoreFeatureLayerPtr, boolean enableLabels);

	private static native void nativeSetPopupDefinition(long coreLayerPtr, long corePopupDefinition);

	private static native void nativeSetRefreshInterval(long runtimecoreFeatureLayerPtr, long millis);

	private static native void nativeSetRenderer(long runtimecoreFeatureLayerPtr, long coreRenderer);

	private static native void nativeSetRenderingMode(long runtimecoreFeatureLayerPtr, int renderingmode);

	private static native void nativeSetScaleSymbols(long runtimecoreFeatureLayerPtr, boolean scalesymbols);

	private static native void nativeSetSelectionColor(long runtimecoreFeatureLayerPtr, long colorPtr);

	private static native void nativeSetSelectionWidth(long coreFeatureLayerHandle, double selectionWidth);

	private static native void nativeSetTilingMode(long runtimecoreFeatureLayerPtr, int tilingMode);

	private static native void nativeSetTimeOffset(long runtimecoreFeatureLayerPtr, long coreTimeValuePtr);

	private static native void nativeUnselectFeature(long runtimecoreFeatureLayerPtr, long coreFeaturePtr);

	private static native void nativeUnselectFeatures(long runtimecoreFeatureLayerPtr, long coreVectorPtr);

	private void dispose() {
		// compareAndSet lets only the first caller proceed, so later calls do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			destroyCallbacks();
		}
	}

	public void clearSelection() {
		nativeClearSelection(getHandle());
	}

	private static native void nativeClearSelection(long handle);

	public static CoreFeatureLayer fromHandle(long ptr) {
		CoreFeatureLayer result = null;
		if (ptr != 0) {
			// This constructor calls nativeCreate, so result.handle is normally non-zero here.
			// That native layer is destroyed before ptr is adopted, so no object is left without a
			// wrapper holding it.
			result = new CoreFeatureLayer();
			if (result.handle != 0) {
				nativeDestroy(result.handle);
			}
			result.handle = ptr;
		}
		return result;
	}

	public String getDefinitionExpression() {
		String expression = null;
		// The definition expression comes back as UTF-8 bytes or null, and null passes through as
		// a null String.
		byte[] expressionBytes = nativeGetDefinitionExpression(getHandle());
		if (expressionBytes != null) {
			try {
				expression = new String(expressionBytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Reached only if the platform cannot decode UTF-8, which every Java platform is
				// required to support. The cause is kept inside an ArcGISRuntimeException with the
				// COMMONUSERDEFINEDFAILURE code.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return expression;
	}

	public CoreDisplayFilterDefinition getDisplayFilterDefinition() {
		return CoreDisplayFilterDefinition.fromHandle(nativeGetDisplayFilterDefinition(getHandle()));
	}

	public CoreFeatureTable getFeatureTable() {
		// Rewraps the table through CoreFeatureTable.create rather than a fromHandle method.
		return CoreFeatureTable.create(nativeGetFeatureTable(getHandle()));
	}

	public CoreLayerFloorDefinition getFloorDefinition() {
		return CoreLayerFloorDefinition.fromHandle(nativeGetFloorDefinition(getHandle()));
	}

	/** Whether popups are enabled; isPopupEnabled is LayerProperties' visibility, which CoreLayer answers. */
	public boolean isPopupEnabled2() {
		return nativeGetIsPopupEnabled(getHandle());
	}

	public CoreVector getLabelDefinitions() {
		return CoreVector.fromHandle(nativeGetLabelDefinitions(getHandle()));
	}

	public boolean getLabelsEnabled() {
		return nativeGetLabelsEnabled(getHandle());
	}

	public long getRefreshInterval() {
		return nativeGetRefreshInterval(getHandle());
	}

	public CoreRenderer getRenderer() {
		return CoreRenderer.fromHandle(nativeGetRenderer(getHandle()));
	}

	public FeatureRenderingMode getRenderingMode() {
		// Maps the native int back to the enum through FeatureRenderingMode.fromValue.
		return FeatureRenderingMode.fromValue(nativeGetRenderingMode(getHandle()));
	}

	public boolean getScaleSymbols() {
		return nativeGetScaleSymbols(getHandle());
	}

	public CoreLayerSceneProperties getSceneProperties() {
		return CoreLayerSceneProperties.fromHandle(nativeGetSceneProperties(getHandle()));
	}

	/**
	 * Returns a task wrapper from the native call rather than a collection of features.
	 */
	public CoreTask getSelectedFeatures() {
		return CoreTask.fromHandle(nativeGetSelectedFeatures(getHandle()));
	}

	public CoreColor getSelectionColor() {
		return CoreColor.fromHandle(nativeGetSelectionColor(getHandle()));
	}

	public double getSelectionWidth() {
		return nativeGetSelectionWidth(getHandle());
	}

	public CoreFeatureTilingMode getTilingMode() {
		// Maps the native int back to the enum through CoreFeatureTilingMode.fromValue.
		return CoreFeatureTilingMode.fromValue(nativeGetTilingMode(getHandle()));
	}

	public CoreDictionary getUnknownJson() {
		return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
	}

	public CoreDictionary getUnsupportedJson() {
		return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	public void resetFeaturesVisible() {
		nativeResetFeaturesVisible(getHandle());
	}

	public void resetRenderer() {
		nativeResetRenderer(getHandle());
	}

	public void selectFeatures(CoreVector coreVector) {
		nativeSelectFeatures(getHandle(), ((coreVector != null) ?  coreVector.getHandle() : 0));
	}

	public void setDefinitionExpression(String expression) {
		nativeSetDefinitionExpression(getHandle(), expression);
	}

	public void setDisplayFilterDefinition(CoreDisplayFilterDefinition coreDisplayFilterDefinition) {
		nativeSetDisplayFilterDefinition(getHandle(), (coreDisplayFilterDefinition != null) ? coreDisplayFilterDefinition.getHandle(): 0);
	}

	public void setFeatureVisible(CoreFeature coreFeature, boolean visible) {
		nativeSetFeatureVisible(getHandle(), (coreFeature != null) ? coreFeature.getHandle() : 0, visible);
	}

	public void setFeaturesVisible(CoreVector coreVector, boolean visible) {
		nativeSetFeaturesVisible(getHandle(), (coreVector != null) ? coreVector.getHandle() : 0, visible);
	}

	public void setFloorDefinition(CoreLayerFloorDefinition coreLayerFloorDefinition) {
		nativeSetFloorDefinition(getHandle(), (coreLayerFloorDefinition != null) ? coreLayerFloorDefinition.getHandle(): 0);
	}

	public void setIsPopupEnabled(boolean isPopupEnabled) {
		nativeSetIsPopupEnabled(getHandle(), isPopupEnabled);
	}

	public void setLabelDefinitions(CoreVector coreVector) {
		nativeSetLabelDefinitions(getHandle(), (coreVector != null) ? coreVector.getHandle() : 0);
	}

	public void setLabelsEnabled(boolean labelsEnable) {
		nativeSetLabelsEnabled(getHandle(), labelsEnable);
	}

	public void setRenderingMode(FeatureRenderingMode featureRenderingMode) {
		// featureRenderingMode must not be null, because getValue() is called on it directly.
		nativeSetRenderingMode(getHandle(), featureRenderingMode.getValue());
	}

	public void setScaleSymbols(boolean scaleSymbols) {
		nativeSetScaleSymbols(getHandle(), scaleSymbols);
	}

	public void setPopupDefinition(CorePopupDefinition corePopupDefinition) {
		nativeSetPopupDefinition(getHandle(), (corePopupDefinition != null) ? corePopupDefinition.getHandle() : 0);
	}

	public void setRefreshInterval(long interval) {
		nativeSetRefreshInterval(getHandle(), interval);
	}

	public void setRenderer(CoreRenderer CoreRenderer) {
		nativeSetRenderer(getHandle(), ((CoreRenderer != null) ? CoreRenderer.getHandle(): 0));
	}

	public void setSelectionColor(CoreColor coreColor) {
		nativeSetSelectionColor(getHandle(), (coreColor != null) ? coreColor.getHandle(): 0);
	}

	public void setSelectionWidth(double selectionWidth) {
		nativeSetSelectionWidth(getHandle(), selectionWidth);
	}

	public void setTilingMode(CoreFeatureTilingMode tilingMode2) {
		// tilingMode2 must not be null, because getValue() is called on it directly.
		nativeSetTilingMode(getHandle(), tilingMode2.getValue());
	}

	@Override
	public void setTimeOffset(CoreTimeValue coreTimeValue) {
		nativeSetTimeOffset(getHandle(), (coreTimeValue != null) ? coreTimeValue.getHandle() : 0);
	}

	public void unselectFeature(CoreFeature coreFeature) {
		nativeUnselectFeature(getHandle(), coreFeature != null ? coreFeature.getHandle(): 0);
	}

	public void unselectFeatures(CoreVector coreVector) {
		nativeUnselectFeatures(getHandle(), coreVector != null ? coreVector.getHandle() : 0);
	}

	public CoreFeatureLayer(CoreFeatureTable table) {
		handle = nativeCreateWithFeatureTable(((table != null) ? table.getHandle() : 0));
	}

	public CoreFeatureLayer(CoreItem item) {
		handle = nativeCreateWithFeatureLayerItem((item != null) ? item.getHandle() : 0);
	}

	public CoreTask selectFeaturesWithQuery(CoreQueryParameters parameters, EditOperationType editOperationType) {
		// editOperationType must not be null. Its int value is passed as the third native
		// argument, and null parameters become handle 0.
		return CoreTask.fromHandle(nativeSelectFeaturesWithQuery(getHandle(), parameters != null ? parameters.getHandle() : 0,
				editOperationType.getValue()));
	}

	public void selectFeature(CoreFeature coreFeature) {
		nativeSelectFeature(getHandle(), (coreFeature != null) ? coreFeature.getHandle(): 0);
	}

	public CoreFeatureLayer(CoreItem item, long layerIndex) {
		// layerIndex goes to native code unchanged as layerId, and a null item becomes handle 0.
		handle = nativeCreateWithItem((item != null) ? item.getHandle() : 0, layerIndex);
	}

	private void destroyFullTimeExtentChangedCallback() {
		// Does nothing when no callback is registered, so dispose and setFullTimeExtent can both
		// call it at any time.
		if (mFullTimeExtentChangedCallbackHandle != 0) {
			// Native teardown comes first. Then both fields are cleared, so a later call finds
			// nothing registered and a late event finds no listener.
			nativeDestroyFeatureLayerFullTimeExtentChangedCallback(handle, mFullTimeExtentChangedCallbackHandle);
			mFullTimeExtentChangedCallbackHandle = 0;
			mFullTimeExtentChangedCallbackListener = null;
		}
	}

	// destroy any observers and callbacks set on this layer
	private void destroyCallbacks() {
		// dispose reaches callback teardown only through this method.
		destroyFullTimeExtentChangedCallback();
	}

	@Override
	public boolean isTimeFilterSupported() {
		// Answers from the native supports-time-filtering query, not from whether filtering is
		// enabled.
		return nativeGetSupportsTimeFiltering(getHandle());
	}

	@Override
	public void finalize() throws Throwable {
		// dispose runs first. Any Exception is printed to standard error instead of propagating,
		// and super.finalize() runs regardless.
		try {
			dispose();
		} catch (final Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFeatureLayer.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	public CoreTimeExtent getFullTimeExtent() {
		return CoreTimeExtent.fromHandle(nativeGetFullTimeExtent(getHandle()));
	}

	@Override
	public boolean isTimeFilteringEnabled() {
		return nativeGetIsTimeFilteringEnabled(getHandle());
	}

	@Override
	public CoreTimeValue getTimeInterval() {
		return CoreTimeValue.fromHandle(nativeGetTimeInterval(getHandle()));
	}

	@Override
	public CoreTimeValue getTimeOffset() {
		return CoreTimeValue.fromHandle(nativeGetTimeOffset(getHandle()));
	}

	@Override
	public void destroy() {
		try {
			// Callback teardown happens before super.destroy(), and the finally block makes
			// super.destroy() run even if teardown throws.
			dispose();
		} finally {
			super.destroy();
		}
	}

	/**
	 * Callback method invoked by native code to signify the full time extent has changed.
	 */
	public void onFullTimeExtentChanged() {
		// Reads the weak reference once into a local, so a listener collected between the null
		// check and the call cannot cause a NullPointerException.
		CompletionListener4 listener = null;
		if (mFullTimeExtentChangedCallbackListener != null) {
			listener = mFullTimeExtentChangedCallbackListener.get();
		}
		// The listener is null when none was set or it has been garbage collected, and the event
		// is then ignored.
		if (listener != null) {
			listener.onCompletion();
		}
	}

	@Override
	public void setFullTimeExtent(CompletionListener4 listener) {
		// set the listener, destroying any existing ones
		destroyFullTimeExtentChangedCallback();
		// A null listener only clears the old registration. For example, setFullTimeExtent(a)
		// followed by setFullTimeExtent(null) leaves handle 0 and no listener.
		if (listener != null) {
			// The weak reference is stored before native registration, so the listener is already
			// in place by the time native code can first call back.
			mFullTimeExtentChangedCallbackListener = new WeakReference<CompletionListener4>(listener);
			// Registers this layer object, not the listener, as the proxy that native code calls
			// back. The returned handle is kept for destroyFullTimeExtentChangedCallback.
			mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(handle, this);
		}
	}

	@Override
	public void setIsTimeFilteringEnabled(boolean isTimeFilterEnabled) {
		nativeSetIsTimeFilteringEnabled(getHandle(), isTimeFilterEnabled);
	}
}
