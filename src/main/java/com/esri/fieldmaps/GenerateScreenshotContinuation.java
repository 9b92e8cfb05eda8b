/*
 * Continuation for the main fragment's suspending exportMapImage. When the awaited work resumes,
 * invokeSuspend records the result and calls exportMapImage again with this same object, so the
 * method can pick up from its saved label and result.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.MainFragment", f = "MainFragment.kt", l = 1981, m = "generateScreenshot")
public final class GenerateScreenshotContinuation extends ContinuationImpl {

    public final MainFragment fragment;
    public Object result;
    public int label;

    public GenerateScreenshotContinuation(MainFragment mainFragment, Continuation<? super GenerateScreenshotContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This sets the sign bit of label, Kotlin's usual marker that this call is a resumption
        // rather than a fresh call; the state bits below it are kept.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.exportMapImage(this);
    }
}
