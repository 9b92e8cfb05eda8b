package welvavex.jssi.interfaces.vision.property;

/**
 * Type of an imaging property of a camera. The types' names stand only in the hidden strings of the driver, so no
 * constants are declared here.
 */
public enum ImagingPropertyType {
}
