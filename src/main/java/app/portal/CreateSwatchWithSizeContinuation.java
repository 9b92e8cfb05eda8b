/*
 * Holds the paused state of the suspend function MapHelpers.createSwatchBitmapScaled, and the
 * coroutine runtime calls invokeSuspend with the result of the step it awaited.
 */
package app.portal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   f = "Symbol.kt",
   l = {42},
   m = "createSwatch",
   c = "com.esri.agsextensions.SymbolKt"
)
public final class CreateSwatchWithSizeContinuation extends ContinuationImpl {

  public int label;

  public Object result;

  public CreateSwatchWithSizeContinuation(@NotNull Continuation<? super CreateSwatchWithSizeContinuation> completion) {
    super((Continuation<Object>)completion);
  }

  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // The set sign bit marks this call as a resumption, so the callee ignores the null and 0.0F
    // arguments and reads its state from this object.
    label |= 0x80000000;
    return MapHelpers.createSwatchBitmapScaled(null, 0.0F, this);
  }

}
