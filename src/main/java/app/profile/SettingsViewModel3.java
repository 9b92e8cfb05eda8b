package app.profile;

import android.app.Application;
import android.content.res.Resources;

import app.account.UserService;
import app.auth.AuthSettings;
import app.settings.AreaUnit2;
import app.settings.CoordinatePrecision;
import app.settings.CoordinateUnit;
import app.settings.DistanceUnit;
import app.settings.MeasurementUnit;
import app.settings3.SettingsRepository;
import app.ui.ConsumableEvent;
import com.esri.account.User;

/**
 * Exposes the signed-in user's unit and coordinate settings, each as a value holder paired with a
 * title derived from it. The event holders start empty.
 */
public final class SettingsViewModel3 extends androidx.lifecycle.b_2 {
	public final SettingsRepository profile;
	public final androidx.lifecycle.h0_2<MeasurementUnit> modeData;
	public final androidx.lifecycle.f0_2 modeTitle;

	public final androidx.lifecycle.h0_2<CoordinateUnit> formatData;
	public final androidx.lifecycle.f0_2 formatTitle;

	public final androidx.lifecycle.h0_2<CoordinatePrecision> coordinateData;
	public final androidx.lifecycle.f0_2 coordinateTitle;

	public final androidx.lifecycle.h0_2<DistanceUnit> typeData;
	public final androidx.lifecycle.f0_2 typeTitle;
	public final androidx.lifecycle.h0_2<AreaUnit2> sourceData;
	public final androidx.lifecycle.f0_2 sourceTitle;

	public final androidx.lifecycle.h0_2<Boolean> decimalDegreesData;
	public final androidx.lifecycle.h0_2 decimalDegrees;

	public final androidx.lifecycle.h0_2<ConsumableEvent<rd.o_2>> messageEvents;
	public final androidx.lifecycle.h0_2 messages;

	public final androidx.lifecycle.h0_2<ConsumableEvent<rd.o_2>> dialogEvents;
	public final androidx.lifecycle.h0_2 dialogs;

	public final androidx.lifecycle.h0_2<ConsumableEvent<rd.o_2>> toastEvents;
	public final androidx.lifecycle.h0_2 toasts;

	public final androidx.lifecycle.h0_2<ConsumableEvent<rd.o_2>> snackbarEvents;
	public final androidx.lifecycle.h0_2 snackbars;

	public final androidx.lifecycle.h0_2<ConsumableEvent<rd.o_2>> navigationEvents;
	public final androidx.lifecycle.h0_2 navigations;

	/**
	 * Creates the view model from the settings of the signed-in user.
	 *
	 * @param application the application
	 * @throws IllegalArgumentException if no user is signed in
	 */
	public SettingsViewModel3(Application application) {
		super(application);

		UserService userService = UserService.INSTANCE;
		User currentUser = UserService.getCurrentUser();

		// Checked before any field is set, so an instance never exists without the user's settings
		// repository.
		if (currentUser == null) {
			throw new IllegalArgumentException("Required value was null.".toString());
		}

		SettingsRepository userSettings = currentUser.getUserSettings();

		this.profile = userSettings;
		MeasurementUnit userSettings2 = userSettings.getMeasurementUnit2();
		androidx.lifecycle.h0_2<MeasurementUnit> modes = new androidx.lifecycle.h0_2<MeasurementUnit>(userSettings2);
		this.modeData = modes;
		// The title is recomputed from the unit each time the mapping runs; a null unit would
		// throw inside getTitle.
		this.modeTitle = AuthSettings.map(modes, new o.a_2<MeasurementUnit, String>() {
			@Override
			public String apply(MeasurementUnit unit) {
				Resources resources = application.getResources();
				return unit.getTitle(resources);
			}
		});

		// Read through the property at index 33 rather than a getter; the cast below relies on
		// that entry holding a CoordinateUnit.
		SettingsRepository profile = this.profile;
		ie.h_2<Object>[] properties = SettingsRepository.PROPERTIES;
		ie.h_2<Object> property = properties[33];
		Object value = profile.coordinatesUnit.a(profile, property);
		CoordinateUnit coordinateUnit = (CoordinateUnit) value;
		androidx.lifecycle.h0_2<CoordinateUnit> formats = new androidx.lifecycle.h0_2<CoordinateUnit>(coordinateUnit);
		this.formatData = formats;
		this.formatTitle = AuthSettings.map(formats, new o.a_2<CoordinateUnit, String>() {
			@Override
			public String apply(CoordinateUnit unit) {
				Resources resources = application.getResources();
				return unit.getTitle(resources);
			}
		});

		CoordinatePrecision userSettings3 = this.profile.getCoordinatePrecision2();
		androidx.lifecycle.h0_2<CoordinatePrecision> precisions = new androidx.lifecycle.h0_2<CoordinatePrecision>(userSettings3);
		this.coordinateData = precisions;
		this.coordinateTitle = AuthSettings.map(precisions, new o.a_2<CoordinatePrecision, String>() {
			@Override
			public String apply(CoordinatePrecision precision) {
				Resources resources = application.getResources();
				return precision.getTitle(resources);
			}
		});

		DistanceUnit userSettings4 = this.profile.getDistanceUnit2();
		androidx.lifecycle.h0_2<DistanceUnit> distanceUnits = new androidx.lifecycle.h0_2<DistanceUnit>(userSettings4);
		this.typeData = distanceUnits;
		this.typeTitle = AuthSettings.map(distanceUnits, new o.a_2<DistanceUnit, String>() {
			@Override
			public String apply(DistanceUnit unit) {
				Resources resources = application.getResources();
				return unit.getTitle(resources);
			}
		});

		AreaUnit2 userSettings5 = this.profile.getAreaUnit2();
		androidx.lifecycle.h0_2<AreaUnit2> areaUnits = new androidx.lifecycle.h0_2<AreaUnit2>(userSettings5);
		this.sourceData = areaUnits;
		this.sourceTitle = AuthSettings.map(areaUnits, new o.a_2<AreaUnit2, String>() {
			@Override
			public String apply(AreaUnit2 unit) {
				Resources resources = application.getResources();
				return unit.getTitle(resources);
			}
		});

		// Taken once from formatData's starting value; this is a separate holder, so later changes
		// to formatData do not update it here.
		Object obj = this.formatData.d();
		boolean isDecimalDegrees = obj == CoordinateUnit.DecimalDegrees;
		Boolean value2 = Boolean.valueOf(isDecimalDegrees);
		androidx.lifecycle.h0_2<Boolean> decimalDegreesLiveData = new androidx.lifecycle.h0_2<Boolean>(value2);
		this.decimalDegreesData = decimalDegreesLiveData;
		// Same instance as decimalDegreesData, exposed without the type argument.
		this.decimalDegrees = decimalDegreesLiveData;

		// Each event field and its untyped alias refer to one instance, so a value posted to one
		// is seen through the other.
		androidx.lifecycle.h0_2<ConsumableEvent<rd.o_2>> messageLiveData = new androidx.lifecycle.h0_2<>();
		this.messageEvents = messageLiveData;
		this.messages = messageLiveData;

		androidx.lifecycle.h0_2<ConsumableEvent<rd.o_2>> dialogLiveData = new androidx.lifecycle.h0_2<>();
		this.dialogEvents = dialogLiveData;
		this.dialogs = dialogLiveData;

		androidx.lifecycle.h0_2<ConsumableEvent<rd.o_2>> toastLiveData = new androidx.lifecycle.h0_2<>();
		this.toastEvents = toastLiveData;
		this.toasts = toastLiveData;

		androidx.lifecycle.h0_2<ConsumableEvent<rd.o_2>> snackbarLiveData = new androidx.lifecycle.h0_2<>();
		this.snackbarEvents = snackbarLiveData;
		this.snackbars = snackbarLiveData;

		androidx.lifecycle.h0_2<ConsumableEvent<rd.o_2>> navigationLiveData = new androidx.lifecycle.h0_2<>();
		this.navigationEvents = navigationLiveData;
		this.navigations = navigationLiveData;
	}
}
