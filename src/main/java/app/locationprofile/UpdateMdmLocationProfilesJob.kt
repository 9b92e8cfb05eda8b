/*
 * Parses a JSON list of MDM location profiles, builds LocationProfile objects checked against the
 * device's transformation catalog, and syncs the user's stored MDM profiles to match. Parsed
 * profiles are compared with the stored MDM ones, with isActive cleared: stale ones are removed,
 * and new or changed ones are saved. Transformations of the new ones that lack projection engine
 * files go into updater.transformations and are downloaded concurrently. The job waits on a shared
 * state flow and counter passed to each download until the flow turns true. Saving stops at the
 * first profile whose transformation still lacks files.
 */
package app.locationprofile

import app.location.LocationSourceType
import app.ui.Result
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.geometry.TransformationCatalog
import com.esri.fieldmaps.FieldMapsException
import com.esri.fieldmaps.profile.locationprofile.MdmLocationProfile
import java.util.concurrent.atomic.AtomicInteger
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class UpdateMdmLocationProfilesJob(
    private val profileName: String?,
    private val updater: LocationProfileUpdater,
    private val fetchFunction: suspend () -> Boolean,
    private val successLiveData: MutableLiveData<Boolean>,
    private val progressLiveData: MutableLiveData<Int>
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun run(scope: CoroutineScope): Result<Unit, FieldMapsException> {
        return with(updater.user) {
            // A null or empty string means nothing is configured, so all MDM profiles are removed.
            if (profileName.isNullOrEmpty()) {
                userSettings.locationProfilesState.value.filter(LocationProfile::isMdmProfile)
                    .forEach { userSettings.removeLocationProfile(it) }
                // If the removed profiles included the active one, nothing is active any more, so
                // the default profile is activated.
                if (userSettings.locationProfilesState.value.none { it.isActive }) {
                    userSettings.activateLocationProfile(
                        userSettings.defaultLocationProfile
                    )
                }
                return Result.Success(Unit)
            }

            // Rehydrate MDM profiles: each one is recreated and validated against the
            // transformations available on the device.
            val mdmLocationProfiles = try {
                // ignoreUnknownKeys lets extra JSON fields through. A JSON null literal decodes to
                // null and is thrown, so it reaches the same catch.
                Json { ignoreUnknownKeys = true }
                    .decodeFromString<List<MdmLocationProfile>?>(profileName)
                    ?: throw Exception()
            } catch (e: Throwable) {
                // Missing fields get their own error
                return if (e.javaClass.name.contains("MissingFieldException")) {
                    // The match is on the class name, so any exception whose name contains
                    // MissingFieldException yields CancelledException.
                    Result.Failure(FieldMapsException.CancelledException.instance)
                } else {
                    // Every other parse error, including a null list, yields TimeoutException.
                    Result.Failure(FieldMapsException.TimeoutException.instance)
                }
            }

            // The map lambda is inline, so each return inside it exits run. The first invalid
            // entry fails the whole update before any stored profile has been changed.
            val locationProfiles = mdmLocationProfiles.map { mdm ->
                try {
                    val gnssCoordinateSystem = SpatialReference.create(mdm.gnssCoordinateSystem)
                    val mapCoordinateSystem = SpatialReference.create(mdm.mapCoordinateSystem)
                    if (gnssCoordinateSystem == null || mapCoordinateSystem == null) {
                        return Result.Failure(
                            FieldMapsException.TimeoutException.instance
                        )
                    }
                    val suitableTransformations = TransformationCatalog
                        .getTransformationsBySuitability(
                            gnssCoordinateSystem,
                            mapCoordinateSystem
                        )
                    val needsHorizontalDatumTransformation = suitableTransformations.isNotEmpty()
                    val horizontalDatumTransformationName = mdm.horizontalDatumTransformationName
                    // A transformation name is required exactly when the catalog offers suitable
                    // transformations. For example, if the catalog returns an empty list for the
                    // pair, a given name fails; if it returns two entries, a missing name fails.
                    if ((
                            needsHorizontalDatumTransformation &&
                                horizontalDatumTransformationName == null
                        ) ||
                        (suitableTransformations.isEmpty() && horizontalDatumTransformationName != null)) {
                        return Result.Failure(
                            FieldMapsException.TimeoutException.instance
                        )
                    }
                    val horizontalDatumTransformation =
                        horizontalDatumTransformationName?.let { transformationName ->
                            suitableTransformations.find {
                                // The configured name must equal the name of one of the suitable
                                // transformations; otherwise the update fails.
                                it.name == transformationName
                            } ?: return Result.Failure(
                                FieldMapsException.TimeoutException.instance
                            )
                        }
                    LocationProfile(
                        name = mdm.name,
                        sourceSpatialReference = gnssCoordinateSystem,
                        targetSpatialReference = mapCoordinateSystem,
                        datumTransformation = horizontalDatumTransformation,
                        type = LocationSourceType.Mdm,
                    )
                } catch (e: Throwable) {
                    // Exceptions from SpatialReference.create, the catalog or the constructor also
                    // end the update with TimeoutException.
                    return Result.Failure(
                        FieldMapsException.TimeoutException.instance
                    )
                }
            }
            // Reached when the JSON is an empty array.
            if (locationProfiles.isEmpty()) {
                return Result.Failure(
                    FieldMapsException.TimeoutException.instance
                )
            }

            // Values must be unique, check if any are repeated
            val names = hashSetOf<String?>()
            // add returns false on a name's second occurrence, so names A, B, A give A.
            val duplicatedValue = locationProfiles.firstOrNull { !names.add(it.name) }?.name
            if (duplicatedValue != null) {
                return Result.Failure(
                    FieldMapsException.TextException(duplicatedValue)
                )
            }

            // Existing MDM profiles, compared without their selection state.
            val existingMdmLocationProfiles =
                userSettings.locationProfilesState.value.mapNotNull { locationProfile ->
                    if (locationProfile.type == LocationSourceType.Mdm) {
                        // Clearing isActive lets an active stored profile equal a freshly parsed
                        // one in the set differences below.
                        locationProfile.copy(isActive = false)
                    } else {
                        null
                    }
                }
            // Stored MDM profiles missing from the new list; these are removed.
            val existingMdmNotUpdatedMdmLocationProfiles =
                existingMdmLocationProfiles.subtract(locationProfiles)
            // New or changed profiles. Unchanged ones appear in neither set, so they are neither
            // removed nor saved again.
            val existingMdmUpdatedMdmLocationProfiles =
                locationProfiles.subtract(existingMdmLocationProfiles)
            existingMdmNotUpdatedMdmLocationProfiles.forEach {
                userSettings.removeLocationProfile(it)
            }
            // Only transformations of new or changed profiles that lack files are collected.
            // distinct avoids downloading one transformation twice when several profiles share it.
            val transformations = existingMdmUpdatedMdmLocationProfiles.mapNotNull { locationProfile ->
                locationProfile.datumTransformation?.takeIf {
                    it.isMissingProjectionEngineFiles
                }
            }
            updater.transformations = transformations.distinct()
            if (updater.transformations.isNotEmpty()) {
                // If this returns false, the job ends with AbortedException, but the stale
                // profiles have already been removed.
                if (!fetchFunction()) {
                    return Result.Failure(FieldMapsException.AbortedException.instance)
                }
                // Update callback
                successLiveData.postValue(true)
                val transformationsFinished = MutableStateFlow(false)
                // Starts at the number of distinct downloads and is shared by all of them.
                val transformationsRemaining = AtomicInteger(updater.transformations.size)
                updater.transformations.forEach {
                    // Each download runs in its own coroutine in the job's scope, so the downloads
                    // proceed concurrently while this coroutine waits on the flow.
                    scope.launch {
                        updater.startTransformationsDownload(
                            it, progressLiveData, transformationsRemaining, transformationsFinished
                        )
                    }
                }
                // Wait until all downloads have finished
                transformationsFinished.asStateFlow().takeWhile { !it }.collect()
            }
            // Save the new and changed MDM profiles, resolving transformations whose files were downloaded.
            var result: Result<Unit, FieldMapsException> = Result.Success(Unit)
            // Remembers the profile at which saving stopped, for the activation check below.
            var unsavedLocationProfile: LocationProfile? = null
            for (locationProfile in existingMdmUpdatedMdmLocationProfiles) {
                val resolvedLocationTransformation =
                    locationProfile.datumTransformation?.let { locationTransformation ->
                        locationTransformation.takeIf {
                            // Transformations that were not downloaded are kept. Downloaded ones
                            // are looked up again by name for the same spatial references, falling
                            // back to the original instance if none matches.
                            locationTransformation !in updater.transformations
                        } ?: TransformationCatalog.getTransformationsBySuitability(
                            locationTransformation.inputSpatialReference,
                            locationTransformation.outputSpatialReference
                        ).find { it.name == locationTransformation.name }
                        ?: locationTransformation
                    }
                // Files are still missing after the download, so saving stops here and later
                // profiles in the set are not saved.
                if (resolvedLocationTransformation?.isMissingProjectionEngineFiles == true) {
                    result = Result.Failure(FieldMapsException.OfflineException.instance)
                    unsavedLocationProfile = locationProfile
                    break
                }
                // The profile is saved with the resolved transformation, not the one parsed from
                // the configuration.
                userSettings.addLocationProfile(
                    locationProfile.copy(datumTransformation = resolvedLocationTransformation)
                )
            }
            // The first profile from the list becomes current only when something was removed or
            // saved, and not when saving stopped at that profile.
            if (existingMdmNotUpdatedMdmLocationProfiles.size + existingMdmUpdatedMdmLocationProfiles.size > 0 &&
                locationProfiles.first() != unsavedLocationProfile
            ) {
                // Activates the first parsed profile, even when it was unchanged and only another
                // profile was removed or saved.
                userSettings.activateLocationProfile(locationProfiles.first())
            }
            // Success unless saving stopped at a profile whose transformation was still missing
            // files.
            result
        }
    }
}
