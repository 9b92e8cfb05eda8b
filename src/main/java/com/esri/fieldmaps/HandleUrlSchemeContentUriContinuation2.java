/*
 * Carries the suspended state of MainViewModel.handleUrlSchemeContentUri between resumptions:
 * invokeSuspend stores the delivered result, sets the sign bit of label, and calls the method
 * again with itself as the continuation, while the public fields keep values across each
 * suspension.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import markup.MarkupLayer;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel", f = "MainViewModel.kt", l = {2713, 2734, 2761, 2773}, m = "handleUrlSchemeContentUri")
public final class HandleUrlSchemeContentUriContinuation2 extends ContinuationImpl {

        public HandleUrlSchemeContentUriContinuation2(MainViewModel viewModel, Continuation<? super HandleUrlSchemeContentUriContinuation2> completion) {
            super((Continuation) completion);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            return this.viewModel.handleUrlSchemeContentUri(null, this);
        }

        // This class never reads savedViewModel, uri or markupLayer itself; they are held here for
        // the resumed method.
        public MainViewModel savedViewModel;
        public Object result;
        public int label;

        public Object uri;
        public MarkupLayer markupLayer;

        public final MainViewModel viewModel;
    }
