/*
 * Lists every feature template of the attribute field's feature table as picker items, run as a
 * coroutine body that does no suspending work. For each template the item's identity is the
 * template's prototype value for the field, or the feature type's id when that is absent, and its
 * label is the coded-value name of that identity, or the template name when no such name exists.
 * Items stay grouped by feature type in the table's order. If the table reports no feature types,
 * an empty list is returned.
 */
package app.velmeza;

import kotlinx.coroutines.CoroutineScope;

import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$findAllTypes$2", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindAllTypesContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PopupValuePickerViewModel viewModel;

    public FindAllTypesContinuation(PopupValuePickerViewModel viewModel, kotlin.coroutines.Continuation<? super FindAllTypesContinuation> completion) {
        this.viewModel = viewModel;
        super(2, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create and runs it at once with Unit, so
        // no state carries over between calls.
        FindAllTypesContinuation continuation = (FindAllTypesContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        return continuation.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FindAllTypesContinuation(this.viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(result);
        PopupValuePickerViewModel this_apply = this.viewModel;
        List<FeatureType> featureTypes = this_apply.attributePopupField.featureTable().getFeatureTypes();
        if (featureTypes == null) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        Iterable<FeatureType> typeIterable = featureTypes;
        Collection allItems = new ArrayList();
        // One list item per template of every feature type
        for (FeatureType featureType : typeIterable) {
            List<FeatureTemplate> templates = featureType.getTemplates();
            // Throws if a feature type returns null templates.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(templates, "featureType.templates");
            Iterable<FeatureTemplate> templateIterable = templates;
            // Presized to the template count when the templates are a Collection, otherwise to 10.
            Collection items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(templateIterable, 10));
            for (FeatureTemplate template : templateIterable) {
                Object identity = template.getPrototypeAttributes().get(this_apply.attributePopupField.fieldName());
                if (identity == null) {
                    // Example: a template whose prototype lacks the field, under a type with id 3,
                    // gets identity 3.
                    identity = featureType.getId();
                }
                String displayName = this_apply.attributePopupField.codedValueName(identity);
                if (displayName == null) {
                    displayName = template.getName();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(displayName, "displayName");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(identity, "identity");
                items.add(this_apply.createListItem(displayName, template, identity, null));
            }
            allItems.addAll(items);
        }
        return (List) allItems;
    }
}
