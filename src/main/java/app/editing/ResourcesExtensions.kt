package app.editing

import android.content.res.Configuration
import android.content.res.Resources

/** Whether the resources' configuration is in landscape orientation. */
val Resources.isLandscape: Boolean
    get() = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
