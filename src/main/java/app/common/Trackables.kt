package app.common

import app.analytics4.ActionTrackable
import app.analytics4.Analytics

/** Sends the event to the analytics tracker under its category and action. */
fun ActionTrackable.track() {
    Analytics.track(category, action)
}
