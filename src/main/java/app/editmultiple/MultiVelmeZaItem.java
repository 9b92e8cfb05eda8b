/*
 * Represents one popup field shared by several VelmeZaManager instances as a single form entry.
 * The superclass is built from the first manager, and subFields holds one TextAreaFormField per
 * manager so that applyValue can write one value to all of them. The input kind is read from
 * formHelper at construction and again on refresh; a null kind throws IllegalStateException in
 * both.
 */
package app.editmultiple;

import android.content.res.Resources;

import app.velmeza.DomainFieldEntry;
import app.velmeza.VelmeZaManager;
import app.velmeza.FeatureTypeMode;
import app.velmeza.TextAreaFormField;

import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeTextArea;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MultiVelmeZaItem extends DomainFieldEntry {
    public FeatureTypeMode popupForm;
    /**
     * Same order as the managers list, one entry per manager.
     */
    public final ArrayList subFields;

    public MultiVelmeZaItem(Resources resources, List<VelmeZaManager> list, PopupField popupField) {
        Intrinsics.checkNotNullParameter(list, "velmeZaManagers");
        Intrinsics.checkNotNullParameter(popupField, "popupField");
        // first throws on an empty list, so at least one manager is required.
        super(resources, CollectionsKt.first(list), popupField, null);
        Iterable<VelmeZaManager> iterable = list;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (VelmeZaManager velmeZaManager : iterable) {
            arrayList.add(new TextAreaFormField(resources, velmeZaManager, popupField, null));
        }
        this.subFields = arrayList;
        FeatureTypeMode fieldMode = this.formHelper.getFieldMode(popupField);
        if (fieldMode != null) {
            this.popupForm = fieldMode;
            return;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    /** Returns true when any sub-field's name differs from the first sub-field's name. */
    @Override
    public final boolean hasDuplicateName() {
        ArrayList arrayList = this.subFields;
        DomainFieldEntry firstOrNull = (TextAreaFormField) CollectionsKt.firstOrNull(arrayList);
        if (firstOrNull == null) {
            return false;
        }
        // For example, names [a, a, b] stop at b and give true, while [a, a] gives false.
        String fieldName = firstOrNull.getFieldName();
        Iterator it = arrayList.iterator();
        Object different = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (!Intrinsics.areEqual(((TextAreaFormField) next).getFieldName(), fieldName)) {
                different = next;
                break;
            }
        }
        return different != null;
    }

    @Override
    public final List<FieldGroup> getFieldGroups() {
        // Reports no field groups regardless of the managers.
        return (List) EmptyList.INSTANCE;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final boolean isDeletable() {
        return false;
    }

    @Override
    public final FeatureTypeMode inputKind() {
        return this.popupForm;
    }

    @Override
    public final boolean isMultiline() {
        VelmeZaField velmeZaField = this.formField;
        // A text-area input type or the multiline flag makes the entry multiline; with no
        // formField only the flag counts.
        return (velmeZaField != null ? velmeZaField.inputType : null) instanceof VelmeZaInputTypeTextArea || this.multiline;
    }

    @Override
    public final void refresh() {
        // On a null mode this throws and the previous popupForm is kept.
        FeatureTypeMode fieldMode = this.formHelper.getFieldMode(this.popupField);
        if (fieldMode != null) {
            this.popupForm = fieldMode;
            return;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    @Override
    public final void setVisible(boolean z) {
        // Only this entry's flag changes; sub-fields are not touched.
        this.visible = z;
    }

    @Override
    public final void applyValue(Object obj) {
        // Each sub-field gets the same object in list order; an exception from one skips the
        // remaining ones.
        for (TextAreaFormField subField : (ArrayList<TextAreaFormField>) this.subFields) {
            subField.applyValue(obj);
        }
    }
}
