/*
 * Holds the suspended state of the owner's identify routine: the owner, a shared result reference,
 * the resumed value and a state label. Each resume calls identifyAt again with this same object.
 */
package app.markup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(
   c = "com.esri.fieldmaps.markup.MarkupOnTouchListener",
   f = "MarkupOnTouchListener.kt",
   l = {276},
   m = "identifyMarkup"
)
public final class IdentifyMarkupContinuation extends ContinuationImpl {
   public Ref.ObjectRef resultRef;
   public Object result;
    public final MarkupOnTouchListener owner;
    public int label;
   public IdentifyMarkupContinuation(MarkupOnTouchListener owner, Continuation<? super IdentifyMarkupContinuation> completion) {
      super((Continuation) completion);
       this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the label's sign bit is the Kotlin coroutine flag for a resume, so identifyAt
      // carries on from the stored label instead of starting afresh.
      this.label |= Integer.MIN_VALUE;
      return this.owner.identifyAt(null, this);
   }
}
