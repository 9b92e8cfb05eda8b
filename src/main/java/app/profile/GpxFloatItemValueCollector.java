package app.profile;

/**
 * Reacts to text changes of a GPX float item and forwards real edits.
 */
@vd.e_2(c = "com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceFloatItem$valueString$1$1", f = "GpxSimulatedGpsDeviceFloatItem.kt", l = {}, m = "invokeSuspend")
public final class GpxFloatItemValueCollector extends vd.i_2 implements be.p_2 {
    public final androidx.lifecycle.h0_2<String> text;
    public final InputTextViewModel item;
    public Object value;

    public GpxFloatItemValueCollector(InputTextViewModel inputTextViewModel, androidx.lifecycle.h0_2<String> text, td.d_2<? super GpxFloatItemValueCollector> continuation) {
        super(2, (td.d_2) continuation);
        this.item = inputTextViewModel;
        this.text = text;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        return ((GpxFloatItemValueCollector) v((String) obj, (td.d_2) obj2)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation) {
        GpxFloatItemValueCollector gpxFloatItemValueCollector = new GpxFloatItemValueCollector(this.item, this.text, (td.d_2) continuation);
        gpxFloatItemValueCollector.value = obj;
        return (td.d_2<rd.o_2>) (td.d_2) gpxFloatItemValueCollector;
    }

    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);
        String it = (String) value;
        InputTextViewModel inputTextViewModel = this.item;
        // A flagged programmatic change is skipped once and the flag is reset, so the next edit is
        // delivered.
        if (inputTextViewModel.ignoreNextChange) {
            inputTextViewModel.ignoreNextChange = false;
            return rd.o_2.a;
        } else if (ce.j_2.a(it, inputTextViewModel.originalValue)) {
            return rd.o_2.a;
        } else {
            // Sends the current text LiveData value, not the collected string.
            inputTextViewModel.onValueChanged.j(this.text.d());
            return rd.o_2.a;
        }
    }
}
