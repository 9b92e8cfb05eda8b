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
    var transformations: List<DatumTransformation> = emptyList()
    val cache = LinkedHashMap<Any, Any>()

    suspend fun updateLocationProfiles(
        scope: CoroutineScope,
        fetchFunction: suspend () -> Boolean,
        successLiveData: MutableLiveData<Boolean>,
        progressLiveData: MutableLiveData<Int>,
        profileName: String?
    ): Result<Unit, FieldMapsException> {
        // Starting a new update cancels the one in progress, which then ends with the aborted
        // result.
        job?.cancel()
        return try {
            val deferred = scope.async(Dispatchers.Default) {
                UpdateLocationProfileCoroutine2(
                    profileName = profileName,
                    updater = this@LocationProfileUpdater,
                    fetchFunction = fetchFunction,
                    progressLiveData = progressLiveData,
                    successLiveData = successLiveData,
                ).run(this)
            }
            // Kept so a later call can cancel this run.
            job = deferred
            deferred.await()
        } catch (e: CancellationException) {
            // Cancellation must be caught before the general Throwable case, or it would be
            // reported as offline.
            Result.Failure<Unit, FieldMapsException>(FieldMapsException.AbortedException.instance)
        } catch (e: Throwable) {
            Result.Failure<Unit, FieldMapsException>(FieldMapsException.OfflineException.instance)
        }.also {
            job = null
            transformations = emptyList()
            cache.clear()
        }
    }

}
