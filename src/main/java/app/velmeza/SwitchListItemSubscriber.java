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

/**
 * Coroutine step that runs on each switch toggle and writes the value for the new state.
 */
@vd.e_2(c = "com.esri.fieldmaps.editing.velmeza.SwitchListItem$1", f = "SwitchListItem.kt", l = {}, m = "invokeSuspend")
public final class SwitchListItemSubscriber extends vd.i_2 implements be.p_2 {
    public final ce.t_2 ignoreNext;
    public final AttributePopupViewModel item;
    public final AttributePopupField formViewModel;
    public Object value;

    public SwitchListItemSubscriber(ce.t_2 booleanRef, AttributePopupViewModel attributePopupViewModel, AttributePopupField attributePopupField, td.d_2<? super SwitchListItemSubscriber> continuation) {
        super(2, (td.d_2) continuation);
        this.ignoreNext = booleanRef;
        this.item = attributePopupViewModel;
        this.formViewModel = attributePopupField;
    }

    @Override
    public final Object q(Object checked, Object continuation) {
        return ((SwitchListItemSubscriber) (Object) v((Boolean) checked, (td.d_2) continuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object checked, td.d_2<?> continuation) {
        SwitchListItemSubscriber switchListItemSubscriber = new SwitchListItemSubscriber(this.ignoreNext, this.item, this.formViewModel, (td.d_2) continuation);
        switchListItemSubscriber.value = checked;
        return (td.d_2<rd.o_2>) (td.d_2) switchListItemSubscriber;
    }

    @Override
    public final Object y(Object result) {
        Object newValue;
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(result);
        Boolean bool = (Boolean) this.value;
        ce.t_2 booleanRef = this.ignoreNext;
        // One toggle made by code, not the user, is swallowed by clearing the flag, so it writes
        // no value.
        if (booleanRef.a) {
            booleanRef.a = false;
            return rd.o_2.a;
        }
        AttributePopupViewModel attributePopupViewModel = this.item;
        VelmeZaValue velmeZaValue = attributePopupViewModel.switchOnValue;
        // Nothing is written unless both the on and off values are set.
        if (velmeZaValue != null && attributePopupViewModel.switchOffValue != null) {
            if (this.formViewModel.fieldDomain() instanceof CodedValueDomain) {
                ce.j_2.d(bool, "it");
                VelmeZaValue attributeValue = bool.booleanValue() ? attributePopupViewModel.switchOnValue : attributePopupViewModel.switchOffValue;
                // The coded value is first taken as text, and only numeric on-values are converted
                // back.
                String text = attributeValue.asString();
                newValue = text;
                if (attributePopupViewModel.switchOnValue instanceof VelmeZaValue.NumberValue) {
                    DomainFieldEntry domainFieldEntry = attributePopupViewModel.attribute.state;
                    // Coded values are stored as text; convert to the field's numeric or date type
                    switch (domainFieldEntry.velmeZaManager.fieldType(domainFieldEntry.popupField)) {
                        case SHORT:
                            ce.j_2.e(text, "<this>");
                            Short shortValue = ke.m_2.a1(text);
                            // Whole-number parse is tried first; text like "3.0" falls back to a
                            // double parse that is truncated, giving 3.
                            newValue = shortValue == null ? Short.valueOf((short) Double.parseDouble(text)) : Short.valueOf(shortValue.shortValue());
                            break;
                        case INTEGER:
                            ce.j_2.e(text, "<this>");
                            Integer intValue = ke.m_2.X0(text);
                            newValue = intValue == null ? Integer.valueOf((int) Double.parseDouble(text)) : Integer.valueOf(intValue.intValue());
                            break;
                        case FLOAT:
                            newValue = Float.valueOf(Float.parseFloat(text));
                            break;
                        case DOUBLE:
                            newValue = Double.valueOf(Double.parseDouble(text));
                            break;
                        case DATE:
                            long millis = CoroutineLauncher.parseDateMillis(text);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(millis);
                            newValue = calendar;
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Without a coded domain, the switch picks the first feature template whose
                // prototype value for this field matches the switch state.
                List<FeatureType> featureTypes = attributePopupViewModel.attribute.state.velmeZaManager.feature.getFeatureTable().getFeatureTypes();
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
                            Object prototypeValue = next.getPrototypeAttributes().get(attributePopupViewModel.attribute.fieldName());
                            if (prototypeValue == null) {
                                // A template without the field uses its type id, then false, as
                                // the value to compare.
                                prototypeValue = featureType.getId();
                            }
                            if (prototypeValue == null) {
                                prototypeValue = Boolean.FALSE;
                            }
                            // State is read from switchChecked, not the toggle value received
                            // here.
                            VelmeZaValue attributeValue2 = ce.j_2.a(attributePopupViewModel.switchChecked.d(), Boolean.TRUE) ? attributePopupViewModel.switchOnValue : attributePopupViewModel.switchOffValue;
                            if (attributeValue2 != null && attributeValue2.matches(prototypeValue)) {
                                matchingTemplate = next;
                                break;
                            }
                        }
                        FeatureTemplate featureTemplate = matchingTemplate;
                        if (featureTemplate != null) {
                            CoroutineLauncher.setLiveValue(attributePopupViewModel.pickedValue, featureTemplate);
                            return rd.o_2.a;
                        }
                    }
                }
                // No matching template clears the picked value.
                newValue = null;
            }
            CoroutineLauncher.setLiveValue(attributePopupViewModel.pickedValue, newValue);
        }
        return rd.o_2.a;
    }
}
