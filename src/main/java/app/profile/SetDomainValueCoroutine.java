/*
 * One-shot coroutine body that applies a value picked for a simulated GPS domain item and
 * refreshes that item's displayed text. create copies the item and the picked value into a new
 * instance, and invokeSuspend checks the item's property ordinal and the value's runtime type
 * before writing the device field. Only a matching pair changes anything: ordinal 17 with an
 * NmeaFixType, or ordinal 18 with an NmeaAccuracyType; any other combination returns without a
 * write or a text update.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.esri.fieldmaps.profile.SimulatedGpsDeviceDomainItem$setNewValue$1",
   f = "SimulatedGpsDeviceDomainItem.kt",
   l = { },
   m = "invokeSuspend"
)
public final class SetDomainValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   // Value chosen by the user; its runtime type is checked before it is applied.
   public final Object $newValue;
   public final SimulatedGpsDeviceDomainItem domainItem;

   public SetDomainValueCoroutine(SimulatedGpsDeviceDomainItem deviceDomainItem, Object obj, Continuation<? super SetDomainValueCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.domainItem = deviceDomainItem;
      this.$newValue = obj;
   }

   // Called with the launching scope, which is not used; a fresh instance is created and run once
   // with Unit as its result.
   @Override // Function2
   public final Object invoke(Object obj, Object obj2) {
      Continuation<? super SetDomainValueCoroutine> continuation = (Continuation<? super SetDomainValueCoroutine>) obj2;
      CoroutineScope coroutineScope = (CoroutineScope) obj;
      return ((SetDomainValueCoroutine) (Object) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override // BaseContinuationImpl
   public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new SetDomainValueCoroutine(this.domainItem, this.$newValue, (Continuation<? super SetDomainValueCoroutine>) continuation);
   }

   // Does no suspending work, so the write and the text refresh finish within one call.
   @Override // BaseContinuationImpl
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      SimulatedGpsDeviceDomainItem simulatedGpsDeviceDomainItem = this.domainItem;
      ProfileField geometryType2 = simulatedGpsDeviceDomainItem.property;
      int types_ordinal = geometryType2.ordinal();
      Object obj2 = this.$newValue;
      if (types_ordinal != 17) {
         if (types_ordinal == 18) {
            if (obj2 instanceof NmeaAccuracyType) {
               SimulatedGpsDevice accuracyType_fix = simulatedGpsDeviceDomainItem.device;
               NmeaAccuracyType accuracyType_accuracyType = (NmeaAccuracyType) obj2;
               accuracyType_fix.getClass();
               Intrinsics.checkNotNullParameter(accuracyType_accuracyType, "<set-?>");
               accuracyType_fix.accuracyType = accuracyType_accuracyType;
               // The text is rebuilt from the device after the write, so it shows the label of the
               // newly stored accuracy type.
               MutableLiveData<String> liveData = simulatedGpsDeviceDomainItem.valueText;
               String string = simulatedGpsDeviceDomainItem.formatValue();
               liveData.setValue(string);
            }
         }
      } else if (obj2 instanceof NmeaFixType) {
         SimulatedGpsDevice simulatedGpsDevice = simulatedGpsDeviceDomainItem.device;
         NmeaFixType nmeaFixType = (NmeaFixType) obj2;
         simulatedGpsDevice.getClass();
         Intrinsics.checkNotNullParameter(nmeaFixType, "<set-?>");
         // The field is set before the text refresh because formatValue reads the device; the
         // reverse order would show the previous fix type.
         simulatedGpsDevice.fixType = nmeaFixType;
         MutableLiveData<String> liveData2 = simulatedGpsDeviceDomainItem.valueText;
         String string2 = simulatedGpsDeviceDomainItem.formatValue();
         liveData2.setValue(string2);
      }
      return Unit.INSTANCE;
   }
}
