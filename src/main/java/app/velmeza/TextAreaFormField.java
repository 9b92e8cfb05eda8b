/*
 * Form field entry that keeps the FeatureTypeMode the VelmeZaManager gives for its PopupField and
 * reports it as its input kind. The mode is fetched in the constructor and again on refresh, and
 * either call throws IllegalStateException when the manager has none. applyValue writes a new
 * value through the manager's popup manager and then notifies the title resolver. isMultiline and
 * canUseSwitch read the form field's input type.
 */
package app.velmeza;

import android.content.res.Resources;

import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeTextArea;

public final class TextAreaFormField extends DomainFieldEntry {
    /**
     * Never null after construction; refresh replaces it with the manager's current mode.
     */
    public FeatureTypeMode valueHolder;

    public TextAreaFormField(Resources resources, VelmeZaManager velmeZaManager, PopupField popupField, VelmeZaField velmeZaField) {
        super(resources, velmeZaManager, popupField, velmeZaField);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(velmeZaManager, "velmeZaManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupField, "popupField");
        FeatureTypeMode holder = velmeZaManager.getFieldMode(popupField);
        if (holder == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        this.valueHolder = holder;
    }

    @Override
    public final FeatureTypeMode inputKind() {
        return this.valueHolder;
    }

    /**
     * Whether a switch can show the field: its form input is a switch and its current value is
     * empty or one of the switch's two values.
     */
    public final boolean canUseSwitch() {
        if (formField == null || !(formField.inputType instanceof com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeSwitch)) {
            return false;
        }
        com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeSwitch input =
                (com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeSwitch) formField.inputType;
        Object value = currentValue();
        // A null onValue or offValue only removes that side from the match, so a field that has a
        // value but neither switch value cannot use a switch.
        return value == null || (input.onValue != null && input.onValue.matches(value))
                || (input.offValue != null && input.offValue.matches(value));
    }

    @Override
    public final boolean isMultiline() {
        VelmeZaField velmeZaField = this.formField;
        // A text-area form input forces multiline; otherwise the inherited multiline flag decides.
        if ((velmeZaField == null ? null : velmeZaField.inputType) instanceof VelmeZaInputTypeTextArea) {
            return true;
        }
        return this.multiline;
    }

    @Override
    public final void refresh() {
        FeatureTypeMode holder = this.formHelper.getFieldMode(this.popupField);
        if (holder == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        this.valueHolder = holder;
    }

    @Override
    public final void setEditing(boolean editing) {
        // Only stores the flag; no value is written here.
        this.editing = editing;
    }

    @Override
    public final void applyValue(Object value) {
        VelmeZaManager velmeZaManager = this.formHelper;
        PopupField popupField = this.popupField;
        velmeZaManager.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupField, "field");
        // The value is written first, and then a FieldSelected event goes to the title resolver
        // when one exists, so the event always follows the write.
        velmeZaManager.popupManager.updateValue(value, popupField);
        FormTitleResolver formTitleResolver = velmeZaManager.getTitleResolver();
        if (formTitleResolver != null) {
            formTitleResolver.onFormEvent(new FormEvent.FieldSelected(popupField));
        }
    }
}
