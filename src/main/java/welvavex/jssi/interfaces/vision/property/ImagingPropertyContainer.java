/*
 * Holds a list of imaging properties and a reference object, and answers lookups by property type
 * by scanning that list in order.
 */
package welvavex.jssi.interfaces.vision.property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ImagingPropertyContainer {

    private List<IImagingProperty> imagingPropertyList;
    private Object                 reference;

    public ImagingPropertyContainer(Collection<IImagingProperty> imagingPropertyList, Object reference) {
        // Copies the given collection, so later changes to the caller's collection do not reach
        // this container; a null collection throws here.
        this.imagingPropertyList = new ArrayList<IImagingProperty>(imagingPropertyList);
        this.reference = reference;
    }

    public IImagingProperty getProperty(ImagingPropertyType imagingPropertyType) {
        for (IImagingProperty imagingProperty : imagingPropertyList) {
            // Types are compared by reference, and when several properties share a type, the first
            // one in list order is returned.
            if (imagingProperty.getImagingPropertyType() == imagingPropertyType) {
                return imagingProperty;
            }
        }
        return null;
    }

    public boolean hasProperty(ImagingPropertyType type) {
        for (IImagingProperty imagingProperty : imagingPropertyList) {
            if (imagingProperty.getImagingPropertyType() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Duplicates are kept: two properties of one type list that type twice.
     */
    public Collection<ImagingPropertyType> listSupportedPropertyTypes() {
        ArrayList<ImagingPropertyType> supportedPropertyTypes = new ArrayList<ImagingPropertyType>();

        for (IImagingProperty property : imagingPropertyList) {
            supportedPropertyTypes.add(property.getImagingPropertyType());
        }
        return supportedPropertyTypes;
    }
}
