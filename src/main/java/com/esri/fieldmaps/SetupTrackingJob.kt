package com.esri.fieldmaps

import com.esri.account.User
import com.esri.tracks.TrackingManager
import kotlinx.coroutines.flow.FlowCollector

class SetupTrackingJob(private val tracker: TrackingManager, private val user: User) {
    suspend fun run() {
        // Collects for as long as the flow keeps emitting, so this call may not return.
        tracker.getPreferencesFlow().collect(UserSignedInCollector(user))
    }

    class UserSignedInCollector(private val user: User) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A true preference value turns tracking off for the user; false leaves the setting as
            // it is.
            if (value) {
                user.userSettings.trackingEnabled = false
            }
        }
    }
}
