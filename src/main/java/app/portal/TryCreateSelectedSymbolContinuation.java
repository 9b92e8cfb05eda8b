/*
 * Holds the paused state of PictureMarkerSymbolFactory.selectedSymbolOrNull, and the coroutine
 * runtime calls invokeSuspend with the result of the awaited step.
 */
package app.portal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   f = "PictureMarkerSymbol.kt",
   l = {105},
   m = "tryCreateSelectedSymbol",
   c = "com.esri.agsextensions.PictureMarkerSymbolFactory"
)
public final class TryCreateSelectedSymbolContinuation extends ContinuationImpl {

  public int label;

  public Object result;

  // The factory instance that started the call. selectedSymbolOrNull is an instance method, so
  // resumption must go back to this same object.
  public final PictureMarkerSymbolFactory owner;

  public TryCreateSelectedSymbolContinuation(@NotNull PictureMarkerSymbolFactory owner,
      @NotNull Continuation<? super TryCreateSelectedSymbolContinuation> completion) {
    super((Continuation<Object>)completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // The set sign bit marks this call as a resumption, so the callee reads its state here and
    // ignores the 0 and null arguments.
    label |= 0x80000000;
    return owner.selectedSymbolOrNull(0, null, this);
  }

}
