package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreDrawingInfo;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;

/**
 * Contains information about how a feature or map image layer in a service is drawn and rendered or styled.
 */
public final class DrawingInfo {

	/**
	 * Only the private constructor sets this, and createFromInternal calls that constructor only
	 * with a non-null proxy. So every getter can read this proxy without a null check.
	 */
	private final CoreDrawingInfo mCoreDrawingInfo;

	// JNI cached fields
	private Renderer mRenderer;
	private List<LabelingInfo> mLabelingInfo;

	/**
	 * Creates an DrawingInfo with a {@linkplain CoreDrawingInfo CoreDrawingInfo}.
	 *
	 * @param coreDrawingInfo the proxy for native DrawingInfo
	 */
	private DrawingInfo(CoreDrawingInfo coreDrawingInfo) {
		mCoreDrawingInfo = coreDrawingInfo;
	}

	/**
	 * Creates an DrawingInfo with a {@linkplain CoreDrawingInfo CoreDrawingInfo}.
	 *
	 * @param coreDrawingInfo the proxy for native DrawingInfo
	 * @return a new instance of DrawingInfo instance based on provided coreDrawingInfo
	 */
	public static DrawingInfo createFromInternal(CoreDrawingInfo coreDrawingInfo) {
		return coreDrawingInfo != null ? new DrawingInfo(coreDrawingInfo) : null;
	}

	/**
	 * Returns an internal object that accesses the data of {@linkplain CoreDrawingInfo CoreDrawingInfo}.
	 *
	 * @return an internal object that allows access to the data of {@linkplain CoreDrawingInfo CoreDrawingInfo}
	 */
	public CoreDrawingInfo getInternal() {
		return mCoreDrawingInfo;
	}

	/**
	 * Returns a list of LabelingInfo that defines how every feature in a sublayer from a dynamic map service is labeled.
	 *
	 * @return list of LabelingInfo that defines how every feature in a sublayer from a dynamic map service is labeled
	 */
	public List<LabelingInfo> getLabelingInfo() {
		if (mLabelingInfo == null) {
			// The labeling list is converted once and shared by every caller. A null conversion
			// result is not cached.
			mLabelingInfo = ListConverter.toList(mCoreDrawingInfo.getLabelingInfo());
		}
		return mLabelingInfo;
	}

	/**
	 * Returns which feature in layer are drawn and how they are drawn.
	 *
	 * @return renderer for feature in layer
	 * @see Renderer
	 */
	public Renderer getRenderer() {

		if (mRenderer == null) {
			// The renderer is converted by CoreConverter once and the same Renderer is returned
			// afterward. A null result is re-read on each call.
			mRenderer = CoreConverter.toRenderer(mCoreDrawingInfo.getRenderer());
		}
		return mRenderer;
	}

	/**
	 * Returns the level of transparency of features of either a layer or sub layer of a map service. The value is
	 * between 0 and 1. A value of 0 represents no transparency, and a value of 1 represents full transparency.
	 *
	 * @return level of transparency of features
	 */
	public double getTransparency() {
		// Not cached. The value is passed through as read, with no clamping to the documented 0 to
		// 1 range.
		return mCoreDrawingInfo.getTransparency();
	}

	/**
	 * Indicates whether symbol sizes should be adjusted based on the current map scale.
	 *
	 * @return whether symbol sizes should be adjusted based on the current map scale
	 */
	public boolean isScaleSymbols() {
		return mCoreDrawingInfo.getScaleSymbols();
	}

	/**
	 * Indicates whether the layer in the map service shows labels when the map is drawn.
	 *
	 * @return whether the layer in the map service shows labels when the map is drawn
	 */
	public boolean isShowLabels() {
		return mCoreDrawingInfo.getShowLabels();
	}
}
