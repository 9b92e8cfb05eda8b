/*
 * List row for a numeric setting of a simulated GPS device. It shows the device's current value as
 * text in valueText and starts FloatItemValueCoroutine on that LiveData within the given scope, so
 * later text changes are parsed back into the device. The skipNext flag, shared with that
 * coroutine, makes it ignore the first value the LiveData emits.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.ScopedListItem;
import app.util.LifecycleWaiter;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SimulatedGpsDeviceFloatItem extends ScopedListItem {

   public final SimulatedGpsDevice device;
   public final int inputType;
   public final ProfileField property;
   public boolean skipNext;
   public final MutableLiveData<String> valueText;

   public SimulatedGpsDeviceFloatItem(CoroutineScope coroutineScope, Application application, ProfileField property, boolean z, SimulatedGpsDevice device) {
      super(application, coroutineScope);
      Intrinsics.checkNotNullParameter(device, "device");
      this.property = property;
      this.device = device;
      // Set before the observer starts so its first emission is dropped.
      this.skipNext = true;
      // The flag picks one of two input type values for the text field: 12290 when true, 8194
      // otherwise.
      this.inputType = z ? 12290 : 8194;
      MutableLiveData liveData = new MutableLiveData(formatValue());
      LifecycleWaiter.observeInScope(liveData, coroutineScope, new FloatItemValueCoroutine(this, liveData, null));
      this.valueText = liveData;
   }

   /**
    * Each listed ordinal maps to one device field read through String.valueOf, for example 1.5f
    * becomes "1.5"; ordinals not listed give null.
    */
   public final String formatValue() {
      int types_ordinal = this.property.ordinal();
      SimulatedGpsDevice simulatedGpsDevice = this.device;
      if (types_ordinal != 1) {
         if (types_ordinal == 4) {
            return String.valueOf(simulatedGpsDevice.altitude);
         } else if (types_ordinal == 5) {
            return String.valueOf(simulatedGpsDevice.horizontalAccuracy);
         } else if (types_ordinal == 6) {
            return String.valueOf(simulatedGpsDevice.verticalAccuracy);
         } else if (types_ordinal == 7) {
            return String.valueOf(simulatedGpsDevice.speed);
         } else if (types_ordinal == 8) {
            return String.valueOf(simulatedGpsDevice.course);
         } else if (types_ordinal == 9) {
            return String.valueOf(simulatedGpsDevice.pdop);
         } else if (types_ordinal == 10) {
            return String.valueOf(simulatedGpsDevice.hdop);
         } else if (types_ordinal == 11) {
            return String.valueOf(simulatedGpsDevice.vdop);
         } else if (types_ordinal == 14) {
            return String.valueOf(simulatedGpsDevice.dgpsAge);
         } else if (types_ordinal == 16) {
            // NaN shows as empty text, which FloatItemValueCoroutine parses back to NaN.
            if (Float.isNaN(simulatedGpsDevice.geoidSeparation)) {
               return "";
            } else {
               return String.valueOf(simulatedGpsDevice.geoidSeparation);
            }
         } else {
            return null;
         }
      }
      return String.valueOf(simulatedGpsDevice.antennaHeight);
   }
}
