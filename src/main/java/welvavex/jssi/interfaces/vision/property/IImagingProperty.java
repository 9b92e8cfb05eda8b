package welvavex.jssi.interfaces.vision.property;

/**
 * An imaging property of a camera, held in an ImagingPropertyContainer.
 */
public interface IImagingProperty {

    ImagingPropertyType getImagingPropertyType();
}
