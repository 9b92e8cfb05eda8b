package com.esri.fieldmaps

import com.esri.account.User
import com.esri.tracks.TrackingManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SetupTrackingJob(private val tracker: TrackingManager, private val user: User) {
    suspend fun run() {
        // The user's tracks layer is made from the tracking tables once the tracking database is
        // open (the first commit's StartViewModelKt.setupTracking frame holds the TracksLayerHelper).
        user.scope.launch { createTracksLayer() }
        // Collects for as long as the flow keeps emitting, so this call may not return.
        tracker.getPreferencesFlow().collect(UserSignedInCollector(user))
    }

    private suspend fun createTracksLayer() {
        tracker.isStarting().first { !it }
        val lines = tracker.trackLinesStore ?: return
        val points = tracker.trackPointsStore ?: return
        user.tracksLayerHelper?.createLayer(lines, points)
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
