package app.util

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel

/** The resources of the view model's application. */
val AndroidViewModel.resources: Resources
    get() = getApplication<Application>().resources
