/*
 * Read-only details for one location profile, all computed once in the constructor. It records
 * whether the profile is the default source type, text and wkid for the source and target spatial
 * references, and the name, description and missing-files flag of the datum transformation. It
 * also captures the current user's settings. Construction fails with IllegalArgumentException when
 * there is no current user. Text fields for an absent reference or transformation are null, except
 * the wkid strings, and the has-flags record which parts exist.
 */
package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.account.UserService;
import app.util2.ContextUtils;
import app.editing.CoroutineLauncher;
import app.location.LocationSourceType;
import app.portal.DatumTransformationKt;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.SpatialReference;

public final class LocationProfileDetailViewModel extends AndroidViewModel {

  public LocationProfileDetailViewModel(Application application, LocationProfile profile) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    locationProfile = profile;
    User user = UserService.getCurrentUser();
    if (user == null) throw new IllegalArgumentException("Required value was null.".toString());
    userInfo = user.getUserSettings();
    isDefaultType = profile.type == LocationSourceType.Default;

    // Runs after the user check, so a missing user fails first.
    ContextUtils.validateLocationProfile(profile);

    SpatialReference baseReference = profile.sourceSpatialReference;
    baseSrText = baseReference != null ? CoroutineLauncher.describeSpatialReference(baseReference) : null;
    // String.valueOf of a null Integer gives the text "null", so this field is never null. For
    // example, wkid 4326 gives "4326". targetWkid follows the same rule.
    baseWkid = String.valueOf(baseReference != null ? Integer.valueOf(baseReference.getWkid()) : null);

    SpatialReference targetReference = profile.targetSpatialReference;
    hasTargetReference = targetReference != null;
    targetSrText = targetReference != null ? CoroutineLauncher.describeSpatialReference(targetReference) : null;
    targetWkid = String.valueOf(targetReference != null ? Integer.valueOf(targetReference.getWkid()) : null);

    DatumTransformation transformation = profile.datumTransformation;
    hasTransformation = transformation != null;
    transformationName = transformation != null ? transformation.getName() : null;
    transformationDescription = transformation != null ? DatumTransformationKt.getDescribeTransformation(transformation) : null;
    // Boxed so that it can be null when there is no transformation, which keeps that case apart
    // from false.
    transformationMissingFiles = transformation != null ? Boolean.valueOf(transformation.isMissingProjectionEngineFiles()) : null;
  }

  public final LocationProfile locationProfile;

  public final SettingsRepository userInfo;

  public final boolean isDefaultType;

  public final String baseSrText;

  public final String baseWkid;

  public final boolean hasTargetReference;

  public final String targetSrText;

  public final String targetWkid;

  public final boolean hasTransformation;

  public final String transformationName;

  public final String transformationDescription;

  public final Boolean transformationMissingFiles;

}
