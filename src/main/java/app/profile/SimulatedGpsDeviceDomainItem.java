/*
 * List row for a simulated GPS device setting chosen from a fixed set of values, the fix type or
 * the accuracy type. It keeps the device and which property it edits, and exposes the current
 * value as a localized label in valueText along with a one-time event LiveData.
 * SetDomainValueCoroutine writes new values and refreshes valueText through formatValue.
 */
package app.profile;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import app.portal.NmeaStringsKt;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SimulatedGpsDeviceDomainItem extends ScopedListItem {

   public final SimulatedGpsDevice device;
   public final ProfileField property;
   public final MutableLiveData<String> valueText;
   public final MutableLiveData<ConsumableEvent<SimulatedGpsDeviceDomainItem>> events;
   public final MutableLiveData<ConsumableEvent<SimulatedGpsDeviceDomainItem>> eventsOutput;

   public SimulatedGpsDeviceDomainItem(CoroutineScope coroutineScope, Application application, ProfileField property, SimulatedGpsDevice device) {
      super(application, coroutineScope);
      Intrinsics.checkNotNullParameter(device, "device");
      this.property = property;
      this.device = device;
      // events and eventsOutput are one instance, so events posted on one are observed through the
      // other.
      MutableLiveData liveData = new MutableLiveData();
      this.events = liveData;
      this.eventsOutput = liveData;
      // Must come after property and device are set, since formatValue reads both.
      this.valueText = new MutableLiveData(formatValue());
   }

   /**
    * Ordinal 17 gives the fix type label and 18 the accuracy type label, both from the inherited
    * context's resources; any other ordinal gives null.
    */
   public final String formatValue() {
      String text;
      int types_ordinal = this.property.ordinal();
      Context context = this.context;
      SimulatedGpsDevice simulatedGpsDevice = this.device;
      if (types_ordinal != 17) {
         if (types_ordinal == 18) {
            NmeaAccuracyType nmeaAccuracyType = simulatedGpsDevice.accuracyType;
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            text = NmeaStringsKt.accuracyTypeLabel(nmeaAccuracyType, resources);
         } else {
            text = null;
         }
      } else {
         NmeaFixType nmeaFixType = simulatedGpsDevice.fixType;
         Resources resources = context.getResources();
         Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
         text = NmeaStringsKt.fixTypeLabel(nmeaFixType, resources);
      }
      return text;
   }
}
