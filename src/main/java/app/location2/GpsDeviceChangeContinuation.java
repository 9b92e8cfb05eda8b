/*
 * Holds the suspended state of LocationProviderManager.changeActiveGpsDevice so that it can
 * continue after its suspension point. On resumption, invokeSuspend stores the delivered result
 * and calls owner.applyDevice again, passing itself as the continuation.
 */
package app.location2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.esri.mapping.tools.location.LocationProviderManager",
   f = "LocationProviderManager.kt",
   l = {203},
   m = "changeActiveGpsDevice"
)
public final class GpsDeviceChangeContinuation extends ContinuationImpl {
   public LocationProviderManager manager;
   public Object result;
   public int label;
   public final LocationProviderManager owner;

   public GpsDeviceChangeContinuation(LocationProviderManager owner, Continuation<? super GpsDeviceChangeContinuation> continuation) {
      super((Continuation) continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Under the Kotlin coroutine convention, setting the sign bit of label marks this call as a
      // resumption of this continuation and not a fresh start.
      this.label |= Integer.MIN_VALUE;
      return this.owner.applyDevice(null, false, this);
   }
}
