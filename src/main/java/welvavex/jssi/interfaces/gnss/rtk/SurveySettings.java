/*
 * Bundles the inputs for starting an RTK survey: the link parameter, the correction data source,
 * the RTK features, the time-dependent datum transformation and the vertical adjustment. The
 * shorter constructors chain into the full one and pass null for whatever they omit, and the
 * getters hand back the stored references.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

public class SurveySettings {

	private ILinkParameter linkParameter;
	private ICorrectionDataSource correctionDataSource;
	private Collection<IRTKFeature> rtkFeatures;
	private IDatumTransformationTimeDependent datumTransformation;
	private IVerticalAdjustment verticalAdjustment;
	
	/**
	 * Settings without datum transformation and vertical adjustment.
	 * @param linkParameter
	 * @param correctionDataSource
	 * @param rtkFeatures
	 */
	public SurveySettings(ILinkParameter linkParameter, ICorrectionDataSource correctionDataSource, Collection<IRTKFeature> rtkFeatures) {
		this(linkParameter, correctionDataSource, rtkFeatures, null, null);
	}
	
	/**
	 * Settings without RTK features (rtkFeatures is null).
	 * @param linkParameter
	 * @param correctionDataSource
	 */
	public SurveySettings(ILinkParameter linkParameter, ICorrectionDataSource correctionDataSource) {
		// The features are passed on as null here, not as an empty collection.
		this(linkParameter, correctionDataSource, null);
	}
	
	public SurveySettings(ILinkParameter linkParameter, ICorrectionDataSource correctionDataSource, Collection<IRTKFeature> rtkFeatures, IDatumTransformationTimeDependent datumTransformation, IVerticalAdjustment verticalAdjustment) {
		this.linkParameter = linkParameter;
		this.correctionDataSource =  correctionDataSource;
		// The caller's collection is kept as given, not copied, so later changes to it show
		// through getFeatures.
		this.rtkFeatures = rtkFeatures;
		this.datumTransformation = datumTransformation;
		this.verticalAdjustment = verticalAdjustment;
	}

	public ICorrectionDataSource getCorrectionDataSource() {
		return correctionDataSource;
	}

	public IDatumTransformationTimeDependent getDatumTransformation() {
		return datumTransformation;
	}

	/**
	 * Returns null for settings built by the two-argument constructor.
	 */
	public Collection<IRTKFeature> getFeatures() {
		return rtkFeatures;
	}

	public ILinkParameter getLinkParameter() {
		return linkParameter;
	}

	/**
	 * Null unless the full five-argument constructor received one.
	 */
	public IVerticalAdjustment getVerticalAdjustment() {
		return verticalAdjustment;
	}
}
