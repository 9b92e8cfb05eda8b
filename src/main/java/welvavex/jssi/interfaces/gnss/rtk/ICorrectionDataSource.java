package welvavex.jssi.interfaces.gnss.rtk;

/**
 * A generic source of RTK correction data; ISsiRTKSurvey.createCorrectionDataSource makes one per CorrectionDataSourceType.
 */
public interface ICorrectionDataSource {
}
