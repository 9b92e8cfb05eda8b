/*
 * Prepares a unit picker for the user's required accuracy setting. It formats the stored accuracy
 * in the current unit and offers either meters and centimeters or feet and inches, depending on
 * whether that unit is metric. It then finds the current unit's position in that list and looks up
 * a display title for each offered unit. All values are computed once in the constructor through
 * getUser, which requires a signed-in user.
 */
package app.profile;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.account.UserService;
import app.encoding.ViewModelScopeKt;
import app.portal.LinearUnits;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.fieldmaps.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

public final class LinearUnitViewModel extends AndroidViewModel {
   public final List<LinearUnit> linearUnits;
   public final ArrayList<String> unitNames;
   /**
    * Index into linearUnits of the current unit, or -1 when that unit is not among the offered
    * ones.
    */
   public int selectedUnitIndex;
   public final MutableLiveData<Boolean> unitsEnabled;
   public final MutableLiveData<String> distanceText;

   public LinearUnitViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");

      // Seeded from the user's is95ConfidenceEnabled value at construction only.
      this.unitsEnabled = new MutableLiveData<>((Boolean) this.getUser().is95ConfidenceEnabled.getValue());
      NumberFormat format = NumberFormat.getNumberInstance();
      format.setMinimumFractionDigits(0);
      format.setMaximumFractionDigits(3);
      // The stored accuracy is in meters. It is converted to the current unit and shown with 0 to
      // 3 decimals in the default locale: 1.5 with feet gives about 4.92126, shown as 4.921, and
      // 2.0 with meters shows as 2.
      String distance = format.format(((LinearUnit)this.getUser().getRequiredAccuracyUnitFlow().getValue()).fromMeters(((Number)this.getUser().getRequiredAccuracyState().getValue()).doubleValue()));
      this.distanceText = new MutableLiveData<>(distance);
      LinearUnit currentUnit = (LinearUnit)this.getUser().getRequiredAccuracyUnitFlow().getValue();
      boolean metric;
      // Only meters and centimeters count as metric. Any other unit, kilometers included, gets the
      // feet and inches list.
      if (currentUnit.getLinearUnitId() != LinearUnitId.METERS && currentUnit.getLinearUnitId() != LinearUnitId.CENTIMETERS) {
         metric = false;
      } else {
         metric = true;
      }

      List unitList;
      if (metric) {
         // listOfNotNull drops any null that LinearUnits returns, so the list can hold fewer than
         // two units.
         unitList = kotlin.collections.CollectionsKt.listOfNotNull((Object[])(new LinearUnit[]{LinearUnits.getMeters(), LinearUnits.getCentimeters()}));
      } else {
         unitList = kotlin.collections.CollectionsKt.listOfNotNull((Object[])(new LinearUnit[]{LinearUnits.getFeet(), LinearUnits.getInches()}));
      }

      this.linearUnits = unitList;
      Iterator unitIterator = this.linearUnits.iterator();
      int index = 0;

      boolean found;
      // Finds the first unit whose id matches the current one. With centimeters current and both
      // metric units present, index ends at 1; with yards current nothing matches, so index
      // becomes -1.
      do {
         if (!unitIterator.hasNext()) {
            index = -1;
            break;
         }

         LinearUnit unit = (LinearUnit)unitIterator.next();

         boolean matches;
         if (unit.getLinearUnitId() == ((LinearUnit)this.getUser().getRequiredAccuracyUnitFlow().getValue()).getLinearUnitId()) {
            matches = true;
         } else {
            matches = false;
         }

         found = matches;
         if (matches) {
            break;
         }

         ++index;
      } while(!found);

      this.selectedUnitIndex = index;
      Iterable units = (Iterable)this.linearUnits;
      ArrayList<String> names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(units, 10));
      Iterator nameIterator = units.iterator();

      while(nameIterator.hasNext()) {
         LinearUnit unit = (LinearUnit)nameIterator.next();
         Resources resources = this.getApplication().getResources();
         Intrinsics.checkNotNullExpressionValue(resources, "getApplication<Application>().resources");
         Intrinsics.checkNotNullParameter(unit, "<this>");
         LinearUnitId unitId = unit.getLinearUnitId();
         int mapping;
         if (unitId == null) {
            mapping = -1;
         } else {
            // The mapping is the id's position in this list plus one. A null id gives -1 and an id
            // missing from the list gives 0, and both land on the unknown title.
            mapping = java.util.Arrays.asList(LinearUnitId.FEET, LinearUnitId.KILOMETERS, LinearUnitId.METERS, LinearUnitId.MILES, LinearUnitId.YARDS, LinearUnitId.CENTIMETERS, LinearUnitId.INCHES, LinearUnitId.MILLIMETERS, LinearUnitId.NAUTICAL_MILES, LinearUnitId.OTHER).indexOf(unitId) + 1;
         }

         int title;
         switch (mapping) {
            case 1:
               title = R.string.linear_unit_feet_title;
               break;
            case 2:
               title = R.string.linear_unit_kilometers_title;
               break;
            case 3:
               title = R.string.linear_unit_meters_title;
               break;
            case 4:
               title = R.string.linear_unit_miles_title;
               break;
            case 5:
               title = R.string.linear_unit_yards_title;
               break;
            case 6:
               title = R.string.linear_unit_centimeters_title;
               break;
            case 7:
               title = R.string.linear_unit_inches_title;
               break;
            case 8:
               title = R.string.linear_unit_millimeters_title;
               break;
            case 9:
               title = R.string.linear_unit_nautical_miles_title;
               break;
            case 10:
               title = R.string.linear_unit_other_title;
               break;
            default:
               title = R.string.linear_unit_unknown_title;
               break;
         }

         String unitName = resources.getString(title);
         Intrinsics.checkNotNullExpressionValue(unitName, "resources.getString(\n   …own_title\n        }\n    )");
         names.add(unitName);
      }

      this.unitNames = names;
   }

   /**
    * Looks up the current user on every call and throws IllegalArgumentException when none is
    * signed in. The constructor calls it several times, and each call reads the latest settings.
    */
   public final SettingsRepository getUser() {
      UserService userService = UserService.INSTANCE;
      User user = UserService.getCurrentUser();
      if (user == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      }
      return user.getUserSettings();
   }
}
