package app.markup

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.portal.tryLoad
import app.ui.Result
import app.ui.TitledToggleItem
import com.esri.arcgisruntime.portal.PortalPrivilege
import com.esri.arcgisruntime.portal.PortalUser
import com.esri.account.User
import com.esri.fieldmaps.R
import kotlinx.coroutines.launch

/**
 * The view model for sharing a portal item.
 */
class SharePortalItemViewModel(
    application: Application,
    initialTitle: String
) : AndroidViewModel(application) {

    /**
     * The title of the view.
     */
    val title = when (UserService.currentUser?.isOnPremises) {
        true -> resources.getString(R.string.share_to_arcgis_enterprise_menu_title)
        else -> resources.getString(R.string.share_to_arcgis_online_title)
    }

    /**
     * The initial title for the item.
     */
    val titleData = MutableLiveData(initialTitle)

    /**
     * The options that the item can be shared with.
     */
    private val itemsData = MutableLiveData<List<Any>>()

    /**
     * The view for [itemsData].
     */
    val itemsView: LiveData<List<Any>> = itemsData

    /**
     * True when loading data.
     */
    private val loadingData = MutableLiveData(false)

    /**
     * The view for [loadingData].
     */
    val loadingView: LiveData<Boolean> = loadingData

    /**
     * The portal user for the current user.
     */
    @JvmField var portalUser: PortalUser? = null

    init {
        val user = UserService.currentUser
        if (user != null) {
            loadingData.value = true
            viewModelScope.launch {
                // If the portal user fails to load, loading is cleared and no options are posted.
                portalUser = createPortalUser(user) ?: run {
                    loadingData.postValue(false)
                    return@launch
                }
                val sharingOptions = ArrayList<Any>()

                // check if the user has the share to organization privilege
                val isOrgSharingEnabled = portalUser!!.privileges.any {
                    it.type == PortalPrivilege.Type.SHARE_TO_ORG
                }
                if (isOrgSharingEnabled) {
                    // The organization header appears only for users with the
                    // share-to-organization privilege.
                    sharingOptions.add(SectionHeaderItem(user.portal.portalInfo.organizationName))
                }

                // check if the user has the share with public privilege
                val isPublicSharingEnabled = portalUser!!.privileges.any {
                    it.type == PortalPrivilege.Type.SHARE_TO_PUBLIC
                }
                if (isPublicSharingEnabled) {
                    // The public option is added only with the share-to-public privilege.
                    sharingOptions.add(SectionFooterItem(resources.getString(R.string.share_portal_item_public_title)))
                }

                // check that the current user has at least one privilege to share an item
                // if so, add the header for the section
                if (sharingOptions.isNotEmpty()) {
                    // The share-with header goes at index 0, ahead of the organization and public
                    // entries, and only when at least one of them exists.
                    sharingOptions.add(
                        0, TitledToggleItem(
                            resources.getString(R.string.share_portal_item_share_with_header_title),
                            false
                        )
                    )
                }

                // add the option to share an item with the user's groups
                val groupItems = portalUser!!.groups.orEmpty()
                    .filterNot { it.owner != portalUser!!.username && it.isViewOnly }
                    .sortedWith(GroupTitleComparator(String.CASE_INSENSITIVE_ORDER))
                // The groups header is added only when at least one group remains after filtering.
                if (groupItems.isNotEmpty()) {
                    sharingOptions.add(
                        TitledToggleItem(
                            resources.getString(R.string.share_portal_item_groups_header_title),
                            true
                        )
                    )
                    sharingOptions.addAll(groupItems.map { PortalGroupItem(it) })
                }
                // postValue is used for both results because the coroutine body sets them after
                // suspending.
                itemsData.postValue(sharingOptions)
                loadingData.postValue(false)
            }
        }
    }

    /**
     * Returns null when the portal user fails to load.
     */
    suspend fun createPortalUser(user: User): PortalUser? {
        val portalUser = PortalUser(user.portal, user.username)
        return when (portalUser.tryLoad()) {
            is Result.Success -> portalUser
            is Result.Failure -> null
        }
    }

    private val resources: Resources
        get() = getApplication<Application>().resources
}
