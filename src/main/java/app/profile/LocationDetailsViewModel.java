/*
 * Builds the display state of a location-settings screen for the signed-in user from a
 * MapSettingsResolver. Each settings flow becomes LiveData, and MediatorLiveData objects combine
 * several of those sources into a single line of text. The static update methods read current
 * values from the resolver flows and from this view model's LiveData, pick a string resource, and
 * set the result on the mediator they are given. Construction needs a current user and fixes one
 * number format that both accuracy and streaming distances share.
 */
package app.profile;

import android.app.Application;
import android.content.res.Resources;

import app.account.UserService;
import app.browse2.SearchObserver;
import app.map.MapSettingsResolver;
import app.settings.StreamingInterval;
import app.settings3.AttachmentSize;
import app.settings3.SettingsRepository;
import app.ui.ConsumableEvent;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.fieldmaps.R;

import java.text.NumberFormat;

public final class LocationDetailsViewModel extends androidx.lifecycle.AndroidViewModel {
	public final MapSettingsResolver settings;
	public final boolean isGpsMode;
	public final SettingsRepository profile;
	public final boolean hasSource;

	public final androidx.lifecycle.LiveData accuracyData;
	public final androidx.lifecycle.LiveData averagingData;
	public final androidx.lifecycle.LiveData confidenceData;
	public final androidx.lifecycle.LiveData confidenceEnabled;
	public final androidx.lifecycle.LiveData averagingEnabled;
	public final androidx.lifecycle.LiveData averagingCount;
	public final androidx.lifecycle.MediatorLiveData<String> accuracyDetails;
	public final NumberFormat distanceFormat;

	public final androidx.lifecycle.MediatorLiveData<String> streamingDetails;

	public final androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> accuracyEvents;
	public final androidx.lifecycle.MutableLiveData accuracyMessages;

	public final androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> streamingEvents;
	public final androidx.lifecycle.MutableLiveData streamingMessages;

	public final androidx.lifecycle.LiveData streamingMode;
	public final androidx.lifecycle.LiveData streamingEnabled;
	public final androidx.lifecycle.MediatorLiveData<String> streamingText;

	public final androidx.lifecycle.LiveData unitData;
	public final androidx.lifecycle.MediatorLiveData unitText;

	public final androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>> refreshEvents;
	public final androidx.lifecycle.MutableLiveData refreshes;

	public final androidx.lifecycle.MutableLiveData<Boolean> isLoading;

	/**
	 * Throws IllegalArgumentException when no user is signed in, because the user's settings feed
	 * unitData and the metric-or-feet choice in updateStreaming.
	 */
	public LocationDetailsViewModel(final MapSettingsResolver settings, final Application application, final boolean isGpsMode) {
		super(application);
		this.settings = settings;
		this.isGpsMode = isGpsMode;
		final UserService userService = UserService.INSTANCE;
		final User currentUser = UserService.getCurrentUser();
		if (currentUser == null) {
			throw new IllegalArgumentException(("Required value was null.").toString());
		}

		this.profile = currentUser.getUserSettings();
		// hasSource is fixed at construction: it is true only when the resolver has map settings
		// at that moment.
		this.hasSource = (settings.getMapSettings() != null);

		this.accuracyData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.getMapIdChanged());
		this.averagingData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.getSnappingEnabled());
		this.confidenceData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.getShowRelatedTypes());

		// Required accuracy and its unit are kept only as locals; they feed the accuracy mediator
		// below and are not exposed as fields.
		final androidx.lifecycle.LiveData liveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.getRequiredAccuracy());
		final androidx.lifecycle.LiveData liveData2 = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.getRequiredAccuracyUnit());
		this.confidenceEnabled = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.is95ConfidenceEnabled());
		this.averagingEnabled = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.getAveragingEnabled());
		this.averagingCount = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.getAveragingLocationCount());

		// Each source gets an observer built with the mediator, this view model and the
		// application; a MediatorLiveData only watches its sources while it has an active observer
		// of its own.
		final androidx.lifecycle.MediatorLiveData<String> averagingText;
		(averagingText = new androidx.lifecycle.MediatorLiveData<String>()).addSource(this.averagingEnabled, new SimulatedDeviceObserver(averagingText, this, application, 0));
		averagingText.addSource(this.averagingCount, new ApplyObserver(averagingText, this, application, 0));
		// The mediator fed by averagingEnabled and averagingCount is the one exposed as
		// accuracyDetails.
		this.accuracyDetails = averagingText;

		(this.distanceFormat = NumberFormat.getNumberInstance()).setMinimumFractionDigits(0);
		this.distanceFormat.setMaximumFractionDigits(3);

		final androidx.lifecycle.MediatorLiveData<String> accuracyText;
		(accuracyText = new androidx.lifecycle.MediatorLiveData<String>()).addSource(liveData, new ApplyConfigObserver(this, accuracyText, application));
		accuracyText.addSource(liveData2, new LinearUnitObserver(this, accuracyText, application));
		accuracyText.addSource(this.confidenceEnabled, new SearchObserver(this, accuracyText, application));
		this.streamingDetails = accuracyText;

		// Each chained assignment stores one MutableLiveData in both fields, so anything posted to
		// accuracyEvents is what observers of accuracyMessages receive.
		this.accuracyMessages = (this.accuracyEvents = new androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>>());
		this.streamingMessages = (this.streamingEvents = new androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>>());

		this.streamingMode = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.getStreamingIntervalOption());
		// Streaming distance and time stay local and only feed streamingLabel.
		final androidx.lifecycle.LiveData liveData3 = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.getStreamingDistance());
		final androidx.lifecycle.LiveData liveData4 = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.getStreamingTime());
		this.streamingEnabled = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settings.getStreamingFlag());

		final androidx.lifecycle.MediatorLiveData<String> streamingLabel;
		(streamingLabel = new androidx.lifecycle.MediatorLiveData<String>()).addSource(this.streamingMode, new SimulatedDeviceObserver(streamingLabel, this, application, 1));
		streamingLabel.addSource(liveData3, new ApplyObserver(streamingLabel, this, application, 1));
		streamingLabel.addSource(liveData4, new ApplyConfigObserver(streamingLabel, this, application));
		streamingLabel.addSource(this.streamingEnabled, new LinearUnitObserver(streamingLabel, this, application));
		this.streamingText = streamingLabel;

		// unitData follows the in-app camera setting of the user's profile, not the map settings.
		this.unitData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.profile.isInAppCameraEnabled);

		// Maps each attachment size to its title using the application's resources; a null size
		// would throw inside getTitle.
		final androidx.lifecycle.MediatorLiveData map = (androidx.lifecycle.MediatorLiveData) androidx.lifecycle.Transformations.map(androidx.lifecycle.FlowLiveDataConversions.<AttachmentSize>asLiveData((kotlinx.coroutines.flow.Flow) settings.getPopupAttachmentSize()), new androidx.arch.core.util.Function<AttachmentSize, String>() {
			@Override
			public final String apply(final AttachmentSize attachmentSize) {
				final Resources resources = application.getResources();
				return attachmentSize.getTitle(resources);
			}
		}::apply);

		this.unitText = map;
		this.refreshes = (this.refreshEvents = new androidx.lifecycle.MutableLiveData<ConsumableEvent<kotlin.Unit>>());
		// Starts at false, so observers see a defined loading state before anything sets it.
		this.isLoading = new androidx.lifecycle.MutableLiveData<Boolean>(false);
	}

	/**
	 * Converts the required accuracy from meters into the chosen unit and formats it; for example,
	 * 1.5 m with feet selected gives 4.921 plus the unit's abbreviation. Only a confidence value
	 * exactly equal to true picks the with-confidence string, while null or false pick the plain
	 * one. Both resolver values are read with getValue, so they must already be present.
	 */
	public static final void updateAccuracy(final androidx.lifecycle.MediatorLiveData target, final LocationDetailsViewModel locationDetailsViewModel, final Application application) {
		final LinearUnit linearUnit = locationDetailsViewModel.settings.getRequiredAccuracyUnit().getValue();
		final double fromMeters = linearUnit.fromMeters(locationDetailsViewModel.settings.getRequiredAccuracy().getValue());
		final Object d = locationDetailsViewModel.confidenceEnabled.getValue();
		target.setValue(application.getString(kotlin.jvm.internal.Intrinsics.areEqual(d, true) ? R.string.accuracy_details_with_confidence : R.string.accuracy_details, new Object[] { locationDetailsViewModel.distanceFormat.format(fromMeters), linearUnit.getAbbreviation() }));
	}

	/**
	 * Any averagingEnabled value other than true, including null, shows the disabled title.
	 */
	public static final void updateAveraging(final androidx.lifecycle.MediatorLiveData<String> target, final LocationDetailsViewModel locationDetailsViewModel, final Application application) {
		String s;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(locationDetailsViewModel.averagingEnabled.getValue(), true)) {
			s = application.getString(R.string.averaging_disabled_title);
		}
		else {
			final int res = R.string.averaging_details;
			final Object[] array = new Object[1];
			// A missing count falls back to 0, so the details string never receives null.
			final Integer n = (Integer) locationDetailsViewModel.averagingCount.getValue();
			Integer n2;
			if ((n2 = n) == null) {
				n2 = 0;
			}

			array[0] = n2;
			s = application.getString(res, array);
		}

		target.setValue(s);
	}

	/**
	 * Only an explicit false shows the unavailable text; a null flag falls through to the detail
	 * branches.
	 */
	public static final void updateStreaming(final androidx.lifecycle.MediatorLiveData<String> target, final LocationDetailsViewModel locationDetailsViewModel, final Application application) {
		final Object d = locationDetailsViewModel.streamingEnabled.getValue();
		final boolean b = false;
		String string;
		if (kotlin.jvm.internal.Intrinsics.areEqual(d, Boolean.valueOf(b))) {
			string = application.getString(R.string.streaming_unavailable);
		}
		else {
			final Object d2 = locationDetailsViewModel.streamingMode.getValue();
			final StreamingInterval time = StreamingInterval.Time;
			final MapSettingsResolver settings = locationDetailsViewModel.settings;
			// Any mode other than Time, including null, is shown as distance.
			if (d2 == time) {
				final int streamingTime = ((Number) settings.getStreamingTime().getValue()).intValue();
				String string2;
				// Exactly 60 seconds uses the one-minute wording. A value of 30 gives the seconds
				// string with 30, and 120 also uses the seconds string.
				if (streamingTime == 60) {
					string2 = application.getString(R.string.streaming_one_minute);
				}
				else {
					string2 = application.getString(R.string.streaming_seconds, new Object[] { streamingTime });
				}

				string = application.getString(R.string.streaming_details_time, new Object[] { string2 });
			}
			else {
				final SettingsRepository profile = locationDetailsViewModel.profile;
				// The distance is read in meters and shown in meters or feet according to the
				// profile's metric setting; 10 m shown in feet formats as 32.808.
				final LinearUnit linearUnit = new LinearUnit(profile.isMetricUnits()? LinearUnitId.METERS: LinearUnitId.FEET);
				final double doubleValue = (double)settings.getStreamingDistance().getValue();
				final double fromMeters = linearUnit.fromMeters(doubleValue);
				string = application.getString(R.string.streaming_details_distance, new Object[] { locationDetailsViewModel.distanceFormat.format(fromMeters), linearUnit.getAbbreviation() });
			}
		}

		target.setValue(string);
	}
}
