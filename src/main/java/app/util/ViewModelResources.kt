package app.util

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel

/** The resources of the view model's application. */
val AndroidViewModel.resources: Resources
    get() = getApplication<Application>().resources

/** The view model's application, as a context. */
val AndroidViewModel.context: Context
    get() = getApplication<Application>()
