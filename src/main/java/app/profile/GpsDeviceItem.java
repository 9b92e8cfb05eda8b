/*
 * Builds the list row for one configured GPS device. The row holds a display title taken from the
 * device name and a localized antenna height label, plus two one-time event LiveDatas for
 * navigation and view clicks. Rows compare and hash by title alone.
 */
package app.profile;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.featureutils.FeatureUtils;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.fieldmaps.R;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class GpsDeviceItem extends ScopedListItem {

   public final String antennaHeightText;
   public final MutableLiveData<ConsumableEvent<Unit>> navigateEvent;
   public final MutableLiveData<ConsumableEvent<Unit>> navigateEventOutput;
   public final MutableLiveData<ConsumableEvent<View>> viewEvent;
   public final MutableLiveData<ConsumableEvent<View>> viewEventOutput;
   public final String title;

   public GpsDeviceItem(CoroutineScope coroutineScope, Application application, GpsDevice gpsDevice) {
      super(application, coroutineScope);
      Intrinsics.checkNotNullParameter(gpsDevice, "gpsDevice");
      Resources resources = application.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
      this.title = FeatureUtils.getDeviceName(gpsDevice, resources);
      float antennaHeight = gpsDevice.getAntennaHeight();
      // "0.##" keeps at most two decimals and drops trailing zeros: 1.5f becomes "1.5", 2.0f
      // becomes "2", 1.234f becomes "1.23"; the result fills the resource's format argument.
      Object[] objArr = {new DecimalFormat("0.##").format(Float.valueOf(antennaHeight))};
      String string = this.context.getString(R.string.location_provider_antenna_height_format, objArr);
      Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     \u2026(antennaHeight)\n        )");
      this.antennaHeightText = string;
      // Each event LiveData and its Output field are the same instance, so a value posted through
      // one is seen through the other.
      MutableLiveData liveData = new MutableLiveData();
      this.navigateEvent = liveData;
      this.navigateEventOutput = liveData;
      MutableLiveData liveData2 = new MutableLiveData();
      this.viewEvent = liveData2;
      this.viewEventOutput = liveData2;
   }

   @Override
   public final boolean equals(Object object) {
      GpsDeviceItem item;
      if (object instanceof GpsDeviceItem) {
         item = (GpsDeviceItem) object;
      } else {
         item = null;
      }
      // Any object that is not a GpsDeviceItem, null included, is unequal; rows for two devices
      // with the same display name count as equal.
      return item != null ? Intrinsics.areEqual(item.title, this.title) : false;
   }

   @Override
   public final int hashCode() {
      // Uses only the title, matching equals, so equal rows share a hash code.
      return this.title.hashCode();
   }
}
