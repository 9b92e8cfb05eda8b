/*
 * Coroutine step that runs for each Boolean a switch list item emits and turns the switch state
 * into a value written to the item's pickedValue LiveData. One emission is skipped after
 * ignoreNext is set. For a field with a coded-value domain, the switch's on or off value is taken
 * as text and, when the switch values are numeric, converted to the field's type. For other
 * fields, the table's feature type templates are searched for one whose prototype value matches,
 * and that template, or null when none matches, is stored. Nothing is written unless both switch
 * values exist.
 */
package app.velmeza;

import app.editing.CoroutineLauncher;
import app.dornezo.VelmeZaValue;

import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.SwitchListItem$1", f = "SwitchListItem.kt", l = {}, m = "invokeSuspend")
public final class SwitchListItemSubscriber extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Ref.BooleanRef ignoreNext;
    public final AttributePopupViewModel item;
    public final AttributePopupField formViewModel;
    public Object value;

    public SwitchListItemSubscriber(kotlin.jvm.internal.Ref.BooleanRef booleanRef, AttributePopupViewModel attributePopupViewModel, AttributePopupField attributePopupField, kotlin.coroutines.Continuation<? super SwitchListItemSubscriber> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.ignoreNext = booleanRef;
        this.item = attributePopupViewModel;
        this.formViewModel = attributePopupField;
    }

    @Override
    public final Object invoke(Object checked, Object continuation) {
        // Each emission builds a fresh instance holding the Boolean in value and runs it to
        // completion at once; nothing in this step suspends.
        return ((SwitchListItemSubscriber) (Object) create((Boolean) checked, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object checked, kotlin.coroutines.Continuation<?> continuation) {
        SwitchListItemSubscriber switchListItemSubscriber = new SwitchListItemSubscriber(this.ignoreNext, this.item, this.formViewModel, (kotlin.coroutines.Continuation) continuation);
        switchListItemSubscriber.value = checked;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) switchListItemSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object newValue;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure.
        kotlin.ResultKt.throwOnFailure(result);
        Boolean bool = (Boolean) this.value;
        kotlin.jvm.internal.Ref.BooleanRef booleanRef = this.ignoreNext;
        // ignoreNext is shared with the caller. When it is set, this one emission is dropped and
        // the flag is cleared, so the next emission is handled.
        if (booleanRef.element) {
            booleanRef.element = false;
            return kotlin.Unit.INSTANCE;
        }
        AttributePopupViewModel attributePopupViewModel = this.item;
        VelmeZaValue velmeZaValue = attributePopupViewModel.switchOnValue;
        // Without both an on value and an off value there is nothing to map, so pickedValue is
        // left as it is.
        if (velmeZaValue != null && attributePopupViewModel.switchOffValue != null) {
            if (this.formViewModel.fieldDomain() instanceof CodedValueDomain) {
                // Throws NullPointerException if the emitted Boolean is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                VelmeZaValue attributeValue = bool.booleanValue() ? attributePopupViewModel.switchOnValue : attributePopupViewModel.switchOffValue;
                String text = attributeValue.asString();
                newValue = text;
                // Only the on value's type is tested; when it is not a NumberValue, the text form
                // is kept.
                if (attributePopupViewModel.switchOnValue instanceof VelmeZaValue.NumberValue) {
                    DomainFieldEntry domainFieldEntry = attributePopupViewModel.controller.state;
                    // Coded values are stored as text; convert to the field's numeric or date type
                    switch (domainFieldEntry.formHelper.fieldType(domainFieldEntry.popupField)) {
                        case SHORT:
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<this>");
                            // Plain integer text parses directly. Text such as 3.7 fails
                            // toShortOrNull, goes through Double.parseDouble and is truncated by
                            // the cast to 3. Non-numeric text throws NumberFormatException.
                            Short shortValue = kotlin.text.StringsKt.toShortOrNull(text);
                            newValue = shortValue == null ? Short.valueOf((short) Double.parseDouble(text)) : Short.valueOf(shortValue.shortValue());
                            break;
                        case INTEGER:
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<this>");
                            Integer intValue = kotlin.text.StringsKt.toIntOrNull(text);
                            // Uses the same two-step parse as SHORT, with the same truncation
                            // toward zero.
                            newValue = intValue == null ? Integer.valueOf((int) Double.parseDouble(text)) : Integer.valueOf(intValue.intValue());
                            break;
                        case FLOAT:
                            newValue = Float.valueOf(Float.parseFloat(text));
                            break;
                        case DOUBLE:
                            newValue = Double.valueOf(Double.parseDouble(text));
                            break;
                        case DATE:
                            // Reads the text as epoch milliseconds, dropping any fractional part,
                            // into a Calendar in the default time zone.
                            long millis = (long) Double.parseDouble(text);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(millis);
                            newValue = calendar;
                            break;
                        // Other field types keep the string form.
                        default:
                            break;
                    }
                }
            } else {
                // For a field without a coded-value domain, the switch state selects a feature
                // template instead of a raw value.
                List<FeatureType> featureTypes = attributePopupViewModel.controller.state.formHelper.feature.getFeatureTable().getFeatureTypes();
                if (featureTypes != null) {
                    Iterator<FeatureType> it = featureTypes.iterator();
                    while (it.hasNext()) {
                        FeatureType featureType = it.next();
                        Iterator<FeatureTemplate> it2 = featureType.getTemplates().iterator();
                        FeatureTemplate matchingTemplate;
                        while (true) {
                            if (!it2.hasNext()) {
                                matchingTemplate = null;
                                break;
                            }
                            FeatureTemplate next = it2.next();
                            // A template without a prototype value for this field falls back to
                            // the feature type's id, and then to Boolean false.
                            Object prototypeValue = next.getPrototypeAttributes().get(attributePopupViewModel.controller.fieldName());
                            if (prototypeValue == null) {
                                prototypeValue = featureType.getId();
                            }
                            if (prototypeValue == null) {
                                prototypeValue = Boolean.FALSE;
                            }
                            // The on or off value here follows the switchChecked LiveData's
                            // current value, not the emitted Boolean, and is read again for each
                            // template.
                            VelmeZaValue attributeValue2 = kotlin.jvm.internal.Intrinsics.areEqual(attributePopupViewModel.switchChecked.getValue(), Boolean.TRUE) ? attributePopupViewModel.switchOnValue : attributePopupViewModel.switchOffValue;
                            if (attributeValue2 != null && attributeValue2.matches(prototypeValue)) {
                                matchingTemplate = next;
                                break;
                            }
                        }
                        FeatureTemplate featureTemplate = matchingTemplate;
                        // The first matching template, taken in feature type order and then
                        // template order, is stored and ends the step.
                        if (featureTemplate != null) {
                            CoroutineLauncher.setLiveValue(attributePopupViewModel.pickedValue, featureTemplate);
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                }
                // Reached when the table has no feature types or no template matched; pickedValue
                // is then set to null.
                newValue = null;
            }
            CoroutineLauncher.setLiveValue(attributePopupViewModel.pickedValue, newValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
