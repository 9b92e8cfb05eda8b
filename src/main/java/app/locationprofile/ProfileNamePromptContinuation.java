package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the name dialog for a new location profile from a coroutine.
 */
@vd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment$promptForProfileName$1", f = "TransformationPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileNamePromptContinuation extends vd.i_2 implements be.p_2 {
    public final TransformationPickerFragment fragment;

    public ProfileNamePromptContinuation(TransformationPickerFragment transformationPickerFragment, td.d_2<? super ProfileNamePromptContinuation> continuation) {
        super(2, (td.d_2) continuation);
        this.fragment = transformationPickerFragment;
    }

    @Override
    public final Object q(Object p1, Object p2) {
        return ((ProfileNamePromptContinuation) (Object) v((CoroutineScope) p1, (td.d_2) p2)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
        return (td.d_2<rd.o_2>) (td.d_2) new ProfileNamePromptContinuation(this.fragment, (td.d_2) continuation);
    }

    @Override
    public final Object y(Object result) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(result);
        // All three dialog callbacks act on this same fragment and its view model.
        final TransformationPickerFragment pickerFragment = fragment;

        be.l_2<String, rd.o_2> text2 = new PromptTextChangedLambda(pickerFragment);
        be.a_2<rd.o_2> cancel = new PromptCancelledLambda(pickerFragment);

        // The dialog starts with the current filter text, so a cancelled and reopened prompt shows
        // what was typed before.
        LocationProfileDialogsKt.showLocationProfileNameDialog
        (
                pickerFragment,
                pickerFragment.getViewModel().filterText,
                text2,
                cancel,
                new PromptConfirmedLambda(pickerFragment)
        );
        pickerFragment.getClass();
        return rd.o_2.a;
    }

}
