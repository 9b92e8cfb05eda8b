package welvavex.jssi.interfaces;

/**
 * Kinds of feature interface a sensor can provide.
 */
public enum SsiInterfaceType {
    SsiSensorProperties,
    SsiAntenna,
    SsiDataLogSurvey,
    SsiOptionCode,
    SsiRTKInitialization
}
