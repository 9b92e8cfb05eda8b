/*
 * Builds radio-button list items from every template of every feature type in the controller's
 * table, as the body of a coroutine. invoke makes a fresh instance through create, which stores
 * the coroutine scope in L$0, and then runs invokeSuspend. invokeSuspend reads that scope back and
 * puts it into each item's identity. The body never suspends, so it finishes in one call, and a
 * missing feature-type list yields an empty list.
 */
package app.velmeza;

import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.RadioButtonsListItem$findAllTypes$2", f = "RadioButtonsListItem.kt", l = {}, m = "invokeSuspend")
public final class FindAllTypesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final RadioButtonsListItem this$0;

    public FindAllTypesCoroutine(RadioButtonsListItem radioButtonsListItem, kotlin.coroutines.Continuation<? super FindAllTypesCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = radioButtonsListItem;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FindAllTypesCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        FindAllTypesCoroutine findAllTypesCoroutine = new FindAllTypesCoroutine(this.this$0, (kotlin.coroutines.Continuation) continuation);
        // Each invocation gets its own instance holding its own scope.
        findAllTypesCoroutine.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) findAllTypesCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumed with is a failure; otherwise that value is ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        RadioButtonsListItem radioButtonsListItem = this.this$0;
        List<FeatureType> featureTypes = radioButtonsListItem.controller.featureTable().getFeatureTypes();
        if (featureTypes == null) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        ArrayList listItems = new ArrayList<>();
        // Items come out flattened, ordered by feature type and then by template within each type.
        for (FeatureType featureType : featureTypes) {
            List<FeatureTemplate> templates = featureType.getTemplates();
            ArrayList templateItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(templates, 10));
            for (FeatureTemplate featureTemplate : templates) {
                Map<String, Object> prototypeAttributes = featureTemplate.getPrototypeAttributes();
                AttributePopupField controller = radioButtonsListItem.controller;
                // The identity is the template's prototype value for the controller's field,
                // falling back to the feature type's id when that value is absent or null.
                Object identity = prototypeAttributes.get(controller.fieldName());
                if (identity == null) {
                    identity = featureType.getId();
                }
                // The label is the coded-value name for the identity, or else the template's own
                // name.
                String displayName = controller.codedValueName(identity);
                if (displayName == null) {
                    displayName = featureTemplate.getName();
                }
                templateItems.add(radioButtonsListItem.createListItem(featureTemplate, new RadioButtonsListItem.ListItemIdentity(coroutineScope, identity), displayName));
            }
            listItems.addAll(templateItems);
        }
        return listItems;
    }
}
