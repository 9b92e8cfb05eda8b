/*
 * Exposes the signed-in user's unit and coordinate settings to a settings screen. Each setting is
 * copied once into a MutableLiveData and paired with a title LiveData that AuthSettings.map builds
 * from the value's localized title. The decimal-degrees flag is derived from the initial
 * coordinate unit, and five event channels are each exposed under two fields that share one
 * object. Nothing in this class writes back to the settings repository.
 */
package app.profile;

import android.app.Application;
import android.content.res.Resources;

import app.account.UserService;
import app.auth.AuthSettings;
import app.settings.AreaUnit;
import app.settings.CoordinatePrecision;
import app.settings.CoordinateUnit;
import app.settings.DistanceUnit;
import app.settings.MeasurementUnit;
import app.settings3.SettingsRepository;
import app.ui.ConsumableEvent;
import com.esri.account.User;

public final class UnitsViewModel extends androidx.lifecycle.AndroidViewModel {
	public final SettingsRepository profile;
	public final androidx.lifecycle.MutableLiveData<MeasurementUnit> modeData;
	public final androidx.lifecycle.MediatorLiveData modeTitle;

	public final androidx.lifecycle.MutableLiveData<CoordinateUnit> formatData;
	public final androidx.lifecycle.MediatorLiveData formatTitle;

	public final androidx.lifecycle.MutableLiveData<CoordinatePrecision> coordinateData;
	public final androidx.lifecycle.MediatorLiveData coordinateTitle;

	public final androidx.lifecycle.MutableLiveData<DistanceUnit> typeData;
	public final androidx.lifecycle.MediatorLiveData typeTitle;
	public final androidx.lifecycle.MutableLiveData<AreaUnit> sourceData;
	public final androidx.lifecycle.MediatorLiveData sourceTitle;

	public final androidx.lifecycle.MutableLiveData<Boolean> decimalDegreesData;
	public final androidx.lifecycle.MutableLiveData decimalDegrees;

	public final androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> messageEvents;
	public final androidx.lifecycle.MutableLiveData messages;

	public final androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> dialogEvents;
	public final androidx.lifecycle.MutableLiveData dialogs;

	public final androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> toastEvents;
	public final androidx.lifecycle.MutableLiveData toasts;

	public final androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> snackbarEvents;
	public final androidx.lifecycle.MutableLiveData snackbars;

	public final androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> navigationEvents;
	public final androidx.lifecycle.MutableLiveData navigations;

	/**
	 * Creates the view model from the settings of the signed-in user.
	 *
	 * @param application the application
	 * @throws IllegalArgumentException if no user is signed in
	 */
	public UnitsViewModel(Application application) {
		super(application);

		UserService userService = UserService.INSTANCE;
		// The user is looked up once, and the final profile field keeps this user's repository for
		// the life of the view model.
		User currentUser = UserService.getCurrentUser();

		if (currentUser == null) {
			throw new IllegalArgumentException("Required value was null.".toString());
		}

		SettingsRepository userSettings = currentUser.getUserSettings();

		this.profile = userSettings;
		// Seeds the LiveData with the repository's current value; modeData changes afterwards only
		// if something sets it.
		MeasurementUnit userSettings2 = userSettings.getMeasurementUnit2();
		androidx.lifecycle.MutableLiveData<MeasurementUnit> modes = new androidx.lifecycle.MutableLiveData<MeasurementUnit>(userSettings2);
		this.modeData = modes;
		// The mapping function calls getTitle on each value it is given, so a null unit would
		// throw; it fetches resources from the application on every call.
		this.modeTitle = AuthSettings.map(modes, new androidx.arch.core.util.Function<MeasurementUnit, String>() {
			@Override
			public String apply(MeasurementUnit unit) {
				Resources resources = application.getResources();
				return unit.getTitle(resources);
			}
		});

		SettingsRepository profile = this.profile;
		kotlin.reflect.KProperty<Object>[] properties = SettingsRepository.PROPERTIES;
		// The coordinate unit is read through its property delegate, passing the repository and
		// the descriptor at PROPERTIES[33], unlike the other settings, which use getters.
		kotlin.reflect.KProperty<Object> property = properties[33];
		Object value = profile.coordinatesUnit.getValue(profile, property);
		CoordinateUnit coordinateUnit = (CoordinateUnit) value;
		androidx.lifecycle.MutableLiveData<CoordinateUnit> formats = new androidx.lifecycle.MutableLiveData<CoordinateUnit>(coordinateUnit);
		this.formatData = formats;
		this.formatTitle = AuthSettings.map(formats, new androidx.arch.core.util.Function<CoordinateUnit, String>() {
			@Override
			public String apply(CoordinateUnit unit) {
				Resources resources = application.getResources();
				return unit.getTitle(resources);
			}
		});

		// Precision, distance unit and area unit follow the same seeding and title mapping as the
		// measurement unit.
		CoordinatePrecision userSettings3 = this.profile.getCoordinatePrecision2();
		androidx.lifecycle.MutableLiveData<CoordinatePrecision> precisions = new androidx.lifecycle.MutableLiveData<CoordinatePrecision>(userSettings3);
		this.coordinateData = precisions;
		this.coordinateTitle = AuthSettings.map(precisions, new androidx.arch.core.util.Function<CoordinatePrecision, String>() {
			@Override
			public String apply(CoordinatePrecision precision) {
				Resources resources = application.getResources();
				return precision.getTitle(resources);
			}
		});

		DistanceUnit userSettings4 = this.profile.getDistanceUnit2();
		androidx.lifecycle.MutableLiveData<DistanceUnit> distanceUnits = new androidx.lifecycle.MutableLiveData<DistanceUnit>(userSettings4);
		this.typeData = distanceUnits;
		this.typeTitle = AuthSettings.map(distanceUnits, new androidx.arch.core.util.Function<DistanceUnit, String>() {
			@Override
			public String apply(DistanceUnit unit) {
				Resources resources = application.getResources();
				return unit.getTitle(resources);
			}
		});

		AreaUnit userSettings5 = this.profile.getAreaUnit2();
		androidx.lifecycle.MutableLiveData<AreaUnit> areaUnits = new androidx.lifecycle.MutableLiveData<AreaUnit>(userSettings5);
		this.sourceData = areaUnits;
		this.sourceTitle = AuthSettings.map(areaUnits, new androidx.arch.core.util.Function<AreaUnit, String>() {
			@Override
			public String apply(AreaUnit unit) {
				Resources resources = application.getResources();
				return unit.getTitle(resources);
			}
		});

		Object obj = this.formatData.getValue();
		// Compares the initial coordinate unit with DecimalDegrees by identity; the flag is
		// computed once, and nothing here recomputes it when formatData changes.
		boolean isDecimalDegrees = obj == CoordinateUnit.DecimalDegrees;
		Boolean value2 = Boolean.valueOf(isDecimalDegrees);
		androidx.lifecycle.MutableLiveData<Boolean> decimalDegreesLiveData = new androidx.lifecycle.MutableLiveData<Boolean>(value2);
		this.decimalDegreesData = decimalDegreesLiveData;
		// Both fields refer to the same LiveData, one typed and one untyped.
		this.decimalDegrees = decimalDegreesLiveData;

		// These channels start with no value, so observers receive nothing until an event is
		// posted.
		androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> messageLiveData = new androidx.lifecycle.MutableLiveData<>();
		this.messageEvents = messageLiveData;
		this.messages = messageLiveData;

		androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> dialogLiveData = new androidx.lifecycle.MutableLiveData<>();
		this.dialogEvents = dialogLiveData;
		this.dialogs = dialogLiveData;

		androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> toastLiveData = new androidx.lifecycle.MutableLiveData<>();
		this.toastEvents = toastLiveData;
		this.toasts = toastLiveData;

		androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> snackbarLiveData = new androidx.lifecycle.MutableLiveData<>();
		this.snackbarEvents = snackbarLiveData;
		this.snackbars = snackbarLiveData;

		androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> navigationLiveData = new androidx.lifecycle.MutableLiveData<>();
		this.navigationEvents = navigationLiveData;
		this.navigations = navigationLiveData;
	}
}
