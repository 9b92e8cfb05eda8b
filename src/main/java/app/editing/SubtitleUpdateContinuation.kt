/*
 * Builds the "related to" subtitle from the related popup's evaluated title and pushes it into the
 * given MediatorLiveData.
 */
package app.editing

import android.app.Application
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MediatorLiveData
import app.account.UserService
import app.popup.PopupHistory
import app.util.resources
import com.esri.fieldmaps.R

/** Sets the subtitle to the title of the related popup. */
internal suspend fun EditFeatureViewModel.updateValue(relatedInfo: PopupHistory, application: Application, subtitle: MediatorLiveData<CharSequence>) {
    // requireNotNull throws IllegalArgumentException when there is no current user or no
    // expression manager cache.
    val popupExpressionManager = requireNotNull(UserService.currentUser?.popupExpressionManagerCache).getPopupExpressionManager(relatedInfo.popup)
    // A title error shows a bold red "--" in place of the title.
    val popupTitle = if (popupExpressionManager.hasTitleError()) "<font color='#D90012'><b>--</b></font>" else popupExpressionManager.getPopupTitle(resources)
    // The title is formatted into the resource string, then parsed as legacy HTML so the font
    // markup renders.
    subtitle.value = HtmlCompat.fromHtml(application.getString(R.string.related_to_format).format(popupTitle), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
