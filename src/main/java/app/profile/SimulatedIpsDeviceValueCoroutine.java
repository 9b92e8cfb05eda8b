/*
 * Handles each emission of a SimulatedIpsDeviceItem's value stream. Each emitted string is
 * compared with the device's matching column, and when they differ the stream's latest value is
 * written into the device. The item's firstLoad flag gates the first emission, and this handler
 * clears that flag.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import app.editing.CoroutineLauncher;

import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "com.esri.fieldmaps.profile.SimulatedIpsDeviceStringItem$valueString$1$1",
   f = "SimulatedIpsDeviceStringItem.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SimulatedIpsDeviceValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // The emitted string for this run, set by create.
   public Object value;
   public final SimulatedIpsDeviceItem item;
   public final MutableLiveData<String> valueEvents;

   public SimulatedIpsDeviceValueCoroutine(SimulatedIpsDeviceItem item, MutableLiveData<String> valueEvents, Continuation<? super SimulatedIpsDeviceValueCoroutine> completion) {
      super(2, (Continuation)completion);
      this.item = item;
      this.valueEvents = valueEvents;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each emission builds a fresh instance through create that carries that value, then runs it
      // at once.
      return ((SimulatedIpsDeviceValueCoroutine)(Object)this.create((String)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SimulatedIpsDeviceValueCoroutine coroutine = new SimulatedIpsDeviceValueCoroutine(this.item, this.valueEvents, (Continuation)completion);
      coroutine.value = value;
      return (Continuation<Unit>)(Continuation)coroutine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      String newValue = (String)this.value;
      SimulatedIpsDeviceItem item = this.item;
      // The initial emission only reflects the device's current value
      if (item.firstLoad) {
         item.firstLoad = false;
         return Unit.INSTANCE;
      }

      DeviceColumn source = item.source;
      SimulatedIpsDevice device = item.device;
      String currentValue;
      switch (source) {
         case Name:
            currentValue = device.name;
            break;
         case Location:
            currentValue = device.location;
            break;
         default:
            currentValue = null;
            break;
      }

      // Equal values mean the device already holds this text, so nothing is written. For Name,
      // emitting "Lab" while device.name is "Lab" returns here.
      if (Intrinsics.areEqual(newValue, currentValue)) {
         return Unit.INSTANCE;
      }

      // The write uses the LiveData's current value rather than the emitted one, so if newer text
      // arrived meanwhile, the newest text is stored.
      String latestValue = this.valueEvents.getValue();
      String savedValue = "";
      // Null or empty text is stored as an empty string; for example, clearing the field sets
      // device.name to "" rather than null.
      if (latestValue != null && latestValue.length() > 0) {
         String normalized = CoroutineLauncher.emptyToNull(latestValue);
         if (normalized != null) {
            savedValue = normalized;
         }
      }

      switch (source) {
         case Name:
            device.name = savedValue;
            break;
         case Location:
            device.location = savedValue;
            break;
         // Other columns leave the device unchanged.
         default:
            break;
      }

      return Unit.INSTANCE;
   }
}
