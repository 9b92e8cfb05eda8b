package app.velmeza;

import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Coroutine body that builds one radio-button list item per feature template across all feature
 * types of the layer's table.
 */
@vd.e_2(c = "com.esri.fieldmaps.editing.velmeza.RadioButtonsListItem$findAllTypes$2", f = "RadioButtonsListItem.kt", l = {}, m = "invokeSuspend")
public final class FindAllTypesCoroutine extends vd.i_2 implements be.p_2 {
    public Object L$0;
    public final RadioButtonsListItem this$0;

    public FindAllTypesCoroutine(RadioButtonsListItem radioButtonsListItem, td.d_2<? super FindAllTypesCoroutine> continuation) {
        super(2, (td.d_2) continuation);
        this.this$0 = radioButtonsListItem;
    }

    @Override
    public final Object q(Object coroutineScope, Object continuation) {
        return ((FindAllTypesCoroutine) (Object) v((kotlinx.coroutines.d0_2) coroutineScope, (td.d_2) continuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation) {
        FindAllTypesCoroutine findAllTypesCoroutine = new FindAllTypesCoroutine(this.this$0, (td.d_2) continuation);
        findAllTypesCoroutine.L$0 = obj;
        return (td.d_2<rd.o_2>) (td.d_2) findAllTypesCoroutine;
    }

    @Override
    public final Object y(Object obj) {
        ad.e_2.i0(obj);
        kotlinx.coroutines.d0_2 coroutineScope = (kotlinx.coroutines.d0_2) this.L$0;
        RadioButtonsListItem radioButtonsListItem = this.this$0;
        List<FeatureType> featureTypes = radioButtonsListItem.controller.state.featureLayer.arcGISFeatureLayer.getFeatureTable().getFeatureTypes();
        if (featureTypes == null) {
            // A table without feature types yields an empty list.
            return sd.s_2.a;
        }
        ArrayList listItems = new ArrayList<>();
        for (FeatureType featureType : featureTypes) {
            List<FeatureTemplate> templates = featureType.getTemplates();
            ArrayList templateItems = new ArrayList<>(sd.k_2.W(10, templates));
            for (FeatureTemplate featureTemplate : templates) {
                Map<String, Object> prototypeAttributes = featureTemplate.getPrototypeAttributes();
                FieldController controller = radioButtonsListItem.controller;
                // The item's identity is the template's prototype value for this field. When that
                // is null, it falls back to the feature type id.
                Object identity = prototypeAttributes.get(controller.fieldName());
                if (identity == null) {
                    identity = featureType.getId();
                }
                String displayName = controller.codedValueName(identity);
                // The coded-value name is preferred for display, with the template name used
                // otherwise.
                if (displayName == null) {
                    displayName = featureTemplate.getName();
                }
                templateItems.add(radioButtonsListItem.createListItem(featureTemplate, new RadioButtonsListItem.ListItemIdentity(coroutineScope, identity), displayName));
            }
            sd.m_2.Y(templateItems, listItems);
        }
        return listItems;
    }
}
