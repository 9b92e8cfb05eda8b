package com.esri.fieldmaps;

import app.maphost.SignInResult;
import kotlinx.coroutines.CoroutineScope;

@vd.e_2(c = "com.esri.fieldmaps.MainActivity$showSignOutUploadPendingPrompt$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class SignOutPromptCoroutine extends vd.i_2 implements be.p_2 {
    public final MainActivity activity;
    public final boolean isUploadPending;
    public final kotlinx.coroutines.q_2<SignInResult> continuation;

    public SignOutPromptCoroutine(MainActivity mainActivity, boolean z, kotlinx.coroutines.q_2<SignInResult> cancellableContinuation, td.d_2<? super SignOutPromptCoroutine> continuation2) {
        super(2, (td.d_2) continuation2);
        this.activity = mainActivity;
        this.isUploadPending = z;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        return ((SignOutPromptCoroutine) (Object) v((CoroutineScope) obj, (td.d_2) obj2)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation2) {
        return (td.d_2<rd.o_2>) (td.d_2) new SignOutPromptCoroutine(this.activity, this.isUploadPending, this.continuation, (td.d_2) continuation2);
    }

    // Shows the sign-out confirmation; continuing opens the tracks upload screen, while cancel or
    // dismissal resumes the waiting caller with CANCEL.
    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);
        MainActivity mainActivity = this.activity;
        String string = mainActivity.getResources().getString(R.string.sign_out);
        MainActivity mainActivity2 = this.activity;
        String string2 = mainActivity2.getResources().getString(R.string.signout_upload_pending_message);
        ce.j_2.d(string2, "resources.getString(R.st…t_upload_pending_message)");
        String string3 = mainActivity2.getResources().getString(R.string.continue_upload);
        String string4 = mainActivity2.getResources().getString(R.string.cancel);
        // Two separate cancel actions are passed, one for the cancel button and one for the
        // dismiss callback, and both resume with CANCEL.
        b9.q_2.q(mainActivity, string, string2, string3, string4, new SignOutPromptCoroutine$SignOutContinueAction(mainActivity2, this.continuation, this.isUploadPending), new SignOutPromptCoroutine$SignOutCancelAction(this.continuation), new SignOutPromptCoroutine$SignOutCancelAction2(this.continuation));
        return rd.o_2.a;
    }
}
