/*
 * Holds the state of the view model's suspend method autoCompleteAttributes between suspensions,
 * and calls that method again when resumed.
 */
package app.editing;

import app.velmeza.AttributeListItem;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel", f = "EditFeatureViewModel.kt", l = {2536, 2548}, m = "evaluateFieldGroupAutoComplete")
public final class EvaluateFieldGroupAutoCompleteCoroutine extends ContinuationImpl {
    // These fields store the locals of autoCompleteAttributes across suspensions; label records
    // where execution resumes.
    public EditFeatureViewModel savedViewModel;

    public List items;

    public List matchedItems;

    public Iterator iterator;

    public AttributeListItem currentItem;

    public Object result;

    public int label;

    public final EditFeatureViewModel viewModel;

    public EvaluateFieldGroupAutoCompleteCoroutine(EditFeatureViewModel editFeatureViewModel, Continuation<? super EvaluateFieldGroupAutoCompleteCoroutine> continuation) {
        super((Continuation) continuation);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call, following the standard
        // coroutine state-machine convention. result holds the value the suspended call resumed
        // with.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.autoCompleteAttributes(null, this);
    }
}
