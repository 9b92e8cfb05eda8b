package app.locationprofile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Filters the transformation rows off the main thread.
 */
@vd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.TransformationPickerViewModel$filteredListItems$1$filterListItems$2", f = "TransformationPickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class TransformationFilterContinuation extends vd.i_2 implements be.p_2 {
    public final TransformationPickerViewModel viewModel;
    public final String filterText;

    public TransformationFilterContinuation(TransformationPickerViewModel transformationPickerViewModel, String str, td.d_2<? super TransformationFilterContinuation> continuation) {
        super(2, (td.d_2) continuation);
        this.viewModel = transformationPickerViewModel;
        this.filterText = str;
    }

    @Override
    public final Object q(Object p1, Object p2) {
        return ((TransformationFilterContinuation) (Object) v((CoroutineScope) p1, (td.d_2) p2)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> cVar) {
        return (td.d_2<rd.o_2>) (td.d_2) new TransformationFilterContinuation(viewModel, filterText, (td.d_2) cVar);
    }

    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);

        // Stays null when the list has not loaded yet, so callers get null rather than an empty
        // list.
        ArrayList<Object> objects = null;
        List<DatumTransformationViewModel> transformationViewModels = (List) viewModel.itemListEvents.d();

        if (transformationViewModels != null) {
            objects = new ArrayList<>();
            Iterator iterator = transformationViewModels.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                DatumTransformationViewModel item = (DatumTransformationViewModel) next;
                // an item matches an empty filter, or one contained in its name or progress text
                boolean matches = false;
                // A null or empty filter keeps every row.
                if (filterText == null || filterText.length() == 0) {
                    matches = true;
                } else if (!ke.q_2.i1(item.name, filterText, true)) {
                    String progressText = item.progressText.d();
                    if (progressText != null && ke.q_2.i1(progressText, filterText, true)) {
                        matches = true;
                    }
                } else {
                    matches = true;
                }
                if (matches) {
                    objects.add(next);
                }
            }
        }
        return objects;
    }

}
