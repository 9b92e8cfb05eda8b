/*
 * Runs one MDM location-profile update at a time. Each call to updateLocationProfiles cancels the
 * running update, starts an UpdateMdmLocationProfilesJob on Dispatchers.Default in the caller's
 * scope, and awaits its result. The job fills this updater's transformations list for the
 * downloads it starts. The updater resets that list and the cache when the call that started the
 * job finishes, unless a newer call has replaced the job. The companion's update reads the
 * restriction string and reduces the outcome to a nullable exception.
 */
package app.locationprofile

import com.esri.account.User
import com.esri.arcgisruntime.geometry.DatumTransformation
import com.esri.fieldmaps.FieldMapsException
import app.ui.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.lifecycle.MutableLiveData
import android.app.Application
import android.content.RestrictionsManager
import kotlinx.coroutines.coroutineScope

class LocationProfileUpdater(
    val user: User,
) {
    //
    // State
    //
    var job: Deferred<Result<Unit, FieldMapsException>>? = null

    //
    // Transformations
    //
    @JvmField
    var transformations: List<DatumTransformation> = emptyList()
    /**
     * Cleared together with transformations when the update that set job completes.
     */
    @JvmField
    val cache = LinkedHashMap<Any, Any>()

    suspend fun updateLocationProfiles(
        scope: CoroutineScope,
        fetchFunction: suspend () -> Boolean,
        successLiveData: MutableLiveData<Boolean>,
        progressLiveData: MutableLiveData<Int>,
        profileName: String?
    ): Result<Unit, FieldMapsException> {
        // Cancelling the previous deferred makes its pending await throw CancellationException, so
        // the earlier caller gets AbortedException back.
        job?.cancel()
        // Stays null if async throws before assignment, so the cleanup check then only resets
        // state when job is also null.
        var started: Deferred<Result<Unit, FieldMapsException>>? = null
        return try {
            val deferred = scope.async(Dispatchers.Default) {
                UpdateMdmLocationProfilesJob(
                    profileName = profileName,
                    updater = this@LocationProfileUpdater,
                    fetchFunction = fetchFunction,
                    progressLiveData = progressLiveData,
                    successLiveData = successLiveData,
                ).run(this)
            }
            // Stored before awaiting so that a call arriving during the wait can cancel this run.
            job = deferred
            started = deferred
            deferred.await()
        } catch (e: CancellationException) {
            // Cancellation is returned as a failure value instead of being rethrown.
            Result.Failure<Unit, FieldMapsException>(FieldMapsException.AbortedException.instance)
        } catch (e: Throwable) {
            // Any other throwable escaping the job is reported as OfflineException.
            Result.Failure<Unit, FieldMapsException>(FieldMapsException.OfflineException.instance)
        }.also {
            // This is an identity check: if a newer call has replaced job, that run still uses
            // transformations and cache, so they are left untouched.
            if (job === started) {
                job = null
                transformations = emptyList()
                cache.clear()
            }
        }
    }

    companion object {
        /**
         * Applies the location profiles that the managed configuration (MDM) pushes, under the
         * "locationProfiles" key, to the user's profiles; none configured clears the MDM profiles.
         * Projection engine files the profiles need are downloaded. Returns the error, or null.
         */
        suspend fun update(
            application: Application,
            user: User,
            updater: LocationProfileUpdater = LocationProfileUpdater(user),
            fetchFunction: suspend () -> Boolean = { true },
            isDownloading: MutableLiveData<Boolean> = MutableLiveData(),
            progress: MutableLiveData<Int> = MutableLiveData()
        ): FieldMapsException? {
            // A missing RestrictionsManager, bundle or key gives null here, which the job handles
            // like an empty string by removing the MDM profiles.
            val restrictions = application.getSystemService(RestrictionsManager::class.java)?.applicationRestrictions
            val profiles = restrictions?.getString("locationProfiles")
            val result = coroutineScope {
                updater.updateLocationProfiles(this, fetchFunction, isDownloading, progress, profiles)
            }
            // A Success result maps to null.
            return (result as? Result.Failure)?.exception
        }
    }
}
