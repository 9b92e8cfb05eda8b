package app.velmeza;

import app.editing.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sends the chosen item's feature template as a SelectedValue action to the
 * view model's pending result.
 */
@vd.e_2(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$createPopupValueListItem$1$1", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class PopupItemCreateCoroutine extends vd.i_2 implements be.p_2 {
    public final PopupValuePickerViewModel viewModel;
    public final TemplateSymbolLoader item;

    public PopupItemCreateCoroutine(PopupValuePickerViewModel viewModel, TemplateSymbolLoader item, td.d_2<? super PopupItemCreateCoroutine> completion) {
        super(2, (td.d_2) completion);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Object q(Object value, Object value2) {
        // Makes a fresh instance bound to the new completion and runs it with the unit result.
        return ((PopupItemCreateCoroutine) (Object) v((CoroutineScope) value, (td.d_2) value2)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object value, td.d_2<?> completion) {
        return (td.d_2<rd.o_2>) (td.d_2) new PopupItemCreateCoroutine(viewModel, item, (td.d_2) completion);
    }

    @Override
    public final Object y(Object result) {
        // Rethrows if the resumed result holds a failure, before any action is sent.
        ad.e_2.i0(result);
        CoroutineLauncher.send(viewModel.pendingResult, new FormAction.SelectedValue(item.featureTemplate));
        return rd.o_2.a;
    }
}
