package app.velmeza;

import kotlinx.coroutines.CoroutineScope;

import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Suspend body that builds one picker entry for every template of every feature type of the edited
 * feature's table.
 */
@vd.e_2(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$findAllTypes$2", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindAllTypesContinuation extends vd.i_2 implements be.p_2 {
    public final PopupValuePickerViewModel viewModel;

    public FindAllTypesContinuation(PopupValuePickerViewModel viewModel, td.d_2<? super FindAllTypesContinuation> completion) {
        this.viewModel = viewModel;
        super(2, (td.d_2) completion);
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        // Creates a fresh continuation for this call and runs it at once with the unit value.
        FindAllTypesContinuation continuation = (FindAllTypesContinuation) (Object) v((CoroutineScope) obj, (td.d_2) obj2);
        return continuation.y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> completion) {
        return (td.d_2<rd.o_2>) (td.d_2) new FindAllTypesContinuation(this.viewModel, (td.d_2) completion);
    }

    @Override
    public final Object y(Object result) {
        ud.a_2 suspended = ud.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in result before doing any work.
        ad.e_2.i0(result);
        PopupValuePickerViewModel this_apply = this.viewModel;
        List<FeatureType> featureTypes = this_apply.attributePopupField.form.editor.feature.getFeatureTable().getFeatureTypes();
        // A table without feature types yields the shared empty list rather than null.
        if (featureTypes == null) {
            return sd.s_2.a;
        }
        Iterable<FeatureType> typeIterable = featureTypes;
        Collection allItems = new ArrayList();
        // One list item per template of every feature type
        for (FeatureType featureType : typeIterable) {
            List<FeatureTemplate> templates = featureType.getTemplates();
            ce.j_2.d(templates, "featureType.templates");
            Iterable<FeatureTemplate> templateIterable = templates;
            // Capacity follows the template count, or 10 when that is unknown.
            Collection items = new ArrayList(sd.k_2.W(10, templateIterable));
            for (FeatureTemplate template : templateIterable) {
                // The template's prototype value for this field is the entry's identity; without
                // one, the feature type id stands in.
                Object identity = template.getPrototypeAttributes().get(this_apply.attributePopupField.fieldName());
                if (identity == null) {
                    identity = featureType.getId();
                }
                // Prefers the coded-value name for the identity, falling back to the template
                // name; for example, a missing domain name shows the template's own name.
                String displayName = this_apply.attributePopupField.codedValueName(identity);
                if (displayName == null) {
                    displayName = template.getName();
                }
                ce.j_2.d(displayName, "displayName");
                ce.j_2.d(identity, "identity");
                items.add(this_apply.createListItem(displayName, template, identity, null));
            }
            // Appends this type's items onto the combined list, keeping type order and then
            // template order.
            sd.m_2.Y((List) items, (List) allItems);
        }
        return (List) allItems;
    }
}
