/*
 * Keeps the suspended state of StartFragmentUrlHandler.handleUrlSchemeContentUri between its
 * suspension points: the resumed result, the step label and the locals resources and uriString. On
 * resume, invokeSuspend stores the result, flags the label and re-enters the method with this
 * object so that execution continues from the saved step.
 */
package com.esri.fieldmaps;

import android.content.res.Resources;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.StartFragment$onCreate$1", f = "StartFragment.kt", l = {228, 234}, m = "handleUrlSchemeContentUri")
public final class HandleUrlSchemeContentUriContinuation extends ContinuationImpl {
    public Object result;
    public final StartFragmentUrlHandler this$0;
    public StartFragmentUrlHandler L$0;
    public int label;
    public Resources resources;
    public String uriString;

    public HandleUrlSchemeContentUriContinuation(StartFragmentUrlHandler startFragmentUrlHandler, Continuation<? super HandleUrlSchemeContentUriContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = startFragmentUrlHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit to flag the label as a resume of this object; the lower bits still hold
        // the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleUrlSchemeContentUri(null, null, null, null, this);
    }
}
