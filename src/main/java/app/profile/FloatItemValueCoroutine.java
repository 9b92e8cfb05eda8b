/*
 * Runs once for every value the simulated GPS float item's text LiveData emits and writes the
 * typed number onto the simulated device. Each emission gets a fresh instance from create holding
 * the item, the LiveData and the emitted text; invokeSuspend then drops the first emission, drops
 * text that already equals the device's formatted value, and otherwise parses the LiveData's
 * current text into the device field chosen by the item's property ordinal. The item's skipNext
 * flag is the only state shared with the item, and the device fields are written in place.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(
   c = "com.esri.fieldmaps.profile.SimulatedGpsDeviceFloatItem$valueString$1$1",
   f = "SimulatedGpsDeviceFloatItem.kt",
   l = { },
   m = "invokeSuspend"
)
public final class FloatItemValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   // Source of the target device, the property ordinal and the skipNext flag; its formatValue is
   // used to detect unchanged text.
   public final SimulatedGpsDeviceFloatItem item;
   // Emitted value for this run, set by create before invokeSuspend reads it.
   public Object text;
   // Read again in invokeSuspend: parsing uses its current value, not the emitted text.
   public final MutableLiveData<String> valueLiveData;

   public FloatItemValueCoroutine(SimulatedGpsDeviceFloatItem deviceFloatItem, MutableLiveData<String> mutableLiveData, Continuation<? super FloatItemValueCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.item = deviceFloatItem;
      this.valueLiveData = mutableLiveData;
   }

   // Entry point for each emission: builds a new instance for the emitted string and runs it at
   // once with Unit as its result, so runs never share the text field.
   @Override // Function2
   public final Object invoke(Object obj, Object obj2) {
      Continuation<? super FloatItemValueCoroutine> continuation = (Continuation<? super FloatItemValueCoroutine>) obj2;
      String str = (String) obj;
      return ((FloatItemValueCoroutine) (Object) this.create(str, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // Copies the item and LiveData into a new instance and stores the argument as its text; the
   // continuation is only handed to the superclass.
   @Override // BaseContinuationImpl
   public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      FloatItemValueCoroutine floatItemValueCoroutine = new FloatItemValueCoroutine(this.item, this.valueLiveData, (Continuation<? super FloatItemValueCoroutine>) continuation);
      floatItemValueCoroutine.text = obj;
      return (Continuation<Unit>) (Continuation) floatItemValueCoroutine;
   }

   @Override // BaseContinuationImpl
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the resumed result is a failure; the body has no suspending calls, so it
      // runs straight through.
      ResultKt.throwOnFailure(obj);
      String str = (String) this.text;
      SimulatedGpsDeviceFloatItem simulatedGpsDeviceFloatItem = this.item;
      boolean z = simulatedGpsDeviceFloatItem.skipNext;
      // the first emission is the initial value, not a user edit
      if (z) {
         simulatedGpsDeviceFloatItem.skipNext = false;
         return Unit.INSTANCE;
      }
      // Text equal to the device's current formatted value would write the same number back, so it
      // is skipped; with an altitude of 12.5 the text "12.5" stops here.
      if (Intrinsics.areEqual(str, simulatedGpsDeviceFloatItem.formatValue())) {
         return Unit.INSTANCE;
      }
      // The value comes from the LiveData rather than from the emitted text, so a newer value set
      // since the emission wins.
      String liveData_value = this.valueLiveData.getValue();
      simulatedGpsDeviceFloatItem.getClass();
      int types_ordinal = simulatedGpsDeviceFloatItem.property.ordinal();
      // Defaults used when the text is null, empty or not a number: most fields fall back to zero,
      // so clearing the box stores 0.
      double doubleValue = 0.0d;
      float floatValue = 0.0f;
      SimulatedGpsDevice fix = simulatedGpsDeviceFloatItem.device;
      // Ordinal 1 is parsed as a float into antennaHeight; "1.75" gives 1.75f and "abc" gives 0f.
      if (types_ordinal == 1) {
         if (liveData_value != null) {
            // Empty text becomes null so it takes the same default path as missing text.
            if (liveData_value.length() == 0) {
               liveData_value = null;
            }
            if (liveData_value != null) {
               Float parsed = StringsKt.toFloatOrNull(liveData_value);
               if (parsed != null) {
                  floatValue = parsed;
               }
            }
         }
         fix.antennaHeight = floatValue;
      } else if (types_ordinal == 4) {
         if (liveData_value != null) {
            if (liveData_value.length() == 0) {
               liveData_value = null;
            }
            if (liveData_value != null) {
               Double parsed = StringsKt.toDoubleOrNull(liveData_value);
               if (parsed != null) {
                  doubleValue = parsed;
               }
            }
         }
         fix.altitude = doubleValue;
      } else if (types_ordinal == 5) {
         if (liveData_value != null) {
            if (liveData_value.length() == 0) {
               liveData_value = null;
            }
            if (liveData_value != null) {
               Double parsed = StringsKt.toDoubleOrNull(liveData_value);
               if (parsed != null) {
                  doubleValue = parsed;
               }
            }
         }
         fix.horizontalAccuracy = doubleValue;
      } else if (types_ordinal == 6) {
         if (liveData_value != null) {
            if (liveData_value.length() == 0) {
               liveData_value = null;
            }
            if (liveData_value != null) {
               Double parsed = StringsKt.toDoubleOrNull(liveData_value);
               if (parsed != null) {
                  doubleValue = parsed;
               }
            }
         }
         fix.verticalAccuracy = doubleValue;
      } else if (types_ordinal == 7) {
         if (liveData_value != null) {
            if (liveData_value.length() == 0) {
               liveData_value = null;
            }
            if (liveData_value != null) {
               Double parsed = StringsKt.toDoubleOrNull(liveData_value);
               if (parsed != null) {
                  doubleValue = parsed;
               }
            }
         }
         fix.speed = doubleValue;
      } else if (types_ordinal == 8) {
         if (liveData_value != null) {
            if (liveData_value.length() == 0) {
               liveData_value = null;
            }
            if (liveData_value != null) {
               Double parsed = StringsKt.toDoubleOrNull(liveData_value);
               if (parsed != null) {
                  doubleValue = parsed;
               }
            }
         }
         fix.course = doubleValue;
      } else if (types_ordinal == 9) {
         if (liveData_value != null) {
            if (liveData_value.length() == 0) {
               liveData_value = null;
            }
            if (liveData_value != null) {
               Float parsed = StringsKt.toFloatOrNull(liveData_value);
               if (parsed != null) {
                  floatValue = parsed;
               }
            }
         }
         fix.pdop = floatValue;
      } else if (types_ordinal == 10) {
         if (liveData_value != null) {
            if (liveData_value.length() == 0) {
               liveData_value = null;
            }
            if (liveData_value != null) {
               Float parsed = StringsKt.toFloatOrNull(liveData_value);
               if (parsed != null) {
                  floatValue = parsed;
               }
            }
         }
         fix.hdop = floatValue;
      } else if (types_ordinal == 11) {
         if (liveData_value != null) {
            if (liveData_value.length() == 0) {
               liveData_value = null;
            }
            if (liveData_value != null) {
               Float parsed = StringsKt.toFloatOrNull(liveData_value);
               if (parsed != null) {
                  floatValue = parsed;
               }
            }
         }
         fix.vdop = floatValue;
      } else if (types_ordinal == 14) {
         if (liveData_value != null) {
            if (liveData_value.length() == 0) {
               liveData_value = null;
            }
            if (liveData_value != null) {
               Float parsed = StringsKt.toFloatOrNull(liveData_value);
               if (parsed != null) {
                  floatValue = parsed;
               }
            }
         }
         fix.dgpsAge = floatValue;
      } else if (types_ordinal == 16) {
         float simulatedGpsDevice_geoidSeparation;
         if (liveData_value != null) {
            if (liveData_value.length() == 0) {
               liveData_value = null;
            }
            if (liveData_value != null) {
               Float parsed = StringsKt.toFloatOrNull(liveData_value);
               if (parsed != null) {
                  simulatedGpsDevice_geoidSeparation = parsed;
               } else {
                  simulatedGpsDevice_geoidSeparation = Float.NaN;
               }
            } else {
               simulatedGpsDevice_geoidSeparation = Float.NaN;
            }
         } else {
            simulatedGpsDevice_geoidSeparation = Float.NaN;
         }
         fix.geoidSeparation = simulatedGpsDevice_geoidSeparation;
      }
      // Any other ordinal leaves the device unchanged.
      return Unit.INSTANCE;
   }
}
