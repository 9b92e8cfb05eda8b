/*
 * Holds the paused state of the suspend function FeatureTableKtKt.addFeature, and the coroutine
 * runtime calls invokeSuspend with the result of the step it awaited.
 */
package app.portal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   f = "FeatureTable.kt",
   l = {31},
   m = "addFeature",
   c = "com.esri.agsextensions.FeatureTableKt"
)
public final class AddFeatureContinuation extends ContinuationImpl {

  public int label;

  public Object result;

  public AddFeatureContinuation(@NotNull Continuation<? super AddFeatureContinuation> completion) {
    super((Continuation<Object>)completion);
  }

  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // The set sign bit marks this call as a resumption, so addFeature reads its state from this
    // object and not from the null arguments.
    label |= 0x80000000;
    return FeatureTableKtKt.addFeature(null, null, this);
  }

}
