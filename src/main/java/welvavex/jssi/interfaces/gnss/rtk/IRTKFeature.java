package welvavex.jssi.interfaces.gnss.rtk;

/**
 * An optional RTK feature of a survey; ISsiRTKSurvey.createRTKFeature makes one per RTKFeatureType.
 */
public interface IRTKFeature {
}
