package app.velmeza;

import android.content.res.Resources;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputType;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeBarcodeScanner;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeComboBox;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeDatePicker;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeRadioButtons;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One popup field of the form being edited, with its form field when the form defines one. Values
 * are read and written through the form manager that owns the feature.
 */
public abstract class DomainFieldEntry {
    public final Resources resources;
    public final VelmeZaManager formHelper;
    public final PopupField popupField;
    public final VelmeZaField formField;
    public final String fieldName;
    public boolean multiline;
    public boolean editing;
    public boolean visible = true;
    public boolean edited;
    // Only fields that belong to a field group of the table take part in contingency checks.
    public final boolean checksContingencies;

    public DomainFieldEntry(Resources resources, VelmeZaManager velmeZaManager, PopupField popupField, VelmeZaField velmeZaField) {
        this.resources = resources;
        this.formHelper = velmeZaManager;
        this.popupField = popupField;
        this.formField = velmeZaField != null ? velmeZaField : velmeZaManager.findFormField(popupField);
        this.fieldName = popupField.getFieldName();
        this.multiline = popupField.getStringFieldOption() == PopupField.StringFieldOption.MULTI_LINE;
        this.checksContingencies = !getFieldGroups().isEmpty();
    }

    /** How the field takes its value. */
    public abstract FeatureTypeMode inputKind();

    /** Re-reads what the entry derives from the manager after the feature or its type changed. */
    public abstract void refresh();

    public void applyValue(Object value) {
        formHelper.popupManager.updateValue(value, popupField);
        FormTitleResolver titleResolver = formHelper.getTitleResolver();
        if (titleResolver != null) {
            titleResolver.onFormEvent(new FormEvent.FieldSelected(popupField));
        }
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean hasDuplicateName() {
        return false;
    }

    /** The field groups of the table that hold this field. */
    public List<FieldGroup> getFieldGroups() {
        ArrayList<FieldGroup> groups = new ArrayList<>();
        for (FieldGroup group : formHelper.getFieldGroups()) {
            if (group.getFields().contains(fieldName)) {
                groups.add(group);
            }
        }
        return groups;
    }

    public boolean isEditable() {
        return formHelper.isFieldEditable(popupField);
    }

    /** A value can be cleared only when the field is not required. */
    public boolean isDeletable() {
        return isEditable() && !isRequired();
    }

    public boolean isMultiline() {
        return multiline;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void updateEdited(boolean edited) {
        this.edited = edited;
    }

    /** Editable in the form: the field and its form field both allow edits. */
    public boolean isEnabled() {
        return isEditable() && (formField == null || formHelper.isFormFieldEditable(formField));
    }

    public Object currentValue() {
        return formHelper.fieldValue(popupField);
    }

    /** The value as shown in the form, empty when there is none. */
    public String valueString() {
        String formatted = currentValue() != null ? formHelper.formattedValue(popupField) : null;
        return formatted != null ? formatted : "";
    }

    public boolean isRequired() {
        return formHelper.isFieldRequired(popupField, formField);
    }

    public boolean allowsNull() {
        return formHelper.popupManager.isNullable(popupField);
    }

    public boolean isOptional() {
        return !isRequired();
    }

    /** Whether the form offers an explicit "no value" choice for this field. */
    public boolean hasNoValueOption() {
        VelmeZaInputType inputType = formField != null ? formField.inputType : null;
        if (inputType instanceof VelmeZaInputTypeComboBox) {
            return ((VelmeZaInputTypeComboBox) inputType).shouldShowNoValue;
        }
        if (inputType instanceof VelmeZaInputTypeRadioButtons) {
            return ((VelmeZaInputTypeRadioButtons) inputType).shouldShowNoValue;
        }
        return false;
    }

    public boolean isBarcodeScanningEnabled() {
        return formField != null && formField.inputType instanceof VelmeZaInputTypeBarcodeScanner;
    }

    /** The message of the popup manager's validation error for this field, null when valid. */
    public String validationError() {
        ArcGISRuntimeException error = formHelper.popupManager.getValidationError(popupField);
        return error != null ? error.getMessage() : null;
    }

    /**
     * The allowed dates: the bounds of a range domain, else those of the form's date picker, else
     * null.
     */
    public DateRange dateRange() {
        Domain domain = formHelper.domain(popupField);
        if (domain instanceof RangeDomain) {
            RangeDomain range = (RangeDomain) domain;
            Object min = range.getMinValue();
            Object max = range.getMaxValue();
            if (min instanceof Calendar || max instanceof Calendar) {
                return new DateRange(min instanceof Calendar ? (Calendar) min : null, max instanceof Calendar ? (Calendar) max : null);
            }
        }
        VelmeZaInputType inputType = formField != null ? formField.inputType : null;
        if (inputType instanceof VelmeZaInputTypeDatePicker) {
            VelmeZaInputTypeDatePicker picker = (VelmeZaInputTypeDatePicker) inputType;
            if (picker.min != null || picker.max != null) {
                return new DateRange(toCalendar(picker.min), toCalendar(picker.max));
            }
        }
        return null;
    }

    private static Calendar toCalendar(Float millis) {
        if (millis == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis.longValue());
        return calendar;
    }
}
