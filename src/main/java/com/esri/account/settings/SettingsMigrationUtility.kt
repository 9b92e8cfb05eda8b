package com.esri.account.settings

import android.content.Context
import android.content.SharedPreferences
import app.settings3.PreferenceKey
import com.esri.arcgisruntime.geometry.GeographicTransformationStep
import extensions.putValue
import kotlinx.serialization.Serializable

/**
 * The settings formats of the first app version, read once by User.migrateLegacySettings.
 */
object SettingsMigrationUtility {

    /** The v1 required accuracy: a value in [unit] ("Feet", "Meters", ...) and the 95% confidence flag. */
    @Serializable
    class V1LocationAccuracy(val value: Double, val unit: String, val isConfidence95: Boolean = false)

    /** The v1 streaming setting: "Time" or "Distance", the time interval name and the distance. */
    @Serializable
    class V1StreamingSettings(val intervalType: String? = null, val timeInterval: String? = null, val distance: Float = 10f)

    /** One step of a v1 geographic transformation, by well-known id or, without one, by well-known text. */
    @Serializable
    class TransformationStepInfo(val wkid: Int = 0, val wkText: String? = null, val isInverse: Boolean = false) {
        fun toTransformationStep(): GeographicTransformationStep {
            val step = if (wkid > 0) GeographicTransformationStep.create(wkid) else GeographicTransformationStep.create(wkText)
            return if (isInverse) step.inverse else step
        }
    }

    /** Marks the user's settings store as migrated, so migrateLegacySettings does not run on it again. */
    fun completeMigration(context: Context, uniqueUserId: String, diskSettings: SharedPreferences) {
        diskSettings.putValue(PreferenceKey.HasMigratedSettings.value, true)
    }
}
