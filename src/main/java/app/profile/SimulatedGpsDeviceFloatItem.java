package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.ScopedListItem;
import app.util.LifecycleWaiter;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * List row for a numeric setting of a simulated GPS device; text edits are parsed back into the
 * matching device field.
 */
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
      // Lets the observer skip the initial emission of the value it was created with.
      this.skipNext = true;
      // The value with z set adds the signed-number flag to decimal number input, so negative
      // values can be typed.
      this.inputType = z ? 12290 : 8194;
      MutableLiveData liveData = new MutableLiveData(formatValue());
      // The observer is registered before valueText is assigned, so its first emission is only the
      // starting text.
      LifecycleWaiter.observeInScope(liveData, coroutineScope, new FloatItemValueCoroutine(this, liveData, null));
      this.valueText = liveData;
   }

   public final String formatValue() {
      String bluetoothDevice;
      int types_ordinal = this.property.ordinal();
      SimulatedGpsDevice simulatedGpsDevice = this.device;
      if (types_ordinal != 1) {
         if (types_ordinal == 4) {
            String gpsFileAdapter_class = String.valueOf(simulatedGpsDevice.altitude);
            return gpsFileAdapter_class;
         } else if (types_ordinal == 5) {
            String measureLineAdapter_class = String.valueOf(simulatedGpsDevice.horizontalAccuracy);
            return measureLineAdapter_class;
         } else if (types_ordinal == 6) {
            String measureAreaAdapter_class = String.valueOf(simulatedGpsDevice.verticalAccuracy);
            return measureAreaAdapter_class;
         } else if (types_ordinal == 7) {
            String gpsLatitudeLongitudeAdapter_class = String.valueOf(simulatedGpsDevice.speed);
            return gpsLatitudeLongitudeAdapter_class;
         } else if (types_ordinal == 8) {
            String gpsTypeAdapter_class = String.valueOf(simulatedGpsDevice.course);
            return gpsTypeAdapter_class;
         } else if (types_ordinal == 9) {
            String radioGreaterLayoutManager_class = String.valueOf(simulatedGpsDevice.pdop);
            return radioGreaterLayoutManager_class;
         } else if (types_ordinal == 10) {
            String vibrationIntervalAdapter_class = String.valueOf(simulatedGpsDevice.hdop);
            return vibrationIntervalAdapter_class;
         } else if (types_ordinal == 11) {
            String photoScaleAdapter_class = String.valueOf(simulatedGpsDevice.vdop);
            return photoScaleAdapter_class;
         } else if (types_ordinal == 14) {
            String deviceInfo_class = String.valueOf(simulatedGpsDevice.dgpsAge);
            return deviceInfo_class;
         } else if (types_ordinal == 16) {
            // NaN geoid separation means unset and shows an empty field rather than "NaN".
            if (Float.isNaN(simulatedGpsDevice.geoidSeparation)) {
               String string = "";
               return string;
            } else {
               String gpsFileAdapter_class2 = String.valueOf(simulatedGpsDevice.geoidSeparation);
               String str = gpsFileAdapter_class2;
               return str;
            }
         } else {
            // Ordinals with no field mapped here return null.
            bluetoothDevice = null;
            return bluetoothDevice;
         }
      }
      // Ordinal 1 falls through to here and shows the antenna height.
      String measureLineAdapter_class2 = String.valueOf(simulatedGpsDevice.antennaHeight);
      return measureLineAdapter_class2;
   }
}
